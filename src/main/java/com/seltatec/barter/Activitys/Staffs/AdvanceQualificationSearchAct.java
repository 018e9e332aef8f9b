/*
 * Lets staff build an advanced qualification search from a category wheel, text fields, two picked
 * dates and a price range, and sends it as one request. On start it asks the server for the
 * category list, and onSuccess stores that list in datalist. ContractTypeDialog later reads
 * datalist to fill its wheel, so the dialog can only offer categories once that reply has arrived.
 * Tapping the search label sends the chosen typeid together with the raw text of each field. A
 * successful, non-empty result is handed to QualificationSearchAct and this screen is closed,
 * while an empty one only shows a "no results" toast.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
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
import com.seltatec.barter.Beans.ContractTypeBean;
import com.seltatec.barter.Beans.QualificationSearchResultBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("NewApi")
public class AdvanceQualificationSearchAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private TextView jiansuo,typestate,time1, time2;
    private Intent intent;
    private ContractTypeBean contractTypeBean;
    /**
     * Category entries from the latest successful list reply. The list is cleared and refilled in
     * place, and ContractTypeDialog indexes it by wheel position, so wheel index i maps to entry
     * i.
     */
    private ArrayList<ContractTypeBean.Result> datalist = new ArrayList<>();
    /**
     * Id of the category confirmed in the dialog. It stays empty, and is sent as an empty string,
     * until a category is confirmed.
     */
    private String typeid = "";
    /**
     * Name of the confirmed category; submit in the dialog writes it into typestate.
     */
    private String SelectText = "";
    private  EditText contractnum,contractname,contractpeople,contractprices,contractpriceb;
    private QualificationSearchResultBean qualificationSearchResultBean;

    @SuppressLint("WrongConstant")
    @Override
    protected void initEventAndData() {
        // Registers with AppManager so that the back button and a successful search can close this
        // screen through finishActivity.
        AppManager.getAppManager().addActivity(this);
        contractprices = findViewById(R.id.contractprices);
        contractpriceb = findViewById(R.id.contractpriceb);
        typestate = findViewById(R.id.typestate);
        typestate.setOnClickListener(this);
        jiansuo = findViewById(R.id.jiansuo);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        jiansuo.setOnClickListener(this);
        contractnum = findViewById(R.id.contractnum);
        contractname = findViewById(R.id.contractname);
        time1 = (TextView) findViewById(R.id.time1);
        time1.setOnClickListener(this);
        time2 = (TextView) findViewById(R.id.time2);
        time2.setOnClickListener(this);
        contractpeople = findViewById(R.id.contractpeople);
        // Fetches the category list up front. The reply arrives in onSuccess as a
        // ContractTypeBean.
        NetWorkUtil.GETTYPEQUALIFICATIONLIST(AdvanceQualificationSearchAct.this, "1",this);
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advancequalificationsearch;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.typestate:
                ContractTypeDialog();
                break;
            case R.id.jiansuo:
                // Sends each filter as the raw text its view currently holds, with no checks, so
                // blank fields and unpicked dates go out as whatever text those views show.
                NetWorkUtil.ADVANCESEACHQUALIFICATION(AdvanceQualificationSearchAct.this,typeid,contractnum.getText().toString(),contractname.getText().toString(),contractpeople.getText().toString(),time1.getText().toString(),time2.getText().toString(),contractprices.getText().toString(),contractpriceb.getText().toString(),AdvanceQualificationSearchAct.this);
                break;
            case R.id.time1:
                // Seeds the picker with today's date. Calendar.MONTH counts from 0, matching what
                // DatePickerDialog takes.
                Calendar cal=Calendar.getInstance();
                int year=cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day=cal.get(Calendar.DATE);

                //choice dates

                new DatePickerDialog(AdvanceQualificationSearchAct.this, new DatePickerDialog.OnDateSetListener(){
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker reports months from 0, so one is added. For example, month
                        // index 2 and day 5 are written as year-3-5, with no zero padding.
                        month=month+1;
                        time1.setText(year+"-"+month+"-"+dayOfMonth);
                    }
                }  ,year,month,day).show();
                break;
            case R.id.time2:
                // Same steps as time1, but the chosen date is written into time2.
                Calendar cal2=Calendar.getInstance();
                int year2=cal2.get(Calendar.YEAR);
                int month2 = cal2.get(Calendar.MONTH);
                int day2=cal2.get(Calendar.DATE);

                //choice dates

                new DatePickerDialog(AdvanceQualificationSearchAct.this, new DatePickerDialog.OnDateSetListener(){
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        month=month+1;
                        time2.setText(year+"-"+month+"-"+dayOfMonth);

                    }
                }  ,year2,month2,day2).show();

                break;
            // Opens the location list and asks for a result under request code 1000.
            case R.id.contractplace:
                intent = new Intent(AdvanceQualificationSearchAct.this, LocationListAct.class);
                startActivityForResult(intent,1000);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Two different requests report to this one callback, so each reply is told apart by its
        // bean class.
        if (object instanceof QualificationSearchResultBean) {
            qualificationSearchResultBean = (QualificationSearchResultBean) object;
            if (qualificationSearchResultBean.isSuccess()) {
                // Only a non-empty result moves on. The whole bean is passed as the data extra,
                // together with type 2.
                if(qualificationSearchResultBean.getResult().size()!=0)
                {
                    intent = new Intent(this, QualificationSearchAct.class);
                    intent.putExtra("type",2);
                    intent.putExtra("data",qualificationSearchResultBean);
                    startActivity(intent);
                    // Closes this screen after launching the result list, so going back from the
                    // results skips the search form.
                    AppManager.getAppManager().finishActivity();
                }
                else
                {
                    ToastUtil.show(this,"无搜索内容");
                }
            } else {
                ToastUtil.show(this, qualificationSearchResultBean.getMessage());
            }
        }

        if (object instanceof ContractTypeBean) {
            contractTypeBean = (ContractTypeBean) object;
            if (contractTypeBean.isSuccess()) {
                // Replaces entries from any earlier reply rather than appending to them.
                datalist.clear();
                datalist.addAll(contractTypeBean.getResult());
            } else {
                ToastUtil.show(this, contractTypeBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(this, msg);
    }
    /**
     * Shows a bottom sheet holding a non-cyclic wheel of the category names in datalist. On submit
     * it stores the chosen id and name in typeid and SelectText and shows the name in typestate.
     * The wheel is built from datalist as it stands when the sheet opens.
     */
    public void ContractTypeDialog() {
        // One-element arrays let the anonymous listeners below change the pending choice while the
        // variables themselves stay final.
        final String[] selectedname = {""};
        final String[] selectedid = {""};
        final Dialog dialog = new Dialog(AdvanceQualificationSearchAct.this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(AdvanceQualificationSearchAct.this).inflate(R.layout.merchant_classification_dialog, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);

        TextView colse=inflate.findViewById(R.id.colse);
        colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView submit=inflate.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If no wheel selection has been reported, the first category is taken. If the
                // list is empty and nothing was selected, neither branch runs, and typestate gets
                // the previous SelectText again.
                if (TextUtils.isEmpty(selectedname[0]) && !datalist.isEmpty())
                {
                    typeid=datalist.get(0).getId();
                    SelectText=datalist.get(0).getCategoryName();

                }
                else if (!TextUtils.isEmpty(selectedname[0]))
                {
                    typeid=selectedid[0];
                    SelectText=selectedname[0];
                }
                typestate.setText(SelectText);
            }
        });
        final WheelView wheelview=inflate.findViewById(R.id.wheelview);
        wheelview.setCyclic(false);
        List<String> list=new ArrayList<>();
        for (int i=0;i<datalist.size();i++)
        {
            list.add(datalist.get(i).getCategoryName());
        }
        wheelview.setAdapter(new ArrayWheelAdapter(list));
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The wheel was filled from datalist in the same order, so the index picks the
                // matching entry.
                selectedid[0]=datalist.get(index).getId();
                selectedname[0] =datalist.get(index).getCategoryName();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        // Outside taps and the back key do not dismiss the sheet; only the close and submit labels
        // do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        //设置dialog的宽为屏幕的宽
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Stretches the dialog across the full display width.
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(layoutParams);
        window.setAttributes(layoutParams);
        //显示dialog
        dialog.show();
    }
}
