/*
 * Lists points-history entries with their source and time and a signed, coloured amount. The sign
 * comes from matching the entry's integral type against the datalist code table, which must be
 * assigned before any row is bound.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.IntergralHistoryBean;
import com.seltatec.barter.R;

import java.util.ArrayList;

public class InteHisAdapter extends BaseQuickAdapter<IntergralHistoryBean.Result, BaseViewHolder> {
    public InteHisAdapter() {
        super(R.layout.intehis_item);
    }

    /**
     * Code table mapping item values to item texts; convert iterates it without a null check.
     */
    public ArrayList<CodeTypeBean.Result> datalist;

    @Override
    protected void convert(BaseViewHolder helper, IntergralHistoryBean.Result item) {
        ((TextView) helper.getView(R.id.name)).setText(item.getIntegralSource());
        ((TextView) helper.getView(R.id.time)).setText(item.getCreateTime());
        TextView price = helper.getView(R.id.price);
        // Each entry whose value equals the type as a string is applied, so with duplicate values
        // the last one wins; with no match, no text or colour is set here.
        for (int i = 0; i < datalist.size(); i++) {
            if (datalist.get(i).getItemValue().equals(item.getIntegralType() + "")) {
                // Example: integral type 2 matching an entry whose text is "支" shows "-" plus the
                // amount in loginout_color; any other text shows "+" in color1BD2AD.
                if (datalist.get(i).getItemText().equals("支")) {
                    price.setText("-" + item.getIntegral());
                    price.setTextColor(mContext.getResources().getColor(R.color.loginout_color));
                } else {
                    price.setText("+" + item.getIntegral());
                    price.setTextColor(mContext.getResources().getColor(R.color.color1BD2AD));
                }
            }
        }

    }
}
