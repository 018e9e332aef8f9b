/*
 * Hosts the four-tab main screen that SplashAct opens for stored role 1: four clickable layouts in
 * a bottom bar switch between the home, dynamic, life and mine fragments placed in
 * R.id.home_fragment. Every switch goes through setChoiceItem, which restyles the bar with
 * ChangeColor, hides each fragment created so far, and then adds the chosen fragment on first use
 * or shows it afterwards, all in one transaction. Fragments are looked up by tag before the first
 * switch, so instances restored by the fragment manager are reused. The stored UserSession lives
 * in a public field, a static userthis reference lets Finish() close the screen, and the network
 * callbacks do nothing.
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
import com.seltatec.barter.Fragments.DynamicFragment;
import com.seltatec.barter.Fragments.HomeFragment;
import com.seltatec.barter.Fragments.LifeFragment;
import com.seltatec.barter.Fragments.MineFragment;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.base.BaseActivity;

public class UserMainActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private RelativeLayout home_1, home_2,home_3,home_4;
    private TextView text_home1, text_home2,text_home3,text_home4;
    private ImageView image_home1, image_home2,image_home3,image_home4;
    private Intent intent;
    private FragmentManager fManager;
    private HomeFragment home;
    private DynamicFragment dynamic;
    private LifeFragment life;
    private MineFragment mine;
    /**
     * Assigned in initEventAndData and used by the static Finish(). It is null until this screen
     * has started.
     */
    private static Activity userthis;
    /**
     * Public so that code holding this activity can read the session. It is non-null once
     * initEventAndData has run.
     */
    public UserSession userSession;

    @Override
    protected void initEventAndData() {
        userSession = (UserSession) SharedPreferencesUtil.getBean(this, "userSession");
        // A missing saved session is replaced with a new empty one, which is not written back
        // here.
        if (userSession == null) {
            userSession = new UserSession();
        }
        userthis = this;
        text_home1 = (TextView) findViewById(R.id.text_home1);
        text_home2 = (TextView) findViewById(R.id.text_home2);
        text_home3 = (TextView) findViewById(R.id.text_home3);
        text_home4 = (TextView) findViewById(R.id.text_home4);
        image_home1 = (ImageView) findViewById(R.id.image_home1);
        image_home2 = (ImageView) findViewById(R.id.image_home2);
        image_home3 = (ImageView) findViewById(R.id.image_home3);
        image_home4 = (ImageView) findViewById(R.id.image_home4);

        home_1 = (RelativeLayout) findViewById(R.id.home_1);
        // All four layouts share this activity as their click listener, and onClick maps each id
        // to tab index 1 to 4.
        home_1.setOnClickListener(this);
        home_2 = (RelativeLayout) findViewById(R.id.home_2);
        home_3 = (RelativeLayout) findViewById(R.id.home_3);
        home_2.setOnClickListener(this);
        home_4 = (RelativeLayout) findViewById(R.id.home_4);
        home_3.setOnClickListener(this);
        home_4.setOnClickListener(this);
        // The fragment manager is fetched here, after the views. It must be set before
        // setChoiceItem below begins a transaction.
        fManager = getSupportFragmentManager();
        // These tags match those used in the add calls in setChoiceItem. After recreation the
        // manager still holds these fragments, and reusing them avoids adding a second copy to the
        // container. All four are null on a first launch, and a tab that has never been visited
        // stays null until it is selected.
        home = (HomeFragment) fManager.findFragmentByTag("home");
        dynamic = (DynamicFragment) fManager.findFragmentByTag("dynamic");
        life = (LifeFragment) fManager.findFragmentByTag("life");
        mine = (MineFragment) fManager.findFragmentByTag("mine");
        // Opens the home tab, which creates HomeFragment on a first launch.
        setChoiceItem(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usermain;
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
            case R.id.home_3:
                setChoiceItem(3);
                break;
            case R.id.home_4:
                setChoiceItem(4);
                break;
        }
    }

    /**
     * Index 1 to 4 picks home, dynamic, life or mine. For example, choosing 3 after visiting only
     * home hides home and adds a new LifeFragment tagged "life", and choosing 3 again later just
     * shows it. Any other index hides every existing fragment and shows none.
     */
    public void setChoiceItem(int index) {
        FragmentTransaction fTransaction = fManager.beginTransaction();
        ChangeColor(index);
        hideFragments(fTransaction);
        switch (index) {
            case 1:
                if (home == null) {
                    home = new HomeFragment();
                    fTransaction.add(R.id.home_fragment, home, "home");
                } else {
                    fTransaction.show(home);
                }
                break;
            case 2:
                if (dynamic == null) {
                    dynamic = new DynamicFragment();
                    fTransaction.add(R.id.home_fragment, dynamic, "dynamic");
                } else {
                    fTransaction.show(dynamic);
                }
                break;
            case 3:
                if (life == null) {
                    life = new LifeFragment();
                    fTransaction.add(R.id.home_fragment, life, "life");
                } else {
                    fTransaction.show(life);
                }
                break;
            case 4:
                if (mine == null) {
                    mine = new MineFragment();
                    fTransaction.add(R.id.home_fragment, mine, "mine");
                } else {
                    fTransaction.show(mine);
                }
                break;
        }
        // The hides and the add or show are applied as one transaction.
        fTransaction.commit();
    }

    /**
     * Only fragments that already exist are hidden, since a tab not yet visited has no fragment.
     */
    private void hideFragments(FragmentTransaction fTransaction) {
        if (home != null) {
            fTransaction.hide(home);
        }
        if (dynamic != null) {
            fTransaction.hide(dynamic);
        }
        if (life != null) {
            fTransaction.hide(life);
        }
        if (mine != null) {
            fTransaction.hide(mine);
        }
    }

    /**
     * All four icons and labels are reset to the unselected look first. For type 1 to 4 exactly
     * one tab is then highlighted, and for any other value none is.
     */
    private void ChangeColor(int type) {
        image_home1.setImageDrawable(getResources().getDrawable(R.mipmap.home));
        image_home2.setImageDrawable(getResources().getDrawable(R.mipmap.dongtai));
        image_home3.setImageDrawable(getResources().getDrawable(R.mipmap.life));
        image_home4.setImageDrawable(getResources().getDrawable(R.mipmap.wodexiao));
        text_home1.setTextColor(getResources().getColor(R.color.homeunselect_color));
        text_home2.setTextColor(getResources().getColor(R.color.homeunselect_color));
        text_home3.setTextColor(getResources().getColor(R.color.homeunselect_color));
        text_home4.setTextColor(getResources().getColor(R.color.homeunselect_color));
        if (type == 1) {
            text_home1.setTextColor(getResources().getColor(R.color.homeselect_color));
            image_home1.setImageDrawable(getResources().getDrawable(R.mipmap.selecthome));
        }
        if (type == 2) {
            text_home2.setTextColor(getResources().getColor(R.color.homeselect_color));
            image_home2.setImageDrawable(getResources().getDrawable(R.mipmap.selectdongtai));
        }
        if (type == 3) {
            text_home3.setTextColor(getResources().getColor(R.color.homeselect_color));
            image_home3.setImageDrawable(getResources().getDrawable(R.mipmap.selectlife));
        }
        if (type == 4) {
            text_home4.setTextColor(getResources().getColor(R.color.homeselect_color));
            image_home4.setImageDrawable(getResources().getDrawable(R.mipmap.selectwodexiao));
        }
    }


    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onError(String errorMessage) {

    }

    /**
     * Acts on the instance from the latest initEventAndData. Before any has run, userthis is still
     * null.
     */
    public static void Finish() {
        userthis.finish();
    }
}
