/*
 * Binds catalogue children to rows with an icon, a title, a rate followed by a per-kilogram suffix
 * and an optional remark. Taps on the add view are reported as child clicks.
 */
package com.seltatec.barter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.BookListBean;
import com.seltatec.barter.R;

public class SortcontentListAdapter extends BaseQuickAdapter<BookListBean.Result.Children, BaseViewHolder> {

    public SortcontentListAdapter() {
        super(R.layout.sortcontentlistitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListBean.Result.Children item) {
        ImageView image = helper.getView(R.id.image);
        Glide.with(mContext).load(item.getIconUrl()).centerCrop().into(image);
        TextView name = helper.getView(R.id.name);
        name.setText(item.getTitle());
        TextView rate = helper.getView(R.id.rate);
        rate.setText(item.getRates()+"积分/kg");
        TextView type = helper.getView(R.id.type);
        // Prefixing an empty string maps a null remark to the text null, so both a null remark and
        // the literal string null hide the label. Any other value is shown.
        if((""+item.getRemark()).equals("null")) {
            type.setVisibility(View.GONE);
        }else {
            type.setVisibility(View.VISIBLE);
            type.setText("" + item.getRemark());
        }
        helper.addOnClickListener(R.id.add);
    }
}
