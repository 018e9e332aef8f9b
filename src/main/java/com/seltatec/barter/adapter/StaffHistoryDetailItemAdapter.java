/*
 * Binds one points entry to a row with its source, creation time and signed amount, coloured by
 * direction.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.JiangLiHistoryUserDetailBean;
import com.seltatec.barter.R;

public class StaffHistoryDetailItemAdapter extends BaseQuickAdapter<JiangLiHistoryUserDetailBean.TimeAll.timeinfo, BaseViewHolder> {


    public StaffHistoryDetailItemAdapter() {
        super(R.layout.item_staffhistorydetailitem);
    }

    @Override
    protected void convert(BaseViewHolder holder, JiangLiHistoryUserDetailBean.TimeAll.timeinfo item) {
        TextView p2 = holder.getView(R.id.name);
        // Prefixing "" turns the value into text and shows a null as "null".
        p2.setText("" + item.getIntegralSource());
        TextView p3 = holder.getView(R.id.time);
        p3.setText("" + item.getCreateTime());
        TextView p4 = holder.getView(R.id.price);
        // Type "1" counts as spending: amount 50 shows "-50" in the 2897FF colour; any other type
        // shows "+50" in the F1AE45 colour.
        if (item.getIntegralType().equals("1")) {
            p4.setText("-" + item.getIntegralIntegral());
            p4.setTextColor(mContext.getResources().getColor(R.color.color2897FF));
        } else {
            p4.setText("+" + item.getIntegralIntegral());
            p4.setTextColor(mContext.getResources().getColor(R.color.colorF1AE45));
        }

    }


}
