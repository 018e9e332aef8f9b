package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seltatec.barter.Activitys.Staffs.StaffInviteCodeAct;
import com.seltatec.barter.Activitys.Staffs.StaffOrderListAct;
import com.seltatec.barter.standin.StandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;

public class StaffWorkbenchTest extends AppTest {

    @Test
    public void workbenchShowsCountersTilesAndReadsANewNoticeAloud() throws Exception {
        Activity main = loginAs(2);
        View root = main.getWindow().getDecorView();
        TextView grab = root.findViewById(R.id.qiangdan_text);
        RecyclerView tiles = root.findViewById(R.id.mRecyclerView);
        RecyclerView notices = root.findViewById(R.id.recycleview);
        waitFor(() -> count(tiles) == 5 && count(notices) == 1);
        assertEquals("1", grab.getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.shangmen_text).getVisibility());
        View group = row(tiles, 0);
        assertEquals("订单管理", text(group, R.id.name));
        View grabTile = row(group.findViewById(R.id.mRecyclerView), 0);
        assertEquals(Arrays.asList("可抢单", "1"), texts(grabTile));
        assertEquals("系统消息提醒 | 本周六上午9点至11点系统维护，期间暂停积分兑换。", texts(row(notices, 0)).get(0));

        book();
        ((SmartRefreshLayout) root.findViewById(R.id.refreshlayout)).autoRefresh();
        waitFor(() -> "2".contentEquals(grab.getText()) && count(notices) == 2);
        String spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
        assertTrue(spoken, spoken.endsWith("新的回收订单待接单：裕禄大道88号，上门时间2030-1-2 10:00-12:00"));
        assertEquals(Arrays.asList("可抢单", "2"), texts(row(row(tiles, 0).findViewById(R.id.mRecyclerView), 0)));

        click(row(row(tiles, 0).findViewById(R.id.mRecyclerView), 0), R.id.content_R);
        assertEquals(1, started(StaffOrderListAct.class).getIntent().getIntExtra("type", -1));
    }

    @Test
    public void positionGoesOutEveryFewSecondsAndTheResidentTracksIt() throws Exception {
        accepted(false);
        allowLocationAndStorage();
        locatedAt(34.83, 114.81);
        loginAs(2);
        waitFor(() -> StandIn.data("locations").contains("e2001"));
        assertTrue(StandIn.data("locations"), StandIn.data("locations").contains("\"userId\":\"e2001\",\"empUserName\":\"zhangsan_emp\",\"lat\":\"34.83\",\"lon\":\"114.81\""));
        locatedAt(34.825, 114.815);
        waitFor(() -> StandIn.data("locations").contains("\"lat\":\"34.825\""));
    }

    @Test
    public void myInvitationQrCode() throws Exception {
        click(loginAs(2).getWindow().getDecorView(), R.id.staffinvite_R);
        StaffInviteCodeAct invite = started(StaffInviteCodeAct.class);
        allow(invite);
        ImageView qr = invite.findViewById(R.id.iv_ewm);
        waitFor(() -> qr.getDrawable() != null);
        assertTrue(texts(invite.getWindow().getDecorView()).contains("邀请二维码"));
        String asked = StandIn.requests().toString();
        assertTrue(asked, asked.contains("/api/ppx/qr/code/generate/v5?text=http%3A%2F%2Fapp.example%3A8082%2F%23%2Fpages%2Findex%2Finvitation%3Fuserid%3De2001%26type%3Dstaff host=app.example"));
    }
}
