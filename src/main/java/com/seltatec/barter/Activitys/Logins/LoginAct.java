/*
 * Runs the phone-number login screen: the user requests an SMS code, enters it, ticks the
 * agreement box and logs in. Clicks are routed through onClick, which validates input and starts
 * requests through NetWorkUtil with this activity as the listener. Both responses come back
 * through onSuccess: an SMS reply starts a 60-second resend countdown, and a login reply saves the
 * token and a UserSession to shared preferences, closes every tracked activity and opens
 * UserMainActivity. The change link switches the hint and the SMS button between code and password
 * modes, held in logintype.
 */
package com.seltatec.barter.Activitys.Logins;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltatec.barter.Beans.LoginBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.MerChartMainActivity;
import com.seltatec.barter.NetUtils.Contants;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.StaffMainActivity;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.UserMainActivity;
import com.seltatec.barter.base.BaseActivity;

public class LoginAct extends BaseActivity implements View.OnClickListener, RetrofitListener {

    private EditText et_phoneNum, et_verificationCode; // 手机号,验证码
    private Button bt_login; // 登录
    private TextView tv_getSms; // 获取验证码
    private TextView tv_terms; // 服务条款，协议
    private TextView tv_privacyPolicy; // 隐私政策
    /**
     * At most one countdown exists at a time: startTimer cancels any previous one, and cancelTimer
     * clears it when the activity is destroyed.
     */
    private CountDownTimer timer;
    /**
     * mMobileNumber is re-read from the phone field at the start of every click, so it always
     * matches the text at the moment of the click.
     */
    private String mMobileNumber, verificationCode;
    private SmsBean smsBean; // 获取验证码
    private LoginBean loginBean; // 登录
    private UserSession userSession;
    private LinearLayout back;
    private TextView change;
    private ImageView checkimage;
    /**
     * Reused for every screen this activity starts, including the terms, the privacy policy and
     * the main screen after login.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * State of the agreement check box. It starts unticked and is flipped by the checkimage click,
     * and login is refused while it is false.
     */
    private boolean isChecked = false;

    private boolean logintype = true; //true是验证码登录

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onClick(View view) {

        // Read before the switch so that the login branch and the SMS branch validate the same
        // current phone text.
        mMobileNumber = et_phoneNum.getText().toString();

        switch (view.getId()) {

            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.change:


                // Switching modes only changes the UI here: password mode hides the SMS button and
                // changes the input hint, and the link text names the other mode.
                if (logintype) {
                    logintype = false;
                    tv_getSms.setVisibility(View.GONE);
                    et_verificationCode.setHint(getResources().getString(R.string.qingshurupass_text));
                    change.setText(getResources().getString(R.string.yanzhengmalogin_text));

                } else {
                    logintype = true;

                    tv_getSms.setVisibility(View.VISIBLE);
                    et_verificationCode.setHint(getResources().getString(R.string.qingshuruyanzhengma_text));
                    change.setText(getResources().getString(R.string.passwordlogin_text));
                }

                break;
            case R.id.checkimage:

                // The image shown is chosen to match the new value of isChecked, so the picture
                // and the flag stay in step.
                if (isChecked) {
                    isChecked = false;
                    Glide.with(this).load(R.mipmap.unxuanzecar_image).centerCrop().into(checkimage);
                } else {
                    isChecked = true;
                    Glide.with(this).load(R.mipmap.xuanzecar_image).centerCrop().into(checkimage);
                }

                break;
            case R.id.tv_terms: // 服务条款,协议

                // A fast double tap returns from onClick at once, so it cannot open the same
                // screen twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }

                intent = new Intent(this, TermsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_privacyPolicy: // 隐私政策

                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }

                intent = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_login: // 登录

                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }

                // The checks run in order: phone format, then a non-empty code, then the agreement
                // box. The first one that fails shows a toast and stops the login.
                verificationCode = et_verificationCode.getText().toString();//验证码

                //校验验证码登录
                if (!StringUtils.isMobileNumber(mMobileNumber)) {
                    ToastUtil.show(this, "手机格式不正确");
                    return;
                }

                if (StringUtils.isEmpty(verificationCode)) {
                    ToastUtil.show(this, "请输入验证码");
                    return;
                }

                if(!isChecked){
                    ToastUtil.show(this, "请先勾选用户协议");
                    return;
                }


                // The request is sent only while logintype is true. login() reads the phone field
                // again rather than using mMobileNumber, which holds the same text for this click.
                if (logintype) {
                    login(verificationCode);
                }

                break;

            case R.id.tv_getSms: // 获取验证码
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }

