package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.seltatec.barter.Activitys.Logins.LoginAct;
import com.seltatec.barter.Activitys.Logins.PrivacyPolicyActivity;
import com.seltatec.barter.Activitys.Logins.TermsActivity;
import com.seltatec.barter.Activitys.center.AboutActivity;
import com.seltatec.barter.Activitys.center.ChangeRoleAct;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.standin.StandIn;

import org.junit.Test;

import java.util.Arrays;

public class MerchantMeTest extends AppTest {
    private View me() throws Exception {
        View root = workbench();
        click(root, R.id.home_2);
        waitFor(() -> texts(root).contains("138****8000"));
        return root;
    }

    @Test
    public void meTabShowsTheShopAndItsPages() throws Exception {
        View me = me();
        assertTrue(texts(me).containsAll(Arrays.asList("绿色便利店", "138****8000", "商户")));
        assertTrue(page(me, R.id.userserve_R, TermsActivity.class).contains("积分仅限平台内使用"));
        assertTrue(page(me, R.id.private_R, PrivacyPolicyActivity.class).contains("隐私政策"));
        assertTrue(page(me, R.id.guanyuwomen_R, AboutActivity.class).contains("客服电话：400-000-0000"));
        click(me, R.id.kefu_L);
        assertEquals("未安装微信", toast());
        click(me, R.id.change_R);
        started(ChangeRoleAct.class);
    }

    @Test
    public void logOut() throws Exception {
        click(me(), R.id.loginout);
        started(LoginAct.class);
        assertTrue(merchantMain.isFinishing());
        assertEquals("", SharedPreferencesUtil.getString(app(), "save_token", null));
        assertTrue(StandIn.requests().toString().contains("GET /api/ppx/merchant/logout"));
    }
}
