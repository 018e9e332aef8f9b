/*
 * Binds ReservationBillDetails2 entries of an order detail to rows showing the goods name, unit
 * price per kilogram, weight in kilograms and value. The value is turned into text by prefixing an
 * empty string, so a null shows as the word null.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.OrderDetailBean;
import com.seltatec.barter.R;

public class RecycleNomalAdapter extends BaseQuickAdapter<OrderDetailBean.Result.Map.ReservationBillDetails2, BaseViewHolder> {

    public RecycleNomalAdapter() {
        super(R.layout.detailrecyclenomal_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.Result.Map.ReservationBillDetails2 item) {
        TextView name = helper.getView(R.id.name);
        TextView rate = helper.getView(R.id.rate);
        TextView count = helper.getView(R.id.count);
        TextView totle = helper.getView(R.id.totle);
        name.setText(item.getGoodsName());
        rate.setText(item.getUnitPrice()+"/kg");
        count.setText(item.getWeight()+"kg");
        totle.setText(""+item.getIntegral());
    }

}
