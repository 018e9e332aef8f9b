package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatec.barter.Activitys.center.ChangePasswordActivity;
import com.seltatec.barter.Activitys.center.ConsumerCodeActivity;
import com.seltatec.barter.Activitys.center.IntegralActivity;
import com.seltatec.barter.Activitys.center.IntegralHistoryActivity;
import com.seltatec.barter.Activitys.center.IntegralRechargeActivity;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.base.MessageEvent;
import com.seltatec.barter.standin.StandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Arrays;

/** U7 points, U8 payment password, U9 buying points with WeChat Pay: from Home 我的积分 查看更多. */
public class UserPointsTest extends AppTest {

    /** WeChat's public signing certificate, as the installed WeChat app carries it. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private static IntegralActivity points(String phone) throws Exception {
        SharedPreferencesUtil.putString(app(), "permission", "1");
        click(login(phone).getWindow().getDecorView(), R.id.look_more);
        IntegralActivity points = started(IntegralActivity.class);
        waitFor(() -> StandIn.requests().toString().contains("passwordAuth") && !texts(points.getWindow().getDecorView()).contains("0"));
        return points;
    }

    @Test
    public void balanceHistoryByMonthAndConsumerCode() throws Exception {
        call("seed-token-haowei", "collection/merchantCollection/add", "{\"merchantName\":\"mc2\",\"usrName\":\"PAYu1002\",\"sumIntegral\":100}");

        IntegralActivity points = points("13900139000");
        View root = points.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("可用4900.0"));
        click(root, R.id.ll_integral_details);
        IntegralHistoryActivity history = started(IntegralHistoryActivity.class);
        View list = history.getWindow().getDecorView();
        RecyclerView rows = history.findViewById(R.id.rv_integral);
        assertTrue(texts(row(rows, "商户消费-好味餐厅")).contains("-100.0"));
        assertTrue(texts(list).containsAll(Arrays.asList("收入：0.0", "支出：100.0")));
        click(list, R.id.tv_selectTime);
        pickWheel(R.id.wheelview1, 1);
        waitFor(() -> count(rows) == 0);
        assertTrue(texts(list).contains("支出：0.0"));

        click(root, R.id.ll_xfm);
        ConsumerCodeActivity code = started(ConsumerCodeActivity.class);
        allow(code);
        waitFor(() -> ((ImageView) code.findViewById(R.id.iv_ewm)).getDrawable() != null);
        assertTrue(StandIn.requests().contains("GET /api/code/generate/v2 host=qr.example"));
    }

    @Test
    public void setsThenChangesThePaymentPassword() throws Exception {
        IntegralActivity points = points(PHONE);
        waitFor(() -> texts(points.getWindow().getDecorView()).contains("设置支付密码"));
        click(points.getWindow().getDecorView(), R.id.rl_changePassword);
        View set = started(ChangePasswordActivity.class).getWindow().getDecorView();
        type(set, R.id.c_edit_text_view_circle, "246810");
        type(set, R.id.c_edit_text_view_circle, "246811");
        assertEquals("两次密码输入不一致", toast());
        type(set, R.id.c_edit_text_view_circle, "246810");
        waitFor(() -> "支付密码设置成功".equals(toast()));
        assertTrue(StandIn.data("accounts").contains("\"ownerId\":\"u1001\",\"integralIntegral\":8800,\"password\":\"246810\""));

        resume(points);
        waitFor(() -> texts(points.getWindow().getDecorView()).contains("修改支付密码"));
        click(points.getWindow().getDecorView(), R.id.rl_changePassword);
        ChangePasswordActivity change = started(ChangePasswordActivity.class);
        View form = change.getWindow().getDecorView();
        assertTrue(texts(form).contains("请输入原支付密码"));
        type(form, R.id.c_edit_text_view_circle, "246810");
        waitFor(() -> texts(form).contains("请再次输入支付密码"));
        type(form, R.id.c_edit_text_view_circle, "135790");
        type(form, R.id.c_edit_text_view_circle, "135790");
        waitFor(change::isFinishing);
        assertTrue(StandIn.data("accounts").contains("\"password\":\"135790\""));
    }

    @Test
    public void buyingPointsGoesToWeChatAndStaysUnpaid() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(app().getPackageManager()).installPackage(wechat);
        IntegralActivity points = points(PHONE);
        click(points.getWindow().getDecorView(), R.id.rl_recharge);
        View buy = started(IntegralRechargeActivity.class).getWindow().getDecorView();
        waitFor(() -> StandIn.requests().toString().contains("integral_proportion"));
        type(buy, R.id.et_integral, "50");
        click(buy, R.id.bt_save);
        assertEquals("平台最低充值金额不低于100元", toast());
        type(buy, R.id.et_integral, "20000");
        assertEquals("200.0元", text(buy, R.id.et_amount));
        click(buy, R.id.bt_save);
        Intent toWeChat = shadowOf(app()).getNextStartedActivity();
        assertNotNull(toWeChat);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());

        EventBus.getDefault().post(new MessageEvent("wx-auth-code"));
        waitFor(() -> StandIn.requests().toString().contains("host=api.weixin.qq.com"));
        waitForAnswers();
        assertFalse(StandIn.requests().toString().contains("weChat/weChat/v1/wechat"));
        assertTrue(StandIn.data("accounts").contains("\"ownerId\":\"u1001\",\"integralIntegral\":8800"));
    }
}
