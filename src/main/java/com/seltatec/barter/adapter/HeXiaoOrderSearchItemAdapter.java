/*
 * Draws one line of a write-off search group: its content text and its price with a yuan sign, for
 * example a price of 12 shows as "￥12". Used only as the inner list adapter created for each outer
 * search row.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.OrderHeXiaoSearchBean;
import com.seltatec.barter.R;

/*核销订单搜索-明细*/
public class HeXiaoOrderSearchItemAdapter extends BaseQuickAdapter<OrderHeXiaoSearchBean.Result.GoodsContent.List1, BaseViewHolder> {
    public HeXiaoOrderSearchItemAdapter() {
        super(R.layout.hexiaoordersearchitem_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderHeXiaoSearchBean.Result.GoodsContent.List1 item) {

        TextView name = helper.getView(R.id.name);
        TextView price = helper.getView(R.id.price);
        name.setText(item.getContent());
        price.setText("￥"+item.getPrice());

    }
}
