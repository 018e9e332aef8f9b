/*
 * Routes the app at launch. When a non-empty "permission" value has been saved, it first starts
 * the push and map SDKs. It then reads the stored "userrole" and opens the user, staff or merchant
 * main screen for 1, 2 or 3, recording the choice in Contants.appType. Finally it finishes itself
 * so that Back does not return here.
 */
package com.seltatec.barter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.umeng.message.PushAgent;
import com.seltatec.barter.NetUtils.Contants;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.base.BaseActivity;
import com.seltatec.barter.base.BaseApp;

public class SplashAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private Intent intent;

        private void initUmengSDK() {
            BaseApp app = ((BaseApp) getApplication());
            app.InitPush();//等用户主动点击同意后才初始化Umeng Sdk
        }

    @Override
    protected void initEventAndData() {
        // An empty or absent value skips all SDK setup, so the SDKs start only on launches after
        // that preference has been written.
        if (!"".equals(SharedPreferencesUtil.getString(this, "permission", ""))) {
            initUmengSDK();
            PushAgent.getInstance(this).onAppStart();
            // The privacy agreement is set before initialize is called below.
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
// 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
            try {
                SDKInitializer.initialize(getApplicationContext());
            } catch (BaiduMapSDKException e) {
                // A failed map SDK start is only logged, and the routing below still runs.
                Log.e("dd", e.getMessage());
            }
        }
        // An unsaved role reads as 1, so a device with no stored role opens the user screen.
        if (SharedPreferencesUtil.getInt(this, "userrole", 1) == 1) {
            intent = new Intent(this, UserMainActivity.class);
            Contants.appType="1";
        }else if (SharedPreferencesUtil.getInt(this, "userrole", 1) == 2) {
            intent = new Intent(this, StaffMainActivity.class);
            Contants.appType="2";
        }else if (SharedPreferencesUtil.getInt(this, "userrole", 1) == 3) {
            intent = new Intent(this, MerChartMainActivity.class);
            Contants.appType="3";
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSuccess(Object o) {
    }

    @Override
    public void onError(String errorMessage) {

    }
}
