/*
 * Renders a merchant collection record: its time, the fixed label "成功消费", the merchant name, total
 * points, the operator and a net points figure. The record's collection details go into a nested
 * vertical list. That list is driven by a new MerCharCollectionBillItemAdapter on each bind, so
 * recycled rows never show another record's details.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.MyShoukuanBean;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.StringUtils;

public class MerCharCollectionBillAdapter extends BaseQuickAdapter<MyShoukuanBean.Result.list, BaseViewHolder> {
    public MerCharCollectionBillAdapter() {
        super(R.layout.mercharcollectionbill_item);
    }

    /**
     * Holds only the layout manager of the row bound most recently, because each bind replaces it.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected void convert(BaseViewHolder helper, MyShoukuanBean.Result.list list) {
        ((TextView) helper.getView(R.id.time)).setText(list.getCreateTime());
        ((TextView) helper.getView(R.id.type)).setText("成功消费");
        ((TextView) helper.getView(R.id.name)).setText(list.getMerchantName());
        ((TextView) helper.getView(R.id.totlescore)).setText(list.getSumIntegral() + "");
        TextView shijijifen = helper.getView(R.id.shijijifen);
        // The net figure is the result of StringUtils.sub on the merchant and platform integrals.
        // A result above zero gets an explicit "+"; zero or a negative result prints as returned.
        // sub is called once for the test and again for the text.
        if (StringUtils.sub(list.getMerchantIntegral(), list.getPlatformIntegral()) > 0) {
            shijijifen.setText("+" + StringUtils.sub(list.getMerchantIntegral(), list.getPlatformIntegral()));
        } else {
            shijijifen.setText("" + StringUtils.sub(list.getMerchantIntegral(), list.getPlatformIntegral()));
        }

        //获取操作人
        ((TextView) helper.getView(R.id.people)).setText("操作人:" + list.getCreateByName());
        RecyclerView recyclerView = helper.getView(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Rows are rebound on recycling, and this check keeps the spacing decoration from being
        // added again each time.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new NewSpaceItemDecoration(0, mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        }
        MerCharCollectionBillItemAdapter adapter = new MerCharCollectionBillItemAdapter();
        adapter.setNewData(list.getCollectionDetail());
        recyclerView.setAdapter(adapter);
    }
}
