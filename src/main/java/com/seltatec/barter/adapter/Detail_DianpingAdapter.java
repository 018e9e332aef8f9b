/*
 * Binds one merchant review row: the reviewer's avatar and nickname, a star rating, the numeric
 * score with a points suffix, the time and the comment text. The score feeds both the star bar and
 * the number text, so the two always agree.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatec.barter.Beans.MerchantDetailListBean;
import com.seltatec.barter.R;

import per.wsj.library.AndRatingBar;

public class Detail_DianpingAdapter extends BaseQuickAdapter<MerchantDetailListBean.Result, BaseViewHolder> {

    public Detail_DianpingAdapter() {
        super(R.layout.detail_dianpingitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantDetailListBean.Result item) {
        RoundedImageView userimage = (RoundedImageView) helper.getView(R.id.userimage);
        Glide.with(mContext).load(item.getAvatar()).centerCrop().into(userimage);

        TextView username = (TextView) helper.getView(R.id.username);
        username.setText(item.getNickname());

        AndRatingBar rating = (AndRatingBar) helper.getView(R.id.rating);
        // The star bar is capped at five. The score is cast to float for the bar and also printed
        // as a number, for example 4 gives four stars and the text "4分".
        rating.setMax(5);
        rating.setRating((float)item.getScore());

        TextView ratingcount = helper.getView(R.id.ratingcount);
        ratingcount.setText(item.getScore()+"分");

        TextView time = helper.getView(R.id.time);
        // The creation time is shown exactly as the bean returns it, with no formatting.
        time.setText(item.getCreateTime());

        TextView content = helper.getView(R.id.content);
        content.setText(item.getComment());
    }


}
