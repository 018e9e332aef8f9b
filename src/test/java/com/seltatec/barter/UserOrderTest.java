package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.seltatec.barter.Activitys.Locations.LocationSetOffAct;
import com.seltatec.barter.Activitys.Orders.OrderCommentAct;
import com.seltatec.barter.Activitys.Orders.OrderDetailAct;
import com.seltatec.barter.Activitys.center.ReservationsActivity;
import com.seltatec.barter.Fragments.Orders.OrderFragment;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.standin.StandIn;

import org.junit.Test;

/** U6: 李四 follows his order o901 from Mine: cancel, track the collector, confirm or report a wrong weighing, rate. */
public class UserOrderTest extends AppTest {

    private static final String WEIGHED = "{\"id\":\"o901\",\"commitState\":\"2\",\"reservationBillDetails\":"
            + "[{\"goodsType\":\"c101\",\"goodsName\":\"废纸板\",\"weight\":%d}]}";

    private static UserMainActivity mine() throws Exception {
        SharedPreferencesUtil.putString(app(), "permission", "1");
        UserMainActivity main = login("13900139000");
        tab(main, R.id.home_4);
        return main;
    }

    /** Mine → the order tab button → the list of that tab (0 全部 .. 4 待评价). */
    private static RecyclerView orders(UserMainActivity main, int button, int tab) throws Exception {
        click(main.getWindow().getDecorView(), button);
        ReservationsActivity screen = started(ReservationsActivity.class);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (((OrderFragment) f).state == tab) return f.getView().findViewById(R.id.recycleview);
        }
        throw new AssertionError("no tab " + tab);
    }

    private static String state() throws Exception {
        return stored("orders", "o901").getString("state");
    }

    @Test
    public void cancelsAWaitingOrder() throws Exception {
        UserMainActivity main = mine();
        View root = main.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("老李") && texts(root).contains("139****9000"));
        assertEquals("1", text(root, R.id.dai_counttext));
        RecyclerView list = orders(main, R.id.daijieidan_R, 1);
        click(row(list, "待接单"), R.id.statedeal);
        waitFor(() -> "订单已取消".equals(toast()));
        assertEquals("6", state());
        waitFor(() -> list.getVisibility() == View.GONE);
    }

    @Test
    public void followsTheCollectorOnTheMap() throws Exception {
        call(STAFF_TOKEN, "reservationbill/reservationBill/strive?id=o901", null);
        call(STAFF_TOKEN, "emp/empLocate/add", "{\"lat\":\"34.8300\",\"lon\":\"114.8197\"}");
        UserMainActivity main = mine();
        click(row(orders(main, R.id.daishangmen_R, 2), "待上门"), R.id.content_L);
        OrderDetailAct detail = started(OrderDetailAct.class);
        waitFor(() -> detail.findViewById(R.id.look).getVisibility() == View.VISIBLE);
        click(detail.getWindow().getDecorView(), R.id.look);
        LocationSetOffAct map = open(LocationSetOffAct.class);
        TextView eta = map.findViewById(R.id.adressdetail);
        waitFor(() -> eta.getText().toString().equals("预计到达时间：约3分钟"));
        assertTrue(texts(map.getWindow().getDecorView()).contains("接单人：张三"));
        assertEquals(2, ((MapView) map.findViewById(R.id.map)).getMap().getOverlays().size());
        click(map.getWindow().getDecorView(), R.id.back);
    }

    @Test
    public void reportsAWrongWeighingThenConfirmsAndRates() throws Exception {
        call(STAFF_TOKEN, "reservationbill/reservationBill/strive?id=o901", null);
        call(STAFF_TOKEN, "reservationbill/reservationBill/edit2", String.format(WEIGHED, 3));
        UserMainActivity main = mine();
        click(row(orders(main, R.id.daiqueren_R, 3), "待确认"), R.id.statedeal1);
        waitFor(() -> "2".equals(state()));
        call(STAFF_TOKEN, "reservationbill/reservationBill/edit2", String.format(WEIGHED, 10));
        click(row(orders(main, R.id.daiqueren_R, 3), "待确认"), R.id.statedeal);
        waitFor(() -> "9".equals(state()));
        call(STAFF_TOKEN, "reservationbill/reservationBill/submit2", "{\"id\":\"o901\"}");

        click(row(orders(main, R.id.daipingjia_R, 4), "8.0积分"), R.id.statedeal);
        OrderCommentAct comment = started(OrderCommentAct.class);
        View form = comment.getWindow().getDecorView();
        click(form, R.id.commit);
        assertEquals("请输入评价", toast());
        for (int bar : new int[]{R.id.mannerrating, R.id.clothrating, R.id.speedrating}) ((RatingBar) form.findViewById(bar)).setRating(3);
        click(form, R.id.commit);
        waitFor(comment::isFinishing);
        JSONObject order = stored("orders", "o901");
        assertEquals("4", order.getString("state"));
        assertEquals(3, order.getJSONObject("merchantScore").getIntValue("service"));
        assertTrue(StandIn.data("details").contains("\"integral\":8"));
    }
}
