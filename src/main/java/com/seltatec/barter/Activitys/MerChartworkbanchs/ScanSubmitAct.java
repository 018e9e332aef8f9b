/*
 * Lets a merchant enter one or more rows of goods name and points for a customer passed in through
 * the intent, keeps a running points total, and submits the rows. initEventAndData reads the
 * stored session and the customer bean, fills the header views and adds a first row. AddView
 * inflates each row into main_L and wires its points watcher and delete button. On submit, each
 * row is copied into clist and sent with totleprice and the intent's "id" extra through
 * NetWorkUtil.ShanghuScanAdd; onSuccess then either calls finishAllActivity or shows the server
 * message.
 */
package com.seltatec.barter.Activitys.MerChartworkbanchs;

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

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatec.barter.Beans.CollectionDetail;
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

public class ScanSubmitAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                if (!ButtonUtils.isFastDoubleClick()) {
                    AddView();
                }
                break;
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.submit:
                if (!ButtonUtils.isFastDoubleClick()) {
                    // clist is cleared first so that a repeated submit, for example after a failed
                    // request, does not send rows from earlier attempts again.
                    clist.clear();
                    for (int i = 0; i < main_L.getChildCount(); i++) {
                        EditText goodname = main_L.getChildAt(i).findViewById(R.id.goodname);
                        EditText jifen = main_L.getChildAt(i).findViewById(R.id.jifen);
                        // Validation stops at the first row with an empty name or points field and
                        // sends nothing. Rows checked before it are already in clist, but the next
                        // submit clears them.
                        if (TextUtils.isEmpty(jifen.getText().toString()) || TextUtils.isEmpty(goodname.getText().toString())) {
                            ToastUtil.show(this, "未填写信息");
                            return;
                        }
                        CollectionDetail collectionDetail = new CollectionDetail();
                        collectionDetail.setOrderIntegral(jifen.getText().toString());
                        collectionDetail.setOrderType(goodname.getText().toString());
                        clist.add(collectionDetail);
                    }
                    // The total sent is totleprice as kept by the row watchers and delete
                    // handlers; it is not recomputed from clist here.
                    NetWorkUtil.ShanghuScanAdd(this, userSession.getMerchantid(), bean.getUsername(), totleprice + "",
                            getIntent().getExtras().getString("id", ""), clist, this);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object baseBean) {
        // Only SmsBean responses are handled; any other result type is ignored.
        if (baseBean instanceof SmsBean) {
            smsBean = (SmsBean) baseBean;
            if (smsBean.isSuccess()) {
                AppManager.getAppManager().finishAllActivity();
            } else {
                ToastUtil.show(this, smsBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }

    private UserSession userSession;
    private TextView submit, add, name, phone, totlescore;
    private LinearLayout back;
    private LinearLayout main_L;
    private ShangHuGetUserInfoBean.Result bean;
    private ArrayList<CollectionDetail> clist = new ArrayList<>();
    private SmsBean smsBean;
    private RoundedImageView image;
    /**
     * Running points total shown in totlescore. Each row's watcher resets it, and a row's delete
     * handler lowers it.
     */
    private double totleprice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scansubmit;
    }

    @Override
    protected void initEventAndData() {
        // The session supplies the merchant id used on submit.
        userSession = (UserSession) SharedPreferencesUtil.getBean(this, "userSession");
        bean = (ShangHuGetUserInfoBean.Result) getIntent().getExtras().getSerializable("bean");
        AppManager.getAppManager().addActivity(this);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(this);
        totlescore = findViewById(R.id.totlescore);
        main_L = findViewById(R.id.main_L);
        image = findViewById(R.id.image);
        Glide.with(this).load(bean.getAvatarUrl())
                .centerCrop()
                .into(image);
        name = findViewById(R.id.name);
        name.setText(bean.getRealname());
        phone = findViewById(R.id.phone);
        phone.setText(bean.getPhone());
        add = findViewById(R.id.add);
        add.setOnClickListener(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        // Starts the form with one empty row.
        AddView();
    }

    private void AddView() {
        // The row is inflated with a null parent, so it takes default layout params when it is
        // added to main_L.
        View view = LayoutInflater.from(this).inflate(R.layout.scansubmit_additem, null, false);
        EditText goodname = view.findViewById(R.id.goodname);
        EditText jifen = view.findViewById(R.id.jifen);
        jifen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The total is rebuilt from scratch over every row on each change rather than
                // adjusted by a delta. For example, rows "10" and "2.5" give 12.5, while text that
                // does not parse, such as ".", is skipped.
                double totle = 0;
                for (int i = 0; i < main_L.getChildCount(); i++) {
                    EditText feehe = main_L.getChildAt(i).findViewById(R.id.jifen);
                    if (!TextUtils.isEmpty(feehe.getText().toString())) {
                        try {
                            totle = totle + Double.parseDouble(feehe.getText().toString());
                        } catch (NumberFormatException e) {
                            //输入尚未构成完整数字，暂不计入
                        }
                    }
                }
                // The total is shown as a double, so 12 appears as "12.0".
                totlescore.setText("总积分：" + totle);
                totleprice = totle;
            }
        });
        ImageView delete = view.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed first. The total is then lowered by this row's value instead
                // of being recomputed, so 12.5 minus a "2.5" row gives 10.0. A row whose text does
                // not parse leaves the total unchanged.
                main_L.removeView(view);
                if (TextUtils.isEmpty(jifen.getText().toString())) {
                } else
                    try {
                        totleprice = totleprice - Double.parseDouble(jifen.getText().toString());
                    } catch (NumberFormatException e) {
                        //输入尚未构成完整数字，未计入总积分
                    }
                totlescore.setText("总积分：" + totleprice);
            }
        });
        // The row is attached only after its listeners are set, so its watcher counts it from the
        // first edit.
        main_L.addView(view);
    }

}
