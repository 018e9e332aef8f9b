/*
 * Drives a form for adding a qualification record, or for viewing one read-only when the launching
 * intent carries a "type" extra of 2. At start it requests two option lists for the category and
 * affiliation pickers, and in view mode it also requests the stored record, which fills and locks
 * the form. In add mode the user picks a front and a back PDF, and commit checks the required
 * fields before uploading the files one after the other. Both returned file ids then go with the
 * form text in a single add request, whose reply closes the screen. Every network reply comes back
 * through the one onSuccess callback and is routed by its result type.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.ContractTypeBean;
import com.seltatec.barter.Beans.QualificationDetailBean;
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

public class AddQualificationAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private TextView disusertime;
    private TextView fan_imagetext;
    private TextView zheng_imagetext;
    private LoadingView loadView;
    private RelativeLayout fan_R;
    private ImageView fan_image;
    private EditText servicetime;
    private EditText contractprice;
    private TextView contractplace;
    private EditText keyword;
    private RelativeLayout zheng_R;
    private UpdateImageBean updateImageBean;
    private EditText contractpeople;
    private EditText contractnum;
    private EditText needtprice;
    private TextView typestate;
    private EditText needdescrib;
    /**
     * Category options behind the typestate picker, replaced whenever a ContractTypeBean reply
     * succeeds; ContractTypeDialog reads its names and ids by wheel index.
     */
    private ArrayList<ContractTypeBean.Result> datalist = new ArrayList<>();
    /**
     * Affiliation options behind the contractplace picker, replaced whenever a CodeTypeBean reply
     * succeeds; ContractGuiDialog reads its item text and value by wheel index.
     */
    private ArrayList<CodeTypeBean.Result> datalist1 = new ArrayList<>();
    /**
     * Category id chosen in ContractTypeDialog and sent as the first form value of the add
     * request; it stays empty until the picker is confirmed.
     */
    private String typeid = "";
    private String SelectText = "";
    /**
     * Affiliation value kept across openings of ContractGuiDialog, so a later opening keeps the
     * earlier choice unless the wheel is scrolled again.
     */
    private String gtypeid = "";
    private String gSelectText = "";
    /**
     * File ids returned by the two uploads; the front id doubles as the marker that tells
     * onSuccess whether the current upload reply is for the front or for the back file.
     */
    private String imagezhengremoteurl;
    private String imagefanremoteurl;
    /**
     * Local paths of the chosen front and back PDFs, set in onActivityResult and required
     * non-empty before commit starts any upload.
     */
    private String imagezhengurl;
    private String imagefanurl;
    private EditText pricedescrib;
    private TextView commit;
    private ImageView zheng_image;
    private EditText contractname;
    private EditText danweiname;
    private EditText danweizizhi;
    private EditText compenypeople;
    private EditText shibienum;
    private EditText danweidescrib;
    private EditText usertime;
    private LinearLayout back;
    private ContractTypeBean contractTypeBean;
    private CodeTypeBean codeTypeBean;
    private Intent intent;
    private QualificationDetailBean qualificationDetailBean;
    private SmsBean smsBean;


    @Override
    public void onClick(View v) {
        // One handler serves all clickable views, and several cases branch on the "type" extra, so
        // the same tap either opens a stored file or starts a file pick.
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.zheng_R:
            case R.id.zheng_image:
                // In view mode the front file is the first comma-separated part of the stored file
                // field, so "a1,b2" opens "a1".
                if (getIntent().getExtras().getInt("type", 1) == 2) {
                    if (!TextUtils.isEmpty(qualificationDetailBean.getResult().getFileIdUrl())) {
                        Intent intent = new Intent(this, RemotepdfAct.class);
                        intent.putExtra("url", qualificationDetailBean.getResult().getFileIdUrl().split(",")[0]);
                        startActivity(intent);
                    } else ToastUtil.show(this, "文件路径为空");

                } else {
                    // Asks any app that can hand back content to return a PDF; request code 1002
                    // marks the result as the front file in onActivityResult.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    try {
                        startActivityForResult(intent, 1002);
                    } catch (ActivityNotFoundException ex) {
                        // no file picker available; ignored
                    }
                }
                break;
            case R.id.fan_R:
            case R.id.fan_image:
                // The back file is the second part of the stored field, so the length check
                // rejects a field that holds one id only, such as "a1", and shows the empty-path
                // toast instead.
                if (getIntent().getExtras().getInt("type", 1) == 2) {
                    if (qualificationDetailBean != null && qualificationDetailBean.getResult() != null
                            && !TextUtils.isEmpty(qualificationDetailBean.getResult().getFileIdUrl())
                            && qualificationDetailBean.getResult().getFileIdUrl().split(",").length > 1) {
                        Intent intent = new Intent(this, RemotepdfAct.class);
                        intent.putExtra("url", qualificationDetailBean.getResult().getFileIdUrl().split(",")[1]);
                        startActivity(intent);
                    } else ToastUtil.show(this, "文件路径为空");

                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    try {
                        // Request code 1003 marks the back file; onActivityResult treats every
                        // code other than 1002 as the back file.
                        startActivityForResult(intent, 1003);
                    } catch (ActivityNotFoundException ex) {
                        // no file picker available; ignored
                    }
                }
                break;
            case R.id.commit:
                // Checks run in form order and stop at the first empty field, so only one toast
                // shows per tap; the price, description and other optional fields are not checked.
                if (TextUtils.isEmpty(contractnum.getText().toString())) {
                    ToastUtil.show(this, "请填写资质编号");
                } else if (TextUtils.isEmpty(typestate.getText().toString())) {
                    ToastUtil.show(this, "请选择类别状态");
                } else if (TextUtils.isEmpty(contractname.getText().toString())) {
                    ToastUtil.show(this, "请填写资质名称");
                } else if (TextUtils.isEmpty(contractpeople.getText().toString())) {
                    ToastUtil.show(this, "请填写英文简称");
                } else if (TextUtils.isEmpty(contractplace.getText().toString())) {
                    ToastUtil.show(this, "请选择资质归属");
                } else if (TextUtils.isEmpty(danweiname.getText().toString())) {
                    ToastUtil.show(this, "请填写人数指标");
                } else if (TextUtils.isEmpty(usertime.getText().toString())) {
                    ToastUtil.show(this, "请填写有效期");
                } else if (TextUtils.isEmpty(disusertime.getText().toString())) {
                    ToastUtil.show(this, "请填写服务周期");
                } else if (TextUtils.isEmpty(imagezhengurl)) {
                    ToastUtil.show(this, "请上传资质正面");
                } else if (TextUtils.isEmpty(imagefanurl)) {
                    ToastUtil.show(this, "请上传资质反面");
                } else {
                    loadView.setVisibility(View.VISIBLE);
                    // Clearing the front id before the first upload is what lets onSuccess read
                    // the next UpdateImageBean as the front upload; without it, a stale id from an
                    // earlier commit would send that reply down the back-file branch.
                    imagezhengremoteurl = "";
                    NetWorkUtil.UpdateImage(this, new File(imagezhengurl), this);

                }
                break;
            case R.id.typestate:
                // Both pickers only open in add mode; in view mode these TextViews keep the values
                // loaded from the stored record.
                if (getIntent().getExtras().getInt("type", 1) != 2) {
                    ContractTypeDialog();
                }
                break;
            case R.id.contractplace:
                if (getIntent().getExtras().getInt("type", 1) != 2) {
                    ContractGuiDialog();
                }

                break;
            case R.id.disusertime:
                if (getIntent().getExtras().getInt("type", 1) != 2) {
                    // Starts the picker at the current date from the device calendar.
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months are zero-based, hence month + 1; values are not
                            // zero-padded, so day 5 of the first month becomes "year-1-5".
                            disusertime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        }
                    }, year, month, day);
                    dialog.show();
                }
                break;

        }

    }

    @Override
    public void onSuccess(Object result) {
        // Each reply type is checked on its own instead of through else-if, and since one result
        // has only one class, at most one block runs per call.
        if (result instanceof CodeTypeBean) {
            codeTypeBean = (CodeTypeBean) result;
            if (codeTypeBean.isSuccess()) {
                datalist1.clear();
                datalist1.addAll(codeTypeBean.getResult());
            } else {
                ToastUtil.show(this, codeTypeBean.getMessage());
            }
        }
        if (result instanceof QualificationDetailBean) {
            qualificationDetailBean = (QualificationDetailBean) result;
            // Fills the form from the stored record and disables the free-text fields; the picker
            // and date TextViews are not disabled but their click cases already skip view mode.
            if (qualificationDetailBean.isSuccess()) {
                typestate.setText(qualificationDetailBean.getResult().getCategoryName());
                contractnum.setText(qualificationDetailBean.getResult().getCertificationId());
                contractname.setText(qualificationDetailBean.getResult().getCertificateName());
                contractpeople.setText(qualificationDetailBean.getResult().getCertificationName());
                contractplace.setText(qualificationDetailBean.getResult().getCertificationAffiliation());
                danweiname.setText(qualificationDetailBean.getResult().getPersonTarget());
                danweizizhi.setText(qualificationDetailBean.getResult().getEducationTarget());
                usertime.setText(qualificationDetailBean.getResult().getUsefulLife());
                disusertime.setText(qualificationDetailBean.getResult().getLoseTime());
                danweidescrib.setText(qualificationDetailBean.getResult().getElseTarget());
                // Appending "" turns the cost value into text, whatever its type.
                needtprice.setText(qualificationDetailBean.getResult().getCost() + "");
                pricedescrib.setText(qualificationDetailBean.getResult().getCostExplain());
                needdescrib.setText(qualificationDetailBean.getResult().getMaterialsExplain());
                contractnum.setEnabled(false);
                contractname.setEnabled(false);
                contractpeople.setEnabled(false);
                danweiname.setEnabled(false);
                danweizizhi.setEnabled(false);
                usertime.setEnabled(false);
                danweidescrib.setEnabled(false);
                needtprice.setEnabled(false);
                pricedescrib.setEnabled(false);
                needdescrib.setEnabled(false);
            } else {
                ToastUtil.show(this, qualificationDetailBean.getMessage());
            }
        }
        if (result instanceof ContractTypeBean) {
            contractTypeBean = (ContractTypeBean) result;
            if (contractTypeBean.isSuccess()) {
                datalist.clear();
                datalist.addAll(contractTypeBean.getResult());

            } else {
                ToastUtil.show(this, contractTypeBean.getMessage());
            }
        }
        // Upload replies arrive in two rounds: the first stores the front id and starts the back
        // upload, the second stores the back id and sends the add request with the ids joined as
        // "front,back", for example "a1" and "b2" give "a1,b2".
        if (result instanceof UpdateImageBean) {
            updateImageBean = (UpdateImageBean) result;
            if (updateImageBean.isSuccess()) {
                if (TextUtils.isEmpty(imagezhengremoteurl)) {
                    imagezhengremoteurl = updateImageBean.getResult().getId();
                    NetWorkUtil.UpdateImage(this, new File(imagefanurl), this);
                } else {
                    imagefanremoteurl = updateImageBean.getResult().getId();
                    // The affiliation is sent as the displayed picker text, while the category is
                    // sent as typeid rather than the displayed name.
                    NetWorkUtil.ADDQUALIFICATION(this, typeid, contractnum.getText().toString(), contractname.getText().toString(), contractpeople.getText().toString(), contractplace.getText().toString(),
                            danweiname.getText().toString(), danweizizhi.getText().toString(), usertime.getText().toString(), disusertime.getText().toString(), danweidescrib.getText().toString(),
                            needtprice.getText().toString(), pricedescrib.getText().toString(), needdescrib.getText().toString(), imagezhengremoteurl + "," + imagefanremoteurl, this);
                }

            } else {
                // A failed upload in either round clears both ids and hides the loader, so the
                // next commit starts again from the front file.
                imagefanremoteurl = "";
                imagezhengremoteurl = "";
                loadView.setVisibility(View.GONE);
                ToastUtil.show(this, updateImageBean.getMessage());
            }
        }
        // The add request's reply comes back as an SmsBean; success closes the screen through
        // AppManager, while failure keeps the form filled so the user can retry.
        if (result instanceof SmsBean) {
            smsBean = (SmsBean) result;
            loadView.setVisibility(View.GONE);
            if (smsBean.isSuccess()) {
                AppManager.getAppManager().finishActivity();
            } else {
                ToastUtil.show(this, smsBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
        // Any failed request, including the list and detail loads, hides the loader and shows the
        // error text.
        loadView.setVisibility(View.GONE);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected void initEventAndData() {
        // Registers this screen with AppManager so that the back button and a successful add can
        // close it with finishActivity.
        AppManager.getAppManager().addActivity(this);
        danweiname = (EditText) findViewById(R.id.danweiname);
        danweizizhi = (EditText) findViewById(R.id.danweizizhi);
        disusertime = (TextView) findViewById(R.id.disusertime);
        disusertime.setOnClickListener(this);
        usertime = (EditText) findViewById(R.id.usertime);
        shibienum = (EditText) findViewById(R.id.shibienum);
        compenypeople = (EditText) findViewById(R.id.compenypeople);
        danweidescrib = (EditText) findViewById(R.id.danweidescrib);
        needdescrib = (EditText) findViewById(R.id.needdescrib);
        pricedescrib = (EditText) findViewById(R.id.pricedescrib);
        needtprice = (EditText) findViewById(R.id.needtprice);
        keyword = (EditText) findViewById(R.id.keyword);
        servicetime = (EditText) findViewById(R.id.servicetime);
        contractprice = (EditText) findViewById(R.id.contractprice);
        loadView = (LoadingView) findViewById(R.id.loadView);
        loadView.setOnClickListener(this);
        fan_imagetext = (TextView) findViewById(R.id.fan_imagetext);
        zheng_imagetext = (TextView) findViewById(R.id.zheng_imagetext);
        zheng_R = (RelativeLayout) findViewById(R.id.zheng_R);
        zheng_R.setOnClickListener(this);
        fan_R = (RelativeLayout) findViewById(R.id.fan_R);
        fan_R.setOnClickListener(this);
        zheng_image = (ImageView) findViewById(R.id.zheng_image);
        zheng_image.setOnClickListener(this);
        fan_image = (ImageView) findViewById(R.id.fan_image);
        fan_image.setOnClickListener(this);
        commit = (TextView) findViewById(R.id.commit);
        commit.setOnClickListener(this);
        contractname = (EditText) findViewById(R.id.contractname);
        typestate = (TextView) findViewById(R.id.typestate);
        typestate.setOnClickListener(this);
        contractnum = (EditText) findViewById(R.id.contractnum);
        contractpeople = (EditText) findViewById(R.id.contractpeople);
        contractplace = (TextView) findViewById(R.id.contractplace);
        contractplace.setOnClickListener(this);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        // Both option lists load on every start, in view mode too, though the pickers there never
        // open.
        NetWorkUtil.GETTYPEQUALIFICATIONLIST(this, "1", this);
        NetWorkUtil.GETQUALIFICATIONGUISHU(this, this);
        // View mode fetches the record named by the "id" extra, hides commit and shows the file
        // icons in place of the upload prompts, so a tap opens the stored PDFs.
        if (getIntent().getExtras().getInt("type", 1) == 2) {
            NetWorkUtil.QUALIFICATIONDETAIL(this, getIntent().getExtras().getString("id", ""), this);
            commit.setVisibility(View.GONE);
            zheng_imagetext.setVisibility(View.GONE);
            zheng_image.setVisibility(View.VISIBLE);
            fan_imagetext.setVisibility(View.GONE);
            fan_image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled; a cancelled pick leaves the earlier paths untouched.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri == null) {
                ToastUtil.show(this, "url为空");
            } else if (TDevice.isMiuiDevices()) {
                ToastUtil.show(this, "暂不支持");
            } else {
                // A file: URI already holds a real path, so its last three characters are checked
                // directly; "/sdcard/doc.pdf" gives "pdf" and is accepted.
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    String queryfilepath = uri.getPath().substring(uri.getPath().length() - 3, uri.getPath().length());
                    Log.d("queryfilepath", "返回结果1: " + queryfilepath);
                    if (queryfilepath.contains("pdf")) {
                        if (requestCode == 1002) {
                            imagezhengurl = uri.getPath();
                        } else {
                            imagefanurl = uri.getPath();
                        }
                    } else ToastUtil.show(this, "格式不符合");
                    // Returning here ends the method, so the later steps that resolve content URIs
                    // do not run for a file: URI.
                    return;
                }
                // Above API 19 the URI goes through FileChooseUtil.getPath; older versions use
                // getRealPathFromURI, and in both branches the path is resolved again for each
                // use.
                if (Build.VERSION.SDK_INT > 19) {
                    String queryfilepath = "";
                    if (TDevice.isMiuiDevices()) {
                        queryfilepath = FileChooseUtil.getPath(this, TDevice.geturi(data, this)).substring(FileChooseUtil.getPath(this, TDevice.geturi(data, this)).length() - 3, FileChooseUtil.getPath(this, TDevice.geturi(data, this)).length());
                    } else {
                        queryfilepath = FileChooseUtil.getPath(this, data.getData()).substring(FileChooseUtil.getPath(this, data.getData()).length() - 3, FileChooseUtil.getPath(this, data.getData()).length());
                    }
                    Log.d("queryfilepath", "返回结果1: " + queryfilepath);
                    // The check looks for "pdf" in the last three characters of the resolved path,
                    // so the type is judged by file extension, not by the content itself.
                    if (queryfilepath.contains("pdf")) {
                        if (requestCode == 1002) {
                            imagezhengurl = FileChooseUtil.getPath(this, uri);
                        } else {
                            imagefanurl = FileChooseUtil.getPath(this, uri);
                        }
                    } else ToastUtil.show(this, "格式不符合");
                } else {
                    String queryfilepath = FileChooseUtil.getRealPathFromURI(uri).substring(FileChooseUtil.getRealPathFromURI(uri).length() - 3, FileChooseUtil.getRealPathFromURI(uri).length());
                    Log.d("queryfilepath", "返回结果1: " + queryfilepath);
                    if (queryfilepath.contains("pdf")) {
                        if (requestCode == 1002) {
                            imagezhengurl = FileChooseUtil.getRealPathFromURI(uri);
                        } else {
                            imagefanurl = FileChooseUtil.getRealPathFromURI(uri);
                        }
                    } else ToastUtil.show(this, "格式不符合");
                }
            }
            // Each side shows its upload prompt while its path is empty and its file icon once a
            // path is set.
            if (TextUtils.isEmpty(imagezhengurl)) {
                zheng_imagetext.setVisibility(View.VISIBLE);
                zheng_image.setVisibility(View.GONE);
            } else {
                zheng_imagetext.setVisibility(View.GONE);
                zheng_image.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(imagefanurl)) {
                fan_imagetext.setVisibility(View.VISIBLE);
                fan_image.setVisibility(View.GONE);
            } else {
                fan_imagetext.setVisibility(View.GONE);
                fan_image.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addqualification;
    }

    public void ContractTypeDialog() {
        // Single-element arrays let the listener classes below change the pending choice, since
        // Java only lets anonymous classes capture effectively final locals.
        String[] selected = {""};
        String[] selectedid = {""};
        // ActionSheetDialogStyle, bottom gravity and full display width make the dialog open as a
        // sheet along the bottom of the screen.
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
                // selected stays empty until the wheel reports a selection, so confirming without
                // scrolling takes the first category; if the list is empty and nothing was chosen,
                // the earlier SelectText is shown again.
                if (TextUtils.isEmpty(selected[0]) && !datalist.isEmpty()) {
                    typeid = datalist.get(0).getId();
                    SelectText = datalist.get(0).getCategoryName();
                } else if (!TextUtils.isEmpty(selected[0])) {
                    typeid = selectedid[0];
                    SelectText = selected[0];
                }
                typestate.setText(SelectText);
            }
        });
        WheelView wheelview = (WheelView) inflate.findViewById(R.id.wheelview);
        //设置是否循环滚动
        wheelview.setCyclic(false);
        List<String> list_dialog = new ArrayList<>();

        // Wheel rows follow datalist order, so the index given to onItemSelected maps straight
        // back to the same item for its id and name.
        for (int i = 0; i < datalist.size(); i++) {
            list_dialog.add(datalist.get(i).getCategoryName());
        }

        wheelview.setAdapter(new ArrayWheelAdapter<String>(list_dialog));
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedid[0] = datalist.get(index).getId();
                selected[0] = datalist.get(index).getCategoryName();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // With cancel and outside touch both off, the dialog only closes through the close or
        // submit view.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Sets the width to the full display width in pixels.
        lp.width = (int) getWindowManager().getDefaultDisplay().getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     * Opens the same sheet layout as ContractTypeDialog, but fills it with the affiliation list
     * and keeps its choice in fields rather than locals.
     */
    public void ContractGuiDialog() {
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
                // When nothing has ever been chosen, submit takes the first item, so datalist1
                // needs at least one entry by the time submit is tapped.
                if (TextUtils.isEmpty(gtypeid)) {
                    gtypeid = datalist1.get(0).getItemValue();
                    gSelectText = datalist1.get(0).getItemText();
                }
                // Only the item text is shown and later sent with the add request; gtypeid only
                // records whether a choice has been made.
                contractplace.setText(gSelectText);
            }
        });
        WheelView wheelview = (WheelView) inflate.findViewById(R.id.wheelview);
        //设置是否循环滚动
        wheelview.setCyclic(false);
        List<String> list_dialog = new ArrayList<>();

        // Rows are built from datalist1 as it stands when the dialog opens, so a list reply that
        // arrives later only shows on the next opening.
        for (int i = 0; i < datalist1.size(); i++) {
            list_dialog.add(datalist1.get(i).getItemText());
        }

        wheelview.setAdapter(new ArrayWheelAdapter<String>(list_dialog));
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Each scroll stores both the value and the text of the row at that index, and
                // submit reuses them as they are.
                gtypeid = datalist1.get(index).getItemValue();
                gSelectText = datalist1.get(index).getItemText();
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
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) getWindowManager().getDefaultDisplay().getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);
        dialogWindow.setAttributes(lp);
        dialog.show();


    }
}
