/*
 * Shows a two-tab screen whose pages are both GarbageFragment instances, told apart only by the
 * state values 5 and 6. The tab titles come from mTitles and are bound by index through
 * MyPagerAdapter and a SlidingTabLayout. The activity registers itself with AppManager on setup
 * and routes the back button to AppManager. It implements RetrofitListener, but all three
 * callbacks have empty bodies.
 */
package com.seltatec.barter.Activitys.Deliverys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.seltatec.barter.Fragments.ClassGuides.GarbageFragment;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.adapter.MyPagerAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class DeliveryActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;

    private SlidingTabLayout delivery_tabLayout;
    private ViewPager delivery_viewPager;
    private ArrayList<Fragment> fragmentList;
    /**
     * Two titles, one per fragment in fragmentList and in the same order; the lengths must match.
     */
    private String[] mTitles = new String[]{"智能柜投递","上门回收"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);

        fragmentList = new ArrayList<>();

        delivery_tabLayout = (SlidingTabLayout) findViewById(R.id.delivery_tabLayout);
        delivery_viewPager = (ViewPager) findViewById(R.id.delivery_viewPager);

        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        GarbageFragment garbageFragment1 = new GarbageFragment();
        // The two pages differ only in this value, set before each fragment is handed to the
        // adapter: 5 for the first tab, 6 for the second.
        garbageFragment1.state = 5;
        fragmentList.add(garbageFragment1);
        GarbageFragment garbageFragment2 = new GarbageFragment();
        garbageFragment2.state = 6;
        fragmentList.add(garbageFragment2);
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        // The adapter must be on the pager before setViewPager, which reads it to build the tabs.
        delivery_viewPager.setAdapter(mAdapter);
        delivery_tabLayout.setViewPager(delivery_viewPager, mTitles);

    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled; any other id does nothing.
        switch (v.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    public void onSuccess(Object response) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void closeRefresh() {

    }
}
