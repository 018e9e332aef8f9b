/*
 * Shows shop entries in list order with a TOP badge on the first three, plus name, type label,
 * average score, sales, distance in metres, main business and logo. The type label comes from
 * looking up the shop's numeric merchant type in merchantConsumptionTypeBean. When that bean is
 * null or has no match, the label is left empty, so it can be assigned before or after data
 * arrives.
 */
package com.seltatec.barter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatec.barter.Beans.MerchantConsumptionTypeBean;
import com.seltatec.barter.Beans.ShopListBean;
import com.seltatec.barter.R;

public class MerConsum_listAdapter extends BaseQuickAdapter<ShopListBean.Result.Records, BaseViewHolder> {
    public MerConsum_listAdapter() {
        super(R.layout.merchantconsumptionitem);
    }

    /**
     * Type table used only for the label lookup; convert reads it on every bind, so rows bound
     * after it is set show names.
     */
    public MerchantConsumptionTypeBean merchantConsumptionTypeBean;

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.Result.Records item) {
        RelativeLayout top_R = helper.getView(R.id.top_R);
        TextView toptext = helper.getView(R.id.toptext);
        // Positions are zero-based, so rows 0 to 2 show "TOP 1" to "TOP 3". INVISIBLE rather than
        // GONE keeps the badge's space on the other rows, so their content lines up.
        if (helper.getPosition() > 2) {
            top_R.setVisibility(View.INVISIBLE);
        } else {
            top_R.setVisibility(View.VISIBLE);
            toptext.setText("TOP " + (helper.getPosition() + 1));
        }
        ((TextView) helper.getView(R.id.name)).setText(item.getMerchantName());
        TextView type = helper.getView(R.id.type);
        if (!TextUtils.isEmpty(item.getMerchantType())){
            if (merchantConsumptionTypeBean != null) {
                int a = -1;
                boolean ishave = false;
                // A linear scan in which a keeps the index of the last match. Example: merchant
                // type "4" with table types 1, 4 gives a = 1 and that entry's name.
                // Integer.parseInt throws NumberFormatException on a non-numeric type string.
                for (int i = 0; i < merchantConsumptionTypeBean.getResult().size(); i++) {
                    if (merchantConsumptionTypeBean.getResult().get(i).getMerchantType() == Integer.parseInt(item.getMerchantType())) {
                        ishave = true;
                        a = i;
                    }
                }
                if (ishave) {
                    type.setText(merchantConsumptionTypeBean.getResult().get(a).getMerchantName());
                } else {
                    type.setText("");
                }
            } else {
                type.setText("");
            }
        }else {
            type.setText("");
        }
        ((TextView) helper.getView(R.id.haopingtext)).setText(item.getAverageScore());
        ((TextView) helper.getView(R.id.saletext)).setText(item.getSales() + "");
        ((TextView) helper.getView(R.id.julitext)).setText(item.getJuli() + "米");
        TextView content = helper.getView(R.id.content);
        // With no main business, only the "主营：" prefix shows, so the line is never blank.
        if (TextUtils.isEmpty(item.getMainBusiness())) {
            content.setText("主营：");
        } else {
            content.setText("主营：" + item.getMainBusiness());
        }

        // Both the location text and the content container route taps to the child-click listener,
        // which tells them apart by view id.
        helper.addOnClickListener(R.id.location_text);
        helper.addOnClickListener(R.id.content_L);
        RoundedImageView imageView = helper.getView(R.id.image);
        Glide.with(mContext)
                .load(item.getLogoId())
                .placeholder(R.mipmap.defoultshop_image)
                .centerCrop()
                .into(imageView);
    }
}
