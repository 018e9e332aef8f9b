/*
 * Records a merchant's points charge against an IC card. The card number comes from the launching
 * Intent, and a lookup request fills in the holder's name and phone. The merchant builds rows of
 * item name and points inside main_L, and each row's points field keeps the running total in
 * totleprice and the totlescore label up to date. Submit gathers the rows into clist and sends
 * them, with the merchant id, the holder's username, the total and the Intent's "id" extra,
 * through NetWorkUtil. Responses arrive through the RetrofitListener callbacks onSuccess and
 * onError.
 */
package com.seltatec.barter.Activitys.MerChartworkbanchs;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltatec.barter.Beans.CollectionDetail;
import com.seltatec.barter.Beans.ICUserInfoBean;
import com.seltatec.barter.Beans.ShangHuGetUserInfoBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

/**
 * 介绍：IC卡消费提交
 */

public class ReciveICSubmitAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private EditText icnum;
    private TextView name, phone;
    private Intent intent;
    /**
     * Not read anywhere in this class.
     */
    private ShangHuGetUserInfoBean.Result bean;
    /**
     * Rebuilt from the row views on every submit, so it never carries rows from an earlier
     * attempt.
     */
    private ArrayList<CollectionDetail> clist = new ArrayList<>();
    private LinearLayout main_L;
    private TextView add, totlescore, submit;
    /**
     * Running points total. Row watchers recompute it from every row, and row deletion subtracts
     * the removed row's value from it.
     */
    private double totleprice;
    private SmsBean smsBean;
    private UserSession userSession;
    /**
     * Set by the card lookup response. Submit does nothing until it holds a non-null result.
     */
    private ICUserInfoBean icUserInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reciveicsubmit;
    }

    @Override
    protected void initEventAndData() {
        // The merchant id sent with the charge comes from this stored session.
        userSession = (UserSession) SharedPreferencesUtil.getBean(ReciveICSubmitAct.this, "userSession");
        AppManager.getAppManager().addActivity(this);
        icnum = (EditText) findViewById(R.id.icnum);
        // The card number is taken from the "ic" Intent extra, and the same text is sent in the
        // lookup at the end of this method.
        icnum.setText(getIntent().getExtras().getString("ic", ""));
        icnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ReciveICSubmitAct.this.icnum.getText().toString().length() <= 0) {

                } else {

                }
            }
        });
        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(this);


        totlescore = (TextView) findViewById(R.id.totlescore);
        main_L = (LinearLayout) findViewById(R.id.main_L);
        name = (TextView) findViewById(R.id.name);
        phone = (TextView) findViewById(R.id.phone);
        add = (TextView) findViewById(R.id.add);
        add.setOnClickListener(this);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        // Starts the form with one empty item row.
        AddView();
        // The lookup runs after the views are bound, because its response writes into name and
        // phone.
        NetWorkUtil.GetICUserinfo(ReciveICSubmitAct.this, icnum.getText().toString(), ReciveICSubmitAct.this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                if (!ButtonUtils.isFastDoubleClick()) {
                    AddView();
                }
                break;
            case R.id.submit:
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Clearing first stops a retried submit from sending duplicate rows.
                    clist.clear();
                    //有几个子View就添加几组数据
                    for (int i = 0; i < main_L.getChildCount(); i++) {
                        EditText goodname = (EditText) main_L.getChildAt(i).findViewById(R.id.goodname); //商品名称
                        EditText jifen = (EditText) main_L.getChildAt(i).findViewById(R.id.jifen); //商品消费积分
                        // A single row with an empty name or empty points aborts the whole submit,
                        // and nothing is sent.
                        if (TextUtils.isEmpty(jifen.getText().toString()) || TextUtils.isEmpty(goodname.getText().toString())) {
                            ToastUtil.show(ReciveICSubmitAct.this, "未填写信息");
                            return;
                        }

                        CollectionDetail detail = new CollectionDetail();
                        detail.setOrderIntegral(jifen.getText().toString());
                        detail.setOrderType(goodname.getText().toString());
                        clist.add(detail);

                    }
                    // If the card lookup has not returned a result, the tap is ignored without any
                    // message.
                    if (icUserInfoBean != null && icUserInfoBean.getResult() != null) {
                        if (clist.size() > 0) {
                          // The total is sent as the current totleprice value converted to a
                          // string, for example "12.5".
                          NetWorkUtil.IC_Add(ReciveICSubmitAct.this, userSession.getMerchantid(), icUserInfoBean.getResult().getUsername(), totleprice + "", getIntent().getExtras().getString("id", ""), clist, this);
                        } else {
                            ToastUtil.show(ReciveICSubmitAct.this, "至少填写一个消费项");
                        }
                    }
                }
                break;

            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }

    }

    @Override
    public void onSuccess(Object response) {
        // Responses are told apart by their runtime type, so one callback serves both the lookup
        // and the charge.
        if (response instanceof ICUserInfoBean) {
            icUserInfoBean = (ICUserInfoBean) response;
            if (icUserInfoBean.isSuccess()) {
                // The holder's details are shown only when the lookup reports success, but the
                // bean is kept either way.
                name.setText(icUserInfoBean.getResult().getNickname());
                phone.setText(icUserInfoBean.getResult().getPhone());
            } else {
                ToastUtil.show(ReciveICSubmitAct.this, icUserInfoBean.getMessage());
            }
        }
        if (response instanceof SmsBean) {
            smsBean = (SmsBean) response;
            if (smsBean.isSuccess()) {
                // A successful SmsBean closes every activity tracked by AppManager, not just this
                // one.
                AppManager.getAppManager().finishAllActivity();
            } else {
                ToastUtil.show(ReciveICSubmitAct.this, smsBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }

    private void AddView() {

        // Each row is inflated from its own layout, so the same goodname and jifen ids repeat in
        // every child of main_L.
        final View AddView = LayoutInflater.from(this).inflate(R.layout.scansubmit_additem, null, false);
        final EditText goodname = (EditText) AddView.findViewById(R.id.goodname);
        final EditText jifen = (EditText) AddView.findViewById(R.id.jifen);
        jifen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rather than adding the change, the watcher rebuilds the total from every row, so
                // the result does not depend on what was typed before. For example, rows "10",
                // "2.5" and "-" give 12.5, because "-" fails to parse and is skipped.
                double totlePrice = 0.0;
                for (int i = 0; i < main_L.getChildCount(); i++) {
                    EditText jifen = (EditText) main_L.getChildAt(i).findViewById(R.id.jifen);
                    //有消耗积分
                    if (!TextUtils.isEmpty(jifen.getText().toString())) {
                        //重新统计所有的积分
                        try {
                            totlePrice = totlePrice + Double.parseDouble(jifen.getText().toString());
                        } catch (NumberFormatException e) {
                            //输入尚未构成完整数字，暂不计入
                        }
                    }
                }

                totlescore.setText("总积分：" + totlePrice);
                totleprice = totlePrice;

            }
        });
        ImageView imageView = (ImageView) AddView.findViewById(R.id.delete);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is removed before the total is adjusted, but the adjustment uses the
                // saved totleprice and not a fresh recount.
                main_L.removeView(AddView);
                if (!TextUtils.isEmpty(jifen.getText().toString())) {
                    //扣除被删除项的积分
                    try {
                        // For example, a total of 12.5 minus a deleted row of 2.5 gives 10.0. A
                        // row whose text does not parse was never counted, so nothing is
                        // subtracted for it.
                        totleprice = totleprice - Double.parseDouble(jifen.getText().toString());
                    } catch (NumberFormatException e) {
                        //输入尚未构成完整数字，未计入总积分
                    }
                }
                totlescore.setText("总积分：" + totleprice);

            }
        });
        main_L.addView(AddView);
    }
}
