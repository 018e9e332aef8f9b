package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seltatec.barter.Activitys.MerChartworkbanchs.MerCharCollectionBillAct;
import com.seltatec.barter.Activitys.MerChartworkbanchs.MerCharCollectionCodeAct;
import com.seltatec.barter.Activitys.MerChartworkbanchs.MerChartBillAct;
import com.seltatec.barter.Activitys.MerChartworkbanchs.ReciveICAct;
import com.seltatec.barter.Activitys.MerChartworkbanchs.ReciveICSubmitAct;
import com.seltatec.barter.Activitys.MerChartworkbanchs.ScanAct;
import com.seltatec.barter.Activitys.MerChartworkbanchs.ScanSubmitAct;
import com.seltatec.barter.standin.StandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.YearMonth;
import java.util.Arrays;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class MerchantMoneyTest extends AppTest {
    private static void item(View screen, int row, String goods, String points) {
        View line = ((LinearLayout) screen.findViewById(R.id.main_L)).getChildAt(row);
        type(line, R.id.goodname, goods);
        type(line, R.id.jifen, points);
    }

    private static JSONArray charges() throws Exception {
        return JSON.parseArray(StandIn.data("collections"));
    }

    /** IC收款 on the workbench: the card number and the IME's next action. */
    private ReciveICAct icCard(View work, String card) throws Exception {
        click(work, R.id.IC_R);
        ReciveICAct ic = started(ReciveICAct.class);
        EditText number = ic.findViewById(R.id.icnum);
        number.setText(card);
        number.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        return ic;
    }

    /** Charges resident u1002 (card IC10002) for one row of goods. */
    private void icCharge(View work, String goods, String points) throws Exception {
        icCard(work, "IC10002");
        ReciveICSubmitAct submit = started(ReciveICSubmitAct.class);
        View root = submit.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("老李"));
        item(root, 0, goods, points);
        click(root, R.id.submit);
        waitFor(submit::isFinishing);
    }

    @Test
    public void collectionQrIsFetchedAndShown() throws Exception {
        click(workbench(), R.id.shoukuanma_R);
        MerCharCollectionCodeAct code = started(MerCharCollectionCodeAct.class);
        allow(code);
        ImageView qr = code.findViewById(R.id.iv_ewm);
        waitFor(() -> qr.getDrawable() != null);
        assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 0);
        click(code.getWindow().getDecorView(), R.id.refresh);
        allow(code);
        waitFor(() -> requests("GET /qr/code/generate/v4 host=api.example") == 2);
    }

    @Test
    public void chargeByScanningThePayCodeAndHearTheNotice() throws Exception {
        View work = workbench();
        click(work, R.id.shoukuan_R);
        allow(merchantMain);
        started(ScanAct.class);
        QRCodeView.scan("PAYu1002");
        ScanSubmitAct submit = started(ScanSubmitAct.class);
        View root = submit.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(Arrays.asList("李四", "13900139000")));
        item(root, 0, "酱油", "20");
        click(root, R.id.add);
        item(root, 1, "食盐", "5.5");
        assertTrue(texts(root).contains("总积分：25.5"));
        click(root, R.id.submit);
        waitFor(submit::isFinishing);
        JSONObject charge = last("collections");
        assertEquals("scan", charge.getString("channel"));
        assertEquals("PAYu1002", charge.getString("orderNo"));
        assertEquals("[{\"orderType\":\"酱油\",\"orderIntegral\":\"20\"},{\"orderType\":\"食盐\",\"orderIntegral\":\"5.5\"}]",
                charge.getJSONArray("collectionDetail").toJSONString());
        assertEquals(4974.5, balance("u1002"), 0.001);
        ((SmartRefreshLayout) work.findViewById(R.id.refreshlayout)).autoRefresh();
        waitFor(() -> texts(work).contains("商户消费提醒 | 用户李四消费25.5积分"));
        String spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
        assertTrue(spoken, spoken.endsWith("积分已到账"));
    }

    @Test
    public void chargeByIcCard() throws Exception {
        View work = workbench();
        icCharge(work, "大米", "30");
        JSONObject charge = last("collections");
        assertEquals("ic", charge.getString("channel"));
        assertEquals("lisi", charge.getString("usrName"));
        assertEquals(30, charge.getDoubleValue("sumIntegral"), 0);
        assertEquals(4970, balance("u1002"), 0.001);
        assertEquals(20028.5, balance("mc1"), 0.001);
    }

    @Test
    public void unknownCardOrPayCodeIsRefused() throws Exception {
        View work = workbench();
        ReciveICAct ic = icCard(work, "IC99999");
        waitFor(() -> "未查询到该卡号的用户".equals(toast()));
        assertNull(shadowOf(app()).getNextStartedActivity());
        click(ic.getWindow().getDecorView(), R.id.back);
        click(work, R.id.shoukuan_R);
        allow(merchantMain);
        started(ScanAct.class);
        QRCodeView.scan("PAY-UNKNOWN");
        waitFor(() -> "无效的付款码".equals(toast()));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aChargeWithNoRowsIsRefused() throws Exception {
        View work = workbench();
        icCard(work, "IC10002");
        ReciveICSubmitAct ic = started(ReciveICSubmitAct.class);
        waitFor(() -> texts(ic.getWindow().getDecorView()).contains("老李"));
        item(ic.getWindow().getDecorView(), 0, "大米", ".");
        click(((LinearLayout) ic.findViewById(R.id.main_L)).getChildAt(0), R.id.delete);
        click(ic.getWindow().getDecorView(), R.id.submit);
        assertEquals("至少填写一个消费项", toast());
        click(ic.getWindow().getDecorView(), R.id.back);
        click(work, R.id.shoukuan_R);
        allow(merchantMain);
        started(ScanAct.class);
        QRCodeView.scan("PAYu1002");
        ScanSubmitAct scan = started(ScanSubmitAct.class);
        item(scan.getWindow().getDecorView(), 0, "酱油", ".");
        click(((LinearLayout) scan.findViewById(R.id.main_L)).getChildAt(0), R.id.delete);
        click(scan.getWindow().getDecorView(), R.id.submit);
        waitFor(() -> "请输入正确的积分".equals(toast()));
        assertEquals(1, charges().size());
        assertEquals(5000, balance("u1002"), 0);
    }

    @Test
    public void yearlySettlement() throws Exception {
        View work = workbench();
        icCharge(work, "大米", "30");
        click(work, R.id.zhangdan_R);
        MerChartBillAct bill = started(MerChartBillAct.class);
        RecyclerView list = bill.findViewById(R.id.recycleview);
        waitFor(() -> count(list) == 1);
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList(YearMonth.now().toString(), "待结账", "28.5")));
        click(bill.getWindow().getDecorView(), R.id.time);
        pickWheel(1);
        String next = String.valueOf(YearMonth.now().getYear() + 1);
        waitFor(() -> count(list) == 0);
        assertTrue(texts(bill.getWindow().getDecorView()).contains(next));
        assertEquals(View.VISIBLE, bill.findViewById(R.id.empty_image).getVisibility());
    }

    @Test
    public void monthlyCollections() throws Exception {
        View work = workbench();
        icCharge(work, "大米", "30");
        click(work, R.id.myshoukuan_R);
        MerCharCollectionBillAct bill = started(MerCharCollectionBillAct.class);
        RecyclerView list = bill.findViewById(R.id.recycleview);
        waitFor(() -> count(list) == 1);
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("绿色便利店", "大米", "30.0", "+28.5", "操作人:张三")));
        assertTrue(texts(bill.getWindow().getDecorView()).containsAll(Arrays.asList("期初：20000.0", "当前：20028.5")));
        click(bill.getWindow().getDecorView(), R.id.time);
        pickWheel(R.id.wheelview1, 1);
        waitFor(() -> count(list) == 0);
        assertEquals(View.VISIBLE, bill.findViewById(R.id.empty_image).getVisibility());
    }
}
