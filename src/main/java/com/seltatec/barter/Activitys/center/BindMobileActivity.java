package com.seltatec.barter.Activitys.center;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.Beans.UpdatePhoneCodeBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

public class BindMobileActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private TextView tv_oldmobile;
    private EditText et_phone, et_verificationCode; // 新手机号,验证码
    private TextView tv_yzm; // 获取验证码
    private Button bt_save;
    private CountDownTimer timer;
    private UserSession userSession;
    private UpdatePhoneCodeBean updatePhoneCodeBean;
    private SmsBean smsBean;
    private String mMobileNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        userSession = (UserSession) SharedPreferencesUtil.getBean(this, "userSession");
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        tv_oldmobile = (TextView) findViewById(R.id.tv_oldmobile);
        String phone = userSession.getPhone();
        tv_oldmobile.setText("当前手机号：" + (phone == null ? "" : phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(7, phone.length())));
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_verificationCode = (EditText) findViewById(R.id.et_verificationCode);
        tv_yzm = (TextView) findViewById(R.id.tv_yzm);
        tv_yzm.setOnClickListener(this);
        bt_save = (Button) findViewById(R.id.bt_save);
        bt_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        mMobileNumber = et_phone.getText().toString();
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_yzm: // 获取验证码
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (StringUtils.isMobileNumber(mMobileNumber)) {
                    NetWorkUtil.GetBandPhoneCode(this, mMobileNumber, this);
                } else {
                    ToastUtil.show(this, "手机格式不正确");
                }
                break;
            case R.id.bt_save: // 绑定
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (!StringUtils.isMobileNumber(mMobileNumber)) {
                    ToastUtil.show(this, "手机格式不正确");
                    return;
                }
                if (StringUtils.isEmpty(et_verificationCode.getText().toString())) {
                    ToastUtil.show(this, "请输入验证码");
                    return;
                }
                NetWorkUtil.BandPhone(this, mMobileNumber, et_verificationCode.getText().toString(), this);
                break;
        }
    }

    @Override
    public void onSuccess(Object s) {
        if (s instanceof UpdatePhoneCodeBean) {
            updatePhoneCodeBean = (UpdatePhoneCodeBean) s;
            if (updatePhoneCodeBean.isSuccess()) {
                ToastUtil.show(this, "验证码已发送");
                tv_yzm.setEnabled(false);
                startTimer(60);
            } else {
                ToastUtil.show(this, updatePhoneCodeBean.getMessage());
            }
        }
        if (s instanceof SmsBean) {
            smsBean = (SmsBean) s;
            if (smsBean.isSuccess()) {
                userSession.setPhone(mMobileNumber);
                SharedPreferencesUtil.putBean(this, "userSession", userSession);
                ToastUtil.show(this, "绑定成功");
                AppManager.getAppManager().finishActivity();
            } else {
                ToastUtil.show(this, smsBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void closeRefresh() {

    }

    private void startTimer(int totalSec) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(totalSec * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_yzm.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tv_yzm.setEnabled(true);
                tv_yzm.setText("获取验证码");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
