/*
 * Builds a tabbed guide screen: a LivingGarbageFragment followed by three GarbageFragment pages
 * that differ only in the state value set on each. The pages are shown in a ViewPager and bound to
 * a SlidingTabLayout. MyPagerAdapter pairs fragmentList and mTitles by index, so both must keep
 * the same order and length. The back button hands closing over to AppManager rather than
 * finishing the activity directly.
 */
package com.seltatec.barter.Activitys.Classifications;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.seltatec.barter.Fragments.ClassGuides.GarbageFragment;
import com.seltatec.barter.Fragments.ClassGuides.LivingGarbageFragment;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.adapter.MyPagerAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class ClassificationGuideActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout back;

    private SlidingTabLayout followersTabLayout;
    private ViewPager followersViewPager;
    private ArrayList<Fragment> fragmentList;
    /**
     * One title per page: the entry at index i labels the fragment added i-th to fragmentList, so
     * adding a page also needs a title here.
     */
    private String[] mTitles = new String[]{"生活垃圾","工业垃圾","医疗垃圾","大件垃圾"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classifiguide;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        followersTabLayout = (SlidingTabLayout) findViewById(R.id.followers_tabLayout);
        followersViewPager = (ViewPager) findViewById(R.id.followers_viewPager);
        fragmentList = new ArrayList<Fragment>();

        LivingGarbageFragment livingGarbageFragment = new LivingGarbageFragment();
        fragmentList.add(livingGarbageFragment);
        GarbageFragment garbageFragment1 = new GarbageFragment();
        // Each GarbageFragment gets its state before it is added to the list and passed to the
        // adapter; the second to fourth pages use 2, 3 and 4 in tab order.
        garbageFragment1.state = 2;
        fragmentList.add(garbageFragment1);
        GarbageFragment garbageFragment2 = new GarbageFragment();
        garbageFragment2.state = 3;
        fragmentList.add(garbageFragment2);
        GarbageFragment garbageFragment3 = new GarbageFragment();
        garbageFragment3.state = 4;
        fragmentList.add(garbageFragment3);
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        // SlidingTabLayout.setViewPager on the next line reads the pager's adapter, so the adapter
        // has to be set first.
        followersViewPager.setAdapter(mAdapter);
        followersTabLayout.setViewPager(followersViewPager, mTitles);

    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled; clicks from any other view fall through with no effect.
        switch (v.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }


}
