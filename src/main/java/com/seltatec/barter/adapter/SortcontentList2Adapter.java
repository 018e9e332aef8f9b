/*
 * Binds catalogue leaf items to grid cells with a title and an icon loaded through Glide, and
 * reports taps on the cell body as child clicks.
 */
package com.seltatec.barter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.BookListBean;
import com.seltatec.barter.R;

public class SortcontentList2Adapter extends BaseQuickAdapter<BookListBean.Result.Children.Children1, BaseViewHolder> {
    /**
     * Position of the outer section, written by SortcontentList1Adapter when it binds a row; it
     * stays -1 if never set.
     */
    public int indexposition = -1;
    public SortcontentList2Adapter() {
        super(R.layout.sortcontentlist2item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListBean.Result.Children.Children1 item) {
        ImageView image = helper.getView(R.id.image);
        TextView name = helper.getView(R.id.name);
        name.setText(item.getTitle());
        Glide.with(mContext).load(item.getIconUrl()).centerCrop().into(image);
        helper.addOnClickListener(R.id.content_L);
    }
}
