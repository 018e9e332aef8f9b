/*
 * Requests an SMS verification code for a typed phone number and locks the code button behind a
 * 60-second countdown. Taps go through onClick; the code request answers through onSuccess or
 * onError as a RetrofitListener. A successful SmsBean disables tv_getSms and starts the timer, and
 * the timer's onFinish enables it again. The single timer field is shared by startTimer,
 * cancelTimer and onDestroy, so at most one countdown runs and none is left running after the
 * screen is destroyed.
 */
package com.seltatec.barter.Activitys.center;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private EditText et_phoneNum;
    private EditText et_confirm_password;
    private EditText et_verificationCode;
    private EditText et_password;
    private TextView tv_getSms;
    private TextView bt_reset;


    private String mMobileNumber;
    private CountDownTimer timer;
    private SmsBean smsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    /**
     * 初始化控件事件数据
     */
    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        et_phoneNum = findViewById(R.id.et_phoneNum);
        et_confirm_password = findViewById(R.id.et_confirm_password);
        et_verificationCode = findViewById(R.id.et_verificationCode);
        et_password = findViewById(R.id.et_password);

        tv_getSms = findViewById(R.id.tv_getSms);
        tv_getSms.setOnClickListener(this);

        bt_reset = findViewById(R.id.bt_reset);
        bt_reset.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The number is read on every tap, before the switch, so the SMS branch validates whatever
        // the field holds at that moment.
        mMobileNumber = et_phoneNum.getText().toString();
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.bt_reset:
                AppManager.getAppManager().finishActivity();
                ChangePasswordActivity.FinishAct();
                break;
            case R.id.tv_getSms:

                //防止重复点击
                if (ButtonUtils.isFastDoubleClick()){
                    // A rapid repeat tap, as judged by ButtonUtils, is dropped so a burst of taps
                    // sends at most one code request.
                    return;
                }
                //手机号格式校验
                if (StringUtils.isMobileNumber(mMobileNumber)) {
                    //可以获取短信验证码
                    reqSmsCode();
                } else {
                    //手机号格式不正确,提示
                    ToastUtil.show(this, "手机格式不正确");
                }


                break;
        }
    }


    /**
     * 请求验证码
     */
    private void reqSmsCode() {
        // The result does not come back here: it arrives later in onSuccess as a SmsBean, or in
        // onError.
        NetWorkUtil.LoginCode(this, et_phoneNum.getText().toString(), this);
    }

    /**
     * 开启计时器
     */
    private void startTimer(int maxTime) {
        // Any earlier countdown is cancelled first so two timers never write to tv_getSms at once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        //时间间隔1s，随着时间的变化，进行回调onTick
        timer = new CountDownTimer(maxTime * 1000, 1000) {
            // Worked example: startTimer(60) gives 60000 ms in 1000 ms steps; with 42500 ms left,
            // integer division shows "42s".
            @Override
            public void onTick(long millisUntilFinished) {
                //按钮文字显示剩余秒数
                tv_getSms.setText(millisUntilFinished / 1000 + "s");
            }

            // Re-enables the button that onSuccess disabled, so a new code can be requested only
            // after the full countdown.
            @Override
            public void onFinish() {
                //计时时间到,重置按钮
                tv_getSms.setEnabled(true);
                tv_getSms.setText("获取验证码");
            }
        }.start();

    }

    /**
     * 取消计时并且清空
     */
    private void cancelTimer() {
        // The null check lets this run when no countdown was ever started or one was already
        // cleared.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The timer is cancelled here so pending ticks do not keep updating views of a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //取消timer
        cancelTimer();

    }

    @Override
    public void onSuccess(Object data) {
        // Only SmsBean replies are handled; any other object is ignored.
        if (data instanceof SmsBean) {
            smsBean = (SmsBean) data;
            if (smsBean.isSuccess()) {
                //获取验证码成功
                ToastUtil.show(this, "验证码已发送");
                //开启倒计时
                tv_getSms.setEnabled(false);
                // The button is disabled before the countdown starts, so no second request can be
                // sent until onFinish runs 60 s later.
                startTimer(60);
            } else {
                // On a refused request the server's message is shown and the button stays enabled
                // for a retry.
                ToastUtil.show(this, smsBean.getMessage());
            }
        }

    }

    @Override
    public void onError(String data) {
        // A failed request only shows the message; the button is never disabled on this path, so
        // the user can tap again.
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }

    /**
     * Part of RetrofitListener; this screen has nothing to refresh.
     */
    @Override
    public void closeRefresh() {

    }
}
