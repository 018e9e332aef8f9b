/*
 * Shows posted messages with their content and time and a reply state; the reply block shows only
 * for replied messages, with the reply time and content filled in.
 */
package com.seltatec.barter.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.LiuYanListBean;
import com.seltatec.barter.R;

public class LiuYanListAdapter extends BaseQuickAdapter<LiuYanListBean.Result.Records, BaseViewHolder> {
    public LiuYanListAdapter() {
        super(R.layout.liuyan_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiuYanListBean.Result.Records item) {
        TextView content = helper.getView(R.id.content);
        TextView huifucontent = helper.getView(R.id.huifucontent);
        TextView huifutime = helper.getView(R.id.huifutime);
        LinearLayout huifu_L = helper.getView(R.id.huifu_L);
        content.setText(item.getContent());
        ((TextView) helper.getView(R.id.time)).setText(item.getCreateTime());
        TextView state = helper.getView(R.id.state);
        // State "1" counts as unreplied and hides the reply block; every other value is treated as
        // replied. equals is called on getState(), so it must be non-null.
        if (item.getState().equals("1")) {
            state.setText("未回复");
            huifu_L.setVisibility(View.GONE);
        } else {
            state.setText("已回复");
            huifu_L.setVisibility(View.VISIBLE);
            // The + "" makes a null reply time or content print as "null" instead of failing
            // inside setText.
            huifutime.setText(item.getReplyTime() + "");
            huifucontent.setText(item.getReplyContent() + "");
        }
    }
}
