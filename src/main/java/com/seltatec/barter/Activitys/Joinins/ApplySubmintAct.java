/*
 * Shows the confirmation after an application is sent and controls how the user leaves it. Both
 * the back view and the hardware back key read the "type" extra: 1 closes every activity tracked
 * by AppManager, and any other value requests a merchant logout. A successful logout clears the
 * stored token, opens the login screen, and closes the tracked activities and the main merchant
 * screen.
 */
package com.seltatec.barter.Activitys.Joinins;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.seltatec.barter.Activitys.Logins.LoginAct;
import com.seltatec.barter.Beans.LoginOutBean;
import com.seltatec.barter.MerChartMainActivity;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.base.BaseActivity;

/**
 * 入驻申请提交成功
 */
public class ApplySubmintAct extends BaseActivity implements View.OnClickListener , RetrofitListener {

    private LinearLayout back ;

    private Intent intent ;
    private LoginOutBean loginOutBean ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applysubmit;
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if ( getIntent().getExtras().getInt("type", 1) == 1 ){
                    AppManager.getAppManager().finishAllActivity();
                }else {
                    NetWorkUtil.MerchantLoginOut(ApplySubmintAct.this , this );
                }
                break;

        }
    }
    // 捕获返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted on key-down and returns true, so the default finish never runs; the
        // same branch as the back view decides how the screen is left.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ( getIntent().getExtras().getInt("type", 1) == 1 ){
                AppManager.getAppManager().finishAllActivity();
            }else {
                NetWorkUtil.MerchantLoginOut(ApplySubmintAct.this , this );
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof LoginOutBean) {
            loginOutBean = (LoginOutBean) response;
            if ( loginOutBean.isSuccess() ){
                // Clearing "save_token" drops the stored session before the login screen is
                // started.
                SharedPreferencesUtil.putString(this, "save_token", "");
                intent = new Intent(ApplySubmintAct.this, LoginAct.class) ;
                startActivity(intent);
                AppManager.getAppManager().finishAllActivity();
                MerChartMainActivity.Finish();
            }
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();


    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
    }
}
