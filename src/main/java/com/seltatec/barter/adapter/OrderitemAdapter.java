/*
 * Binds one order line item to a row that shows its goods name, unit price per kilogram, weight in
 * kilograms and value, each followed by a fixed unit suffix. OrderAdapter creates one of these for
 * the nested list inside every order card and fills it with that record's line items.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.OrderListBean;
import com.seltatec.barter.R;

public class OrderitemAdapter extends BaseQuickAdapter<OrderListBean.Result.Records.ReservationBillDetails, BaseViewHolder> {

    public OrderitemAdapter() {
        super(R.layout.orderitem_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.Result.Records.ReservationBillDetails item) {
        TextView good = helper.getView(R.id.good);
        good.setText(item.getGoodsName());
        TextView rate = helper.getView(R.id.rate);
        rate.setText(item.getUnitPrice()+"积分/kg");
        TextView weight = helper.getView(R.id.weight);
        weight.setText(item.getWeight()+"kg");
        TextView jifen = helper.getView(R.id.jifen);
        jifen.setText(item.getIntegral()+"积分");
    }
}
