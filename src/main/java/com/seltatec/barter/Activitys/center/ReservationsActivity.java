package com.seltatec.barter.Activitys.center;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seltatec.barter.Fragments.Orders.OrderFragment;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NavitationLayout;
import com.seltatec.barter.adapter.OrderViewPagerAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ReservationsActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back;
    private NavitationLayout navitationLayout;
    private ViewPager viewPager1;
    private OrderFragment orderFragment;
    private OrderViewPagerAdapter viewPagerAdapter1;
    private List<Fragment> fragments1;
    private String[] mTitles = {"全部", "待接单", "待上门", "待确认", "待评价"};

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        viewPager1 = (ViewPager) findViewById(R.id.viewpager1);
        navitationLayout = (NavitationLayout) findViewById(R.id.bar);
        fragments1 = new ArrayList<>();
        for (int index = 0; index < mTitles.length; index++) {
            orderFragment = new OrderFragment();
            orderFragment.state = index;
            fragments1.add(orderFragment);
        }
        viewPagerAdapter1 = new OrderViewPagerAdapter(getSupportFragmentManager(), fragments1);
        viewPager1.setOffscreenPageLimit(5);
        viewPager1.setAdapter(viewPagerAdapter1);
        navitationLayout.setViewPager(this, mTitles, viewPager1, R.color.text_color, R.color.E65B55, 14, 14, 0, 0, true);
        navitationLayout.setBgLine(this, 1, R.color.white);
        navitationLayout.setNavLine(this, 3, R.color.E65B55, 0);
        viewPager1.setCurrentItem(getIntent().getExtras().getInt("type", 0));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reservations;
    }
}
