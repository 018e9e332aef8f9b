/*
 * Binds each staff-work group to a row showing its name and a nested four-column grid of its
 * children, which StaffworkitemAdapter renders. Because convert runs on every bind, each bind
 * builds a fresh inner adapter. This adapter's child-click listener is handed down to that inner
 * adapter, so the listener must be set here before rows bind. Clicks then reach it with the inner
 * adapter as source, whose parentindex names the outer row.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.StaffWorkBean;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;

public class StaffworkAdapter extends BaseQuickAdapter<StaffWorkBean.Result, BaseViewHolder> {

    public StaffworkAdapter(){
        super(R.layout.staffwork_oneitem);
    }
    @Override
    protected void convert(BaseViewHolder helper, StaffWorkBean.Result item) {
        TextView name=(TextView) helper.getView(R.id.name);
        name.setText(item.getName());

        RecyclerView mRecyclerView=(RecyclerView)helper.getView(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager=new GridLayoutManager(mContext,4);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Recycled rows keep their RecyclerView, so without this check every rebind would stack
        // another spacing decoration.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new NewSpaceItemDecoration(
                    0,mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        }
        StaffworkitemAdapter adapter=new StaffworkitemAdapter();
        adapter.setNewData(item.getChildren());
        // Lets a click handler that receives the inner adapter map the tapped child back to this
        // outer row.
        adapter.parentindex=helper.getPosition();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());

    }

}
