package com.seltatec.barter.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.BookListBean;
import com.seltatec.barter.R;

public class BooksortlistAdapter extends BaseQuickAdapter<BookListBean.Result, BaseViewHolder> {
    public int index = 0;//选中的分类

    public BooksortlistAdapter() {
        super(R.layout.booksortlistitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListBean.Result item) {
        LinearLayout content_L = helper.getView(R.id.content_L);
        View line = helper.getView(R.id.line);
        TextView name = helper.getView(R.id.name);
        name.setText(item.getTitle());
        if (index == helper.getPosition()) {
            content_L.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            line.setVisibility(View.VISIBLE);
            name.setTextColor(mContext.getResources().getColor(R.color.E65B55));
        } else {
            content_L.setBackgroundColor(0xFFF5F5F5);
            line.setVisibility(View.INVISIBLE);
            name.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
        helper.addOnClickListener(R.id.content_L);
    }
}
