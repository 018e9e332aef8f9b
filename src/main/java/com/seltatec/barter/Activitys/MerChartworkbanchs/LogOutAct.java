/*
 * Submits a merchant account cancellation and then closes the app's screens. A tap on the logout
 * view reads the token passed in the launching intent and sends it, with the typed reason, through
 * NetWorkUtil, which answers through onSuccess or onError on this activity. A successful SmsBean
 * closes every activity AppManager tracks, and for a stored role of 3 it also reopens the login
 * screen.
 */
package com.seltatec.barter.Activitys.MerChartworkbanchs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltatec.barter.Activitys.Logins.LoginAct;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.MerChartMainActivity;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

/*
* 注销界面
* */
public class LogOutAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }
    private TextView logout;
    private LinearLayout back;
    private Intent intent;
    private SmsBean smsBean;
    private EditText edit_reason;
    @Override
    protected void initEventAndData() {
        // Registering with AppManager lets both the back button and the finishAllActivity call
        // after logout close this screen.
        AppManager.getAppManager().addActivity(this);
        edit_reason=findViewById(R.id.edit_reason);
        logout=findViewById(R.id.logout);
        logout.setOnClickListener(this);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    @Override
    public void closeRefresh() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.logout:
                if(ButtonUtils.isFastDoubleClick()){
                    return;
                }
                // Expects the launching intent to carry extras. The token sits under "data" and
                // falls back to an empty string when that key is absent.
                Bundle bundle=this.getIntent().getExtras();
                String token=bundle.getString("data","");
                // The reason is sent exactly as typed, so an empty field sends an empty string.
                // The reply arrives in onSuccess or onError below.
                NetWorkUtil.ShangHuLogout(LogOutAct.this,token,edit_reason.getText().toString(),this);
                break;
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object bean) {
        if (bean instanceof SmsBean){
            smsBean= (SmsBean) bean;
            if (smsBean.isSuccess()){
                // This runs before the role check, so every tracked screen is closed whatever the
                // role.
                AppManager.getAppManager().finishAllActivity();
                //墙纸c端关闭商户端的所有页面
                int user_role=SharedPreferencesUtil.getInt(LogOutAct.this,"userrole",1);
                if (user_role==3){
                    intent=new Intent(LogOutAct.this,LoginAct.class);
                    startActivity(intent);
                    MerChartMainActivity.Finish();
                }
            }else
                ToastUtil.show(LogOutAct.this,smsBean.getMessage());
        }
    }
    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
