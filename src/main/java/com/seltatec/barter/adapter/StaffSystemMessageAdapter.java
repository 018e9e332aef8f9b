/*
 * Binds feedback messages in one of two modes chosen by type: unanswered, with creation time, or
 * answered, with reply time and reply content. Each row shows the question text and, for types 1
 * to 3, a sender-side tag.
 */
package com.seltatec.barter.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.StaffSystemMessagseBean;
import com.seltatec.barter.R;

public class StaffSystemMessageAdapter extends BaseQuickAdapter<StaffSystemMessagseBean.Result.Records, BaseViewHolder> {


    public StaffSystemMessageAdapter() {
        super(R.layout.staffsystemmessagelist_item);
    }

    /**
     * 0 shows the unanswered layout; any other value shows the reply layout. It applies to all
     * rows, so set it before the data is bound.
     */
    public int type = 0;

    @Override
    protected void convert(BaseViewHolder holder, StaffSystemMessagseBean.Result.Records item) {
        TextView time = holder.getView(R.id.time);
        TextView state = holder.getView(R.id.state);
        // The tag is made visible again because rows are recycled. Type 0 hides it, and a type
        // outside 0 to 3 keeps it visible with its earlier text.
        state.setVisibility(View.VISIBLE);
        if (item.getType() == 0) {
            state.setText("");
            state.setVisibility(View.GONE);
        } else if (item.getType() == 1) {
            state.setText("[用户端]");
        } else if (item.getType() == 2) {
            state.setText("[商户端]");
        } else if (item.getType() == 3) {
            state.setText("[众包员工]");
        }
        TextView reply = holder.getView(R.id.reply);
        holder.addOnClickListener(R.id.reply_text);
        LinearLayout reply_L = holder.getView(R.id.reply_L);
        LinearLayout no_reply_L = holder.getView(R.id.noreply_L);
        TextView question = holder.getView(R.id.quetions);
        // Mode decides which block is visible and whether time shows creation or reply time.
        if (type == 0) {
            reply_L.setVisibility(View.GONE);
            time.setText(item.getCreateTime());
            no_reply_L.setVisibility(View.VISIBLE);
        } else {
            reply_L.setVisibility(View.VISIBLE);
            no_reply_L.setVisibility(View.GONE);
            time.setText(item.getReplyTime());
            reply.setText(item.getReplyContent());
        }
        question.setText(item.getContent());
    }
}
