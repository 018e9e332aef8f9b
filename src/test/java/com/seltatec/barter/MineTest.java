package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatec.barter.Activitys.Logins.LoginAct;
import com.seltatec.barter.Activitys.Logins.PrivacyPolicyActivity;
import com.seltatec.barter.Activitys.Logins.TermsActivity;
import com.seltatec.barter.Activitys.center.AboutActivity;
import com.seltatec.barter.Activitys.center.ChangeRoleAct;
import com.seltatec.barter.Activitys.center.MessageActivity;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.standin.StandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The rows of Mine: U16 switch role, U21 message board, U22 about, terms and privacy, U23 log out. */
public class MineTest extends AppTest {

    @Test
    public void switchesToTheMerchantIdentity() throws Exception {
        UserMainActivity main = login(PHONE);
        click(tab(main, R.id.home_4), R.id.change_R);
        ChangeRoleAct change = started(ChangeRoleAct.class);
        RecyclerView roles = change.findViewById(R.id.recycleview);
        assertTrue(texts(row(roles, "用户")).containsAll(Arrays.asList("zhangsan", "当前身份")));
        click(row(roles, "商家"), R.id.content_L);
        View confirm = latestDialog();
        assertTrue(texts(confirm).contains("确认切换此身份？"));
        click(confirm, R.id.concle);
        assertEquals(1, SharedPreferencesUtil.getInt(app(), "userrole", 1));

        click(row(roles, "商家"), R.id.content_L);
        click(latestDialog(), R.id.sure);
        started(MerChartMainActivity.class);
        assertTrue(main.isFinishing() && change.isFinishing());
        assertEquals(3, SharedPreferencesUtil.getInt(app(), "userrole", 1));
        String token = SharedPreferencesUtil.getString(app(), "save_token", "");
        assertTrue(StandIn.data("tokens").contains("\"" + token + "\":\"m3001\""));
    }

    @Test
    public void leavesAnAnonymousMessage() throws Exception {
        click(tab(login(PHONE), R.id.home_4), R.id.liuyan_R);
        MessageActivity board = started(MessageActivity.class);
        RecyclerView list = board.findViewById(R.id.rv_message);
        waitFor(() -> StandIn.requests().stream().anyMatch(r -> r.contains("messageList/queryByUserId")));
        assertEquals(0, count(list));

        click(board.findViewById(R.id.add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        click(form, R.id.submit);
        assertEquals("请输入留言内容", toast());
        type(form, R.id.content_edit, "楼下的旧衣回收箱能多放一个吗？");
        click(form, R.id.niming);
        click(form, R.id.submit);
        waitFor(() -> "留言成功".equals(toast()) && count(list) == 1);
        assertFalse(dialog.isShowing());
        assertTrue(texts(row(list, "楼下的旧衣回收箱能多放一个吗？")).contains("未回复"));
        String stored = StandIn.data("messages");
        assertTrue(stored, stored.contains("\"content\":\"楼下的旧衣回收箱能多放一个吗？\",\"anonymous\":\"1\",\"authorId\":\"u1001\""));
    }

    private static void showsPage(Activity mainActivity, int row, Class<? extends Activity> screen, String title, String text) throws Exception {
        click(tab(mainActivity, R.id.home_4), row);
        View root = started(screen).getWindow().getDecorView();
        waitFor(() -> texts(root).stream().anyMatch(t -> t.contains(text)));
        assertTrue(texts(root).contains(title));
    }

    @Test
    public void readsAboutTermsAndPrivacy() throws Exception {
        Activity mainActivity = login(PHONE);
        showsPage(mainActivity, R.id.guanyuwomen_R, AboutActivity.class, "关于我们", "客服电话：400-000-0000");
        showsPage(mainActivity, R.id.userserve_R, TermsActivity.class, app().getString(R.string.fuwutiaokuan_text), "积分仅限平台内使用");
        showsPage(mainActivity, R.id.private_R, PrivacyPolicyActivity.class, app().getString(R.string.yinsizhengce_text), "不会向第三方提供");
        assertTrue(StandIn.requests().containsAll(Arrays.asList(
                "GET /api/ppx/sys/annountCement/queryEntityByType?type=3 host=service.example",
                "GET /api/ppx/sys/annountCement/queryEntityByType?type=4 host=service.example",
                "GET /api/ppx/sys/annountCement/queryEntityByType?type=5 host=service.example")));
    }

    @Test
    public void logsOut() throws Exception {
        Activity mainActivity = login(PHONE);
        String token = SharedPreferencesUtil.getString(app(), "save_token", "");
        assertTrue(StandIn.data("tokens").contains(token));
        click(tab(mainActivity, R.id.home_4), R.id.loginout);
        started(LoginAct.class);
        assertEquals("", SharedPreferencesUtil.getString(app(), "save_token", ""));
        assertFalse(StandIn.data("tokens").contains(token));
    }
}
