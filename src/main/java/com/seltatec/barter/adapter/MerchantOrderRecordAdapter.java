/*
 * Lists order records with the shop name, status name, goods name, a price prefixed with "￥" and
 * the goods image. Taps on look_more go to the child-click listener so the caller can open the
 * record.
 */
package com.seltatec.barter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.HeXiaoOrderListBean;
import com.seltatec.barter.R;

public class MerchantOrderRecordAdapter extends BaseQuickAdapter<HeXiaoOrderListBean.Result.RecordList, BaseViewHolder> {
    public MerchantOrderRecordAdapter() {
        super(R.layout.merchantorderrecord_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeXiaoOrderListBean.Result.RecordList item) {
        ((TextView) helper.getView(R.id.name_text)).setText(item.getShopName());
        ((TextView) helper.getView(R.id.state_text)).setText(item.getStatusName());
        ((TextView) helper.getView(R.id.cotent_text)).setText(item.getGoodsName());
        ((TextView) helper.getView(R.id.price_text)).setText("￥" + item.getCurrentPrice() + "");
        helper.addOnClickListener(R.id.look_more);
        ImageView imageView = helper.getView(R.id.image);
        // Glide ties the load to this ImageView and cancels any earlier request for the same view
        // when the row is recycled.
        Glide.with(mContext).load(item.getGoodsImg()).into(imageView);
    }
}
