/*
 * Lets the user type a problem report and send it together with an id taken from the launching
 * Intent. The reply comes back to onSuccess. That method closes the screen only when the server
 * reports success, and shows the server message either way.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.text.TextUtils;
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
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

//问题反馈界面
public class QuestionAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private TextView submit;
    private SmsBean smsBean;
    private EditText edit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quetion_message;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.submit:
                // Rapid repeat taps are dropped by ButtonUtils.isFastDoubleClick, so one tap sends
                // one report. Empty text only shows a prompt and sends nothing.
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (TextUtils.isEmpty(edit.getText().toString())) {
                        ToastUtil.show(QuestionAct.this, "请输入详细问题");
                    } else {
                        // The id extra falls back to an empty string when absent, but getExtras()
                        // itself must be non-null.
                        NetWorkUtil.QuetionFankui(QuestionAct.this, getIntent().getExtras().getString("id", ""), edit.getText().toString(), this);
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof SmsBean) {
            smsBean = (SmsBean) o;
            if (smsBean.isSuccess()) {
                // The toast below still runs after finishActivity, so the server message appears
                // on success as well as failure.
                AppManager.getAppManager().finishActivity();
            }
            ToastUtil.show(QuestionAct.this, smsBean.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        // A network error only shows a toast; the typed text stays so the user can submit again.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        edit = (EditText) findViewById(R.id.edit);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    @Override
    public void closeRefresh() {

    }
}
