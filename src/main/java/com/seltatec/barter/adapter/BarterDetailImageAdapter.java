package com.seltatec.barter.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.R;

public class BarterDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BarterDetailImageAdapter() {
        super(R.layout.barterdetailimage_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        Glide.with(mContext).load(item).placeholder(R.mipmap.defoultgood_image).into(image);
    }
}
