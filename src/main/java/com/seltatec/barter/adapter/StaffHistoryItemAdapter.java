/*
 * Binds one settlement record to a row: points before, settled and after, settlement time, method,
 * the person who created it, bank and card number.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.JiangLiHistoryBean;
import com.seltatec.barter.R;

public class StaffHistoryItemAdapter extends BaseQuickAdapter<JiangLiHistoryBean.Result.List1, BaseViewHolder> {


    public StaffHistoryItemAdapter() {
        super(R.layout.item_staffhistoryitem);
    }

    @Override
    protected void convert(BaseViewHolder holder, JiangLiHistoryBean.Result.List1 item) {
        TextView p1 = holder.getView(R.id.jieqiancount);
        // Numeric values are turned into text by concatenating with "", so a null shows as "null".
        p1.setText("" + item.getCurrentValue());
        TextView p2 = holder.getView(R.id.jiecount);
        p2.setText("" + item.getIaccountsIntegral());
        TextView p3 = holder.getView(R.id.jiehoucount);
        p3.setText("" + item.getAccountsLastIntegral());
        TextView p4 = holder.getView(R.id.jietime);
        p4.setText(item.getAccountsTime());
        TextView p5 = holder.getView(R.id.jietype);
        // Settlement method codes 1 to 4 map to bank transfer, cash, WeChat and Alipay labels; any
        // other code leaves the text from an earlier bind of this recycled view.
        if (item.getAccountsType().equals("1")) {
            p5.setText("银行转账结算");
        }
        if (item.getAccountsType().equals("2")) {
            p5.setText("现金结算");
        }
        if (item.getAccountsType().equals("3")) {
            p5.setText("微信结算");
        }
        if (item.getAccountsType().equals("4")) {
            p5.setText("支付宝结算");
        }
        TextView p6 = holder.getView(R.id.jiepeople);
        p6.setText(item.getCreateBy());
        TextView p7 = holder.getView(R.id.bank);
        p7.setText(item.getBankOf());
        TextView p8 = holder.getView(R.id.banknum);
        p8.setText(item.getCardNo());
    }


}
