package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polyline;
import com.seltatec.barter.Activitys.Locations.LocationGoAct;
import com.seltatec.barter.Activitys.Logins.LoginAct;
import com.seltatec.barter.Activitys.Merchants.MerchantConsumptionAct;
import com.seltatec.barter.Activitys.Merchants.MerchantDetailAct;
import com.seltatec.barter.Activitys.Merchants.SubmitCommentAct;
import com.seltatec.barter.Activitys.WebViews.WebviewActivity;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.standin.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** U19 (the H5 shop page from Home 门店消费) and U20 (native merchant shopping). */
public class ShopTest extends AppTest {

    @Test
    public void opensTheShopPageForTheChosenArea() throws Exception {
        UserMainActivity main = login(PHONE);
        click(tab(main, R.id.home_1), R.id.location_L);
        pickPlace(main, "河南省", "开封市", "兰考县", "城关镇");
        click(main.findViewById(R.id.sale));
        WebviewActivity shop = started(WebviewActivity.class);
        assertTrue(texts(shop.getWindow().getDecorView()).contains("商户消费"));
        assertEquals("https://shop.example/clsh5/#/home?from=app&latitude=34.8222&longitude=114.8197&token="
                + SharedPreferencesUtil.getString(app(), "save_token", ""), shadowOf((WebView) shop.findViewById(R.id.my_webview)).getLastLoadedUrl());
    }

    @Test
    public void findsRatesAndRoutesToAMerchant() throws Exception {
        UserMainActivity main = login(PHONE);
        click(tab(main, R.id.home_1), R.id.location_L);
        pickPlace(main, "河南省", "开封市", "兰考县", "城关镇");
        MerchantConsumptionAct shops = Robolectric.buildActivity(MerchantConsumptionAct.class).setup().get();
        View root = shops.getWindow().getDecorView();
        RecyclerView list = shops.findViewById(R.id.xiaofei_recycleview);
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("TOP 1", "绿色便利店", "便利超市", "主营：日用百货")));
        assertTrue(texts(row(list, 1)).contains("好味餐厅"));
        click(root, R.id.sale_R);
        waitFor(() -> texts(row(list, 0)).contains("好味餐厅"));
        click(row(shops.findViewById(R.id.recycleview), "便利超市"), R.id.content_L);
        waitFor(() -> count(list) == 1 && texts(row(list, 0)).contains("绿色便利店"));
        type(root, R.id.research_edit, "好味");
        click(root, R.id.research_text);
        waitFor(() -> count(list) == 1 && texts(row(list, 0)).contains("好味餐厅"));

        click(row(list, 0), R.id.content_L);
        MerchantDetailAct detail = started(MerchantDetailAct.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("好味餐厅", "餐饮美食", "5.0分", "1条评论", "菜量足，味道好。")));
        click(detail.findViewById(R.id.xiepinglun));
        SubmitCommentAct comment = started(SubmitCommentAct.class);
        assertTrue(texts(comment.getWindow().getDecorView()).contains("好味餐厅"));
        click(comment.findViewById(R.id.submit));
        assertEquals("请评价星级", toast());
        ((RatingBar) comment.findViewById(R.id.rating)).setRating(3);
        type(comment.getWindow().getDecorView(), R.id.edit, "上菜有点慢。");
        click(comment.findViewById(R.id.submit));
        waitFor(comment::isFinishing);
        assertEquals("评价成功", toast());
        assertTrue(StandIn.data("merchantScores").contains("\"merchantId\":\"mc2\",\"userId\":\"u1001\",\"score\":3"));

        click(detail.findViewById(R.id.quzheli));
        allow(detail);
        LocationGoAct route = started(LocationGoAct.class);
        waitFor(() -> ((MapView) route.findViewById(R.id.map)).getMap().getOverlays().stream().anyMatch(o -> o instanceof Polyline));
    }

    @Test
    public void theShopPageAsksForALoginFirst() throws Exception {
        Robolectric.buildActivity(SplashAct.class).setup();
        Activity main = started(UserMainActivity.class);
        click(main.findViewById(R.id.sale));
        started(LoginAct.class);
        assertTrue(shadowOf(app()).getNextStartedActivity() == null);
    }
}
