package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seltatec.barter.Activitys.Logins.LoginAct;
import com.seltatec.barter.Activitys.Logins.PrivacyPolicyActivity;
import com.seltatec.barter.Activitys.Logins.TermsActivity;
import com.seltatec.barter.Activitys.Staffs.StaffInfoEditActivity;
import com.seltatec.barter.Activitys.Staffs.StaffJiangLiHistoryAct;
import com.seltatec.barter.Activitys.Staffs.StaffJiangLiHistoryDetailAct;
import com.seltatec.barter.Activitys.center.AboutActivity;
import com.seltatec.barter.Activitys.center.BindMobileActivity;
import com.seltatec.barter.Activitys.center.ChangeRoleAct;
import com.seltatec.barter.Activitys.center.MessageActivity;
import com.seltatec.barter.Fragments.Staffs.StaffCenterFragment;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.standin.StandIn;
import com.ypx.imagepicker.ImagePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class StaffMeTest extends AppTest {

    @Test
    public void editMyProfileAndBankCardThenOpenTheNewPhoneForm() throws Exception {
        View me = me(loginAs(2));
        click(me, R.id.update_L);
        StaffInfoEditActivity edit = started(StaffInfoEditActivity.class);
        View root = edit.getWindow().getDecorView();
        TextView card = root.findViewById(R.id.bandnum);
        waitFor(() -> "6228480010001234567".contentEquals(card.getText()));
        assertTrue(texts(root).contains("138****8000"));
        type(root, R.id.name, "老张");
        type(root, R.id.bandname, "中国建设银行");
        type(root, R.id.bandnum, "6227000012345678901");
        click(root, R.id.female_image);
        ImagePicker.preparePick(photo("avatar.jpg"));
        click(root, R.id.iv_avatars);
        click(root, R.id.bt_userinfo_save);
        waitFor(edit::isFinishing);
        JSONObject staff = stored("users", "e2001");
        assertEquals("老张", staff.getString("nickname"));
        assertEquals("中国建设银行", staff.getString("bankOf"));
        assertEquals("6227000012345678901", staff.getString("cardNo"));
        assertEquals(1, staff.getIntValue("sex"));
        assertEquals("avatar.jpg", stored("files", staff.getString("avatar")).getString("name"));

        click(root, R.id.band_phone);
        started(BindMobileActivity.class);
    }

    @Test
    public void claimATaskRewardOnceThenSeeItInTheHistoryAndItsDetail() throws Exception {
        finishedOrder();
        View me = me(loginAs(2));
        TextView step = me.findViewById(R.id.stepone);
        TextView points = me.findViewById(R.id.pricecount_text);
        waitFor(() -> "1/1".contentEquals(step.getText()) && "120.0".contentEquals(points.getText()));
        assertEquals("￥5", text(me, R.id.price_textone));
        click(me, R.id.guize);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        click(rules.getWindow().getDecorView(), R.id.iknow);
        assertFalse(rules.isShowing());
        click(me, R.id.step_Rtwo);
        assertEquals("任务未达成，请再接再厉！~", toast());
        click(me, R.id.step_Rone);
        waitFor(() -> "125.0".contentEquals(points.getText()));
        assertEquals("领取成功！~", toast());
        click(me, R.id.step_Rone);
        waitFor(() -> "该奖励已领取".equals(toast()));
        assertEquals(1, JSON.parseArray(StandIn.data("rewards")).size());
        assertEquals(125, stored("accounts", "I2001").getIntValue("integralIntegral"));

        click(me, R.id.praise_R);
        StaffJiangLiHistoryAct history = started(StaffJiangLiHistoryAct.class);
        View root = history.getWindow().getDecorView();
        RecyclerView years = root.findViewById(R.id.mRecyclerView);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        row(years, year);
        click(root, R.id.filter);
        pickWheel(1);
        waitFor(() -> count(years) == 0);

        click(root, R.id.detail);
        StaffJiangLiHistoryDetailAct detail = started(StaffJiangLiHistoryDetailAct.class);
        View month = row(detail.findViewById(R.id.mRecyclerView), String.format("%s-%02d", year, Calendar.getInstance().get(Calendar.MONTH) + 1));
        assertTrue(texts(month).contains("任务奖励"));
        assertTrue(texts(month).contains("+5.0"));
    }

    @Test
    public void theOtherMeEntriesOpenTheirScreensAndLogOutEndsTheSession() throws Exception {
        Activity main = loginAs(2);
        View me = me(main);
        assertTrue(page(me, R.id.userserve_R, TermsActivity.class).contains("积分仅限平台内使用"));
        assertTrue(page(me, R.id.private_R, PrivacyPolicyActivity.class).contains("我们仅在提供服务所必需的范围内收集"));
        assertTrue(page(me, R.id.guanyuwomen_R, AboutActivity.class).contains("客服电话：400-000-0000"));
        click(me, R.id.liuyan_R);
        started(MessageActivity.class);
        click(me, R.id.change_R);
        started(ChangeRoleAct.class);

        String token = SharedPreferencesUtil.getString(app(), "save_token", "");
        assertTrue(StandIn.data("tokens").contains(token));
        click(me, R.id.loginout);
        started(LoginAct.class);
        assertEquals("", SharedPreferencesUtil.getString(app(), "save_token", "x"));
        assertFalse(StandIn.data("tokens").contains(token));
    }

    /** The Me tab of the staff main screen, once it shows the staff's profile. */
    private static View me(Activity main) throws Exception {
        click(main.getWindow().getDecorView(), R.id.home_2);
        View[] me = new View[1];
        waitFor(() -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof StaffCenterFragment) me[0] = f.getView();
            }
            return me[0] != null && "张师傅".contentEquals(((TextView) me[0].findViewById(R.id.username)).getText());
        });
        return me[0];
    }
}
