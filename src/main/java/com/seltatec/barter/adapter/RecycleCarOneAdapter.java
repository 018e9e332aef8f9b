/*
 * Renders grouped cart entries. Each group row shows its name and holds a nested vertical list of
 * its items, bound by RecycleCarTwoAdapter. Each nested adapter receives this row's position and
 * the listener field, so one handler receives child clicks from every nested row.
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

public class RecycleCarOneAdapter extends BaseQuickAdapter<RecycleCarShowBean.TypeCar, BaseViewHolder> {
    /**
     * Must be assigned before rows bind. It is handed to each nested adapter at bind time, so a
     * later change reaches only rows bound afterwards.
     */
    public OnItemChildClickListener listener;
    public RecycleCarOneAdapter() {
        super(R.layout.recyclecarone_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecycleCarShowBean.TypeCar item) {
        TextView name = helper.getView(R.id.name);
        // The literal string null is shown as an empty name.
        if(item.getName().equals("null"))
            name.setText("");
        else
            name.setText(item.getName());
        RecyclerView recyclecartwo = helper.getView(R.id.recycleview);
        recyclecartwo.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclecartwo.setLayoutManager(linearLayoutManager);
        // Added only once per recycled nested list; otherwise each rebind would stack another
        // spacing decoration.
        if (recyclecartwo.getItemDecorationCount() == 0) {
            recyclecartwo.addItemDecoration(new NewSpaceItemDecoration(0,mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_11)));
        }
        RecycleCarTwoAdapter recycleCarTwoAdapter = new RecycleCarTwoAdapter();
        recycleCarTwoAdapter.setNewData(item.getContent());
        // The group's position is stored on the nested adapter that is created anew for this bind.
        recycleCarTwoAdapter.ParrentPosition = helper.getPosition();
        recyclecartwo.setAdapter(recycleCarTwoAdapter);
        recycleCarTwoAdapter.setOnItemChildClickListener(listener);
    }
}
