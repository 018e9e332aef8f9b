/*
 * Lists child departments of one address-book department by name, reporting taps on content_L
 * through the child-click listener the parent adapter hands over.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.AdressBookListBean;
import com.seltatec.barter.R;

public class StaffAdressBookListItemAdapter extends BaseQuickAdapter<AdressBookListBean.ResultBean.ChildrenBean, BaseViewHolder> {

    public AdressBookListBean.ResultBean.ChildrenBean staffAdressBookListItemBean;
    /**
     * Stays -1 unless the parent adapter stores the department row's position here, which it does
     * only for non-empty child lists.
     */
    public int index=-1;
    public StaffAdressBookListItemAdapter() {
        super(R.layout.staffadressbooklistitem_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, AdressBookListBean.ResultBean.ChildrenBean item) {
        TextView name = holder.getView(R.id.name);
        holder.addOnClickListener(R.id.content_L);
        name.setText(item.getDepartName());

    }
}
