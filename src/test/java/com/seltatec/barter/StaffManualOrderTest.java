package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seltatec.barter.Activitys.Staffs.IntegralScanAct;
import com.seltatec.barter.Activitys.Staffs.StaffAutomaticAct;
import com.seltatec.barter.standin.StandIn;
import com.ypx.imagepicker.ImagePicker;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

public class StaffManualOrderTest extends AppTest {

    @Test
    public void manualOrderForAResidentFoundByPhone() throws Exception {
        StaffAutomaticAct manual = manualOrder("13900139000", "3");
        View root = manual.getWindow().getDecorView();
        ImagePicker.preparePick(photo("scale.jpg"));
        RecyclerView photos = root.findViewById(R.id.imagerecycleview);
        click(row(photos, 0), R.id.content_R);
        waitFor(() -> count(photos) == 2);
        type(root, R.id.beizhu_edit, "居民自送");
        click(root, R.id.submit);
        waitFor(manual::isFinishing);

        JSONObject o = last("orders");
        assertEquals("u1002", o.getString("usrId"));
        assertEquals("GH0001", o.getString("houseId"));
        assertEquals("3", o.getString("state"));
        assertEquals("居民自送", o.getString("remarks"));
        assertEquals("scale.jpg", stored("files", o.getString("imgIds")).getString("name"));
        assertEquals(2.4, o.getJSONArray("details").getJSONObject(0).getDoubleValue("integral"), 1e-9);
        assertTrue(StandIn.data("accounts"), StandIn.data("accounts").contains("\"ownerId\":\"u1002\",\"integralIntegral\":5002.4"));
    }

    @Test
    public void sixPhotosAndAnExtraWasteTypeAreEachSentOnce() throws Exception {
        StaffAutomaticAct manual = manualOrder("13900139000", "3");
        View root = manual.getWindow().getDecorView();
        RecyclerView photos = root.findViewById(R.id.imagerecycleview);
        for (int i = 1; i <= 6; i++) {
            int shown = Math.min(i + 1, 6);
            ImagePicker.preparePick(photo("scale" + i + ".jpg"));
            click(row(photos, count(photos) - 1), R.id.content_R);
            waitFor(() -> count(photos) == shown);
        }
        click(root, R.id.chuyu);
        type(root, R.id.beizhu_edit, "居民自送");
        click(root, R.id.submit);
        waitFor(manual::isFinishing);

        JSONObject o = last("orders");
        assertEquals("1,2", o.getString("wasteType"));
        assertEquals(6, new HashSet<>(Arrays.asList(o.getString("imgIds").split(","))).size());
    }

    @Test
    public void manualOrderWithoutAPhotoIsRefused() throws Exception {
        StaffAutomaticAct manual = manualOrder("13900139000", "3");
        View root = manual.getWindow().getDecorView();
        type(root, R.id.beizhu_edit, "居民自送");
        click(root, R.id.submit);
        assertEquals("请上传照片！~", toast());
        type(((LinearLayout) root.findViewById(R.id.laji_L)).getChildAt(0), R.id.weight, ".");
        ImagePicker.preparePick(photo("scale.jpg"));
        RecyclerView photos = root.findViewById(R.id.imagerecycleview);
        click(row(photos, 0), R.id.content_R);
        waitFor(() -> count(photos) == 2);
        click(root, R.id.submit);
        waitFor(() -> "请完善信息".equals(toast()));
        assertEquals(1, JSON.parseArray(StandIn.data("orders")).size());
    }

    /** Staff opens 手动下单, finds the resident by phone and weighs 废纸板. */
    private static StaffAutomaticAct manualOrder(String phone, String kg) throws Exception {
        click(loginAs(2).getWindow().getDecorView(), R.id.shoudong_R);
        StaffAutomaticAct manual = started(StaffAutomaticAct.class);
        View root = manual.getWindow().getDecorView();
        assertEquals("手动订单", text(root, R.id.title));
        type(root, R.id.phone_edit, phone);
        ((EditText) root.findViewById(R.id.phone_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(root).contains("兰考县城关回收站") && StandIn.requests().toString().contains("queryChargingList"));
        waitForAnswers();
        assertTrue(texts(root).containsAll(Arrays.asList("李四", "410225198505052345", "河南省开封市兰考县城关镇")));
        click(root, R.id.addlaji);
        View row = ((LinearLayout) root.findViewById(R.id.laji_L)).getChildAt(0);
        click(row, R.id.goodname);
        pickWheel(0);
        type(row, R.id.weight, kg);
        assertEquals("废纸板", text(row, R.id.goodname));
        assertEquals("2.4", text(row, R.id.jifen));
        return manual;
    }

    @Test
    public void aResidentsPointsByPayCodeAndAnUnknownCard() throws Exception {
        call(STAFF_TOKEN, "reservationbill/reservationBill/edit2", "{\"id\":\"" + accepted(true) + "\",\"commitState\":\"2\",\"wasteType\":\"1\","
                + "\"reservationBillDetails\":[{\"goodsType\":\"c101\",\"goodsName\":\"废纸板\",\"weight\":5}]}");
        Activity main = loginAs(2);
        click(main.getWindow().getDecorView(), R.id.jifen_R);
        StaffAutomaticAct points = started(StaffAutomaticAct.class);
        View root = points.getWindow().getDecorView();
        assertEquals("查看积分", text(root, R.id.title));
        click(root, R.id.ma_edit);
        allow(points);
        IntegralScanAct scan = started(IntegralScanAct.class);
        QRCodeView.scan("PAYu1002");
        handBack(points, scan);
        waitFor(() -> root.findViewById(R.id.user_L).getVisibility() == View.VISIBLE);
        assertEquals("李四", text(root, R.id.name));
        assertEquals("5000.0", text(root, R.id.canuse));
        assertEquals("4.0", text(root, R.id.daiscore));
        assertEquals("5004.0", text(root, R.id.totlescore));

        type(root, R.id.card_edit, "IC99999");
        ((EditText) root.findViewById(R.id.card_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "未查询到该用户".equals(toast()));
        assertEquals(View.GONE, root.findViewById(R.id.user_L).getVisibility());
    }
}