                // An SMS code is requested only for a number that passes isMobileNumber. Otherwise
                // the format toast is shown.
                if (StringUtils.isMobileNumber(mMobileNumber)) {
                    reqSmsCode();
                } else {
                    ToastUtil.show(this, "手机格式不正确");
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object s) {
        // Both network replies arrive here and are told apart by type. The two checks are
        // independent, so each object takes at most one branch.
        if (s instanceof SmsBean) {
            smsBean = (SmsBean) s;
            if (smsBean.isSuccess()) {
                ToastUtil.show(this, "验证码已发送");
                // The button stays disabled until the countdown's onFinish enables it again, which
                // blocks repeat requests during the 60 seconds.
                tv_getSms.setEnabled(false);
                startTimer(60);
            } else {
                ToastUtil.show(this, smsBean.getMessage());
            }
        }

        if (s instanceof LoginBean) {
            loginBean = (LoginBean) s;
            if (loginBean.isSuccess()) {
                // The token is stored twice: under its own key here, and inside the UserSession
                // below.
                SharedPreferencesUtil.putString(this, "save_token", loginBean.getResult().getToken());
                // Any saved session is loaded first, so fields not set below keep their earlier
                // values. A new one is made only when none is stored.
                userSession = (UserSession) SharedPreferencesUtil.getBean(this, "userSession");

                if (userSession == null) {
                    userSession = new UserSession();
                }

                // Concatenating with "" turns each value, including the numeric id, into text.
                // setName receives the username as it is.
                userSession.setToken("" + loginBean.getResult().getToken());
                userSession.setRealname("" + loginBean.getResult().getUserInfo().getRealname());
                userSession.setUserid("" + loginBean.getResult().getUserInfo().getId());
                userSession.setPhone("" + loginBean.getResult().getUserInfo().getPhone());
                userSession.setName(loginBean.getResult().getUserInfo().getUsername());
                userSession.setImage("" + loginBean.getResult().getUserInfo().getAvatarUrl());

                SharedPreferencesUtil.putBean(this, "userSession", userSession);

                // All tracked activities are closed first. The main screens are then closed
                // through their static Finish methods, and the empty catches keep any failure
                // there from stopping the login.
                AppManager.getAppManager().finishAllActivity();

                try {
                    MerChartMainActivity.Finish();
                } catch (Exception e) {

                }

                try {
                    UserMainActivity.Finish();
                } catch (Exception e) {

                }

                try {
                    StaffMainActivity.Finish();
                } catch (Exception e) {

                }

                // A successful login here always sets role 1 and appType "1", matching the
                // UserMainActivity that is opened next.
                SharedPreferencesUtil.putInt(LoginAct.this, "userrole", 1);

                intent = new Intent(LoginAct.this, UserMainActivity.class);
                Contants.appType = "1";
                startActivity(intent);

                // Closes this screen as well after the new one is started.
                AppManager.getAppManager().finishActivity();
            } else {
                ToastUtil.show(this, loginBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(this, message);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled and consumed here. Every other key goes
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

            // If other activities are tracked, only this one closes. If it is the last one, the
            // whole app exits.
            if (AppManager.getAppManager().getActivitySize() != 1) {
                AppManager.getAppManager().finishActivity();
            } else {
                AppManager.getAppManager().AppExit(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initEventAndData() {

        // Registered first so that the AppManager calls in onClick, onKeyDown and onSuccess can
        // close this activity.
        AppManager.getAppManager().addActivity(this);

        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);

        // The count already includes this activity, so the back button stays visible only when
        // this is the only tracked screen.
        if (AppManager.getAppManager().getActivitySize() != 1) {
            back.setVisibility(View.INVISIBLE);
        }

        change = (TextView) findViewById(R.id.change);
        change.setOnClickListener(this);

        tv_terms = (TextView) findViewById(R.id.tv_terms);
        tv_terms.setOnClickListener(this);

        tv_privacyPolicy = (TextView) findViewById(R.id.tv_privacyPolicy);
        tv_privacyPolicy.setOnClickListener(this);

        bt_login = (Button) findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this);

        tv_getSms = (TextView) findViewById(R.id.tv_getSms);
        tv_getSms.setOnClickListener(this);

        et_phoneNum = (EditText) findViewById(R.id.et_phoneNum);
        et_verificationCode = (EditText) findViewById(R.id.et_verificationCode);

        checkimage = (ImageView) findViewById(R.id.checkimage);
        checkimage.setOnClickListener(this);

    }

    private void login(String verificationCode) {
        NetWorkUtil.Login(this, et_phoneNum.getText().toString(), verificationCode, this);
    }

    private void reqSmsCode() {
        NetWorkUtil.LoginCode(this, et_phoneNum.getText().toString(), this);
    }

    /**
     * Example: startTimer(60) builds a 60000 ms timer that ticks every 1000 ms. Any earlier timer
     * is cancelled first, so two timers never write to the button at once.
     */
    private void startTimer(int totalSec) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(totalSec * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left, so 59999 ms is shown as "59s".
                tv_getSms.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // At the end the button is enabled again and its label reset, so a new code can be
                // requested.
                tv_getSms.setEnabled(true);
                tv_getSms.setText("获取验证码");
            }
        };
        timer.start();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops later ticks from updating the view of a destroyed activity.
        super.onDestroy();
        cancelTimer();
    }

}
