/*
 * Binds a points settlement record into a card whose rows appear according to the record's fields.
 * State "1" marks the record as pending and shows its opening and current points; any other state
 * shows it as settled and hides those two rows. The pre-settlement, settlement and post-settlement
 * values are shown on every bind. The period, settlement-type and stay-points rows appear only
 * when their strings are non-empty.
 */
package com.seltatec.barter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.JIfenjiesuanBean;
import com.seltatec.barter.R;

public class MerCharBillAdapter extends BaseQuickAdapter<JIfenjiesuanBean.Result, BaseViewHolder> {
    public MerCharBillAdapter() {
        super(R.layout.mercharbill_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, JIfenjiesuanBean.Result item) {
        ((TextView) helper.getView(R.id.time)).setText(item.getCreateTime());
        TextView type = helper.getView(R.id.type);
        // equals is called on getState(), so it must be non-null. "1" shows "待结账" in colorF1AE45;
        // any other value shows "已结账" in nomaltext_color.
        if (item.getState().equals("1")) {
            type.setText("待结账");
            type.setTextColor(mContext.getResources().getColor(R.color.colorF1AE45));
        } else {
            type.setText("已结账");
            type.setTextColor(mContext.getResources().getColor(R.color.nomaltext_color));
        }
        LinearLayout dangqian_R = helper.getView(R.id.dangqian_R);
        ((TextView) helper.getView(R.id.dangqian)).setText(item.getIntegralIntegral() + "");
        LinearLayout qichujifen_R = helper.getView(R.id.qichujifen_R);
        ((TextView) helper.getView(R.id.qichujifen)).setText(item.getInitialValue() + "");
        // Same state test as above: only pending records show the opening-points and
        // current-points rows; settled records collapse them with GONE.
        if (item.getState().equals("1")) {
            qichujifen_R.setVisibility(View.VISIBLE);
            dangqian_R.setVisibility(View.VISIBLE);
        } else {
            qichujifen_R.setVisibility(View.GONE);
            dangqian_R.setVisibility(View.GONE);
        }
        LinearLayout jizhangqianjifen_R = helper.getView(R.id.jizhangqianjifen_R);
        TextView jizhangqianjifen = helper.getView(R.id.jizhangqianjifen);
        // These three rows are made visible on every bind, whatever the state, and each value is
        // turned into text with + "", so a null prints as "null".
        jizhangqianjifen_R.setVisibility(View.VISIBLE);
        jizhangqianjifen.setText(item.getCurrentValue() + "");
        LinearLayout jiezhangjifen_R = helper.getView(R.id.jiezhangjifen_R);
        TextView jiezhangjifen = helper.getView(R.id.jiezhangjifen);
        jiezhangjifen_R.setVisibility(View.VISIBLE);
        jiezhangjifen.setText(item.getIaccountsIntegral() + "");
        LinearLayout jizhanghoujifen_R = helper.getView(R.id.jizhanghoujifen_R);
        TextView jizhanghoujifen = helper.getView(R.id.jizhanghoujifen);
        jizhanghoujifen_R.setVisibility(View.VISIBLE);
        jizhanghoujifen.setText(item.getAccountsLastIntegral() + "");
        //结账时间、结账类型：为空时隐藏
        LinearLayout jizhangtimejifen_R = helper.getView(R.id.jizhangtimejifen_R);
        TextView jizhangtimejifen = helper.getView(R.id.jizhangtimejifen);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the period row.
        if (TextUtils.isEmpty(item.getAccountsPeriod())) {
            jizhangtimejifen_R.setVisibility(View.GONE);
        } else {
            jizhangtimejifen_R.setVisibility(View.VISIBLE);
            jizhangtimejifen.setText(item.getAccountsPeriod());
        }

        LinearLayout jizhangtypejifen_R = helper.getView(R.id.jizhangtypejifen_R);
        TextView jizhangtypejifen = helper.getView(R.id.jizhangtypejifen);
        if (TextUtils.isEmpty(item.getAccountsType())) {
            jizhangtypejifen_R.setVisibility(View.GONE);
        } else {
            jizhangtypejifen_R.setVisibility(View.VISIBLE);
            // Each of the codes "1" to "4" picks its own label; any other non-empty code makes the
            // row visible, but this bind sets no text for it.
            if (item.getAccountsType().equals("1")) {
                jizhangtypejifen.setText("银行转账结算");
            }
            if (item.getAccountsType().equals("2")) {
                jizhangtypejifen.setText("现金结算");
            }
            if (item.getAccountsType().equals("3")) {
                jizhangtypejifen.setText("微信结算");
            }
            if (item.getAccountsType().equals("4")) {
                jizhangtypejifen.setText("支付宝结算");
            }
        }

        LinearLayout people_R = helper.getView(R.id.people_R);
        TextView people = helper.getView(R.id.people);
        // Same empty test: a null or empty stay value hides its row; otherwise the string is shown
        // unchanged.
        if (TextUtils.isEmpty(item.getStayIntegral())) {
            people_R.setVisibility(View.GONE);
        } else {
            people_R.setVisibility(View.VISIBLE);
            people.setText(item.getStayIntegral());
        }

    }
}
