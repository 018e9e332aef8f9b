package com.seltatec.barter;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.seltatec.barter.Activitys.Classifications.ClassificationGuideActivity;
import com.seltatec.barter.Activitys.Deliverys.DeliveryActivity;
import com.seltatec.barter.adapter.MyPagerAdapter;
import com.seltatec.barter.standin.StandIn;

import org.junit.Test;

import java.util.Arrays;

/** U17: the sorting guide and the delivery guide from Home. */
public class GuideTest extends AppTest {

    /** The guide picture of that type was fetched from the guide host and is drawn in the view. */
    private static void shows(View page, int image, int imgType) throws Exception {
        waitFor(() -> StandIn.requests().contains("GET /img/guide-" + imgType + ".png host=api.recycle-guide.example")
                && ((ImageView) page.findViewById(image)).getDrawable() != null);
        assertTrue(StandIn.requests().contains("GET /api/ppx/rotation/rotationInfo/list?imgType=" + imgType + " host=api.recycle-guide.example"));
    }

    /** Taps the tab of that title and gives the page it shows. */
    private static View page(Activity guide, int pager, int tabs, String title) throws Exception {
        SlidingTabLayout tabLayout = guide.findViewById(tabs);
        ViewPager viewPager = guide.findViewById(pager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tabLayout.getTitleView(i).getText().toString().equals(title)) click((View) tabLayout.getTitleView(i).getParent());
        }
        waitFor(() -> viewPager.getAdapter().getPageTitle(viewPager.getCurrentItem()).equals(title));
        return ((MyPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem()).getView();
    }

    @Test
    public void sortingGuideShowsEachKind() throws Exception {
        click(tab(login(PHONE), R.id.home_1), R.id.stypezhiyin_R);
        ClassificationGuideActivity guide = started(ClassificationGuideActivity.class);
        View root = guide.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(Arrays.asList("生活垃圾", "工业垃圾", "医疗垃圾", "大件垃圾", "可回收物", "有害垃圾")));
        shows(root, R.id.iv_livingarbage, 6);
        click(root, R.id.ll2);
        shows(root, R.id.iv_livingarbage, 2);
        click(root, R.id.ll4);
        shows(root, R.id.iv_livingarbage, 8);
        shows(page(guide, R.id.followers_viewPager, R.id.followers_tabLayout, "大件垃圾"), R.id.iv_common, 4);
    }

    @Test
    public void deliveryGuideShowsBothWays() throws Exception {
        click(tab(login(PHONE), R.id.home_1), R.id.toudi_R);
        DeliveryActivity guide = started(DeliveryActivity.class);
        assertTrue(texts(guide.getWindow().getDecorView()).containsAll(Arrays.asList("智能柜投递", "上门回收")));
        shows(page(guide, R.id.delivery_viewPager, R.id.delivery_tabLayout, "智能柜投递"), R.id.iv_common, 9);
        shows(page(guide, R.id.delivery_viewPager, R.id.delivery_tabLayout, "上门回收"), R.id.iv_common, 10);
    }
}
