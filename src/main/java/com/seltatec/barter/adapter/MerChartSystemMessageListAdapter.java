/*
 * Lists merchant messages, putting a label chosen by msgType in front of the content, and
 * registers the content view for child clicks so a caller can open the message.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.ShanghuMessageBean;
import com.seltatec.barter.R;

public class MerChartSystemMessageListAdapter extends BaseQuickAdapter<ShanghuMessageBean.Result.Records, BaseViewHolder> {
    public MerChartSystemMessageListAdapter() {
        super(R.layout.systemmessagelist_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShanghuMessageBean.Result.Records item) {
        TextView content = helper.getView(R.id.content);
        helper.addOnClickListener(R.id.content);
        // Types "0" to "3" each get their own label before " | ", and any other value gets just "|
        // ". Example: type "3" with content "abc" shows "积分到账提醒 | abc". equals is called on
        // getMsgType(), so it must be non-null.
        if (item.getMsgType().equals("1")) {
            content.setText("充值消费提醒 | " + item.getMsgContent());
        } else if (item.getMsgType().equals("2")) {
            content.setText("商户消费提醒 | " + item.getMsgContent());
        } else if (item.getMsgType().equals("3")) {
            content.setText("积分到账提醒 | " + item.getMsgContent());
        } else if (item.getMsgType().equals("0")) {
            content.setText("系统消息提醒 | " + item.getMsgContent());
        } else {
            content.setText("| " + item.getMsgContent());
        }

    }
}
