/*
 * Runs a password flow driven by a CEditText's OnFinishListener, in one of two modes chosen by the
 * boolean intent extra "is". With "is" true, the first entry goes to NetWorkUtil.GetYZpassword,
 * and only a successful reply clears frist. After that, as in the false mode from the start, one
 * entry is stored in fristpass and the next is compared with it, and a match is sent through
 * NetWorkUtil.Updatepassword. Replies return via onSuccess, and a successful SettingPasswordBean
 * closes the screen. The static thisact lets FinishAct close the latest instance from elsewhere.
 */
package com.seltatec.barter.Activitys.center;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltatec.barter.Beans.IsSettingPassBean;
import com.seltatec.barter.Beans.SettingPasswordBean;
import com.seltatec.barter.Beans.YZPasswordBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.Views.CEditText;
import com.seltatec.barter.base.BaseActivity;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private TextView tv_reset;

    private com.seltatec.barter.Views.CEditText CEditText;
    /**
     * Holds the most recently initialised instance; FinishAct depends on initEventAndData having
     * set it.
     */
    private static Activity thisact;
    /**
     * True while the current password still needs verifying in the "is" mode; only a successful
     * YZPasswordBean reply sets it false.
     */
    private boolean frist = true;
    /**
     * 1 while waiting for the first new entry and 2 afterwards; it is never reset, so every later
     * entry is compared against the same stored fristpass.
     */
    private int index = 1;
    /**
     * First new entry, kept until the confirming entry is compared with it.
     */
    private String fristpass = "";

    private YZPasswordBean yzPasswordBean;
    private SettingPasswordBean settingPasswordBean;
    private TextView attention;
    private IsSettingPassBean isSettingPassBean;
    private TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepassword;
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof SettingPasswordBean) {
            settingPasswordBean = (SettingPasswordBean) data;
            if (settingPasswordBean.isSuccess()) {
                ToastUtil.show(this, settingPasswordBean.getMessage());
                AppManager.getAppManager().finishActivity();
            } else {
                ToastUtil.show(this, settingPasswordBean.getMessage());
            }

        }
        if (data instanceof YZPasswordBean) {
            yzPasswordBean = (YZPasswordBean) data;
            // After verification the prompt switches to the new-password text, and the input is
            // cleared so the next completed entry becomes fristpass.
            if (yzPasswordBean.isSuccess()) {
                frist = false;
                attention.setText(getResources().getString(R.string.setpasswordatention1_text));
                CEditText.setText("");
            } else {
                // A failed verification keeps frist true, so the next completed entry is verified
                // again.
                ToastUtil.show(this, yzPasswordBean.getMessage());
                CEditText.setText("");
            }
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_reset:
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Opens ResetPasswordActivity without closing this screen.
                    startActivity(new Intent(ChangePasswordActivity.this, ResetPasswordActivity.class));
                }
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        thisact = this;
        AppManager.getAppManager().addActivity(this);
        attention = findViewById(R.id.attention);
        title=findViewById(R.id.title);
        // getExtras() must be non-null and carry "is"; the same extra is read again on every
        // finished entry to pick the flow.
        if(getIntent().getExtras().getBoolean("is")){
            //修改密码
            attention.setText(getResources().getString(R.string.setpasswordatention_text));
            title.setText(getResources().getString(R.string.xiugaizhifumima_text));
        }else{
            //设置密码
            attention.setText(getResources().getString(R.string.setpasswordatention1_text));
            title.setText(getResources().getString(R.string.setpassword_text));
        }



        CEditText = findViewById(R.id.c_edit_text_view_circle);
        CEditText.setOnFinishListener(new CEditText.OnFinishListener() {
            @Override
            public void onFinish(String psw) {
                if (getIntent().getExtras().getBoolean("is")) {
                    if (frist) {
                        // Sends the field's current text for verification; the reply arrives in
                        // onSuccess as a YZPasswordBean.
                        NetWorkUtil.GetYZpassword(ChangePasswordActivity.this, CEditText.getText().toString(), ChangePasswordActivity.this);
                    } else {
                        if (index == 1) {
                            fristpass = CEditText.getText().toString();
                            CEditText.setText("");
                            index++;
                        } else {
                            // Example: a first entry "1234" is stored, and a second "1234" matches
                            // and is submitted; a second "1243" shows the mismatch toast and
                            // clears the field for another confirming try.
                            if (fristpass.equals(CEditText.getText().toString())) {
                                NetWorkUtil.Updatepassword(ChangePasswordActivity.this, CEditText.getText().toString(), ChangePasswordActivity.this);
                            } else {
                                ToastUtil.show(ChangePasswordActivity.this, "两次密码输入不一致");
                                CEditText.setText("");
                            }

                        }
                    }
                } else {
                    if (index == 1) {
                        fristpass = CEditText.getText().toString();
                        CEditText.setText("");
                        index++;
                    } else {
                        if (fristpass.equals(CEditText.getText().toString())) {
                            NetWorkUtil.Updatepassword(ChangePasswordActivity.this, CEditText.getText().toString(), ChangePasswordActivity.this);
                        } else {
                            // In this mode a mismatch only shows the toast.
                            ToastUtil.show(ChangePasswordActivity.this, "两次密码输入不一致");
                        }

                    }
                }
            }
        });
        tv_reset = findViewById(R.id.tv_reset);
        tv_reset.setOnClickListener(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);


    }

    /**
     * Static entry point for other screens; finishes whichever instance last ran initEventAndData.
     */
    public static void FinishAct() {
        thisact.finish();
    }
}
