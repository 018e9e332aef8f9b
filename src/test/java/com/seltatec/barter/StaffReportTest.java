package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.seltatec.barter.Activitys.Staffs.RecycleHomeAct;
import com.seltatec.barter.Activitys.Staffs.StaffBossKanbanAct;
import com.seltatec.barter.Activitys.Staffs.StaffPerformanceAct;

import org.junit.Test;

import java.util.Calendar;

public class StaffReportTest extends AppTest {

    @Test
    public void monthlyPerformanceCountsTheOrdersFinishedInTheChosenMonth() throws Exception {
        finishedOrder();
        tile(loginAs(2), "我的业绩");
        StaffPerformanceAct act = started(StaffPerformanceAct.class);
        View root = act.getWindow().getDecorView();
        TextView count = root.findViewById(R.id.count);
        waitFor(() -> "1".contentEquals(count.getText()));
        assertEquals("8", text(root, R.id.scorecount));
        assertEquals("累计：10KG", text(root, R.id.weight));

        Calendar now = Calendar.getInstance();
        click(root, R.id.time);
        pickWheel(R.id.wheelview1, 1);
        int next = now.get(Calendar.MONTH) == Calendar.DECEMBER ? 1 : now.get(Calendar.MONTH) + 2;
        String month = now.get(Calendar.YEAR) + (next <= 9 ? "-0" : "-") + next;
        waitFor(() -> "0".contentEquals(count.getText()));
        assertEquals(month, text(root, R.id.time));
        assertEquals("累计：0KG", text(root, R.id.weight));
    }

    @Test
    public void bossDashboardAndStationMapWithSearchInfoCardAndCall() throws Exception {
        finishedOrder();
        tile(loginAs(2), "老板看板");
        StaffBossKanbanAct board = started(StaffBossKanbanAct.class);
        View root = board.getWindow().getDecorView();
        TextView orders = root.findViewById(R.id.recycle_ordertext);
        waitFor(() -> "1".contentEquals(orders.getText()));
        assertEquals("10.0", text(root, R.id.recycle_weighttext));
        assertEquals("8.0", text(root, R.id.recycle_integraltext));
        assertEquals("日平均量：0.0", text(root, R.id.base_daymerchantstext));

        click(root, R.id.recyclehome_R);
        RecycleHomeAct map = started(RecycleHomeAct.class);
        View mapRoot = map.getWindow().getDecorView();
        BaiduMap baidu = ((MapView) mapRoot.findViewById(R.id.map)).getMap();
        waitFor(() -> baidu.getOverlays().size() == 3);
        assertEquals("环保屋分布", text(mapRoot, R.id.title));

        EditText search = mapRoot.findViewById(R.id.reseach_text);
        search.setText("东坝头");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> baidu.getOverlays().size() == 1);
        baidu.performMarkerClick((Marker) baidu.getOverlays().get(0));
        assertEquals(View.VISIBLE, mapRoot.findViewById(R.id.show_L).getVisibility());
        assertEquals("东坝头镇回收站", text(mapRoot, R.id.name));
        assertEquals("负责人：孙七", text(mapRoot, R.id.people));
        assertEquals("状态：正常", text(mapRoot, R.id.state));

        click(mapRoot, R.id.phone_image);
        allow(map);
        Intent call;
        do call = shadowOf(map).getNextStartedActivity(); while (!Intent.ACTION_CALL.equals(call.getAction()));
        assertEquals("tel:13600136001", call.getDataString());
    }
}
