package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatec.barter.Activitys.CallCharges.PayCostRecordActivity;
import com.seltatec.barter.Activitys.CallCharges.PhoneRechargeActivity;
import com.seltatec.barter.Activitys.Scans.ScanActivity;
import com.seltatec.barter.Activitys.Scans.ScanPayAct;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.standin.StandIn;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import org.junit.Test;

import java.util.Arrays;

/** U10 paying a shop with points after a scan (Home 扫一扫), U11 phone top-up and its records (Life 话费充值, 缴费记录). */
public class UserPayTest extends AppTest {

    private static View home(String phone) throws Exception {
        SharedPreferencesUtil.putString(app(), "permission", "1");
        return login(phone).getWindow().getDecorView();
    }

    /** The Life tab, after opening 话费充值 from it. */
    private static View topUp(String phone) throws Exception {
        SharedPreferencesUtil.putString(app(), "permission", "1");
        View life = tab(login(phone), R.id.home_3);
        click(life, R.id.huafei_L);
        return life;
    }

    @Test
    public void paysAShopAfterAScanWithThePaymentPassword() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        allowLocationAndStorage();
        click(home("13900139000"), R.id.saoyisao_R);
        started(ScanActivity.class);
        QRCodeView.scan("mc1");
        ScanPayAct pay = started(ScanPayAct.class);
        View root = pay.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("绿色便利店") && StandIn.requests().toString().contains("loginIntegral"));
        type(root, R.id.goodname, "矿泉水");
        type(root, R.id.jifen, "6000");
        click(root, R.id.fukuan);
        View short_ = latestDialog();
        assertTrue(texts(short_).contains("积分不足，是否前往充值？"));
        click(short_, R.id.concle);

        type(root, R.id.jifen, "30");
        click(root, R.id.fukuan);
        View password = latestDialog();
        assertTrue(texts(password).containsAll(Arrays.asList("绿色便利店", "30")));
        type(password, R.id.c_edit_text_view_circle, "654321");
        waitFor(() -> "支付密码错误".equals(toast()));
        assertFalse(StandIn.requests().toString().contains("addByUser"));

        click(root, R.id.fukuan);
        type(latestDialog(), R.id.c_edit_text_view_circle, "123456");
        waitFor(() -> "支付成功".equals(toast()));
        assertTrue(pay.isFinishing());
        assertEquals(4970, balance("u1002"), 0);
        assertTrue(StandIn.data("collections").contains("\"collectionDetail\":[{\"orderIntegral\":\"30\",\"orderType\":\"矿泉水\"}]"));
    }

    @Test
    public void topsUpAPhoneThenShowsTheRecord() throws Exception {
        View life = topUp(PHONE);
        PhoneRechargeActivity recharge = started(PhoneRechargeActivity.class);
        View root = recharge.getWindow().getDecorView();
        RecyclerView mobile = recharge.findViewById(R.id.rv_money1);
        waitFor(() -> mobile.getAdapter() != null && texts(root).contains("9.9折"));
        type(root, R.id.et_phone, "13712345678");
        waitFor(() -> StandIn.requests().toString().contains("productList?phone=13712345678"));
        waitForAnswers();
        click(row(mobile, "50元"), R.id.ll_select);
        click(root, R.id.bt_recharge);
        waitFor(() -> "充值成功".equals(toast()));
        assertEquals(3850, balance("u1001"), 0);

        click(life, R.id.jiaofeirecord);
        View records = started(PayCostRecordActivity.class).getWindow().getDecorView();
        View record = row(records.findViewById(R.id.recycleview), "中国移动话费50元");
        assertTrue(texts(record).containsAll(Arrays.asList("-4950.0积分", "充值成功")));
    }

    @Test
    public void topUpIsRefusedWhenPointsAreShort() throws Exception {
        topUp("13900139000");
        PhoneRechargeActivity recharge = started(PhoneRechargeActivity.class);
        View root = recharge.getWindow().getDecorView();
        RecyclerView mobile = recharge.findViewById(R.id.rv_money1);
        waitFor(() -> mobile.getAdapter() != null);
        type(root, R.id.et_phone, "13900139000");
        waitFor(() -> StandIn.requests().toString().contains("productList?phone=13900139000"));
        waitForAnswers();
        click(row(mobile, "100元"), R.id.ll_select);
        click(root, R.id.bt_recharge);
        assertTrue(texts(latestDialog()).contains("积分不足，是否前往充值？"));
        assertFalse(StandIn.requests().toString().contains("prepaidRecharge"));
        assertEquals(5000, balance("u1002"), 0);
    }
}
