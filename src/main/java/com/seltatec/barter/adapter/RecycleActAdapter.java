/*
 * Binds ReservationBillDetails1 entries of an order detail to rows showing the goods name, option
 * text and value. The option and value are turned into text by prefixing an empty string, so a
 * null shows as the word null.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.OrderDetailBean;
import com.seltatec.barter.R;

public class RecycleActAdapter extends BaseQuickAdapter<OrderDetailBean.Result.Map.ReservationBillDetails1, BaseViewHolder> {

    public RecycleActAdapter() {
        super(R.layout.detailrecycleact_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.Result.Map.ReservationBillDetails1 item) {
         TextView name = helper.getView(R.id.name);
         TextView content = helper.getView(R.id.content);
         TextView count = helper.getView(R.id.count);
         name.setText(item.getGoodsName());
         content.setText(""+item.getOption());
         count.setText(""+item.getIntegral());
    }
}
