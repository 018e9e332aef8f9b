package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.seltatec.barter.Activitys.Locations.LocationSetOffAct;
import com.seltatec.barter.Activitys.Orders.OrderDetailAct;
import com.seltatec.barter.Activitys.Staffs.OrderScanAct;
import com.seltatec.barter.Activitys.Staffs.ScanAct;
import com.seltatec.barter.Activitys.Staffs.StaffDealWithAct;
import com.seltatec.barter.Activitys.Staffs.StaffSubmitSuccessAct;
import com.seltatec.barter.Activitys.books.ValuationAct;
import com.seltatec.barter.Activitys.books.ValuationResultAct;
import com.seltatec.barter.Activitys.Staffs.StaffOrderListAct;
import com.seltatec.barter.Fragments.Staffs.StaffOrderFragment;
import com.seltatec.barter.standin.StandIn;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class StaffOrderTest extends AppTest {

    @Test
    public void ordersByStatusAndAnOrdersDetail() throws Exception {
        String id = book().getString("id");
        StaffOrderListAct list = orders(loginAs(2), R.id.qiangdan_R);
        RecyclerView toAccept = orderTab(list, 1);
        assertEquals(1, ((ViewPager) list.findViewById(R.id.viewpager1)).getCurrentItem());
        View row = rowWith(toAccept, "备注：旧报纸");
        assertEquals(2, count(toAccept));
        assertTrue(texts(row).containsAll(Arrays.asList("待接单", "废纸板", "裕禄大道88号", "备注：旧报纸", "接单")));
        waitFor(() -> StandIn.requests().toString().contains("orderBill?pageNo=1&pageSize=10&state=1"));
        waitForAnswers();
        RecyclerView toVisit = orderTab(list, 2);
        assertEquals(0, count(toVisit));

        click(row, R.id.content_L);
        OrderDetailAct detail = started(OrderDetailAct.class);
        assertEquals(id, detail.getIntent().getStringExtra("id"));
        View root = detail.getWindow().getDecorView();
        TextView state = root.findViewById(R.id.orderstate);
        waitFor(() -> "待接单".contentEquals(state.getText()));
        assertEquals(stored("orders", id).getString("billNo"), text(root, R.id.ordernum));
        assertEquals("接单", text(root, R.id.comment));
        assertEquals("河南省开封市兰考县城关镇裕禄大道88号", text(root, R.id.adresstext));

        click(root, R.id.phone);
        allow(detail);
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900139000", call.getDataString());
    }

    @Test
    public void acceptingAnOrderAndOneThatAnotherCollectorGrabbedFirst() throws Exception {
        String id = book().getString("id");
        RecyclerView toAccept = orderTab(orders(loginAs(2), R.id.qiangdan_R), 1);
        click(rowWith(toAccept, "备注：旧报纸"), R.id.statedeal);
        waitFor(() -> "接单成功".equals(toast()));
        JSONObject o = stored("orders", id);
        assertEquals("1", o.getString("state"));
        assertEquals("e2001", o.getString("receiverId"));
        waitFor(() -> count(toAccept) == 1);

        call("seed-token-wangwu", "reservationbill/reservationBill/strive?id=o901", null);
        click(rowWith(toAccept, "备注：纸箱较多"), R.id.statedeal);
        waitFor(() -> "该订单已被接单".equals(toast()));
        assertEquals("e2002", stored("orders", "o901").getString("receiverId"));
    }

    @Test
    public void settingOffFollowingTheRouteAndStartingToHandle() throws Exception {
        String id = accepted(false);
        allowLocationAndStorage();
        locatedAt(34.83, 114.81);
        Activity main = loginAs(2);
        waitFor(() -> StandIn.data("locations").contains("e2001"));
        View row = rowWith(orderTab(orders(main, R.id.shangmen_R), 2), "备注：旧报纸");
        assertTrue(texts(row).containsAll(Arrays.asList("待上门", "出发")));
        click(row, R.id.statedeal);
        LocationSetOffAct route = open(LocationSetOffAct.class);
        assertEquals(1, stored("orders", id).getIntValue("departState"));
        View root = route.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("河南省开封市兰考县城关镇裕禄大道88号"));
        assertTrue(texts(root).contains("李四"));
        BaiduMap map = ((MapView) route.findViewById(R.id.map)).getMap();
        waitFor(() -> map.getOverlays().size() == 2);
        assertEquals(34.8222, ((Marker) map.getOverlays().get(0)).getPosition().latitude, 1e-9);
        assertEquals(34.83, ((Marker) map.getOverlays().get(1)).getPosition().latitude, 1e-9);

        click(root, R.id.dealwith);
        StaffDealWithAct deal = started(StaffDealWithAct.class);
        assertEquals(2, stored("orders", id).getIntValue("departState"));
        assertEquals(id, deal.getIntent().getStringExtra("id"));
        assertEquals("1", deal.getIntent().getStringExtra("show"));
    }

    @Test
    public void weighingOnSitePricesWeightTimesRateAndStashes() throws Exception {
        String id = accepted(true);
        View row = rowWith(orderTab(orders(loginAs(2), R.id.shangmen_R), 2), "开始处理");
        click(row, R.id.statedeal);
        View root = started(StaffDealWithAct.class).getWindow().getDecorView();
        waitFor(() -> texts(root).contains("李四") && texts(root).contains("未扫码"));
        weigh(root, 1, ".");
        click(root, R.id.zancun);
        assertEquals("请完善信息", toast());
        LinearLayout rows = root.findViewById(R.id.laji_L);
        type(rows.getChildAt(0), R.id.weight, "2.5");
        weigh(root, 0, "4");
        assertEquals(Arrays.asList("塑料瓶", "1.2", "2.5", "3.0"), values(rows.getChildAt(0)));
        assertEquals(Arrays.asList("废纸板", "0.8", "4", "3.2"), values(rows.getChildAt(1)));
        assertEquals("总积分：6.2", text(root, R.id.totlescore));

        click(root, R.id.zancun);
        waitFor(() -> "2".equals(stored("orders", id).getString("state")));
        JSONObject o = stored("orders", id);
        assertEquals("1", o.getString("commitState"));
        assertEquals(3.0, o.getJSONArray("details").getJSONObject(0).getDoubleValue("integral"), 1e-9);
        assertEquals(3.2, o.getJSONArray("details").getJSONObject(1).getDoubleValue("integral"), 1e-9);
    }

    @Test
    public void editingAStashedOrderWithAPricedApplianceAndSubmitting() throws Exception {
        String id = accepted(true);
        call(STAFF_TOKEN, "reservationbill/reservationBill/edit2", "{\"id\":\"" + id + "\",\"commitState\":\"1\",\"wasteType\":\"1\","
                + "\"reservationBillDetails\":[{\"goodsType\":\"c101\",\"goodsName\":\"废纸板\",\"weight\":4}]}");
        click(rowWith(orderTab(orders(loginAs(2), R.id.zancun_R), 3), "编辑"), R.id.statedeal);
        StaffDealWithAct deal = started(StaffDealWithAct.class);
        View root = deal.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("总积分：3.2"));
        assertEquals(View.GONE, root.findViewById(R.id.zancun).getVisibility());

        click(root, R.id.addjiadian);
        View row = ((LinearLayout) root.findViewById(R.id.jiadian_L)).getChildAt(0);
        click(row, R.id.type);
        pickWheel(0);
        assertEquals("冰箱", text(row, R.id.type));
        click(row, R.id.options);
        ValuationAct valuation = started(ValuationAct.class);
        RecyclerView questions = valuation.findViewById(R.id.recycleview);
        for (int q = 0; q < 3; q++) click(row((RecyclerView) row(questions, q).findViewById(R.id.recycleview), q == 1 ? 1 : 0), R.id.name);
        click(valuation.getWindow().getDecorView(), R.id.sure);
        ValuationResultAct result = started(ValuationResultAct.class);
        assertEquals("240.0", text(result, R.id.jifen));
        click(result.getWindow().getDecorView(), R.id.add);
        handBack(valuation, result);
        handBack(deal, valuation);
        assertEquals("品牌:海尔;使用年限:3-8年;能否正常使用:能;", text(row, R.id.options));
        assertEquals("总积分：243.2", text(root, R.id.totlescore));

        click(root, R.id.submit);
        waitFor(deal::isFinishing);
        assertEquals("8", stored("orders", id).getString("state"));
        JSONObject fridge = stored("orders", id).getJSONArray("details").getJSONObject(1);
        assertEquals("冰箱", fridge.getString("goodsName"));
        assertEquals("2", fridge.getString("kind"));
        assertEquals(240.0, fridge.getDoubleValue("integral"), 1e-9);
    }

    @Test
    public void bindingABagCodeAndOneAlreadyBoundElsewhere() throws Exception {
        String id = accepted(true);
        call("seed-token-wangwu", "reservationbill/reservationBill/addCode", "{\"id\":\"o901\",\"code\":\"BAG-0001\"}");
        click(rowWith(orderTab(orders(loginAs(2), R.id.shangmen_R), 2), "开始处理"), R.id.statedeal);
        StaffDealWithAct deal = started(StaffDealWithAct.class);
        View root = deal.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("未扫码"));
        ScanAct scan = scanBag(deal, "BAG-0001");
        waitFor(() -> "该二维码已绑定其他订单".equals(toast()));
        assertEquals(0, stored("orders", id).getIntValue("codeState"));
        click(scan.getWindow().getDecorView(), R.id.back);

        scanBag(deal, "BAG-0002");
        started(StaffSubmitSuccessAct.class);
        assertEquals("BAG-0002", stored("orders", id).getString("code"));
        assertEquals(1, stored("orders", id).getIntValue("codeState"));
    }

    private static ScanAct scanBag(StaffDealWithAct deal, String code) throws Exception {
        click(deal.getWindow().getDecorView(), R.id.bandorder);
        allow(deal);
        ScanAct scan = started(ScanAct.class);
        QRCodeView.scan(code);
        return scan;
    }

    @Test
    public void submittingAnOrderTheResidentConfirmed() throws Exception {
        String id = accepted(true);
        call(STAFF_TOKEN, "reservationbill/reservationBill/edit2", "{\"id\":\"" + id + "\",\"commitState\":\"2\",\"wasteType\":\"1\","
                + "\"reservationBillDetails\":[{\"goodsType\":\"c101\",\"goodsName\":\"废纸板\",\"weight\":5}]}");
        call(LISI_TOKEN, "reservationbill/reservationBill/affirm2", "{\"id\":\"" + id + "\",\"affirm\":\"2\"}");
        View row = rowWith(orderTab(orders(loginAs(2), R.id.daitijiao_R), 5), "提交订单");
        assertTrue(texts(row).containsAll(Arrays.asList("待提交", "4.0积分")));
        click(row, R.id.statedeal);
        OrderDetailAct detail = started(OrderDetailAct.class);
        View root = detail.getWindow().getDecorView();
        TextView button = root.findViewById(R.id.comment);
        waitFor(() -> "提交订单".contentEquals(button.getText()));
        assertEquals("总计： +4.0", text(root, R.id.totle_text));
        click(button);
        waitFor(() -> "提交成功".equals(toast()));
        assertEquals("3", stored("orders", id).getString("state"));
        assertTrue(detail.isFinishing());
        assertTrue(StandIn.data("accounts"), StandIn.data("accounts").contains("\"ownerId\":\"u1002\",\"integralIntegral\":5004"));
    }

    @Test
    public void openingAnOrderByScanningItAndAnUnknownCode() throws Exception {
        String id = accepted(false);
        Activity main = loginAs(2);
        allow(main);
        click(main.getWindow().getDecorView(), R.id.hedui_R);
        allow(main);
        started(OrderScanAct.class);
        QRCodeView.scan(id);
        View root = started(OrderDetailAct.class).getWindow().getDecorView();
        TextView state = root.findViewById(R.id.orderstate);
        waitFor(() -> "待上门".contentEquals(state.getText()));
        assertEquals("出发", text(root, R.id.comment));

        click(main.getWindow().getDecorView(), R.id.hedui_R);
        started(OrderScanAct.class);
        QRCodeView.scan("NOT-AN-ORDER");
        View unknown = started(OrderDetailAct.class).getWindow().getDecorView();
        waitFor(() -> StandIn.requests().toString().contains("queryById2?id=NOT-AN-ORDER"));
        waitForAnswers();
        assertEquals("", text(unknown, R.id.ordernum));
        assertEquals("", text(unknown, R.id.orderstate));
    }

    /** Adds a waste row: the item at that place of 可回收物 on the wheel, then its weight. */
    private static void weigh(View root, int item, String kg) {
        click(root, R.id.addlaji);
        LinearLayout rows = root.findViewById(R.id.laji_L);
        View row = rows.getChildAt(rows.getChildCount() - 1);
        click(row, R.id.goodname);
        pickWheel(R.id.wheelview1, item);
        type(row, R.id.weight, kg);
    }

    private static List<String> values(View row) {
        return Arrays.asList(text(row, R.id.goodname), text(row, R.id.rate),
                text(row, R.id.weight), text(row, R.id.jifen));
    }

    /** Taps a workbench button and gives the order list it opens. */
    private static StaffOrderListAct orders(Activity main, int button) throws Exception {
        click(main.getWindow().getDecorView(), button);
        return started(StaffOrderListAct.class);
    }

    /** The list of the order tab of that state (0 全部 … 7 已完成). */
    private static RecyclerView orderTab(StaffOrderListAct act, int state) throws Exception {
        waitFor(() -> act.getSupportFragmentManager().getFragments().size() == 8);
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (((StaffOrderFragment) f).state == state) return f.getView().findViewById(R.id.recycleview);
        }
        throw new AssertionError("no tab " + state);
    }
}
