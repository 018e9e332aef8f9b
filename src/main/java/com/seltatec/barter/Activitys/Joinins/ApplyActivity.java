/*
 * Drives a merchant application form. It collects text fields, a merchant type, a region, a sex
 * choice and one JPEG image, then submits them through NetWorkUtil. Every network reply comes back
 * into the single onSuccess callback, which dispatches on the response class. Submission is
 * therefore a chain: an optional image upload (UpdateImageBean), then a region-name-to-code
 * conversion (AreaChangeCodeBean), then the application itself (JoinShangHuBean). The launching
 * intent's "type" extra picks the mode: 2 prefills the form from a ShopInforBean and resubmits
 * with the existing record id, while any other value creates a new application. The merchant-type
 * list must have arrived before the type dialog or the edit prefill can work.
 */
package com.seltatec.barter.Activitys.Joinins;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bumptech.glide.Glide;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.mingle.widget.LoadingView;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.seltatec.barter.Activitys.Locations.LocationListAct;
import com.seltatec.barter.Beans.AreaChangeCodeBean;
import com.seltatec.barter.Beans.JoinShangHuBean;
import com.seltatec.barter.Beans.LocationBean;
import com.seltatec.barter.Beans.MerchantTypeBean;
import com.seltatec.barter.Beans.ShopInforBean;
import com.seltatec.barter.Beans.UpdateImageBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.ImageUtils;
import com.seltatec.barter.ToolUtils.RedBookPresenter;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyActivity extends BaseActivity implements View.OnClickListener , RetrofitListener {



    private EditText et_merchantsName , et_introduction , et_address , et_phoneNum , et_idCard , et_backCard ,et_openbackCard , et_head ;

    /**
     * The chosen region. It is set from the location picker result or rebuilt from the prefill
     * data, and it must be non-null before the area-code request is sent.
     */
    private LocationBean locationBean;

    private TextView tv_merchantsType , tv_merchantsRegion , bt_opportunity ;

    private MerchantTypeBean shanghuTypeBean ;

    /**
     * typeid is the server id of the chosen merchant type and SelectText is its display name; an
     * empty typeid blocks submission.
     */
    private String typeid , SelectText ;

    private ImageView imageadd , man_image , female_image  ;

    private RelativeLayout imageadd_R  ;

    /**
     * Holds either a local file path from the picker or, in edit mode, the existing image URL.
     * Whether it contains "http" tells the submit handler whether to skip the upload.
     */
    private String imagepath ;

    private File file ;

    private boolean femalecheck = true ;

    /**
     * Server id of the image sent with the application, filled either by the upload reply or from
     * the prefill data.
     */
    private String ImageViewid ;

    private UpdateImageBean updateImageBean ;

    private AreaChangeCodeBean areaChangeCodeBean ;

    private LinearLayout back ;

    /**
     * femalecheck and man_check are kept opposite by both tap handlers and by the prefill. Each
     * handler redraws only when its own flag is false, so tapping the option that is already
     * selected does nothing.
     */
    private boolean man_check = false ;

    private JoinShangHuBean joinShangHuBean ;

    private Intent intent ;

    /**
     * Codes returned by the area conversion, taken by position 0 to 3 from its result list.
     */
    private String provincecode, citycode , areacode ,streetcode;

    /**
     * Sex code sent as a string: 1 after choosing female_image (the default), 2 after man_image.
     */
    private int sex = 1 ;

    private ShopInforBean refreshInfoBean ;

    private LoadingView loadView ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.loadView:

                break;
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_merchantsType:
                // Taps that isFastDoubleClick reports are ignored, so quick repeats do not open
                // the dialog or picker twice.
                if (!ButtonUtils.isFastDoubleClick()) {
                    Merchant_ClassificationDialog();
                }
                break;
            case R.id.tv_merchantsRegion:
                if (!ButtonUtils.isFastDoubleClick()) {
                    intent = new Intent(ApplyActivity.this, LocationListAct.class);
                    // Request code 1000 is matched in onActivityResult, which reads the chosen
                    // LocationBean.
                    startActivityForResult(intent, 1000);
                }
                break;
            case R.id.bt_opportunity:
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Submission always needs an image. The literal "null" is rejected as well,
                    // because the edit-mode prefill builds imagepath by string concatenation,
                    // which turns a null URL into "null".
                    if (TextUtils.isEmpty(imagepath) || "null".equals(imagepath)) {
                        ToastUtil.show(ApplyActivity.this, "请选择上传图片");
                    } else {
                        // A path without "http" is a fresh local pick, so it is compressed and
                        // uploaded first with this activity as listener; the upload reply in
                        // onSuccess then continues to the area-code request. A URL means the image
                        // is already stored and ImageViewid was set by the prefill, so the chain
                        // skips straight to the area-code step.
                        if (!imagepath.contains("http")) {
                            file = new File(imagepath);
                            loadView.setVisibility(View.VISIBLE);
                            ImageUtils.ImagesPress(this, imagepath, 100, this);
                        } else {
                            if (locationBean == null) {
                                ToastUtil.show(ApplyActivity.this, "请选择地址");
                                loadView.setVisibility(View.GONE);
                            } else {
                                NetWorkUtil.AreaChangeCode(ApplyActivity.this, locationBean.getProvince(), locationBean.getCity(),
                                        locationBean.getArea(), locationBean.getStreet(), this);
                            }
                        }
                    }
                }
                break;
            case R.id.imageadd:
            case R.id.imageadd_R:
                // Opens a single-selection picker limited to JPEG, with a camera entry. The
                // callback keeps the returned path and either shows the image or restores the
                // empty placeholder.
                ImagePicker
                        .withMulti(new RedBookPresenter()).setMaxCount(1)
                        .setColumnCount(4)             //选择页列数
                        .setOriginal(false)             //是否支持选择原图
                        .mimeTypes(MimeType.JPEG)//类型
                        .setSelectMode(0)
                        .setDefaultOriginal(false)         //原图默认状态
                        .setPreviewVideo(false)            //预览视频
                        .showCamera(true)
                        .showCameraOnlyInAllMediaSet(true)
                        .setPreview(false)                  //是否可以预览
                        .setVideoSinglePick(false)
                        .setSinglePickWithAutoComplete(false)
                        .setSinglePickImageOrVideoType(true)
                        .setSingleCropCutNeedTop(false)
                        .setSinglePickImageOrVideoType(true)
                        .pick(this, new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                // Only the first item is read, since the picker's max count is 1.
                                imagepath = items.get(0).path;
                                if (TextUtils.isEmpty(imagepath)) {
                                    imageadd_R.setVisibility(View.VISIBLE);
                                } else {
                                    imageadd_R.setVisibility(View.GONE);
                                    Glide.with(ApplyActivity.this).load(imagepath).centerCrop().into(imageadd);
                                }

                            }

                            // A failed pick leaves the previous image and imagepath unchanged.
                            @Override
                            public void onPickFailed(PickerError error) {

                            }

                        });
                break;
            case R.id.female_image:
                if (!femalecheck) {
                    femalecheck = true ;
                    man_check = false ;
                    // The resource id is boxed to Integer so that Glide loads it as a drawable
                    // resource and swaps the selected and unselected icons.
                    Integer resourceId = R.mipmap.xuanzecar_image;
                    Glide.with(ApplyActivity.this).load(resourceId).centerCrop().into(female_image);
                    Integer unresourceId = R.mipmap.unxuanzecar_image;
                    Glide.with(ApplyActivity.this).load(unresourceId).centerCrop().into(man_image);
                    sex = 1 ;
                }
                break;
            case R.id.man_image:
                if (!man_check){
                    man_check = true ;
                    femalecheck = false ;
                    Integer resourceId = R.mipmap.xuanzecar_image;
                    Glide.with(ApplyActivity.this).load(resourceId).centerCrop().into(man_image);
                    Integer unresourceId = R.mipmap.unxuanzecar_image;
                    Glide.with(ApplyActivity.this).load(unresourceId).centerCrop().into(female_image);
                    sex = 2 ;
                }
               break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the location picker. On RESULT_OK the extras must hold a Serializable
        // LocationBean under "name", whose four name parts are concatenated for display.
        if ( requestCode == 1000){
            if (resultCode == RESULT_OK) {
                Bundle bu1 = data.getExtras();
                locationBean = (LocationBean) bu1.getSerializable("name");
                tv_merchantsRegion.setText(locationBean.getProvince() + locationBean.getCity() + locationBean.getArea() + locationBean.getStreet());

            }
        }

    }

    @Override
    public void onSuccess(Object response) {
        // The merchant-type list is requested from initEventAndData. It is kept for the type
        // dialog and, in edit mode (type 2), used to prefill the whole form from the ShopInforBean
        // passed as "data".
        if (response instanceof MerchantTypeBean) {
            shanghuTypeBean = (MerchantTypeBean) response;
            if (getIntent().getExtras().getInt("type", 1) == 2){
                refreshInfoBean = (ShopInforBean) getIntent().getExtras().getSerializable("data");
                et_merchantsName.setText(refreshInfoBean.getResult().getMerchantName());
                // Rebuilt from the stored names so the submit chain can convert them back to
                // codes; the ""+ concatenation turns null parts into "null".
                locationBean = new LocationBean() ;
                locationBean.setStreet(""+refreshInfoBean.getResult().getStreetName());
                locationBean.setArea(""+refreshInfoBean.getResult().getAreaName());
                locationBean.setCity(""+refreshInfoBean.getResult().getCityName());
                locationBean.setProvince(""+refreshInfoBean.getResult().getProvinceName());
                locationBean.setLongitude(""+refreshInfoBean.getResult().getLongitude());
                locationBean.setLatitude(""+refreshInfoBean.getResult().getLatitude());
                typeid = refreshInfoBean.getResult().getMerchantType() ;
                // Linear search for the stored type id to show its display name. If no id matches,
                // the label is left unchanged while typeid is still set.
                for (int j = 0 ; j< shanghuTypeBean.getResult().size() ; j++){
                    if (shanghuTypeBean.getResult().get(j).getId().equals(refreshInfoBean.getResult().getMerchantType())){
                        tv_merchantsType.setText(shanghuTypeBean.getResult().get(j).getMerchantType());
                    }
                }
                // Without a stored file id the upload placeholder is shown. Otherwise the stored
                // URL is loaded, and both the id and the URL are kept so submission can reuse them
                // without uploading.
                if (refreshInfoBean.getResult().getFileId() == null){
                    imageadd_R.setVisibility(View.VISIBLE); ;
                    imageadd.setVisibility(View.VISIBLE);
                }else {
                    imageadd_R.setVisibility(View.GONE); ;
                    imageadd.setVisibility(View.VISIBLE);
                    Glide.with(ApplyActivity.this).load(refreshInfoBean.getResult().getFileIdUrl()).centerCrop().into(imageadd);
                    ImageViewid = "" + refreshInfoBean.getResult().getFileId() ;
                    imagepath = "" + refreshInfoBean.getResult().getFileIdUrl();
                }
                et_introduction.setText(refreshInfoBean.getResult().getMerchantIntroduce());
                tv_merchantsRegion.setText(refreshInfoBean.getResult().getProvinceName() + refreshInfoBean.getResult().getCityName() + refreshInfoBean.getResult().getAreaName());
                et_address.setText(refreshInfoBean.getResult().getDetailedAddr());
                et_head.setText(refreshInfoBean.getResult().getPersonCharge());
                et_phoneNum.setText(refreshInfoBean.getResult().getMobileNo());
                // Sex "1" selects female_image and any other value selects man_image, mirroring
                // the tap handlers.
                if (refreshInfoBean.getResult().getSex().toString().equals("1")){
                    femalecheck = true ;
                    man_check = false ;
                    Integer resourceId = R.mipmap.xuanzecar_image;
                    Glide.with(ApplyActivity.this).load(resourceId).centerCrop().into(female_image);
                    Integer unresourceId = R.mipmap.unxuanzecar_image;
                    Glide.with(ApplyActivity.this).load(unresourceId).centerCrop().into(man_image);
                    sex = 1 ;
                }else {
                    femalecheck = false ;
                    man_check = true ;
                    Integer resourceId = R.mipmap.xuanzecar_image;
                    Glide.with(ApplyActivity.this).load(resourceId).centerCrop().into(man_image);
                    Integer unresourceId = R.mipmap.unxuanzecar_image;
                    Glide.with(ApplyActivity.this).load(unresourceId).centerCrop().into(female_image);
                    sex = 2 ;
                }
                et_idCard.setText(""+refreshInfoBean.getResult().getIdentityId());
                et_backCard.setText(""+refreshInfoBean.getResult().getBank());
                et_openbackCard.setText(""+refreshInfoBean.getResult().getOpeningBank());
            }
        }
        if (response instanceof AreaChangeCodeBean) {
            // Area-code reply. It hides the loader, takes the four codes by position, then checks
            // the required fields in a fixed order and stops at the first empty one with a prompt.
            areaChangeCodeBean = (AreaChangeCodeBean) response;
            loadView.setVisibility(View.GONE);
            if ( areaChangeCodeBean.isSuccess() ){
                // Example: a result of [p, c, a, s] gives provincecode p, citycode c, areacode a
                // and streetcode s, so the list must hold at least four entries.
                provincecode = areaChangeCodeBean.getResult().get(0) ;
                citycode = areaChangeCodeBean.getResult().get(1) ;
                areacode = areaChangeCodeBean.getResult().get(2) ;
                streetcode = areaChangeCodeBean.getResult().get(3) ;
                if (TextUtils.isEmpty(et_address.getText().toString())){
                    ToastUtil.show(ApplyActivity.this,"请输入详细地址");
                }else if (TextUtils.isEmpty(typeid)){
                    ToastUtil.show(ApplyActivity.this,"请选择商户类型");

                }else if (TextUtils.isEmpty(et_idCard.getText().toString())){
                    ToastUtil.show(ApplyActivity.this,"请输入身份证");
                }else if (TextUtils.isEmpty(et_idCard.getText().toString())){
                    ToastUtil.show(ApplyActivity.this,"请输入身份证");
                }else if (TextUtils.isEmpty(et_introduction.getText().toString())){
                    ToastUtil.show(ApplyActivity.this,"请输入商户简介");
                }else if (TextUtils.isEmpty(et_merchantsName.getText().toString())){
                    ToastUtil.show(ApplyActivity.this,"请输入商户名称");
                }else if (TextUtils.isEmpty(et_phoneNum.getText().toString())){
                    ToastUtil.show(ApplyActivity.this,"请输入手机号码");
                }else if (TextUtils.isEmpty(et_head.getText().toString())){
                    ToastUtil.show(ApplyActivity.this,"请输入负责人");
                }
                else {
                    // Edit mode sends mode 2 with the existing record id from the prefill bean;
                    // otherwise it sends mode 1 with an empty id. Apart from those two values,
                    // both calls pass the same arguments in the same order.
                    if (getIntent().getExtras().getInt("type", 1) == 2) {
                        NetWorkUtil.AddShanghu(this,  areacode , citycode , et_address.getText().toString(), ImageViewid, et_idCard.getText().toString(),
                                locationBean.getLatitude(), locationBean.getLongitude(), et_introduction.getText().toString(), et_merchantsName.getText().toString(), typeid,
                                et_phoneNum.getText().toString(),et_head.getText().toString() , provincecode, ""+sex, et_backCard.getText().toString() , et_openbackCard.getText().toString() , streetcode , 2 ,refreshInfoBean.getResult().getId(),this);
                    } else {
                        NetWorkUtil.AddShanghu(this,  areacode , citycode , et_address.getText().toString(), ImageViewid, et_idCard.getText().toString(),
                                locationBean.getLatitude(), locationBean.getLongitude(), et_introduction.getText().toString(), et_merchantsName.getText().toString(), typeid,
                                et_phoneNum.getText().toString(),et_head.getText().toString() , provincecode, ""+sex  ,et_backCard.getText().toString() , et_openbackCard.getText().toString() ,streetcode , 1 ,"",this);
                    }
                    // The loader is hidden as soon as the request is sent, not when its reply
                    // arrives.
                    loadView.setVisibility(View.GONE);
                }
            }else {
                ToastUtil.show(ApplyActivity.this,areaChangeCodeBean.getMessage());
            }
        }
        if (response instanceof UpdateImageBean) {
            // Upload reply. On success it stores the new image id and continues with the area-code
            // request, which still needs a chosen region. On failure it shows the server message
            // and hides the loader.
            updateImageBean = (UpdateImageBean) response;
            if ( updateImageBean.isSuccess() ){
                ImageViewid = updateImageBean.getResult().getId() ;
                if ( locationBean == null ){
                    ToastUtil.show(ApplyActivity.this, "请选择地址");
                    loadView.setVisibility(View.GONE);
                }else {
                    NetWorkUtil.AreaChangeCode(ApplyActivity.this , locationBean.getProvince() , locationBean.getCity() , locationBean.getArea() ,locationBean.getStreet() , this);
                }
            }else {
                ToastUtil.show(ApplyActivity.this,updateImageBean.getMessage());
                loadView.setVisibility(View.GONE);
            }
        }
        if (response instanceof JoinShangHuBean) {
            // Final reply. On success it opens the confirmation screen, passing the same "type" so
            // that screen can tell a new application from an edit, and then closes this screen.
            joinShangHuBean = (JoinShangHuBean) response;
            if ( joinShangHuBean.isSuccess() ){
                intent = new Intent(ApplyActivity.this , ApplySubmintAct.class) ;
                intent.putExtra("type", getIntent().getExtras().getInt("type", 1));
                startActivity(intent);
                AppManager.getAppManager().finishActivity();
            }else {
                ToastUtil.show(ApplyActivity.this,joinShangHuBean.getMessage());
            }
        }

    }

    @Override
    public void onError(String error) {
        // Any failed request shows its text and hides the loader so the form can be used again.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        loadView.setVisibility(View.GONE);


    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected void initEventAndData() {
        // Registers with AppManager so finishActivity and finishAllActivity can close this screen.
        // It then binds views and listeners before requesting the merchant-type list, whose reply
        // drives the type dialog and the edit prefill.
        AppManager.getAppManager().addActivity(this);
        loadView = (LoadingView) findViewById(R.id.loadView);
        loadView.setOnClickListener(this);
        et_backCard = (EditText) findViewById(R.id.et_backCard);
        et_openbackCard = (EditText)  findViewById(R.id.et_openbackCard);
        female_image = (ImageView) findViewById(R.id.female_image);
        female_image.setOnClickListener(this);
        man_image = (ImageView) findViewById(R.id.man_image);
        man_image.setOnClickListener(this);
        imageadd_R = (RelativeLayout) findViewById(R.id.imageadd_R);
        imageadd_R.setOnClickListener(this);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        et_merchantsName = (EditText) findViewById(R.id.et_merchantsName);
        et_introduction = (EditText) findViewById(R.id.et_introduction);
        et_address = (EditText) findViewById(R.id.et_address);
        et_head = (EditText) findViewById(R.id.et_head);
        et_phoneNum = (EditText) findViewById(R.id.et_phoneNum);
        et_idCard = (EditText) findViewById(R.id.et_idCard);
        tv_merchantsType = (TextView) findViewById(R.id.tv_merchantsType);
        tv_merchantsType.setOnClickListener(this);
        tv_merchantsRegion = (TextView) findViewById(R.id.tv_merchantsRegion);
        tv_merchantsRegion.setOnClickListener(this);
        bt_opportunity = (TextView) findViewById(R.id.bt_opportunity);
        bt_opportunity.setOnClickListener(this);
        imageadd = (ImageView) findViewById(R.id.imageadd);
        imageadd.setOnClickListener(this);
        NetWorkUtil.GETMERCHNTLIST(ApplyActivity.this , this );
    }

    /**
     * 商户分类
     */
    public void Merchant_ClassificationDialog() {
        // Returns silently until the type list has loaded.
        if (shanghuTypeBean == null) {
            return;
        }

        // One-element arrays let the anonymous listeners write the wheel selection, because
        // captured locals must be effectively final; they start empty.
        final String[] Selected = {""};
        final String[] selectedid = {""};
        View outerView = LayoutInflater.from(this).inflate(R.layout.merchant_classification_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(outerView);
        TextView tvOk = (TextView) outerView.findViewById(R.id.colse);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tv_sumbin = (TextView) outerView.findViewById(R.id.submit);
        tv_sumbin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // onItemSelected fires only when the wheel moves, so confirming without scrolling
                // takes the first entry. For example, with types [A, B, C] and the wheel moved to
                // index 2, C's id and name are stored.
                if (TextUtils.isEmpty(Selected[0])) {
                    typeid = shanghuTypeBean.getResult().get(0).getId();
                    SelectText = shanghuTypeBean.getResult().get(0).getMerchantType();
                } else {
                    typeid = selectedid[0];
                    SelectText = Selected[0];
                }
                tv_merchantsType.setText(SelectText);

            }
        });

        WheelView wheelView = (WheelView) outerView.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);

        // Wheel labels are built in the same order as the result list, so a wheel index maps
        // directly to the matching list entry.
        final List<String> mOptionsItems = new ArrayList<>();
        for (int i = 0; i < shanghuTypeBean.getResult().size(); i++) {
            mOptionsItems.add(shanghuTypeBean.getResult().get(i).getMerchantType());
        }

        wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));//设置显示数据

        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedid[0] = shanghuTypeBean.getResult().get(index).getId();
                Selected[0] = shanghuTypeBean.getResult().get(index).getMerchantType();

            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        // The dialog is anchored to the bottom, set to the full display width, and cannot be
        // cancelled by back or outside taps, so only the close and submit buttons dismiss it.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(lp);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


}
