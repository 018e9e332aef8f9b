/*
 * Binds each StaffAdressBookListItemBean.Result to a row showing its department name, and reports
 * taps on content_L through the adapter's child-click listener.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.StaffAdressBookListItemBean;
import com.seltatec.barter.R;

public class StaffAdressBookListDepartmentAdapter extends BaseQuickAdapter<StaffAdressBookListItemBean.Result, BaseViewHolder> {

    public StaffAdressBookListDepartmentAdapter() {
        super(R.layout.staffadressbooklistitem_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, StaffAdressBookListItemBean.Result item) {
        TextView name = holder.getView(R.id.name);
        name.setText(item.getDepartName());
        holder.addOnClickListener(R.id.content_L);
    }
}
