package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.seltatec.barter.Activitys.Logins.LoginAct;
import com.seltatec.barter.Activitys.Logins.PrivacyPolicyActivity;
import com.seltatec.barter.Activitys.Logins.TermsActivity;
import com.seltatec.barter.Activitys.center.AboutActivity;
import com.seltatec.barter.Activitys.center.ChangeRoleAct;
import com.seltatec.barter.Activitys.center.MessageActivity;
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
    public void messageBoardTakesAMerchantMessage() throws Exception {
        click(me(), R.id.liuyan_R);
        MessageActivity board = started(MessageActivity.class);
        click(board.getWindow().getDecorView(), R.id.add);
        View dialog = latestDialog();
        type(dialog, R.id.content_edit, "希望积分结算能更快到账");
        click(dialog, R.id.submit);
        RecyclerView list = board.findViewById(R.id.rv_message);
        waitFor(() -> count(list) == 1);
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("未回复", "希望积分结算能更快到账")));
        JSONObject posted = last("messages");
        assertEquals("m3001", posted.getString("authorId"));
        assertEquals(2, posted.getIntValue("type"));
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
