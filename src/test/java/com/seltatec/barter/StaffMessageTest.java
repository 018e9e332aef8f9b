package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seltatec.barter.Activitys.Staffs.StaffSystemMessageAct;

import org.junit.Test;

public class StaffMessageTest extends AppTest {
    private static final String QUESTION = "小区东门的回收箱满了，什么时候来清运？";

    @Test
    public void staffRepliesToAResidentsMessage() throws Exception {
        tile(loginAs(2), "系统留言");
        StaffSystemMessageAct act = started(StaffSystemMessageAct.class);
        RecyclerView open = tabList(act, 0);
        RecyclerView mine = tabList(act, 1);
        assertTrue(texts(row(open, QUESTION)).contains("[用户端]"));
        reply(open, "明天上午安排清运");
        waitFor(() -> open.getVisibility() == View.GONE);
        JSONObject reply = stored("messages", "g901");
        assertEquals("明天上午安排清运", reply.getString("replyContent"));
        assertEquals("e2001", reply.getString("replyId"));
        assertEquals("2", reply.getString("state"));

        ((SmartRefreshLayout) act.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.refreshlayout)).autoRefresh();
        assertTrue(texts(row(mine, QUESTION)).contains("明天上午安排清运"));
    }

    @Test
    public void anEmptyReplyIsRefusedAndTheMessageStaysOpen() throws Exception {
        tile(loginAs(2), "直谏回复");
        StaffSystemMessageAct act = started(StaffSystemMessageAct.class);
        RecyclerView open = tabList(act, 0);
        row(open, "建议周末也安排上门回收。");
        reply(open, "");
        waitFor(() -> "请输入回复内容".equals(toast()));
        assertEquals("", stored("messages", "g902").getString("replyContent"));
        assertEquals("1", stored("messages", "g902").getString("state"));
    }

    /** The list of the i-th tab of the screen. */
    private static RecyclerView tabList(FragmentActivity act, int i) {
        return act.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.recycleview);
    }

    private static void reply(RecyclerView list, String text) throws Exception {
        click(row(list, 0), R.id.reply_text);
        View dialog = latestDialog();
        type(dialog, R.id.reply, text);
        click(dialog, R.id.submit);
    }
}
