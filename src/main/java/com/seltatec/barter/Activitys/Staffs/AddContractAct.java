/*
 * Collects the fields of a new contract and submits them, or, when started with type 2, loads an
 * existing contract and shows it read-only. Every network reply arrives in onSuccess and is routed
 * by its bean type. A submit runs as a chain: the commit button validates the form and requests
 * area codes for the chosen location. The area reply stores those codes and uploads the chosen
 * PDF; the upload reply sends the contract, and its reply closes the screen. The contract-type
 * list fetched at start feeds the wheel dialog, and the location and PDF pickers return through
 * onActivityResult with request codes 1000 and 1002.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.mingle.widget.LoadingView;
import com.seltatec.barter.Activitys.Locations.LocationListAct;
import com.seltatec.barter.Beans.AreaChangeCodeBean;
import com.seltatec.barter.Beans.ContractDetailBean;
import com.seltatec.barter.Beans.ContractTypeBean;
import com.seltatec.barter.Beans.LocationBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.Beans.UpdateImageBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.FileChooseUtil;
import com.seltatec.barter.ToolUtils.TDevice;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
*添加或查看合同
*
* */
public class AddContractAct extends BaseActivity implements View.OnClickListener, RetrofitListener {


    private LinearLayout back;

    private RelativeLayout update_R;
    private ImageView update_image;

    private TextView commit;
    private TextView imagetext;
    private LoadingView loadView;

    private TextView typestate;
    private EditText contractnum,contractname,contractpeople;
    private TextView contractplace;

    private EditText danweiname,danweizizhi,shibienum,compenypeople;
    private EditText danweidescrib;
    private EditText keyword;

    private TextView contracttime;
    private EditText servicetime,contractprice;

    /**
     * Reused for the location picker launch; the PDF picker and viewer build their own local
     * intents.
     */
    private Intent intent;

    /**
     * Set only by the location picker result; required for submit, and its province, city, area
     * and street are what the area-code request sends.
     */
    private LocationBean locationBean;

    private ContractTypeBean contractTypeBean;
    private SmsBean smsBean;

    private AreaChangeCodeBean areaChangeCodeBean;
    private UpdateImageBean updateImageBean;
    /**
     * Filled only in view mode; its file URL is what the file icon opens in RemotepdfAct.
     */
    private ContractDetailBean contractDetailBean;

