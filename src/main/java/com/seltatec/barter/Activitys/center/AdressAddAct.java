package com.seltatec.barter.Activitys.center;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltatec.barter.Activitys.Locations.LocationListAct;
import com.seltatec.barter.Beans.AddDressBean;
import com.seltatec.barter.Beans.AdressBean;
import com.seltatec.barter.Beans.AreaChangeCodeBean;
import com.seltatec.barter.Beans.LocationBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

public class AdressAddAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private TextView title;
    private EditText et_name, et_phone, et_detail;
    private TextView diqudress;
    private ImageView morenimage;
    private Button bt_save;
    private Intent intent;
    private String id;
    private LocationBean locationBean;
    private AdressBean adressBean;
    private AreaChangeCodeBean areaChangeCodeBean;
    private AddDressBean addDressBean;
    private String provincecode = "", citycode = "", areacode = "", streetcode = "";
    private boolean isDefault = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adressadd;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        id = getIntent().getExtras().getString("id", "");
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_detail = (EditText) findViewById(R.id.et_detail);
        diqudress = (TextView) findViewById(R.id.diqudress);
        diqudress.setOnClickListener(this);
        morenimage = (ImageView) findViewById(R.id.morenimage);
        morenimage.setOnClickListener(this);
        bt_save = (Button) findViewById(R.id.bt_save);
        bt_save.setOnClickListener(this);
        if (!id.equals("")) {
            title.setText("编辑地址");
            NetWorkUtil.UpdateDress(this, id, this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.diqudress:
                if (!ButtonUtils.isFastDoubleClick()) {
                    intent = new Intent(this, LocationListAct.class);
                    startActivityForResult(intent, 1000);
                }
                break;
            case R.id.morenimage:
                isDefault = !isDefault;
                morenimage.setImageResource(isDefault ? R.mipmap.xuanzecar_image : R.mipmap.unxuanzecar_image);
                break;
            case R.id.bt_save:
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (StringUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtil.show(this, "请输入联系人");
                    return;
                }
                if (!StringUtils.isMobileNumber(et_phone.getText().toString())) {
                    ToastUtil.show(this, "手机格式不正确");
                    return;
                }
                if (locationBean == null && provincecode.equals("")) {
                    ToastUtil.show(this, "请选择地址");
                    return;
                }
                if (StringUtils.isEmpty(et_detail.getText().toString())) {
                    ToastUtil.show(this, "请输入详细地址");
                    return;
                }
                if (locationBean != null) {
                    NetWorkUtil.AreaChangeCode(this, locationBean.getProvince(), locationBean.getCity(), locationBean.getArea(), locationBean.getStreet(), this);
                } else {
                    Save();
                }
                break;
        }
    }

    private void Save() {
        if (id.equals("")) {
            NetWorkUtil.AddDress(this, et_detail.getText().toString(), areacode, citycode, et_phone.getText().toString(), et_name.getText().toString(), isDefault ? "1" : "0", provincecode, streetcode, this);
        } else {
            NetWorkUtil.UpdateDress(this, et_detail.getText().toString(), areacode, citycode, et_phone.getText().toString(), et_name.getText().toString(), isDefault ? "1" : "0", provincecode, streetcode, id, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            locationBean = (LocationBean) data.getExtras().getSerializable("name");
            diqudress.setText(locationBean.getProvince() + locationBean.getCity() + locationBean.getArea() + locationBean.getStreet());
        }
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof AdressBean) {
            adressBean = (AdressBean) obj;
            if (adressBean.isSuccess()) {
                et_name.setText(adressBean.getResult().getContactsName());
                et_phone.setText(adressBean.getResult().getContactsMobile());
                et_detail.setText(adressBean.getResult().getAddrDetail());
                provincecode = adressBean.getResult().getProvinceCode();
                citycode = adressBean.getResult().getCityCode();
                areacode = adressBean.getResult().getAreaCode();
                streetcode = adressBean.getResult().getStreetId();
                isDefault = adressBean.getResult().getIsDefault() == 1;
                morenimage.setImageResource(isDefault ? R.mipmap.xuanzecar_image : R.mipmap.unxuanzecar_image);
            } else {
                ToastUtil.show(this, adressBean.getMessage());
            }
        }
        if (obj instanceof AreaChangeCodeBean) {
            areaChangeCodeBean = (AreaChangeCodeBean) obj;
            if (areaChangeCodeBean.isSuccess()) {
                provincecode = areaChangeCodeBean.getResult().get(0);//省代码
                citycode = areaChangeCodeBean.getResult().get(1);//市代码
                areacode = areaChangeCodeBean.getResult().get(2);//县代码
                streetcode = areaChangeCodeBean.getResult().get(3);//街道代码
                Save();
            } else {
                ToastUtil.show(this, areaChangeCodeBean.getMessage());
            }
        }
        if (obj instanceof AddDressBean) {
            addDressBean = (AddDressBean) obj;
            if (addDressBean.isSuccess()) {
                ToastUtil.show(this, "保存成功");
                AppManager.getAppManager().finishActivity();
            } else {
                ToastUtil.show(this, addDressBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String mes) {
        ToastUtil.show(this, mes);
    }

    @Override
    public void closeRefresh() {

    }
}
