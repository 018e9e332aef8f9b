/*
 * Collects advanced contract-search criteria, runs the search and opens the results screen when
 * any contract matches. initEventAndData wires the fields and requests the contract categories,
 * which onSuccess stores in datalist for ContractTypeDialog. A place picked in LocationListAct is
 * held in locationBean. When a place is set, the search click first asks the server to turn its
 * names into area codes, and onSuccess then runs the search with those codes. Without a place, the
 * search goes out at once with empty area codes. A non-empty result is passed to ContractSearchAct
 * and this screen is closed.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.seltatec.barter.Activitys.Locations.LocationListAct;
import com.seltatec.barter.Beans.AreaChangeCodeBean;
import com.seltatec.barter.Beans.ContractSearchResultBean;
import com.seltatec.barter.Beans.ContractTypeBean;
import com.seltatec.barter.Beans.LocationBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdvanceContractSearchAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private EditText contractnum;
    private EditText contractname;
    private EditText contractpeople;
    private EditText danweiname;
    private TextView typestate;
    private EditText contractpriceb;
    private EditText contractprices;
    private TextView contracttime;
    private TextView contractplace;
    private EditText keyword;
    private LinearLayout back;
    private TextView jiansuo;
    /**
     * Used both for the location picker and for the results screen.
     */
    private Intent intent;
    private ContractSearchResultBean contractSearchResultBean;
    private ContractTypeBean contractTypeBean;
    /**
     * Categories from the last successful reply, kept in the same order as the dialog wheel.
     */
    private ArrayList<ContractTypeBean.Result> datalist = new ArrayList<>();
    /**
     * Category id sent with the search. It stays empty until a category is confirmed in the
     * dialog.
     */
    private String typeid = "";
    /**
     * Null until the picker returns a place. It decides whether the search first converts the
     * place names to codes.
     */
    private LocationBean locationBean;
    private String SelectText = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_advancecontractsearch;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.contracttime:
                // 获取当前日期
                Calendar date = Calendar.getInstance();
                // The picker opens on today's date.
                int mYear = date.get(Calendar.YEAR);
                int mMonth = date.get(Calendar.MONTH);
                int mDay = date.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog selectstart = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // month 从 0 开始
                        contracttime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                selectstart.show();
                break;
            case R.id.jiansuo:
                // Without a place, the three area-code arguments are sent as empty strings. Every
                // other field is sent as typed, empty or not, with no checks.
                if (locationBean == null) {
                    NetWorkUtil.ADVANCERESEARCHCONTRACT(this, typeid, contractnum.getText().toString(), contractname.getText().toString(), contractpeople.getText().toString(), "", "", "", danweiname.getText().toString(), keyword.getText().toString(), contracttime.getText().toString(), contractprices.getText().toString(), contractpriceb.getText().toString(), this);
                } else {
                    // Province, city, area and street are sent for conversion. The search itself
                    // waits for the AreaChangeCodeBean reply in onSuccess.
                    NetWorkUtil.AreaChangeCode(this, locationBean.getProvince(), locationBean.getCity(), locationBean.getArea(), locationBean.getStreet(), this);
                }
                break;
            case R.id.contractplace:
                intent = new Intent(this, LocationListAct.class);
                // Request code 1000 is the one onActivityResult checks for the picked place.
                startActivityForResult(intent, 1000);
                break;
            case R.id.typestate:
                ContractTypeDialog();
                break;


        }
    }
    /**
     * Last code-conversion reply. Its first three results become the search's area codes.
     */
    private AreaChangeCodeBean areaChangeCodeBean;
    @Override
    public void onSuccess(Object bean) {
        if (bean instanceof ContractSearchResultBean) {
            contractSearchResultBean = (ContractSearchResultBean) bean;
            if (contractSearchResultBean.isSuccess()) {
                // A non-empty result is handed on as the data extra with type 2, and this screen
                // is closed. An empty result keeps the user here with a no-results toast.
                if (contractSearchResultBean.getResult().size() != 0) {
                    intent = new Intent(this, ContractSearchAct.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("data", contractSearchResultBean);
                    startActivity(intent);
                    AppManager.getAppManager().finishActivity();

                } else {
                    ToastUtil.show(this, "无搜索内容");

                }
            } else {
                ToastUtil.show(this, contractSearchResultBean.getMessage());

            }
        }
        // Category replies only refresh datalist, so the dialog shows an empty wheel until this
        // reply arrives.
        if (bean instanceof ContractTypeBean) {
            contractTypeBean = (ContractTypeBean) bean;
            if (contractTypeBean.isSuccess()) {
                datalist.clear();
                datalist.addAll(contractTypeBean.getResult());
            } else {
                ToastUtil.show(this, contractTypeBean.getMessage());
            }
        }

        if (bean instanceof AreaChangeCodeBean) {
            areaChangeCodeBean = (AreaChangeCodeBean) bean;
            if (areaChangeCodeBean.isSuccess()) {
                // Runs the same search as the no-place branch, with result entries 0, 1 and 2 in
                // the slots that branch leaves empty. The street has no slot of its own.
                NetWorkUtil.ADVANCERESEARCHCONTRACT(this, typeid, contractnum.getText().toString(), contractname.getText().toString(), contractpeople.getText().toString(), areaChangeCodeBean.getResult().get(0), areaChangeCodeBean.getResult().get(1), areaChangeCodeBean.getResult().get(2), danweiname.getText().toString(), keyword.getText().toString(), contracttime.getText().toString(), contractprices.getText().toString(), contractpriceb.getText().toString(), this);
            } else {
                ToastUtil.show(this, areaChangeCodeBean.getMessage());
            }

        }
    }
    @Override
    public void onError(String msg) {
        ToastUtil.show(this, msg);

    }
    @Override
    public void closeRefresh() {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, so any earlier place stays in
        // force.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            locationBean = (LocationBean) data.getExtras().getSerializable("name");
            // Shows the four parts joined with no separator.
            contractplace.setText(locationBean.getProvince() + locationBean.getCity() + locationBean.getArea() + locationBean.getStreet());
        }
    }


    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        contractprices = (EditText) findViewById(R.id.contractprices);
        contractpriceb = (EditText) findViewById(R.id.contractpriceb);
        typestate = (TextView) findViewById(R.id.typestate);
        typestate.setOnClickListener(this);
        jiansuo = (TextView) findViewById(R.id.jiansuo);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        jiansuo.setOnClickListener(this);
        contractnum = (EditText) findViewById(R.id.contractnum);
        contractname = (EditText) findViewById(R.id.contractname);
        contractpeople = (EditText) findViewById(R.id.contractpeople);
        danweiname = (EditText) findViewById(R.id.danweiname);
        keyword = (EditText) findViewById(R.id.keyword);
        contracttime = (TextView) findViewById(R.id.contracttime);
        contracttime.setOnClickListener(this);
        contractplace = (TextView) findViewById(R.id.contractplace);
        contractplace.setOnClickListener(this);
        // Fetched each time the screen opens, to fill datalist for the category dialog.
        NetWorkUtil.GETCONTRACTTYPE(this, this);
    }


    public void ContractTypeDialog() {
        // One-element arrays let the listeners below change the pending choice. They reset to
        // empty each time the dialog opens.
        final String[] selectedname = {""};
        final String[] selectedid = {""};

        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.merchant_classification_dialog, null);
        dialog.setContentView(inflate);
        TextView colse = (TextView) inflate.findViewById(R.id.colse);
        colse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView submit = (TextView) inflate.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If no wheel selection was reported, the first category is used. If there are
                // also no categories, typeid stays as it is and the label shows the last
                // SelectText.
                if (TextUtils.isEmpty(selectedname[0]) && !datalist.isEmpty()) {
                    typeid = datalist.get(0).getId();
                    SelectText = datalist.get(0).getCategoryName();
                } else if (!TextUtils.isEmpty(selectedname[0])) {
                    typeid = selectedid[0];
                    SelectText = selectedname[0];
                }
                typestate.setText(SelectText);
            }

        });
        WheelView wheelview = (WheelView) inflate.findViewById(R.id.wheelview);
        wheelview.setCyclic(false);
        List<String> list = new ArrayList<>();
        // Labels follow datalist order, so the wheel index passed to onItemSelected is also a
        // datalist index.
        for (int i = 0; i < datalist.size(); i++) {
            list.add(datalist.get(i).getCategoryName());
        }

        //设置数据（list 集合内，存放滚动内容）
        wheelview.setAdapter(new ArrayWheelAdapter<String>(list));
        //滚动监听
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedid[0] = datalist.get(index).getId();
                selectedname[0] = datalist.get(index).getCategoryName();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        // Back and outside touches don't close the sheet; only colse and submit do.
        dialog.setCancelable(false);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Makes the bottom sheet span the full display width.
        p.width = (int) (d.getWidth()); // 宽度设置为屏幕的1.0
        dialog.getWindow().setAttributes(p);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

}