    /**
     * Holds the contract types from the type response in server order; the wheel dialog shows
     * these names and maps wheel index i back to entry i.
     */
    private ArrayList<ContractTypeBean.Result>datalist=new ArrayList<>();
    /**
     * The three codes come from the area-code reply, path is the local PDF path from the picker,
     * and typeid is set by the type dialog's submit button.
     */
    private String  provincecode="",citycode="",areacode="",path="",imageurl="",typeid="";
    /**
     * Last confirmed type name; it keeps its old value when the dialog is confirmed with nothing
     * to pick.
     */
    private String SelectText="";




    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcontract;
    }

    @Override
    protected void initEventAndData() {

        // Registering with AppManager lets the back button and a successful submit close this
        // screen through AppManager.finishActivity.
        AppManager.getAppManager().addActivity(this);


        danweiname=(EditText)findViewById(R.id.danweiname);
        danweizizhi=(EditText)findViewById(R.id.danweizizhi);

        imagetext=(TextView)findViewById(R.id.imagetext);

        shibienum=(EditText)findViewById(R.id.shibienum);
        compenypeople=(EditText)findViewById(R.id.compenypeople);

        danweidescrib=(EditText)findViewById(R.id.danweidescrib);
        keyword=(EditText)findViewById(R.id.keyword);

        contracttime=(TextView)findViewById(R.id.contracttime);
        contracttime.setOnClickListener(this);
        servicetime=(EditText)findViewById(R.id.servicetime);
        contractprice=(EditText)findViewById(R.id.contractprice);

        update_R=(RelativeLayout)findViewById(R.id.update_R);
        update_R.setOnClickListener(this);

        update_image=(ImageView)findViewById(R.id.update_image);
        update_image.setOnClickListener(this);

        loadView=(LoadingView)findViewById(R.id.loadView);
        loadView.setOnClickListener(this);

        commit=(TextView) findViewById(R.id.commit);
        commit.setOnClickListener(this);



        contractname=(EditText)findViewById(R.id.contractname);
        typestate=(TextView)findViewById(R.id.typestate);
        typestate.setOnClickListener(this);

        contractnum=(EditText)findViewById(R.id.contractnum);
        contractpeople=(EditText)findViewById(R.id.contractpeople);

        contractplace=(TextView)findViewById(R.id.contractplace);
        contractplace.setOnClickListener(this);

        back=(LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);



        // Requested in both modes and answered asynchronously; until the reply arrives datalist is
        // empty and the type dialog shows an empty wheel.
        NetWorkUtil.GETCONTRACTTYPE(this,this);


        // The starting intent must carry extras, since getExtras is used directly; "type" defaults
        // to 1, and only 2 means view mode.
        int type=getIntent().getExtras().getInt("type",1);
        // View mode fetches the detail by id, hides submit and the upload placeholder, and shows
        // the file icon, which then opens the stored PDF instead of a picker.
        if(type==2){    //查看
            String id=getIntent().getExtras().getString("id","");
            NetWorkUtil.RESEARCHCONTRACTDETAIL(this,id,this);

            commit.setVisibility(View.GONE);
            imagetext.setVisibility(View.GONE);

            update_image.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.back:
                // Closes through AppManager so the manager's activity stack stays in step with the
                // screen.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.contracttime:
                // The date, type and place handlers each re-read the mode, so in view mode tapping
                // these text views does nothing.
                int type1=getIntent().getExtras().getInt("type",1);
                if(type1!=2){
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dialog = new DatePickerDialog(AddContractAct.this, new DatePickerDialog.OnDateSetListener() {
                        @Override//这个回调里有选中的年月日
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // The picker month is zero-based, hence the +1; parts are not
                            // zero-padded, so a month index of 0 and day 5 give "-1-5" after the
                            // year.
                            contracttime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        }
                    }, year, month, day);
                    dialog.show();// 显示DatePickerDialog组件
                }
                break;

            case R.id.typestate:
                int type2=getIntent().getExtras().getInt("type",1);
                if(type2!=2){
                    // Builds a fresh dialog from whatever datalist holds at this moment.
                    ContractTypeDialog();
                }
                break;

            case R.id.contractplace:
                int type3=getIntent().getExtras().getInt("type",1);
                if(type3!=2) {
                    intent = new Intent(this, LocationListAct.class);
                    // Request code 1000 is matched in onActivityResult to read the chosen
                    // LocationBean.
                    startActivityForResult(intent, 1000);
                }
                break;

            case R.id.update_image:
            case R.id.update_R:
                // The icon and its container share this handler: view mode opens the server file
                // URL, and add mode launches the system content picker limited to the PDF MIME
                // type with request code 1002.
                int type=getIntent().getExtras().getInt("type",1);
            if(type==2){    //查看
                // Shows a toast instead when the detail has not loaded yet or carries no file URL.
                if(contractDetailBean!=null && contractDetailBean.getResult()!=null && !TextUtils.isEmpty(contractDetailBean.getResult().getFileIdUrl())) {
                    Intent intent = new Intent(this, RemotepdfAct.class);
                    intent.putExtra("url", contractDetailBean.getResult().getFileIdUrl());
                    startActivity(intent);
                }
                else{
                    ToastUtil.show(this,"文件路径为空");
                }
            }else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");//只选择pdf文件
                try {
                    // If no app can handle the pick intent the exception is caught and nothing
                    // happens, so path stays as it was.
                    startActivityForResult(intent, 1002);
                } catch (ActivityNotFoundException ex) {
                }
            }

            break;

            case R.id.commit:



               // Checks run in order and only the first empty field shows a toast; qualification,
               // taxpayer id, company principal, description and keyword are never checked and may
               // be sent empty.
               if(TextUtils.isEmpty(contractnum.getText().toString())){
                   ToastUtil.show(this,"请填写合同编号");
               }
               else if(TextUtils.isEmpty(typestate.getText().toString())){
                   ToastUtil.show(this,"请选择类别状态");
               }
               else if(TextUtils.isEmpty(contractname.getText().toString())){
                   ToastUtil.show(this,"请填写合同名称");
               }
               else if(TextUtils.isEmpty(contractpeople.getText().toString())){
                   ToastUtil.show(this,"请填写合同负责人");
               }
               else if(TextUtils.isEmpty(contractplace.getText().toString())){
                   ToastUtil.show(this,"请填写合同负责人");
               }
               else if(TextUtils.isEmpty(danweiname.getText().toString())){
                   ToastUtil.show(this,"请填写单位名称");
               }

                else if(TextUtils.isEmpty(contractprice.getText().toString())){
                    ToastUtil.show(this,"请填写合同金额");
                }
                else if(TextUtils.isEmpty(servicetime.getText().toString())){
                    ToastUtil.show(this,"请填写服务周期");
                }
                else if(TextUtils.isEmpty(contracttime.getText().toString())){
                    ToastUtil.show(this,"请选择签订日期");
                }
                else if(locationBean==null){
                    ToastUtil.show(this,"请选择签约地");
                }
                else if(TextUtils.isEmpty(path)){
                    ToastUtil.show(this,"请上传合同文件");
                }

                else {
                // The loading view stays up until a failing step, onError or the final reply hides
                // it.
                loadView.setVisibility(View.VISIBLE);
                NetWorkUtil.AreaChangeCode(this,locationBean.getProvince(),locationBean.getCity(),locationBean.getArea(),locationBean.getStreet(),this);
            }
                break;
        }
    }

    @Override
    public void onSuccess(Object bean) {

        // Each reply type is one step, and the checks run in sequence, so a bean matching none of
        // these types is ignored.
        if (bean instanceof ContractDetailBean){
            contractDetailBean=(ContractDetailBean) bean;
            if(contractDetailBean.isSuccess()){
                typestate.setText(contractDetailBean.getResult().getCategoryName());
                contractnum.setText(contractDetailBean.getResult().getContractId());
                contractname.setText(contractDetailBean.getResult().getContractName());
                contractpeople.setText(contractDetailBean.getResult().getDockingPeople());
                // Province, city and area names are joined with no separator, and the street is
                // left out, unlike the picker's own display.
                contractplace.setText(contractDetailBean.getResult().getProvinceName()+contractDetailBean.getResult().getCityName()+contractDetailBean.getResult().getAreaName());

                danweiname.setText(contractDetailBean.getResult().getCompanyName());

                // Concatenating with "" turns a null value into the text "null", so this test
                // keeps the literal word "null" out of the field.
                if(!(""+contractDetailBean.getResult().getCompanyCertification()).equals("null")){
                    danweizizhi.setText(""+contractDetailBean.getResult().getCompanyCertification());
                }

                shibienum.setText(contractDetailBean.getResult().getTaxpayerId());
                compenypeople.setText(contractDetailBean.getResult().getCompanyPrincipal());

                if(!(""+contractDetailBean.getResult().getCompanySynopsis()).equals("null")){
                    danweidescrib.setText(""+contractDetailBean.getResult().getCompanySynopsis());
                }

                keyword.setText(contractDetailBean.getResult().getAntisTop());
                // Keeps only the first ten characters of the signing time, so the server value
                // must be at least that long or substring throws.
                contracttime.setText(contractDetailBean.getResult().getSigningTime().substring(0,10));
                servicetime.setText(contractDetailBean.getResult().getServiceCycle());
                // The "" prefix turns the amount into text whatever its type.
                contractprice.setText(""+contractDetailBean.getResult().getContractMoney());

                // Only the editable fields are disabled here; the type, place and date text views
                // stay enabled and rely on the mode checks in onClick.
                contractnum.setEnabled(false);
                contractname.setEnabled(false);
                contractpeople.setEnabled(false);

                danweiname.setEnabled(false);
                danweizizhi.setEnabled(false);
                shibienum.setEnabled(false);
                compenypeople.setEnabled(false);
                danweidescrib.setEnabled(false);
                keyword.setEnabled(false);

                servicetime.setEnabled(false);
                contractprice.setEnabled(false);
            }else{
                ToastUtil.show(this,contractDetailBean.getMessage());
            }
        }


        if (bean instanceof ContractTypeBean){
            contractTypeBean=(ContractTypeBean) bean;
            if(contractTypeBean.isSuccess()) {
                // Clearing before adding keeps a repeated type reply from duplicating entries in
                // the wheel.
                datalist.clear();
                datalist.addAll(contractTypeBean.getResult());
            }else {
                ToastUtil.show(this,contractTypeBean.getMessage());
            }
        }

        if (bean instanceof AreaChangeCodeBean){
            areaChangeCodeBean=(AreaChangeCodeBean) bean;
            if(areaChangeCodeBean.isSuccess()) {
                // The result list must hold at least three codes, read as province, city and area
                // by position.
                provincecode=areaChangeCodeBean.getResult().get(0);
                citycode=areaChangeCodeBean.getResult().get(1);
                areacode=areaChangeCodeBean.getResult().get(2);
                // The upload starts only after the codes are stored, because the next step sends
                // both together.
                NetWorkUtil.UpdateImage(this,new File(path),this);
            }else {
                loadView.setVisibility(View.GONE);
                ToastUtil.show(this,areaChangeCodeBean.getMessage());
            }
        }

        if (bean instanceof UpdateImageBean){
            updateImageBean=(UpdateImageBean) bean;
            if(updateImageBean.isSuccess()) {

                // Sends the stored area codes, the dialog's typeid and the id the upload reply
                // returned, with the text of every field, filled or not.
                NetWorkUtil.ADDCONTRACT(this, typeid, contractnum.getText().toString(), contractname.getText().toString()
                        , contractpeople.getText().toString(), provincecode, citycode, areacode,
                        danweiname.getText().toString(), danweizizhi.getText().toString(), shibienum.getText().toString(),
                        compenypeople.getText().toString(), danweidescrib.getText().toString(), keyword.getText().toString(),
                        contracttime.getText().toString(), servicetime.getText().toString(), contractprice.getText().toString(),
                        updateImageBean.getResult().getId(), this);
            }else {
                loadView.setVisibility(View.GONE);
                ToastUtil.show(this,updateImageBean.getMessage());
            }
        }

        if (bean instanceof SmsBean){
            // The add-contract reply; loading is hidden either way, and only success closes the
            // screen.
            smsBean=(SmsBean) bean;
            loadView.setVisibility(View.GONE);
            if(smsBean.isSuccess()) {
                AppManager.getAppManager().finishActivity();
            }else {
                ToastUtil.show(this,smsBean.getMessage());
            }
        }

    }

    @Override
    public void onError(String error) {
        // Any failing request in the chain lands here, and because each next request is fired only
        // from onSuccess, the chain stops at that point.
        loadView.setVisibility(View.GONE);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }



    @Override
    public void closeRefresh() {

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The location picker returns a serializable LocationBean under the "name" key; the shown
        // text here includes the street.
        if (requestCode == 1000&&resultCode==RESULT_OK) {
            Bundle bundle = data.getExtras();
            locationBean=(LocationBean) bundle.getSerializable("name");
            contractplace.setText(locationBean.getProvince()+locationBean.getCity()+locationBean.getArea()+locationBean.getStreet());
        }

        if (requestCode == 1002&&resultCode==RESULT_OK) {
            android.net.Uri url = data.getData();
            if (url != null) {
                // On MIUI devices a toast is shown and path is not changed.
                if (TDevice.isMiuiDevices()) {
                    //小米系统
                    ToastUtil.show(this,"暂不支持");

                } else {
                    if ("file".equalsIgnoreCase(url.getScheme())) {
                        // Takes the last three characters of the path: "/sdcard/a.pdf" gives
                        // "pdf", which is accepted and stored whole.
                        String path = url.getPath().substring(url.getPath().length()-3,url.getPath().length());
                        Log.d("queryfilepath", "返回结果1: " + path);
                        if(path.contains("pdf")) {
                            this.path = url.getPath();
                            Log.d("queryfilepath", "返回结果1: " + this.path);
                        }else{
                            ToastUtil.show(this,"格式不符合");
                        }
                        // Returning here skips the visibility update at the end, so the
                        // placeholder and icon are not changed in this branch.
                        return;

                    } else {
                        if (Build.VERSION.SDK_INT > 19) {
                            // Above API 19 the path is resolved through FileChooseUtil, and the
                            // check passes when "pdf" appears anywhere in the resolved path, not
                            // only at its end.
                            String chooseFileResultPath = FileChooseUtil.getInstance(this).getChooseFileResultPath(url);
                            Log.d("queryfilepath", "返回结果1: " + chooseFileResultPath);
                            if(chooseFileResultPath.contains("pdf")) {
                                this.path = FileChooseUtil.getInstance(this).getChooseFileResultPath(url);
                                Log.d("queryfilepath", "返回结果2: " + this.path);
                            }else{
                                ToastUtil.show(this,"格式不符合");
                            }
                        }else{
                            // Older APIs resolve the real path and test its last three characters,
                            // as in the file-scheme branch.
                            String path = FileChooseUtil.getRealPathFromURI(url).substring(FileChooseUtil.getRealPathFromURI(url).length()-3,FileChooseUtil.getRealPathFromURI(url).length());
                            Log.d("queryfilepath", "返回结果1: " + path);
                            if(path.contains("pdf")){
                                this.path =  FileChooseUtil.getRealPathFromURI(url);
                                Log.d("queryfilepath", "返回结果3: " + this.path);
                            }
                            else {
                                ToastUtil.show(this,"格式不符合");
                            }
                        }
                    }
                }
            } else {
                ToastUtil.show(this,"url为空");
            }

            // Because a rejected pick leaves the previous path in place, the icon stays visible if
            // an earlier PDF was already accepted.
            if(TextUtils.isEmpty(this.path)){
                imagetext.setVisibility(View.VISIBLE);
                update_image.setVisibility(View.GONE);
            }
            else{
                imagetext.setVisibility(View.GONE);
                update_image.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Bottom-sheet wheel picker for the contract type; the selection lives in one-element arrays
     * so the anonymous listeners can change it while the array references stay final.
     */
    public void ContractTypeDialog() {

        final String[] selectedname = new String[1];
        selectedname[0] = "";
        final String[] selectedid = {""};

        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.merchant_classification_dialog, null);

        dialog.setContentView(inflate);

        (inflate.findViewById(R.id.colse)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        (inflate.findViewById(R.id.submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // If the wheel was never moved nothing was recorded, so the first type is taken as
                // the default; with an empty list and no selection, typeid and SelectText keep
                // their earlier values.
                if (TextUtils.isEmpty(selectedname[0]) && !datalist.isEmpty()) {
                    typeid=datalist.get(0).getId();
                    SelectText = datalist.get(0).getCategoryName();
                } else if (!TextUtils.isEmpty(selectedname[0])) {
                    typeid=selectedid[0];
                    SelectText = selectedname[0];
                }
                typestate.setText(SelectText);
            }
        });


        WheelView wheelView = (WheelView) inflate.findViewById(R.id.wheelview);
        // Non-cyclic, so scrolling stops at the first and last type.
        wheelView.setCyclic(false);

        List<String> strings = new ArrayList<>();
        // Names are added in datalist order, which keeps the wheel index passed to onItemSelected
        // valid for datalist.get(i).
        for( int i=0;i<datalist.size();i++ ){
            strings.add(datalist.get(i).getCategoryName());
        }
        wheelView.setAdapter(new ArrayWheelAdapter<String>(strings));

        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                selectedid[0]=datalist.get(i).getId();
                selectedname[0] = datalist.get(i).getCategoryName();
            }
        });


        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });


        //获取Dialog的Window
        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM);//设置位置

        // With outside taps and back disabled, only the close and submit buttons dismiss the
        // dialog.
        dialog.setCanceledOnTouchOutside(false);     //设置点击外边框，dialog不消失
        dialog.setCancelable(false);

        //将属性设置给Dialog
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        // Sets the dialog width to the full display width so the sheet spans the screen along the
        // bottom edge.
        wl.width = getWindowManager().getDefaultDisplay().getWidth(); //宽度直接设备为屏幕宽度
        dialog.getWindow().setAttributes(wl);
        window.setAttributes(wl);
        //显示Dialog
        dialog.show();

    }
}
