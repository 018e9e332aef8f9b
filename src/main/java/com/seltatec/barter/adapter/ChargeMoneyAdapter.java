package com.seltatec.barter.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.PhoneRechargeBean;
import com.seltatec.barter.R;

import java.util.List;

public class ChargeMoneyAdapter extends BaseQuickAdapter<PhoneRechargeBean.Result, BaseViewHolder> {

    //被选中的position
    public int position = -1;
    private boolean state;

    public ChargeMoneyAdapter(int layoutResId, List<PhoneRechargeBean.Result> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, PhoneRechargeBean.Result item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_select);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_integral = helper.getView(R.id.tv_integral);
        tv_money.setText(item.getRechargeAmount()+"元");
        tv_integral.setText(item.getPrice()+"积分");
        if (state) {
            linearLayout.setBackgroundResource(R.drawable.shape_white_phone_stroke);
            tv_money.setTextColor(mContext.getResources().getColor(R.color.text_color));
            tv_integral.setTextColor(mContext.getResources().getColor(R.color.nomaltext_color));
            if (position == helper.getPosition()) {
                linearLayout.setBackgroundResource(R.drawable.shape_white_phone_stroke_selected);
                tv_money.setTextColor(mContext.getResources().getColor(R.color.E65B55));
                tv_integral.setTextColor(mContext.getResources().getColor(R.color.E65B55));
            }
        } else {
            linearLayout.setBackgroundResource(R.drawable.shape_gray_phone_stroke);
            tv_money.setTextColor(mContext.getResources().getColor(R.color.nomaltext_color));
            tv_integral.setTextColor(mContext.getResources().getColor(R.color.nomaltext_color));
        }
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state) {
                    position = helper.getPosition();
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setClicked(boolean click) {
        this.state = click;
        notifyDataSetChanged();
    }
}
