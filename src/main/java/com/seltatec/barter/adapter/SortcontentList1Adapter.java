/*
 * Renders catalogue sections. Each row shows a section title and a nested three-column grid of
 * that section's children, bound by SortcontentList2Adapter. The listener passed to the
 * constructor is attached to every nested grid together with the section's position, so a single
 * handler receives taps from any grid cell.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.BookListBean;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration1;

public class SortcontentList1Adapter extends BaseQuickAdapter<BookListBean.Result.Children, BaseViewHolder> {
    OnItemChildClickListener listener;
    public SortcontentList1Adapter(OnItemChildClickListener listener) {
        super(R.layout.sortcontentlist1item);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListBean.Result.Children item) {
        TextView name = helper.getView(R.id.name);
        name.setText(item.getTitle());
        RecyclerView recyclewo = helper.getView(R.id.recycleview1);
        recyclewo.setHasFixedSize(true);
        // A vertical grid of three columns. A new layout manager and a new adapter replace the old
        // ones on every bind.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclewo.setLayoutManager(gridLayoutManager);
        // Added only once per recycled grid; otherwise each rebind would stack another spacing
        // decoration.
        if (recyclewo.getItemDecorationCount() == 0) {
            recyclewo.addItemDecoration(new NewSpaceItemDecoration1(mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_30),mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_12)));
        }
        SortcontentList2Adapter sortcontentList2Adapter = new SortcontentList2Adapter();
        sortcontentList2Adapter.setNewData(item.getChildren());
        // Stores the outer row position on the nested adapter so it can be read from that adapter
        // later.
        sortcontentList2Adapter.indexposition = helper.getPosition();
        recyclewo.setAdapter(sortcontentList2Adapter);
        sortcontentList2Adapter.setOnItemChildClickListener(listener);
    }
}
