/*
 * Builds each row of a two-level list from a TypeCar group: the group's name goes in the header,
 * and its content items go into a nested vertical RecyclerView driven by a new
 * InforConfrimTwoAdapter. The outer row position is copied into the nested adapter's
 * ParrentPosition, and the listener field is passed to that adapter. A child-click handler can
 * then tell both which group and which inner item was touched.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.RecycleCarShowBean;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;

public class InforConfirmOneAdapter extends BaseQuickAdapter<RecycleCarShowBean.TypeCar, BaseViewHolder> {
    public InforConfirmOneAdapter() {
        super(R.layout.recyclecarone_item);
    }

    /**
     * Read only inside convert, so it must be assigned before rows are bound; rows bound earlier
     * keep the value they were given.
     */
    public OnItemChildClickListener listener;

    @Override
    protected void convert(BaseViewHolder helper, RecycleCarShowBean.TypeCar item) {
        TextView name = helper.getView(R.id.name);
        name.setText(item.getName());
        RecyclerView recyclerView = helper.getView(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Rows are recycled and convert runs again on each rebind, so the count check stops a
        // second spacing decoration from stacking extra gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new NewSpaceItemDecoration(0, mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_11)));
        }
        // A fresh nested adapter is created on every bind, so the inner list always reflects the
        // current group's content.
        InforConfrimTwoAdapter adapter = new InforConfrimTwoAdapter();
        adapter.setNewData(item.getContent());
        adapter.ParrentPosition=helper.getPosition();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(listener);
    }

}
