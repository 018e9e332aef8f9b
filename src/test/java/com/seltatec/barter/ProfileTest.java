package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.seltatec.barter.Activitys.center.BindMobileActivity;
import com.seltatec.barter.Activitys.center.CertificationActivity;
import com.seltatec.barter.Activitys.center.UserInfoEditActivity;
import com.seltatec.barter.standin.StandIn;
import com.ypx.imagepicker.ImagePicker;

import org.junit.Test;

/** U14: the profile from Mine 编辑资料, real-name verification and binding a new phone. */
public class ProfileTest extends AppTest {

    private static UserInfoEditActivity profile(UserMainActivity main) throws Exception {
        click(tab(main, R.id.home_4), R.id.update_L);
        UserInfoEditActivity edit = started(UserInfoEditActivity.class);
        waitFor(() -> texts(edit.getWindow().getDecorView()).contains("138****8000"));
        return edit;
    }

    @Test
    public void changesAvatarNicknameAndSex() throws Exception {
        UserMainActivity main = login(PHONE);
        UserInfoEditActivity edit = profile(main);
        View root = edit.getWindow().getDecorView();
        assertEquals("小张", text(edit, R.id.et_name));
        ImagePicker.preparePick(photo("me.jpg"));
        click(root, R.id.iv_avatars);
        type(root, R.id.et_name, "张小明");
        click(root, R.id.female_image);
        click(root, R.id.bt_userinfo_save);
        waitFor(edit::isFinishing);
        JSONObject me = stored("users", "u1001");
        assertEquals("张小明", me.getString("nickname"));
        assertEquals(1, me.getIntValue("sex"));
        String files = StandIn.data("files");
        assertTrue(files, !"f9001".equals(me.getString("avatar")) && files.contains("\"id\":\"" + me.getString("avatar") + "\""));

        tab(main, R.id.home_1);
        View mine = tab(main, R.id.home_4);
        waitFor(() -> texts(mine).contains("张小明"));
    }

    @Test
    public void verifiesTheRealName() throws Exception {
        UserInfoEditActivity edit = profile(login(PHONE));
        assertTrue(texts(edit.getWindow().getDecorView()).contains("未实名认证"));
        click(edit.findViewById(R.id.ll_certification));
        CertificationActivity cert = started(CertificationActivity.class);
        View root = cert.getWindow().getDecorView();
        type(root, R.id.et_verificationCode, "张三");
        type(root, R.id.et_id_number, "410225199203154517");
        click(root, R.id.bt_save);
        assertEquals("身份证校验错误", toast());
        type(root, R.id.et_id_number, "410225199203154516");
        click(root, R.id.bt_save);
        assertEquals("请选择地址", toast());
        click(root, R.id.dingwei);
        pickPlace(cert, "河南省", "开封市", "兰考县", "城关镇");
        type(root, R.id.et_community, "幸福小区");
        type(root, R.id.et_detail, "3号楼2单元");
        click(root, R.id.bt_save);
        backTo(edit, cert);
        assertEquals("实名认证成功", toast());
        assertTrue(texts(edit.getWindow().getDecorView()).contains("实名认证"));
        JSONObject me = stored("users", "u1001");
        assertEquals(1, me.getIntValue("isAuth"));
        assertEquals("410225199203154516", me.getString("idCard"));
        assertEquals("河南省开封市兰考县城关镇", me.getString("addrRegion"));
    }

    @Test
    public void bindsANewPhoneWithItsCode() throws Exception {
        UserInfoEditActivity edit = profile(login(PHONE));
        click(edit.findViewById(R.id.ll_bind_mobile));
        BindMobileActivity bind = started(BindMobileActivity.class);
        View root = bind.getWindow().getDecorView();
        assertTrue(texts(root).contains("当前手机号：138****8000"));
        type(root, R.id.et_phone, "13711112222");
        click(root, R.id.tv_yzm);
        waitFor(() -> StandIn.smsCode("13711112222") != null);
        String code = StandIn.smsCode("13711112222");
        type(root, R.id.et_verificationCode, code.equals("000000") ? "111111" : "000000");
        click(root, R.id.bt_save);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(bind.isFinishing());
        type(root, R.id.et_verificationCode, code);
        click(root, R.id.bt_save);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals("13711112222", stored("users", "u1001").getString("phone"));
        assertEquals("13711112222", stored("users", "m3001").getString("phone"));
        assertEquals("13711112222", stored("users", "e2001").getString("phone"));
    }
}
