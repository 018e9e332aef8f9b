/*
 * Phone top-up screen that pays for operator packages with the user's points. On start it requests
 * the package list and the user's points. The first package reply is split by its isp code into
 * three lists, each shown in its own three-column grid with its own adapter. Typing a valid
 * 11-character number sets type to 1 and repeats the package request. That reply is then read only
 * for the operator of its first entry, which selects the matching adapter and sets adapterindex.
 * The recharge button reads adapterindex, the chosen adapter's position and the stored points. It
 * then either calls the recharge API or opens the insufficient-points dialog.
 */
package com.seltatec.barter.Activitys.CallCharges;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatec.barter.Activitys.center.IntegralRechargeActivity;
import com.seltatec.barter.Beans.InterralInfoBean;
import com.seltatec.barter.Beans.PhoneRechargeBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.ChargeMoneyAdapter1;
import com.seltatec.barter.adapter.ChargeMoneyAdapter2;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class PhoneRechargeActivity extends BaseActivity implements RetrofitListener, View.OnClickListener {

    private Intent intent;

    RecyclerView rv_money1;
    RecyclerView rv_money2;
    RecyclerView rv_money3;
    private LinearLayout back;

    /**
     * 0 means no operator is selected and the recharge button does nothing. 1 maps to isp "3"
     * (datalist1), 2 to isp "2" (datalist2), 3 to isp "1" (datalist3).
     */
    private int adapterindex = 0;//1移动2电信3联通

    private EditText et_phone;

    private TextView tv_liant;
    private TextView tv_dianx;
    private TextView tv_yid;

    private PhoneRechargeBean phoneRechargeBean;
    private InterralInfoBean interralInfoBean;

    private TextView bt_recharge;
    /**
     * 0 until a valid number is typed. When it is 1 and the adapters exist, a package reply is
     * treated as a number lookup instead of the initial list load.
     */
    private int type = 0;//重新请求结果集标记位

    private ChargeMoneyAdapter1 chargeMoneyAdapter;//移动数据集
    private ChargeMoneyAdapter1 chargeMoneyAdapter1;//电信数据集
    private ChargeMoneyAdapter2 chargeMoneyAdapter2;//联通数据集
    private SmsBean smsBean;
    /**
     * Each list holds the packages of one isp code: datalist1 "3", datalist2 "2", datalist3 "1".
     */
    private ArrayList<PhoneRechargeBean.Result> datalist1 = new ArrayList<>();
    private ArrayList<PhoneRechargeBean.Result> datalist2 = new ArrayList<>();
    private ArrayList<PhoneRechargeBean.Result> datalist3 = new ArrayList<>();

    @Override
    public void onSuccess(Object object) {
        if (object instanceof PhoneRechargeBean) {

            phoneRechargeBean = (PhoneRechargeBean) object;

            if (phoneRechargeBean.isSuccess()) {

                // Only the first result's isp decides the operator. The other adapters are not
                // cleared here when one is selected.
                if (type == 1 && chargeMoneyAdapter != null) {//重新获取到手机归属地


                    if (phoneRechargeBean.getResult().get(0).getIsp().equals("3")) {//移动
                        chargeMoneyAdapter.setClicked(true);
                        adapterindex = 1;
                    } else if (phoneRechargeBean.getResult().get(0).getIsp().equals("2")) {//电信

                        chargeMoneyAdapter1.setClicked(true);
                        adapterindex = 2;
                    } else if (phoneRechargeBean.getResult().get(0).getIsp().equals("1")) {//联通

                        chargeMoneyAdapter2.setClicked(true);
                        adapterindex = 3;
                    } else {//没有查询到内容

                        // An isp other than "1", "2" or "3" deselects all three grids and resets
                        // adapterindex to 0.
                        chargeMoneyAdapter.setClicked(false);
                        chargeMoneyAdapter1.setClicked(false);
                        chargeMoneyAdapter2.setClicked(false);
                        adapterindex = 0;

                    }
                } else {//初始获取默认数据数据重新分类（循环判断出来再存到对应存的集合中）

                    // Each result is routed by its isp string, and a result with any other code is
                    // placed in no list.
                    for (int i = 0; i < phoneRechargeBean.getResult().size(); i++) {
                        if (phoneRechargeBean.getResult().get(i).getIsp().equals("1")) {

                            datalist3.add(phoneRechargeBean.getResult().get(i));
                        }
                        if (phoneRechargeBean.getResult().get(i).getIsp().equals("2")) {
                            datalist2.add(phoneRechargeBean.getResult().get(i));
                        }
                        if (phoneRechargeBean.getResult().get(i).getIsp().equals("3")) {

                            datalist1.add(phoneRechargeBean.getResult().get(i));
                        }
                    }

                    // Each label shows the discount of the first package in that operator's list,
                    // followed by "折".
                    tv_yid.setText(datalist1.get(0).getDiscount() + "折");
                    tv_dianx.setText(datalist2.get(0).getDiscount() + "折");
                    tv_liant.setText(datalist3.get(0).getDiscount() + "折");//设置折扣
                    // Each grid gets its own manager because a RecyclerView LayoutManager can be
                    // attached to only one RecyclerView.
                    GridLayoutManager layout = new GridLayoutManager(PhoneRechargeActivity.this, 3);
                    GridLayoutManager layout1 = new GridLayoutManager(PhoneRechargeActivity.this, 3);
                    GridLayoutManager layout2 = new GridLayoutManager(PhoneRechargeActivity.this, 3);
                    rv_money1.setLayoutManager(layout);
                    rv_money2.setLayoutManager(layout1);
                    rv_money3.setLayoutManager(layout2);
                    chargeMoneyAdapter = new ChargeMoneyAdapter1(R.layout.activity_phone_recharge_item, datalist1);
                    rv_money1.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_8),0));
                    rv_money1.setAdapter(chargeMoneyAdapter);

                    chargeMoneyAdapter1 = new ChargeMoneyAdapter1(R.layout.activity_phone_recharge_item, datalist2);
                    rv_money2.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_8),0));
                    rv_money2.setAdapter(chargeMoneyAdapter1);

                    chargeMoneyAdapter2 = new ChargeMoneyAdapter2(R.layout.activity_phone_recharge_item, datalist3);
                    rv_money3.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_8),0));
                    rv_money3.setAdapter(chargeMoneyAdapter2);
                }
            }else {
                // On an unsuccessful package reply, the server's message is shown and nothing is
                // rebuilt.
                ToastUtil.show(this,phoneRechargeBean.getMessage());
            }
        }

        // Kept for the recharge button, which refuses to proceed while this is still null.
        if (object instanceof InterralInfoBean) {
            interralInfoBean = (InterralInfoBean) object;
        }

        if (object instanceof SmsBean) {
            smsBean = (SmsBean) object;

            if (smsBean.isSuccess()) {
                // Only a successful reply shows the server message; a failed one shows nothing
                // here.
                ToastUtil.show(this,smsBean.getMessage());//充值成功

            }
        }

    }

    @Override
    public void onError(String msg) {
        Toast.makeText(PhoneRechargeActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_recharge;
    }

    @Override
    protected void initEventAndData() {

        AppManager.getAppManager().addActivity(this);

        tv_liant = findViewById(R.id.tv_liant);
        tv_dianx = findViewById(R.id.tv_dianx);
        tv_yid = findViewById(R.id.tv_yid);

        bt_recharge = findViewById(R.id.bt_recharge);
        bt_recharge.setOnClickListener(this);

        rv_money1 = findViewById(R.id.rv_money1);
        rv_money2 = findViewById(R.id.rv_money2);
        rv_money3 = findViewById(R.id.rv_money3);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);


        et_phone = findViewById(R.id.et_phone);


        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an input of exactly 11 characters triggers the check and lookup; any other
                // length clears the selection.
                if (s.length() == 11) {

                    if (StringUtils.isMobileNumber(s.toString())) {
                        // Set before the request so that the reply takes the lookup branch in
                        // onSuccess.
                        type = 1;
                        NetWorkUtil.GetPhoneChongzhi(PhoneRechargeActivity.this, et_phone.getText().toString(), PhoneRechargeActivity.this);
                    } else {
                        ToastUtil.show(PhoneRechargeActivity.this, "手机格式不正确");

                    }
                } else {
                    // 套餐数据返回之前适配器尚未创建
                    if (chargeMoneyAdapter != null) {
                        chargeMoneyAdapter.setClicked(false);
                        chargeMoneyAdapter1.setClicked(false);
                        chargeMoneyAdapter2.setClicked(false);
                    }
                    // Without an operator, a tap on the recharge button falls through every branch
                    // and sends nothing.
                    adapterindex = 0;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //查询充值套餐
        NetWorkUtil.GetPhoneChongzhi(this, et_phone.getText().toString(), this);
        //查询我的积分
        NetWorkUtil.GetUserInterralInfo(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;

            case R.id.bt_recharge:

                // If the points reply has not arrived yet, a tap only asks for the points again,
                // and the user must tap a second time.
                if (interralInfoBean == null) {//积分尚未获取到，重新查询
                    NetWorkUtil.GetUserInterralInfo(this, this);
                    break;
                }
                if (!ButtonUtils.isFastDoubleClick()) {//防止连续点击
                    // The selected adapter's position field indexes into the list that adapter
                    // shows.
                    if (adapterindex == 1) {//1移动2电信3联通 标记是哪个适配器的
                        // The comparison is strict. With 50 points, a price of 50 opens the
                        // dialog, while a price of 49 is sent.
                        if (datalist1.get(chargeMoneyAdapter.position).getPrice() < interralInfoBean.getResult().getIntegralIntegral()) {//判断积分是否够
                            //调接口充值
                            NetWorkUtil.HuaFeichongzhi(this, et_phone.getText().toString(), datalist1.get(chargeMoneyAdapter.position).getIsp(),
                                    datalist1.get(chargeMoneyAdapter.position).getPrice() + "", datalist1.get(chargeMoneyAdapter.position).getRechargeAmount() + "", this);
                        } else {
                            Dialog();//积分不够提示框
                        }
                    } else if (adapterindex == 2) {
                        if (datalist2.get(chargeMoneyAdapter1.position).getPrice() < interralInfoBean.getResult().getIntegralIntegral()) {
                            //调接口充值
                            NetWorkUtil.HuaFeichongzhi(this, et_phone.getText().toString(), datalist2.get(chargeMoneyAdapter1.position).getIsp(),
                                    datalist2.get(chargeMoneyAdapter1.position).getPrice() + "", datalist2.get(chargeMoneyAdapter1.position).getRechargeAmount() + "", this);
                        } else {
                            Dialog();
                        }
                    } else if (adapterindex == 3) {
                        if (datalist3.get(chargeMoneyAdapter2.position).getPrice() < interralInfoBean.getResult().getIntegralIntegral()) {
                            //调接口充值
                            NetWorkUtil.HuaFeichongzhi(this, et_phone.getText().toString(), datalist3.get(chargeMoneyAdapter2.position).getIsp(),
                                    datalist3.get(chargeMoneyAdapter2.position).getPrice() + "", datalist3.get(chargeMoneyAdapter2.position).getRechargeAmount() + "", this);
                        } else {
                            Dialog();
                        }
                    }
                }
                break;

        }
    }

    /**
     * Builds the insufficient-points dialog. The confirm button dismisses it and opens
     * IntegralRechargeActivity, and the cancel button only dismisses it.
     */
    private void Dialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.jifenbuzu, null);
        dialog.setContentView(v);

        TextView content = (TextView) v.findViewById(R.id.content);
        RelativeLayout sure = (RelativeLayout) v.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


                intent = new Intent(PhoneRechargeActivity.this, IntegralRechargeActivity.class);

                startActivity(intent);
            }
        });

        RelativeLayout concle = (RelativeLayout) v.findViewById(R.id.concle);
        concle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });


        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);


        // Back and outside taps are ignored, so the dialog closes only through one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        WindowManager.LayoutParams manager = dialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width, centred as set above.
        manager.width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(manager);

        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        dialogWindow.setAttributes(attributes);
        dialog.show();
    }

}
