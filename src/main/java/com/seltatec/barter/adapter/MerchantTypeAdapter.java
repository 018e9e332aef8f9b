/*
 * Shows one merchant category: its icon, loaded through Glide and centre-cropped, and its name.
 * The content container is wired to child clicks so the caller can react to the chosen type by
 * position.
 */
package com.seltatec.barter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.MerchantConsumptionTypeBean;
import com.seltatec.barter.R;

public class MerchantTypeAdapter extends BaseQuickAdapter<MerchantConsumptionTypeBean.Result, BaseViewHolder> {
    public MerchantTypeAdapter() {
        super(R.layout.merchanttype_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantConsumptionTypeBean.Result item) {
        helper.addOnClickListener(R.id.content_L);
        ImageView imageView = helper.getView(R.id.image);
        Glide.with(mContext).load(item.getIcon()).centerCrop().into(imageView);
        TextView name = helper.getView(R.id.name);
        name.setText(item.getMerchantName());
    }
}
