/*
 * Points overview screen. Every onResume fetches the user's points info and whether a payment
 * password is set, and onSuccess fills in the available, pending and total figures or the password
 * row label, depending on which response arrives. The rows open the recharge, consumer code,
 * points history and change-password screens. The history screen gets the account id from the last
 * points response, and the password screen gets the flag from the last password response. Both
 * requests report to this activity as the RetrofitListener, so their results can arrive in either
 * order.
 */
package com.seltatec.barter.Activitys.center;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltatec.barter.Beans.InterralInfoBean;
import com.seltatec.barter.Beans.IsSettingPassBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

public class IntegralActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private RelativeLayout rl_recharge,rl_changePassword;

    private LinearLayout ll_xfm,ll_integral_details;
    private LinearLayout back;
    private TextView jifen;
    /**
     * Last points-info response. It stays null until the first one arrives, which the details
     * click checks before reading the id.
     */
    private InterralInfoBean interralInfoBean;
    private IsSettingPassBean isSettingPassBean;
    private TextView userscore,daiscore,totlescore;
    /**
     * Becomes true once the server reports that a password is set; until then a tap on the
     * password row passes false.
     */
    private boolean ispassword;
    private TextView passname;
    private Intent intent;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        passname = (TextView)findViewById(R.id.passname);
        jifen=(TextView)findViewById(R.id.jifen);
        userscore=(TextView)findViewById(R.id.userscore);
        daiscore=(TextView)findViewById(R.id.daiscore);
        totlescore=(TextView)findViewById(R.id.totlescore);
        rl_recharge = (RelativeLayout)findViewById(R.id.rl_recharge);
        rl_recharge.setOnClickListener(this);
        rl_changePassword = (RelativeLayout)findViewById(R.id.rl_changePassword);
        rl_changePassword.setOnClickListener(this);
        ll_integral_details = (LinearLayout)findViewById(R.id.ll_integral_details);
        ll_integral_details.setOnClickListener(this);
        ll_xfm = (LinearLayout)findViewById(R.id.ll_xfm);
        ll_xfm.setOnClickListener(this);
        back= (LinearLayout)findViewById(R.id.back);
        back.setOnClickListener(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sending both requests in onResume rather than initEventAndData refreshes the figures and
        // the label whenever this screen returns to the front, for example after a recharge or a
        // password change.
        NetWorkUtil.GetUserInterralInfo(this,this);
        NetWorkUtil.GetIssettingPass(this,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.rl_changePassword:
                if(!ButtonUtils.isFastDoubleClick()){
                    intent = new Intent(this,ChangePasswordActivity.class);
                    // Passes the cached password flag under the key "is"; it is only as fresh as
                    // the last IsSettingPassBean.
                    intent.putExtra("is",ispassword);
                    startActivity(intent);
                }
                break;
            case R.id.rl_recharge:
                if(!ButtonUtils.isFastDoubleClick()){
                    intent = new Intent(this,IntegralRechargeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_xfm:
                if(!ButtonUtils.isFastDoubleClick()){
                    intent = new Intent(this,ConsumerCodeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_integral_details:
                if(!ButtonUtils.isFastDoubleClick()) {
                    intent = new Intent(this, IntegralHistoryActivity.class);
                    // The id extra is added only when a points response with a result has arrived;
                    // otherwise the history screen starts without extras and falls back to an
                    // empty id.
                    if(interralInfoBean!=null){
                        if(interralInfoBean.getResult()!=null){
                            intent.putExtra("id", interralInfoBean.getResult().getId());

                        }
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onSuccess(Object bean) {
        // The two checks are independent ifs, and each response type updates only its own views. A
        // failed response shows its message and leaves the previous figures in place.
        if (bean instanceof InterralInfoBean) {
            interralInfoBean = (InterralInfoBean) bean;
            if (interralInfoBean.isSuccess()) {
                userscore.setText(""+interralInfoBean.getResult().getIntegralIntegral());
                daiscore.setText(""+interralInfoBean.getResult().getStayIntegral());
                // The total is StringUtils.add of the available and pending values, both read from
                // the same response.
                totlescore.setText(""+ StringUtils.add(interralInfoBean.getResult().getIntegralIntegral(),interralInfoBean.getResult().getStayIntegral()));
                // jifen repeats the available figure after the "可用" label.
                jifen.setText("可用"+interralInfoBean.getResult().getIntegralIntegral());
            }else {
                ToastUtil.show(this,interralInfoBean.getMessage());
            }
        }
        if (bean instanceof IsSettingPassBean) {
            isSettingPassBean = (IsSettingPassBean) bean;
            if (isSettingPassBean.isSuccess()) {
                // The flag is stored as well as shown, because the change-password click reads it
                // later.
                if (isSettingPassBean.isResult()){
                    ispassword=true;
                    passname.setText(getResources().getString(R.string.xiugaizhifumima_text));
                }else {
                    ispassword=false;
                    passname.setText(getResources().getString(R.string.setpassword_text));
                }
            }else {
                ToastUtil.show(this,isSettingPassBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
        // Network failures only show a toast; the figures keep their previous values.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
