/*
 * Shows a staff member's orders as eight swipeable tabs. On start it registers with AppManager,
 * binds the back button, pager and tab bar, then asks NetWorkUtil for the "reservation_status"
 * code list. The pager and tabs are built only when that list arrives in onSuccess, so the screen
 * stays empty until then, or if the request fails. Each tab's fragment gets its position and a
 * status code matched from the list by its title.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Fragments.Staffs.StaffOrderFragment;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NavitationScrollLayout;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.OrderViewPagerAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StaffOrderListAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private NavitationScrollLayout navitationLayout;
    private ViewPager viewPager1;
    private StaffOrderFragment orderFragment;
    private OrderViewPagerAdapter viewPagerAdapter1;
    private List<Fragment> fragments1;
    /**
     * Tab titles in display order. A title's index becomes its fragment's state, and titles are
     * matched against the server's item texts, so they must equal those texts exactly.
     */
    private String[] mTitles = {"全部",  "待接单", "待上门", "暂存", "待确认","待提交", "待评价", "已完成"};
    private CodeTypeBean codeTypeBean;
    /**
     * Kept between responses and cleared before each refill, so a repeated response replaces the
     * old items rather than appending to them.
     */
    private ArrayList<CodeTypeBean.Result> typelist = new ArrayList<>();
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
        navitationLayout = (NavitationScrollLayout) findViewById(R.id.bar1);
        NetWorkUtil.GetCodeType(this,"reservation_status",this);
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof CodeTypeBean){
            codeTypeBean = (CodeTypeBean) o;
            if (codeTypeBean.isSuccess()){
                typelist.clear();
                typelist.addAll(codeTypeBean.getResult());
                fragments1 = new ArrayList<>();
                for (int index = 0; index < mTitles.length; index++) {
                    orderFragment = new StaffOrderFragment();
                    orderFragment.state = index;
                    // The status code comes from the last list item whose text equals the title;
                    // if none matches, stateid keeps its default. The two fixed overrides sit
                    // inside this loop, so they apply only when the server list is non-empty.
                    for (int i = 0; i <typelist.size() ; i++) {
                        if (typelist.get(i).getItemText().equals(mTitles[index])){
                            orderFragment.stateid = typelist.get(i).getItemValue();
                        }
                        if (mTitles[index].equals("暂存")){
                            orderFragment.stateid = "2";
                        }
                        if (mTitles[index].equals("已完成")){
                            orderFragment.stateid = "4";
                        }
                    }
                    fragments1.add(orderFragment);
                }

                viewPagerAdapter1 = new OrderViewPagerAdapter(getSupportFragmentManager(), fragments1);
                // A limit of 8 with 8 pages keeps every tab's fragment alive once created, so
                // switching tabs does not rebuild them.
                viewPager1.setOffscreenPageLimit(8);
                viewPager1.setAdapter(viewPagerAdapter1);

                navitationLayout.setViewPager(this, mTitles, viewPager1, R.color.text_color, R.color.E65B55, 14, 16, 0, true, R.color.text_color, 0, 15, 15, 55);
                navitationLayout.setBgLine(this, 1, R.color.white);
                navitationLayout.setNavLine(this, 0, R.color.E65B55);
                // Opens the tab at the "type" index from the launching intent's extras, defaulting
                // to the first tab; the intent must carry extras.
                viewPager1.setCurrentItem(getIntent().getExtras().getInt("type",0));
            }else {
                ToastUtil.show(this,codeTypeBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
        // A network failure only shows the message, and no tabs are built.
        ToastUtil.show(this,error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffreservations;
    }

    @Override
    public void closeRefresh() {

    }
}
