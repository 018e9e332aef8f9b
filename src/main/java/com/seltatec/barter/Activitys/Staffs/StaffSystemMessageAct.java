/*
 * Shows system messages for staff in two tabs, pending replies and the user's own replies.
 * Everything is built synchronously on start. The title comes from the "name" extra, and each
 * tab's fragment receives its tab index as state plus the same "type" extra, defaulting to "1".
 */
package com.seltatec.barter.Activitys.Staffs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seltatec.barter.Fragments.Staffs.StaffSystemMessageFragment;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NavitationLayout;
import com.seltatec.barter.adapter.OrderViewPagerAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StaffSystemMessageAct extends BaseActivity implements View.OnClickListener {
    private LinearLayout back;
    private NavitationLayout navitationLayout;
    private ViewPager viewPager1;
    private StaffSystemMessageFragment staffSystemMessageFragment;
    private OrderViewPagerAdapter viewPagerAdapter1;
    private List<Fragment> fragments1;
    /**
     * Tab titles. Each title's index becomes its fragment's state, so reordering them changes the
     * state each tab's fragment receives.
     */
    private String[] mTitles = {"待回复","我的回复"};
    private TextView title;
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
        title = (TextView) findViewById(R.id.title);
        // Requires the launching intent to carry extras; a missing "name" leaves the title empty.
        title.setText(getIntent().getExtras().getString("name",""));
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        viewPager1 = (ViewPager) findViewById(R.id.viewpager1);
        navitationLayout = (NavitationLayout) findViewById(R.id.bar1);
        fragments1 = new ArrayList<>();
        for (int index = 0; index < mTitles.length; index++) {
            staffSystemMessageFragment = new StaffSystemMessageFragment();
            staffSystemMessageFragment.state = index;
            staffSystemMessageFragment.type = getIntent().getExtras().getString("type","1");
            fragments1.add(staffSystemMessageFragment);
        }

            viewPagerAdapter1 = new OrderViewPagerAdapter(getSupportFragmentManager(), fragments1);
            // A limit of 6 exceeds the two pages, so both fragments stay alive while swiping.
            viewPager1.setOffscreenPageLimit(6);
            viewPager1.setAdapter(viewPagerAdapter1);
            navitationLayout.setViewPager(this, mTitles, viewPager1, R.color.text_color, R.color.E65B55, 14, 14 , 0, 0, true);
            navitationLayout.setBgLine(this, 1, R.color.white);
            navitationLayout.setNavLine(this, 3, R.color.E65B55,0);
            // Always opens on the first tab, unlike the order list, which reads its start tab from
            // the intent.
            viewPager1.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffsystemmessage;
    }
}
