/*
 * Collects a points amount for the merchant whose id arrives in the "id" extra, then runs a chain
 * of server calls that ends in a scan payment. On start it requests the user's points balance and
 * the merchant profile, and both replies land in onSuccess, which dispatches on the bean type and
 * caches each bean in a field. Tapping the pay button compares the entered amount with the cached
 * balance and opens either an insufficient-points dialog or a password dialog. Completing the
 * password starts a password-status check, then verification, then ScanPay, each begun from the
 * previous step's success branch in onSuccess.
 */
package com.seltatec.barter.Activitys.Scans;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.seltatec.barter.Activitys.center.ChangePasswordActivity;
import com.seltatec.barter.Activitys.center.IntegralRechargeActivity;
import com.seltatec.barter.Beans.CollectionDetail;
import com.seltatec.barter.Beans.InterralInfoBean;
import com.seltatec.barter.Beans.IsSettingPassBean;
import com.seltatec.barter.Beans.ScanPayBean;
import com.seltatec.barter.Beans.ShangHuInfoBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.Beans.YZPasswordBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.DecimalDigitsInputFilter;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.Views.CEditText;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class ScanPayAct extends BaseActivity implements View.OnClickListener, RetrofitListener {

    private TextView fukuan, shopname;
    private EditText goodname, jifen;
    private Intent intent;
    private ImageView shopimage;
    private UserSession userSession;
    private YZPasswordBean yzPasswordBean;
    /**
     * Kept as a field because both its own listeners and the successful ScanPayBean reply dismiss
     * it.
     */
    private Dialog Paydialog;
    private LinearLayout back;
    /**
     * PIN field inside the password dialog; it is reassigned on every payDialog call and read
     * again when the IsSettingPassBean reply arrives.
     */
    private CEditText c_edit_text_view_circle;
    private ShangHuInfoBean shangHuInfoBean;
    private IsSettingPassBean isSettingPassBean;
    private Dialog bdialog;
    /**
     * Cached balance reply; it stays null until the first GetUserInterralInfo response, and every
     * amount comparison reads it.
     */
    private InterralInfoBean interralInfoBean;
    private ScanPayBean scanPayBean;


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.fukuan:
                // ButtonUtils throttles repeated taps so that one quick double press does not open
                // two dialogs.
                if(ButtonUtils.isFastDoubleClick()){
                    return;
                }
                if(TextUtils.isEmpty(jifen.getText().toString())){
                    ToastUtil.show(this,"请填入所需积分");
                }else if (interralInfoBean == null || interralInfoBean.getResult() == null) {
                    NetWorkUtil.GetUserInterralInfo(this,this);
                }else {
                    // Example: with a balance of 100, entering 150 opens the insufficient-points
                    // dialog, while 100 or less opens the password dialog.
                    if (Double.parseDouble(jifen.getText().toString()) > interralInfoBean.getResult().getIntegralIntegral()) {
                        Dialog();
                    }else {
                        payDialog();
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The blocks below are independent ifs, each matching one reply type by instanceof, so the
        // replies can arrive in any order.
        if(o instanceof InterralInfoBean){
            interralInfoBean = (InterralInfoBean)o;
            if(!interralInfoBean.isSuccess()){
                ToastUtil.show(this,interralInfoBean.getMessage());
            }
        }
        if(o instanceof YZPasswordBean){
            yzPasswordBean = (YZPasswordBean)o;
            if(yzPasswordBean.isSuccess()){
                // The balance is compared again after the password is verified, and if it no
                // longer covers the amount the recharge screen opens instead of paying.
                if(Double.parseDouble(jifen.getText().toString())<=interralInfoBean.getResult().getIntegralIntegral()){
                    CollectionDetail detail = new CollectionDetail();
                    ArrayList<CollectionDetail> list = new ArrayList<>();
                    // The loop runs exactly once, so the order list holds a single entry carrying
                    // the amount and the goods-name text.
                    for(int i=0;i<1;i++){
                        detail = new CollectionDetail();
                        detail.setOrderIntegral(jifen.getText().toString());
                        detail.setOrderType(goodname.getText().toString());
                        list.add(detail);
                    }
                    // The merchant id is read again from the launching intent, defaulting to an
                    // empty string; the session name and the same amount text go with it.
                    NetWorkUtil.ScanPay(this,getIntent().getExtras().getString("id",""),userSession.getName(),jifen.getText().toString(),list,this);
                }else {
                    intent = new Intent(this, IntegralRechargeActivity.class);
                    startActivity(intent);
                }
            }else {
                ToastUtil.show(this,yzPasswordBean.getMessage());
            }
        }
        if (o instanceof ShangHuInfoBean) {
            shangHuInfoBean = (ShangHuInfoBean) o;
            if (shangHuInfoBean.isSuccess()) {
                // Glide shows the default shop image until the logo URL loads, center-cropped into
                // the ImageView.
                Glide.with(this).load(shangHuInfoBean.getResult().getLogoIdUrl())
                        .placeholder(R.mipmap.defoultshop_image).centerCrop().
                        into(shopimage);
                shopname.setText(shangHuInfoBean.getResult().getMerchantName());
            } else {
                ToastUtil.show(this, shangHuInfoBean.getMessage());
            }
        }
        if(o instanceof ScanPayBean){
            scanPayBean = (ScanPayBean)o;
            if(scanPayBean.isSuccess()){
                Paydialog.dismiss();
                ToastUtil.show(this,scanPayBean.getMessage());
                // Success closes through AppManager.finishAllActivity instead of finishing only
                // this activity.
                AppManager.getAppManager().finishAllActivity();
            }else {
                ToastUtil.show(this,scanPayBean.getMessage());
            }
        }
        if(o instanceof IsSettingPassBean){
            isSettingPassBean = (IsSettingPassBean)o;
            if(isSettingPassBean.isSuccess()){
                // A true result sends the typed PIN for verification; a false one clears the PIN
                // and opens ChangePasswordActivity with "is" set to false.
                if(isSettingPassBean.isResult()){
                    NetWorkUtil.GetYZpassword(this,c_edit_text_view_circle.getText().toString(),this);
                } else{
                    c_edit_text_view_circle.setText("");
                    intent = new Intent(this, ChangePasswordActivity.class);
                    intent.putExtra("is",false);
                    startActivity(intent);
                }
            }else {
                ToastUtil.show(this,isSettingPassBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanpay;
    }

    @Override
    protected void initEventAndData() {
        // The session is read from shared preferences, and its name is sent with the payment
        // request.
        userSession = (UserSession) SharedPreferencesUtil.getBean(this,"userSession");
        AppManager.getAppManager().addActivity(this);
        fukuan = findViewById(R.id.fukuan);
        fukuan.setOnClickListener(this);
        goodname = findViewById(R.id.goodname);
        jifen = findViewById(R.id.jifen);
        // The amount input is limited by a DecimalDigitsInputFilter built with 2 and by an
        // 8-character cap.
        jifen.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(8)});
        jifen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int len = editable.toString().length();
                // drop a leading zero unless it starts a decimal like "0."
                if (len > 1 && editable.toString().startsWith("0")) {
                    if (len > 1 && !editable.toString().startsWith("0.")) {
                        // Because replace fires this watcher again, "007" shrinks to "07" and then
                        // to "7", while "0.5" and a lone "0" are left alone.
                        editable.replace(0, 1, "");
                    }
                }
            }
        });
        jifen.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only editor action code 6 runs the same empty and balance checks as the pay
                // button, and returning true consumes every editor action.
                if(i == 6){
                    if(TextUtils.isEmpty(jifen.getText().toString())){
                        ToastUtil.show(ScanPayAct.this,"请填入所需积分");
                    }else if (Double.parseDouble(jifen.getText().toString()) > interralInfoBean.getResult().getIntegralIntegral()) {
                        Dialog();
                    }else {
                        payDialog();
                    }
                }
                return true;
            }
        });
        shopname = findViewById(R.id.shopname);
        shopimage = findViewById(R.id.shopimage);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        // Both requests are sent together, and onSuccess caches whichever reply comes first.
        NetWorkUtil.GetUserInterralInfo(this,this);
        NetWorkUtil.GetShangHuInfo(this, getIntent().getExtras().getString("id", ""), this);

    }

    /**
     * Builds a fresh password dialog on each call, showing the merchant name if its info has
     * arrived and the amount currently entered.
     */
    private void payDialog() {
        Paydialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.shanghupay_dialog, null);
        Paydialog.setContentView(view);
        ImageView imageView = view.findViewById(R.id.colse);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Paydialog.dismiss();
            }
        });
        TextView title = view.findViewById(R.id.title);
        TextView command = view.findViewById(R.id.name);
        if (shangHuInfoBean != null && shangHuInfoBean.getResult() != null) {
            command.setText(shangHuInfoBean.getResult().getMerchantName());
        }
        TextView price = view.findViewById(R.id.price);
        price.setText(jifen.getText().toString());
        c_edit_text_view_circle = view.findViewById(R.id.c_edit_text_view_circle);
        // When the PIN is complete the dialog closes and the password-status check starts; the
        // typed text stays in the field for the later verification step.
        c_edit_text_view_circle.setOnFinishListener(new CEditText.OnFinishListener() {
            @Override
            public void onFinish(String content) {
                NetWorkUtil.GetIssettingPass(ScanPayAct.this, ScanPayAct.this);
                Paydialog.dismiss();
            }
        });
        Paydialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        Window dialogWindow = Paydialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Paydialog.setCanceledOnTouchOutside(true);
        Paydialog.setCancelable(false);
        WindowManager.LayoutParams lp = Paydialog.getWindow().getAttributes();
        // The dialog is stretched to the full display width and centered by the gravity set above.
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        Paydialog.getWindow().setAttributes(lp);
        dialogWindow.setAttributes(lp);
        Paydialog.show();
    }

    /**
     * Insufficient-points dialog, where confirm dismisses it and opens IntegralRechargeActivity
     * and cancel only dismisses it.
     */
    private void Dialog() {
        bdialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.jifenbuzu, null);
        bdialog.setContentView(view);
        TextView text = view.findViewById(R.id.content);
        RelativeLayout sure = view.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bdialog.dismiss();
                intent = new Intent(ScanPayAct.this, IntegralRechargeActivity.class);
                startActivity(intent);
            }
        });
        RelativeLayout concle = view.findViewById(R.id.concle);
        concle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bdialog.dismiss();
            }
        });
        bdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });

        Window dialogWindow = bdialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Neither an outside touch nor the back key closes this dialog, so one of its two buttons
        // must be used.
        bdialog.setCanceledOnTouchOutside(false);
        bdialog.setCancelable(false);
        WindowManager.LayoutParams lp = bdialog.getWindow().getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        bdialog.getWindow().setAttributes(lp);
        dialogWindow.setAttributes(lp);
        bdialog.show();
    }
}
