/*
 * Shows settlement history grouped by year: each row shows the year, a settled or pending label,
 * and a nested list of that year's settlement records drawn by StaffHistoryItemAdapter.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.JiangLiHistoryBean;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;

import java.util.ArrayList;

public class StaffHistoryAdapter extends BaseQuickAdapter<JiangLiHistoryBean.Result, BaseViewHolder> {
    /**
     * Replaced on every bind, so it only ever holds the manager of the row bound most recently.
     */
    private LinearLayoutManager layoutManager;

    public ArrayList<CodeTypeBean.Result> typelist;

    public StaffHistoryAdapter() {
        super(R.layout.item_staffhistory);
    }

    @Override
    protected void convert(BaseViewHolder holder, JiangLiHistoryBean.Result item) {
        TextView p1 = holder.getView(R.id.time);
        p1.setText(item.getYear());
        TextView t1 = holder.getView(R.id.result);
        // The year's status comes from its first record only: state "2" shows 已结算, any other value
        // 待结算; the list must be non-empty.
        if (item.getList().get(0).getState().equals("2")) {
            t1.setText("已结算");
        } else {
            t1.setText("待结算");
        }
        RecyclerView myRceyclerView = (RecyclerView)holder.getView(R.id.mRecyclerView);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRceyclerView.setLayoutManager(layoutManager);
        // The nested RecyclerView is recycled with the row, so the 1px spacing decoration is added
        // only on its first bind.
        if (myRceyclerView.getItemDecorationCount() == 0) {
            NewSpaceItemDecoration decor = new NewSpaceItemDecoration(0, mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_1));
            myRceyclerView.addItemDecoration(decor);
        }
        // A fresh child adapter per bind, filled with this year's records.
        StaffHistoryItemAdapter staffHistoryItemAdapter = new StaffHistoryItemAdapter();
        staffHistoryItemAdapter.setNewData(item.getList());
        myRceyclerView.setAdapter(staffHistoryItemAdapter);
    }


}
