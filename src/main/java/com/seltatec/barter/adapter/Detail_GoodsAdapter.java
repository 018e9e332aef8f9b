/*
 * Binds one goods line of an order detail: icon, name, optional option text, unit price per
 * kilogram and weight. The option line is shown only when the bean has an option value.
 */
package com.seltatec.barter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.OrderDetailBean;
import com.seltatec.barter.R;

/*商品*/
public class Detail_GoodsAdapter extends BaseQuickAdapter<OrderDetailBean.Result.ReservationBillInformationList, BaseViewHolder> {

    public Detail_GoodsAdapter() {
        super(R.layout.detail_orderqingdan);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.Result.ReservationBillInformationList item) {

        ImageView image = (ImageView) helper.getView(R.id.image);
        Glide.with(mContext).load(item.getIconUrl()).centerCrop().into(image);

        TextView name = (TextView) helper.getView(R.id.name);
        TextView type_content = (TextView) helper.getView(R.id.type_content);
        // The hidden case has to be set explicitly. A recycled row may still be visible and
        // showing the previous item's option.
        if(item.getOption()!=null){
            type_content.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the option into a string, whatever type getOption
            // returns.
            type_content.setText(item.getOption()+"");
        }else{
            type_content.setVisibility(View.GONE);
        }

        name.setText(item.getGoodsName());

        TextView rate = helper.getView(R.id.rate);
        // The unit price is shown with a per-kilogram suffix, and the weight is shown as a plain
        // number below.
        rate.setText(item.getUnitPrice()+"/kg");

        TextView count = helper.getView(R.id.count);
        count.setText(item.getWeight()+"");

    }

}
