package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.seltatec.barter.Activitys.Locations.LocationListAct;
import com.seltatec.barter.Activitys.Locations.LocationMapAct;
import com.seltatec.barter.Activitys.Logins.PrivacyPolicyActivity;
import com.seltatec.barter.Activitys.News.NewsDetailsActivity;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.standin.StandIn;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

/** U1 first start and home, U3 news. */
public class UserHomeTest extends AppTest {

    @Test
    public void firstStartAsksConsentThenShowsHomeAndPlace() throws Exception {
        allowLocationAndStorage();
        locatedAt("河南省", "开封市", "兰考县", "城关镇", 34.8222, 114.8197);
        Robolectric.buildActivity(SplashAct.class).setup();
        UserMainActivity main = started(UserMainActivity.class);
        View home = main.getWindow().getDecorView();

        View consent = latestDialog();
        Spannable text = (Spannable) ((TextView) consent.findViewById(R.id.content)).getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(consent);
        assertTrue(texts(started(PrivacyPolicyActivity.class).getWindow().getDecorView()).toString().contains("未经您同意"));
        click(consent, R.id.sure);

        assertEquals("1", SharedPreferencesUtil.getString(app(), "permission", ""));
        waitFor(() -> "兰考县".equals(text(home, R.id.location_text)));
        UserSession session = (UserSession) SharedPreferencesUtil.getBean(app(), "userSession");
        assertEquals("开封市", session.getCity());
        assertEquals("34.8222", session.getCurrentLatitude());
        ViewPager banner = (ViewPager) ((Banner) home.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter().getCount() == 2);
        RecyclerView news = home.findViewById(R.id.newsrecycleview);
        waitFor(() -> count(news) == 3);
        assertTrue(texts(home).contains("积分商城新增商户"));
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.contains("loginIntegral")));
    }

    @Test
    public void newsFromHomeAndFromNewsTab() throws Exception {
        SharedPreferencesUtil.putString(app(), "permission", "1");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        RecyclerView homeNews = screen.findViewById(R.id.newsrecycleview);
        waitFor(() -> count(homeNews) == 3);
        click(row(homeNews, "兰考县生活垃圾分类回收积分活动启动"), R.id.one_R);
        View detail = started(NewsDetailsActivity.class).getWindow().getDecorView();
        waitFor(() -> texts(detail).contains("129人浏览过"));
        assertTrue(texts(detail).contains("兰考县生活垃圾分类回收积分活动启动"));
        assertTrue(texts(detail).toString().contains("居民预约上门回收可获得双倍积分"));

        click(screen, R.id.newlook_more);
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView all = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.newsrecycleview);
        waitFor(() -> count(all) == 4);
        click(row(all, "有害垃圾投放提示"), R.id.content_L);
        View last = started(NewsDetailsActivity.class).getWindow().getDecorView();
        waitFor(() -> texts(last).contains("有害垃圾投放提示"));
        assertTrue(StandIn.data("announcements").contains("\"views\":31"));
    }

    @Test
    public void areaFromTheListAndFromTheMap() throws Exception {
        SharedPreferencesUtil.putString(app(), "permission", "1");
        allowLocationAndStorage();
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        TextView area = home.findViewById(R.id.location_text);
        click(home, R.id.location_L);
        pickPlace(main, "河南省", "开封市", "兰考县", "东坝头镇");
        assertEquals("兰考县", area.getText().toString());
        UserSession session = (UserSession) SharedPreferencesUtil.getBean(app(), "userSession");
        assertEquals("东坝头镇", session.getStreet());
        assertEquals("34.8751", session.getCurrentLatitude());

        locatedAt("河南省", "郑州市", "金水区", "经八路街道", 34.7741, 113.6712);
        click(home, R.id.location_L);
        LocationListAct list = started(LocationListAct.class);
        row(list.findViewById(R.id.cityrecycleview), "郑州市-金水区");
        click(list.getWindow().getDecorView(), R.id.choice);
        allow(list);
        LocationMapAct map = started(LocationMapAct.class);
        click(row(map.findViewById(R.id.recycleview), "金水区经八路街道"), R.id.content);
        Marker marker = (Marker) ((MapView) map.findViewById(R.id.bmapView)).getMap().getOverlays().get(0);
        assertEquals(113.6712, marker.getPosition().longitude, 1e-6);
        backTo(list, map);
        backTo(main, list);
        assertEquals("金水区", area.getText().toString());
        assertEquals("郑州市", ((UserSession) SharedPreferencesUtil.getBean(app(), "userSession")).getCity());
    }
}
