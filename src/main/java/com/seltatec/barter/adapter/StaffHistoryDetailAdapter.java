/*
 * Shows per-period points detail: each row shows a time label, income and expense totals prefixed
 * with 收入 and 支出, and a nested list of that period's point entries drawn by
 * StaffHistoryDetailItemAdapter.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.JiangLiHistoryUserDetailBean;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;

import java.util.ArrayList;

public class StaffHistoryDetailAdapter extends BaseQuickAdapter<JiangLiHistoryUserDetailBean.TimeAll, BaseViewHolder> {
    /**
     * Replaced on every bind, so it only holds the manager of the row bound most recently.
     */
    private LinearLayoutManager layoutManager;

    public ArrayList<CodeTypeBean.Result> typelist;

    public StaffHistoryDetailAdapter() {
        super(R.layout.item_staffhistorydetail);
    }

    @Override
    protected void convert(BaseViewHolder holder, JiangLiHistoryUserDetailBean.TimeAll item) {
        TextView p1 = holder.getView(R.id.time);
        p1.setText(item.getTime());
        TextView t1 = holder.getView(R.id.shouru);
        // Totals are shown as delivered, prefixed by a label, e.g. Shou "30" gives "收入：30".
        t1.setText("收入：" + item.getShou());
        TextView t2 = holder.getView(R.id.zhichu);
        t2.setText("支出：" + item.getZhi());
        RecyclerView myRceyclerView = (RecyclerView)holder.getView(R.id.mRecyclerView);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRceyclerView.setLayoutManager(layoutManager);
        // The nested RecyclerView comes back with the recycled row, so the spacing decoration is
        // added only when none exists yet.
        if (myRceyclerView.getItemDecorationCount() == 0) {
            NewSpaceItemDecoration decor = new NewSpaceItemDecoration(0, mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_1));
            myRceyclerView.addItemDecoration(decor);
        }
        // A fresh child adapter per bind, filled from this period's timeinfos.
        StaffHistoryDetailItemAdapter staffHistoryItemAdapter = new StaffHistoryDetailItemAdapter();
        staffHistoryItemAdapter.setNewData(item.getTimeinfos());
        myRceyclerView.setAdapter(staffHistoryItemAdapter);
    }


}
