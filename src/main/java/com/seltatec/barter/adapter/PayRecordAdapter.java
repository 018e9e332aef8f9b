/*
 * Binds payment records to rows that show the creation time, product name, total price as a
 * negative amount, and a status label. The label comes from the code table the caller assigns to
 * datalist before binding.
 */
package com.seltatec.barter.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.JiaoFeiBean;
import com.seltatec.barter.R;

import java.util.ArrayList;

public class PayRecordAdapter extends BaseQuickAdapter<JiaoFeiBean.Result.Records, BaseViewHolder> {
    public ArrayList<CodeTypeBean.Result> datalist;
    public PayRecordAdapter() {
        super(R.layout.payrecorditem);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiaoFeiBean.Result.Records item) {
        TextView time = helper.getView(R.id.time);
        TextView type = helper.getView(R.id.type);
        time.setText(item.getCreateTime());
        // An empty or null product name sets empty text, so a recycled row does not keep a
        // previous name.
        if(TextUtils.isEmpty(item.getProductName()))
            type.setText("");
        else
            type.setText(""+item.getProductName());
        TextView price = helper.getView(R.id.price);
        price.setText("-"+item.getTotalPrice()+"积分");
        TextView result = helper.getView(R.id.result);
        // A matching state code sets the label and the highlight color. With several matches the
        // last one wins; with none, the result view is left untouched.
        for(int i = 0;i<datalist.size();i++) {
            if(item.getState().equals(datalist.get(i).getItemValue())){
                result.setText(datalist.get(i).getItemText());
                result.setTextColor(mContext.getResources().getColor(R.color.color1BD2AD));
            }
        }
    }
}
