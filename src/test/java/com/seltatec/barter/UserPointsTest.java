package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
        installWeChat();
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
        waitFor(() -> "微信支付未授权，订单未支付".equals(toast()));
        assertTrue(StandIn.requests().toString().contains("POST /api/ppx/weChat/weChat/v1/wechat"));
        assertTrue(StandIn.data("users").contains("\"openId\":\"openid-wx-auth-code\",\"unionId\":\"unionid-wx-auth-code\""));
        assertTrue(StandIn.data("accounts").contains("\"ownerId\":\"u1001\",\"integralIntegral\":8800"));
    }
}
