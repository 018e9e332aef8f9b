/*
 * Hosts the two-tab main screen that SplashAct opens for stored role 2: a bottom bar of two
 * clickable layouts switches between a workbench fragment and a center fragment in
 * R.id.home_fragment. Each switch goes through setChoiceItem, which restyles the bar with
 * ChangeColor, hides every fragment created so far, and then adds or shows the chosen one in one
 * transaction. Fragments are first looked up by tag, so instances restored by the fragment manager
 * are reused. The stored UserSession is kept in a public field, a static staffthis reference lets
 * Finish() close the screen, and the network callbacks do nothing.
 */
package com.seltatec.barter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.Fragments.Staffs.StaffCenterFragment;
import com.seltatec.barter.Fragments.Staffs.StaffworkbanchFragment;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.base.BaseActivity;

public class StaffMainActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private RelativeLayout home_1, home_2;
    private TextView text_home1, text_home2;
    private ImageView image_home1, image_home2;

    private Intent intent;
    private FragmentManager fManager;
    private StaffworkbanchFragment staffworkbanchFragment;
    private StaffCenterFragment staffCenterFragment;
    private static Activity staffthis;
    /**
     * Public so that code holding this activity can read the session. It is non-null once
     * initEventAndData has run.
     */
    public UserSession userSession;

    @Override
    protected void initEventAndData() {
        userSession = (UserSession) SharedPreferencesUtil.getBean(this, "userSession");
        // With no saved session an empty one is used instead, so readers get an object rather than
        // null. This new session is not saved back here.
        if (userSession == null) {
            userSession = new UserSession();
        }
        fManager = getSupportFragmentManager();
        // These tags match those given to add in setChoiceItem. Reusing fragments restored after
        // recreation stops a second copy from being added to the container. Both lookups return
        // null on a first launch.
        staffworkbanchFragment = (StaffworkbanchFragment) fManager.findFragmentByTag("staffworkbanch");
        staffCenterFragment = (StaffCenterFragment) fManager.findFragmentByTag("staffcenter");
        // Finish() relies on this assignment, so it can only act once this method has run.
        staffthis = this;
        text_home1 = (TextView) findViewById(R.id.text_home1);
        text_home2 = (TextView) findViewById(R.id.text_home2);

        image_home1 = (ImageView) findViewById(R.id.image_home1);
        image_home2 = (ImageView) findViewById(R.id.image_home2);

        home_1 = (RelativeLayout) findViewById(R.id.home_1);
        home_1.setOnClickListener(this);
        home_2 = (RelativeLayout) findViewById(R.id.home_2);
        home_2.setOnClickListener(this);
        // Needs fManager and the tab views assigned above. It opens the workbench tab.
        setChoiceItem(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffmain;
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_1:
                setChoiceItem(1);
                break;
            case R.id.home_2:
                setChoiceItem(2);
                break;
        }
    }

    /**
     * Index 1 shows the workbench and 2 shows the center. Any other value hides every existing
     * fragment and shows none.
     */
    public void setChoiceItem(int index) {
        FragmentTransaction fTransaction = fManager.beginTransaction();
        ChangeColor(index);
        hideFragments(fTransaction);
        switch (index) {
            case 1:
                if (staffworkbanchFragment == null) {
                    staffworkbanchFragment = new StaffworkbanchFragment();
                    fTransaction.add(R.id.home_fragment, staffworkbanchFragment, "staffworkbanch");
                } else {
                    fTransaction.show(staffworkbanchFragment);
                }
                break;
            case 2:
                if (staffCenterFragment == null) {
                    staffCenterFragment = new StaffCenterFragment();
                    fTransaction.add(R.id.home_fragment, staffCenterFragment, "staffcenter");
                } else {
                    fTransaction.show(staffCenterFragment);
                }
                break;
        }
        // The hide and the add or show are committed together as one transaction.
        fTransaction.commit();
    }

    private void hideFragments(FragmentTransaction fTransaction) {
        if (staffworkbanchFragment != null) {
            fTransaction.hide(staffworkbanchFragment);
        }
        if (staffCenterFragment != null) {
            fTransaction.hide(staffCenterFragment);
        }
    }

    /**
     * Both tabs are reset to unselected first, so exactly one is highlighted for type 1 or 2 and
     * none for any other value.
     */
    private void ChangeColor(int type) {
        image_home1.setImageDrawable(getResources().getDrawable(R.mipmap.unworkbenchbg_image));
        image_home2.setImageDrawable(getResources().getDrawable(R.mipmap.staffuncenterbg_image));
        text_home1.setTextColor(getResources().getColor(R.color.homeunselect_color));
        text_home2.setTextColor(getResources().getColor(R.color.homeunselect_color));
        if (type == 1) {
            text_home1.setTextColor(getResources().getColor(R.color.homeselect_color));
            image_home1.setImageDrawable(getResources().getDrawable(R.mipmap.workbenchbg_image));
        }
        if (type == 2) {
            text_home2.setTextColor(getResources().getColor(R.color.homeselect_color));
            image_home2.setImageDrawable(getResources().getDrawable(R.mipmap.staffcenterbg_image));
        }

    }


    @Override
    public void onSuccess(Object o) {
       
    }

    @Override
    public void onError(String errorMessage) {

    }

    /**
     * Acts on the instance stored by the latest initEventAndData. Before any has run, staffthis is
     * still null.
     */
    public static void Finish() {
        staffthis.finish();
    }
}
