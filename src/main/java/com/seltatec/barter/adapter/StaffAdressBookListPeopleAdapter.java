/*
 * Binds each staff member to a row showing an avatar loaded with Glide plus name, post and phone,
 * and reports taps on content_L through the child-click listener.
 */
package com.seltatec.barter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.StaffAdressBookListPeopleBean;
import com.seltatec.barter.R;

public class StaffAdressBookListPeopleAdapter extends BaseQuickAdapter<StaffAdressBookListPeopleBean.Result, BaseViewHolder> {

    public StaffAdressBookListPeopleAdapter() {
        super(R.layout.staffadressbooklistpeople_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, StaffAdressBookListPeopleBean.Result item) {
        TextView name = holder.getView(R.id.name);
        ImageView image = holder.getView(R.id.image);
        // Concatenating with "" passes Glide a String; a null URL becomes the text "null".
        Glide.with(mContext).load(""+item.getAvatarUrl()).into(image);
        holder.addOnClickListener(R.id.content_L);
        TextView job = holder.getView(R.id.job);
        TextView phone = holder.getView(R.id.phone);
        name.setText(item.getRealname());
        job.setText(item.getPostName());
        phone.setText(item.getPhone());
    }
}
