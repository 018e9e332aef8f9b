/*
 * Points recharge screen. Typing a point count shows a price derived from the first entry of the
 * integral_proportion code list. Saving with at least 100 points starts a wx login if PayMethod
 * reports that app as installed. The login code arrives as an EventBus MessageEvent, is exchanged
 * for an openid through GetWXOpenid, and is bound with BandWX. A successful SmsBean then requests
 * payment parameters with GetWXInfo, and a successful WxBean becomes a WxPayBean for
 * PayMethod.WXPay; onSuccess dispatches every reply by its bean type.
 */
package com.seltatec.barter.Activitys.center;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.GetOpenidBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.Beans.WxBean;
import com.seltatec.barter.Beans.WxPayBean;
import com.seltatec.barter.NetUtils.Contants;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.PayMethod;
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;
import com.seltatec.barter.base.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralRechargeActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private TextView bt_save,et_amount;
    private EditText et_integral;
    private WxBean wxBean;
    private SmsBean smsBean;
    private GetOpenidBean getOpenidBean;
    /**
     * The latest login code from the event bus, read when the openid request is built.
     */
    private String mWCode;
    /**
     * Holds the price ratio. Until it loads, or if it has no entries, the price shows "0元".
     */
    private CodeTypeBean codeTypeBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_recharge;
    }

    @Override
    protected void initEventAndData() {
        // This registration is what lets onMoonEvent receive the login code.
        EventBus.getDefault().register(this);
        AppManager.getAppManager().addActivity(this);
        bt_save=(TextView)findViewById(R.id.bt_save);
        bt_save.setOnClickListener(this);
        et_amount=(TextView)findViewById(R.id.et_amount);
        et_integral=(EditText)findViewById(R.id.et_integral);
        et_integral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Strips one leading zero from input longer than one character. The replace runs
                // this watcher again, so "007" becomes "07" and then "7", while a lone "0" stays.
                if (s.toString().length()>1){
                    if (s.toString().startsWith("0")){
                        s.replace(0,1,"");
                    }
                }

                // Reads the field again because the replace above may have changed it.
                if (TextUtils.isEmpty(et_integral.getText().toString())){
                    et_amount.setText("0元");
                }else {
                    // A point count of 0 skips the calculation and shows "0元".
                    if (codeTypeBean != null && codeTypeBean.getResult() != null && !codeTypeBean.getResult().isEmpty() && Double.parseDouble(et_integral.getText().toString())!=0.00){
                        // The price is StringUtils.mul of (points StringUtils.div ratio) and 100,
                        // with the ratio parsed from the first code entry's itemValue.
                        et_amount.setText(""+StringUtils.mul(StringUtils.div(Double.parseDouble(et_integral.getText().toString()),Double.parseDouble(codeTypeBean.getResult().get(0).getItemValue())),100)+"元");
                    }else {
                        et_amount.setText("0元");
                    }
                }
            }

        });
        back= (LinearLayout)findViewById(R.id.back);
        back.setOnClickListener(this);

        NetWorkUtil.GetCodeType(this,"integral_proportion",this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.bt_save:
                if(!ButtonUtils.isFastDoubleClick()){
                    // The minimum is checked against the point count in the field; an empty field
                    // or anything below 100 shows the toast instead.
                    if (!TextUtils.isEmpty(et_integral.getText().toString()) && Double.parseDouble(et_integral.getText().toString())>=100){
                        // The login starts only when PayMethod.isWxAppInstalled returns true.
                        if (PayMethod.isWxAppInstalled(IntegralRechargeActivity.this)) {
                            PayMethod.wxLogin();
                        }
                    }else {
                        ToastUtil.show(this,"平台最低充值金额不低于100元");
                    }
                }
                break;
        }

    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onSuccess(Object bean) {
        if (bean instanceof WxBean) {
            wxBean = (WxBean) bean;
            if (wxBean.isSuccess()) {
                WxPayBean wxpay = new WxPayBean();
                wxpay.setAppid(wxBean.getResult().getAppId());
                wxpay.setNoncestr(wxBean.getResult().getNonceStr());
                wxpay.setPartnerid(wxBean.getResult().getSignType());
                // The prepay id is the package value with its first 10 characters dropped.
                wxpay.setPrepayid(wxBean.getResult().getPackageX().substring(10,wxBean.getResult().getPackageX().length()));
                wxpay.setSign(wxBean.getResult().getPaySign());
                wxpay.setTimestamp(wxBean.getResult().getTimeStamp());
                PayMethod.WXPay(this,wxpay);
            }else {
                ToastUtil.show(this,wxBean.getMessage());
            }

        }
        if (bean instanceof SmsBean) {
            smsBean = (SmsBean) bean;
            if (smsBean.isSuccess()) {
                // Sends the field text as both of the first two arguments, so the same point count
                // is used for both.
                NetWorkUtil.GetWXInfo(this,et_integral.getText().toString(),et_integral.getText().toString(),this);
            }else {
                ToastUtil.show(this,smsBean.getMessage());
            }
        }

        if (bean instanceof GetOpenidBean) {
            getOpenidBean = (GetOpenidBean) bean;
            // Uses the openid and unionid from this response to bind the account; no success check
            // is made here.
            BandWX(getOpenidBean.getOpenid(),getOpenidBean.getUnionid());
        }
        if (bean instanceof CodeTypeBean) {
            codeTypeBean = (CodeTypeBean) bean;
            // Only a failure is reported; on success the bean is simply kept for the price
            // watcher.
            if (!codeTypeBean.isSuccess()) {
                ToastUtil.show(this,codeTypeBean.getMessage());
            }
        }

    }
    //获取WXCode
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        // Empty or null messages are ignored; a non-empty one replaces mWCode and starts the
        // openid exchange.
        if (event != null) {
            if (!TextUtils.isEmpty(event.getMessage())) {
                if (event.getMessage() != null) {
                    mWCode = event.getMessage();
                }
                GetOpenId();

            }
        }

    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
    //获取OPENID
    private void GetOpenId() {
        // Builds the access_token request URL from the Contants app values and mWCode, with
        // grant_type authorization_code.
        NetWorkUtil.GetWXOpenid(this,"https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + Contants.APP_ID + "&secret=" + Contants.APP_Secret + "&code=" + mWCode + "&grant_type=authorization_code",this);

    }
    private void BandWX(String openid,String unionId) {
        NetWorkUtil.BandWX(this,openid,unionId,this);
    }
}
