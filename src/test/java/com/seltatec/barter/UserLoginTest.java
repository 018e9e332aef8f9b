package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.seltatec.barter.Activitys.Logins.LoginAct;
import com.seltatec.barter.Activitys.Logins.TermsActivity;
import com.seltatec.barter.Activitys.center.IntegralActivity;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.NetUtils.Contants;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.standin.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;

/** U2 SMS login, and what sends a person back to it. */
public class UserLoginTest extends AppTest {

    private View loginWithCode(boolean sendCode) throws Exception {
        View root = Robolectric.buildActivity(LoginAct.class).setup().get().getWindow().getDecorView();
        type(root, R.id.et_phoneNum, PHONE);
        if (sendCode) {
            click(root, R.id.tv_getSms);
            waitFor(() -> StandIn.smsCode(PHONE) != null);
        }
        return root;
    }

    @Test
    public void smsCodeLogsInAndOpensHome() throws Exception {
        View root = loginWithCode(true);
        TextView getSms = root.findViewById(R.id.tv_getSms);
        waitFor(() -> getSms.getText().toString().matches("\\d+s"));
        assertFalse(getSms.isEnabled());
        assertTrue(page(root, R.id.tv_terms, TermsActivity.class).contains("积分仅限平台内使用"));

        type(root, R.id.et_verificationCode, StandIn.smsCode(PHONE));
        click(root, R.id.checkimage);
        click(root, R.id.bt_login);
        View home = started(UserMainActivity.class).getWindow().getDecorView();

        String token = SharedPreferencesUtil.getString(app(), "save_token", "");
        assertTrue(StandIn.data("tokens").contains("\"" + token + "\":\"u1001\""));
        assertEquals(1, SharedPreferencesUtil.getInt(app(), "userrole", 0));
        assertEquals("1", Contants.appType);
        UserSession session = (UserSession) SharedPreferencesUtil.getBean(app(), "userSession");
        assertEquals("u1001", session.getUserid());
        assertEquals("zhangsan", session.getName());
        waitFor(() -> "8800.0".equals(text(home, R.id.userscore)));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        View root = loginWithCode(true);
        String code = StandIn.smsCode(PHONE);
        type(root, R.id.et_verificationCode, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        click(root, R.id.checkimage);
        click(root, R.id.bt_login);
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals("", SharedPreferencesUtil.getString(app(), "save_token", ""));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void missingCodeOrAgreementIsRefusedOnScreen() throws Exception {
        View root = loginWithCode(false);
        click(root, R.id.bt_login);
        assertEquals("请输入验证码", toast());
        type(root, R.id.et_verificationCode, "123456");
        click(root, R.id.bt_login);
        assertEquals("请先勾选用户协议", toast());
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.contains("phoneLogin")));
    }

    @Test
    public void expiredTokenLeadsBackToLogin() throws Exception {
        SharedPreferencesUtil.putString(app(), "save_token", "expired-token");
        UserSession session = new UserSession();
        session.setName("zhangsan");
        SharedPreferencesUtil.putBean(app(), "userSession", session);
        Robolectric.buildActivity(IntegralActivity.class).setup();
        started(LoginAct.class);
        assertEquals("Token失效，请重新登录", toast());
    }
}
