/*
 * Collects a user's real-name details (name, ID card number, an age derived from that number, a
 * picked address with coordinates, community and detail text) and submits them through
 * NetWorkUtil.shimingrenzheng. initEventAndData wires the views and requests the current profile
 * with NetWorkUtil.GetUserInfor. Both that reply and the submit reply come back through onSuccess,
 * told apart by bean type. A profile whose getIsAuth() is 1 prefills the form and builds
 * locationBean from its stored coordinates, while LocationListAct, started with request code 1000,
 * replaces it through onActivityResult. Saving requires a non-empty ID that IdCardUtil accepts and
 * a non-null locationBean.
 */
package com.seltatec.barter.Activitys.center;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltatec.barter.Activitys.Locations.LocationListAct;
import com.seltatec.barter.Beans.LocationBean;
import com.seltatec.barter.Beans.MineBean;
import com.seltatec.barter.Beans.ShiMingrenzhengBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.IdCardUtil;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

import java.util.Calendar;

public class CertificationActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private TextView dingwei;

    private EditText et_verificationCode;
    private EditText et_id_number;
    private TextView tv_age;
    private TextView et_address;
    private EditText et_community;
    private EditText et_detail;
    private TextView bt_save;

    private ShiMingrenzhengBean shiMingrenzhengBean;

    private MineBean mineBean;
    private Intent intent;

    /**
     * Coordinates sent on save; null until a profile prefill or a LocationListAct result supplies
     * one, and while null the save button only shows a toast.
     */
    private LocationBean locationBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    public void closeRefresh() {

    }

    /**
     * Single callback for every request this screen makes, so each branch checks the bean type
     * before casting.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof ShiMingrenzhengBean) {
            shiMingrenzhengBean = (ShiMingrenzhengBean) data;
            if (shiMingrenzhengBean.isSuccess()) {
                ToastUtil.show(this, shiMingrenzhengBean.getMessage());
                // On a successful submit, hands the caller RESULT_OK with the extra "type" set to
                // 1 before closing, so a screen that started this one for a result can react.
                intent = new Intent();
                intent.putExtra("type", 1);
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity();

            }
        }
        if (data instanceof MineBean) {
            mineBean = (MineBean) data;
            if (mineBean.getCode() == 200) {
                // Only an account already marked with isAuth 1 gets its stored values copied into
                // the fields; for any other value the form stays empty.
                if (mineBean.getResult().getUserInfo().getIsAuth() == 1) {
                    et_verificationCode.setText(mineBean.getResult().getUserInfo().getRealname());
                    et_id_number.setText(mineBean.getResult().getUserInfo().getIdCard());
                    tv_age.setText(mineBean.getResult().getUserInfo().getAge() + "岁");
                    et_address.setText(mineBean.getResult().getUserInfo().getAddrRegion() + "");
                    et_community.setText(mineBean.getResult().getUserInfo().getAddrCommunity() + "");
                    et_detail.setText(mineBean.getResult().getUserInfo().getAddrDetail() + "");
                    // Rebuilding locationBean here lets the user save again without reopening the
                    // location picker, since the save branch only checks that this is non-null.
                    locationBean = new LocationBean();
                    locationBean.setLongitude(mineBean.getResult().getUserInfo().getLongitude() + "");
                    locationBean.setLatitude(mineBean.getResult().getUserInfo().getLatitude() + "");
                }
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
            case R.id.dingwei:
                // Taps for which ButtonUtils.isFastDoubleClick returns true are ignored, here and
                // on the save button.
                if (!ButtonUtils.isFastDoubleClick()) {
                    intent = new Intent(CertificationActivity.this, LocationListAct.class);
                    // Request code 1000 must match the check in onActivityResult, the only place
                    // the picked location is read back.
                    startActivityForResult(intent, 1000);
                }
                break;
            case R.id.bt_save:
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (!TextUtils.isEmpty(et_id_number.getText().toString())) {
                        // isCorrect() returning 0 is the only value treated as a valid ID; any
                        // other result shows the ID-error toast below.
                        if (new IdCardUtil(et_id_number.getText().toString()).isCorrect() == 0) {
                            if (locationBean == null) {
                                ToastUtil.show(this, "请选择地址");
                            } else {
                                // Age is recomputed here rather than read from tv_age: the current
                                // calendar year minus the year IdCardUtil extracts, so a birth
                                // year 30 below the current year sends "30". Coordinates are sent
                                // as strings, and the address line, community and detail are taken
                                // as currently displayed.
                                NetWorkUtil.shimingrenzheng(this, et_verificationCode.getText().toString(), et_id_number.getText().toString(), String.valueOf(Calendar.getInstance().get(Calendar.YEAR)
                                        - Integer.parseInt(new IdCardUtil(et_id_number.getText().toString()).getYear())), locationBean.getLongitude() + "", locationBean.getLatitude() + "",
                                        et_address.getText().toString(), et_community.getText().toString(), et_detail.getText().toString(), this);
                            }
                        } else {
                            Toast.makeText(this, "身份证校验错误", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ToastUtil.show(this, "请输入身份证号");
                    }
                }
                break;
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, leaving any earlier locationBean in place.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // The picker returns its LocationBean as a Serializable under the extra key "name";
            // this replaces any prefilled coordinates.
            locationBean = (LocationBean) data.getExtras().getSerializable("name");
            // Address text is province, city, area and street joined with no separator.
            et_address.setText(locationBean.getProvince() + locationBean.getCity() + locationBean.getArea() + locationBean.getStreet());
        }
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        dingwei = findViewById(R.id.dingwei);
        dingwei.setOnClickListener(this);
        et_verificationCode = findViewById(R.id.et_verificationCode);
        et_id_number = findViewById(R.id.et_id_number);
        // Checks the ID as soon as the field loses focus, giving early feedback on the age; it
        // does not gate saving, which repeats the check.
        et_id_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !TextUtils.isEmpty(et_id_number.getText().toString())) {
                    if (new IdCardUtil(et_id_number.getText().toString()).isCorrect() == 0) {
                        // Same year arithmetic as the save path, with the "岁" suffix that the
                        // profile prefill also uses.
                        tv_age.setText(Calendar.getInstance().get(Calendar.YEAR)
                                - Integer.parseInt(new IdCardUtil(et_id_number.getText().toString()).getYear()) + "岁");
                    } else {
                        Toast.makeText(CertificationActivity.this, "身份证校验错误", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // tv_age is looked up after the focus listener is attached; this works because the
        // listener only runs on later focus changes, once this method has finished.
        tv_age = findViewById(R.id.tv_age);
        et_address = findViewById(R.id.et_address);
        et_community = findViewById(R.id.et_community);
        et_detail = findViewById(R.id.et_detail);
        bt_save = findViewById(R.id.bt_save);
        bt_save.setOnClickListener(this);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);

        // Its MineBean reply lands in onSuccess and may prefill the form, so every view that
        // branch writes to must already be bound above.
        NetWorkUtil.GetUserInfor(this, this);
    }
}
