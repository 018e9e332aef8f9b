package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.seltatec.barter.Activitys.Joinins.ApplyActivity;
import com.seltatec.barter.Activitys.Joinins.ApplySubmintAct;
import com.seltatec.barter.Activitys.Logins.LoginAct;
import com.seltatec.barter.Activitys.MerChartworkbanchs.LogOutAct;
import com.seltatec.barter.Activitys.MerChartworkbanchs.MerChartInfoEditActivity;
import com.seltatec.barter.Activitys.MerChartworkbanchs.ShopInforAct;
import com.seltatec.barter.standin.StandIn;
import com.ypx.imagepicker.ImagePicker;

import org.junit.Test;

import java.util.Arrays;

public class MerchantShopTest extends AppTest {
    private static final String INTRO = "社区便利店，日用百货、粮油副食、生鲜果蔬，积分抵扣。";

    private static JSONObject shop() throws Exception {
        return stored("merchants", "mc1");
    }

    private ShopInforAct shopProfile() throws Exception {
        click(workbench(), R.id.shopcontent_R);
        ShopInforAct shop = started(ShopInforAct.class);
        RecyclerView photos = shop.findViewById(R.id.recycleview);
        waitFor(() -> count(photos) == 3);
        return shop;
    }

    private MerChartInfoEditActivity settings() throws Exception {
        click(workbench(), R.id.shopsetting_R);
        MerChartInfoEditActivity edit = started(MerChartInfoEditActivity.class);
        waitFor(() -> texts(edit.getWindow().getDecorView()).contains("138****8000"));
        return edit;
    }

    @Test
    public void shopProfileTakesIntroductionAndPhoto() throws Exception {
        ShopInforAct shop = shopProfile();
        View root = shop.getWindow().getDecorView();
        RecyclerView photos = shop.findViewById(R.id.recycleview);
        assertTrue(texts(root).contains("社区便利店，日用百货、粮油副食，积分可直接抵扣。"));
        ImagePicker.preparePick(photo("front.jpg"));
        click(row(photos, 2), R.id.content_R);
        waitFor(() -> count(photos) == 4);
        type(root, R.id.edit_jianjie, INTRO);
        click(root, R.id.submit);
        waitFor(shop::isFinishing);
        assertEquals(INTRO, shop().getString("merchantIntroduce"));
        String[] pics = shop().getString("listPic").split(",");
        assertEquals(3, pics.length);
        assertEquals("front.jpg", stored("files", pics[0]).getString("name"));
    }

    @Test
    public void aShortIntroductionIsRefused() throws Exception {
        ShopInforAct shop = shopProfile();
        type(shop.getWindow().getDecorView(), R.id.edit_jianjie, "社区便利店，日用百货、粮油");
        click(shop.getWindow().getDecorView(), R.id.submit);
        assertEquals("请填写简介，至少15个字", toast());
        assertFalse(shop.isFinishing());
        assertFalse(StandIn.requests().toString().contains("merchantInfo/edit"));
    }

    @Test
    public void accountSettingsChangeTheLogo() throws Exception {
        MerChartInfoEditActivity edit = settings();
        View root = edit.getWindow().getDecorView();
        ImagePicker.preparePick(photo("logo.jpg"));
        click(root, R.id.iv_avatars);
        click(root, R.id.bt_userinfo_save);
        waitFor(edit::isFinishing);
        String logo = shop().getString("logoId");
        assertTrue(StandIn.data("files").contains("{\"id\":\"" + logo + "\",\"name\":\"logo.jpg\""));
    }

    @Test
    public void resubmitTheRegistration() throws Exception {
        click(settings().getWindow().getDecorView(), R.id.changeinfor_R);
        ApplyActivity apply = started(ApplyActivity.class);
        View root = apply.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("中山路12号"));
        assertTrue(texts(root).containsAll(Arrays.asList("绿色便利店", "便利超市", "河南省开封市兰考县", "张三", "13800138000")));
        type(root, R.id.et_address, "中山路18号");
        click(root, R.id.bt_opportunity);
        ApplySubmintAct done = started(ApplySubmintAct.class);
        assertEquals("中山路18号", shop().getString("detailedAddr"));
        assertEquals("410225001000", shop().getString("streetCode"));
        assertTrue(texts(done.getWindow().getDecorView()).contains("入驻申请提交成功"));
        click(done.getWindow().getDecorView(), R.id.back);
        started(LoginAct.class);
        assertTrue(StandIn.requests().toString().contains("GET /api/ppx/merchant/logout"));
    }

    @Test
    public void closeTheAccount() throws Exception {
        MerChartInfoEditActivity edit = settings();
        click(edit.getWindow().getDecorView(), R.id.zhuxiao);
        LogOutAct logout = started(LogOutAct.class);
        View root = logout.getWindow().getDecorView();
        type(root, R.id.edit_reason, "店铺搬迁，暂停营业");
        click(root, R.id.logout);
        started(LoginAct.class);
        assertTrue(logout.isFinishing() && edit.isFinishing() && merchantMain.isFinishing());
        assertEquals(1, shop().getIntValue("rowState"));
        assertEquals("店铺搬迁，暂停营业", shop().getString("logout"));
    }
}
