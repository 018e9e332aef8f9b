/*
 * Binds one group of a write-off order search result. Each row shows the group name over a nested
 * vertical list of that group's line items. The inner list gets a fresh
 * HeXiaoOrderSearchItemAdapter filled from item.getList() on every bind, so a recycled row always
 * shows the current group's lines.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.OrderHeXiaoSearchBean;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;

/*核销订单搜索*/
public class HeXiaoOrderSearchAdapter extends BaseQuickAdapter<OrderHeXiaoSearchBean.Result.GoodsContent, BaseViewHolder> {
    public HeXiaoOrderSearchAdapter() {
        super(R.layout.hexiaoordersearch_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderHeXiaoSearchBean.Result.GoodsContent item) {

        TextView name = helper.getView(R.id.name);
        name.setText(item.getName());

        RecyclerView recyclerView = helper.getView(R.id.recycleview);
        // A new LinearLayoutManager is created and attached on each bind. Auto-measure lets the
        // inner list measure its height from its content inside the outer row.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Decorations stay on a RecyclerView after it is recycled. Without this check, each rebind
        // would add another spacing decoration and the gaps would grow.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new NewSpaceItemDecoration(0, mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_15)));
        }

        // Replacing the adapter on every bind drops the previous group's rows before the new data
        // is shown.
        HeXiaoOrderSearchItemAdapter mHeXiaoOrderSearchItemAdapter = new HeXiaoOrderSearchItemAdapter();
        mHeXiaoOrderSearchItemAdapter.setNewData(item.getList());
        recyclerView.setAdapter(mHeXiaoOrderSearchItemAdapter);
    }
}
