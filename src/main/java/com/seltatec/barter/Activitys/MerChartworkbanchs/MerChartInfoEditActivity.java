/*
 * Shows the merchant's shop profile, lets the merchant pick a new logo, and leads to the
 * bind-phone, edit-info and deregistration screens. On start it reads the saved session, wires the
 * click handlers and requests the shop info, which onSuccess uses to fill the logo and a masked
 * mobile number. Saving with a newly picked image shows the loader and hands the path to
 * ImageUtils.ImagesPress with this activity as listener. A successful UpdateImageBean then
 * triggers UpdatashopLogoinfo with the uploaded image id and the shop id, and a successful SmsBean
 * closes the screen. All network results arrive through the one onSuccess, which dispatches on the
 * response's type, and the shop id from refreshInfoBean is needed before the logo link or
 * deregistration can run.
 */
package com.seltatec.barter.Activitys.MerChartworkbanchs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mingle.widget.LoadingView;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.seltatec.barter.Activitys.Joinins.ApplyActivity;
import com.seltatec.barter.Activitys.center.BindMobileActivity;
import com.seltatec.barter.Beans.MineBean;
import com.seltatec.barter.Beans.ShopInforBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.Beans.UpdateImageBean;
import com.seltatec.barter.Beans.UpdateInfoBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.ImageUtils;
import com.seltatec.barter.ToolUtils.RedBookPresenter;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 介绍：个人信息
 */

public class MerChartInfoEditActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {

    private TextView bt_userinfo_save, tv_mobile;
    private Intent intent;
    /**
     * Local path of the newly picked logo; it stays null until a pick completes, and whether it is
     * empty decides if save uploads or just closes.
     */
    private String imagepath;
    private File file;
    private ImageView iv_avatars;
    private UpdateImageBean updateImageBean;
    /**
     * Latest shop info response; it is null until GetMyshop answers and is passed whole to
     * ApplyActivity.
     */
    private ShopInforBean refreshInfoBean;
    private SmsBean smsBean;
    /**
     * Text form of the loaded logo id; if that id is null, the string concatenation yields "null",
     * which the save check treats as no logo.
     */
    private String imageUrl = "";
    private UserSession userSession;
    private RelativeLayout band_phone, changeinfor_R, zhuxiao;
    private UpdateInfoBean updateInfoBean;
    /**
     * Shown while the logo upload runs; the upload failure branches and onError hide it again.
     */
    private LoadingView loadView;
    private MineBean mineBean;
    private LinearLayout ll_bind_mobile;
    private LinearLayout back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchartinfo_edit;
    }

    @Override
    protected void initEventAndData() {
        // The session is read without a null check and its merchant id is used below, so a stored
        // session must exist before this screen opens.
        userSession = (UserSession) SharedPreferencesUtil.getBean(MerChartInfoEditActivity.this, "userSession");
        // Registers this screen with AppManager, whose finishActivity() is used here for back and
        // for completion.
        AppManager.getAppManager().addActivity(this);


        band_phone = (RelativeLayout) findViewById(R.id.band_phone);
        band_phone.setOnClickListener(this);

        changeinfor_R = (RelativeLayout) findViewById(R.id.changeinfor_R);
        changeinfor_R.setOnClickListener(this);

        zhuxiao = (RelativeLayout) findViewById(R.id.zhuxiao);
        zhuxiao.setOnClickListener(this);

        loadView = (LoadingView) findViewById(R.id.loadView);
        loadView.setOnClickListener(this);

        bt_userinfo_save = (TextView) findViewById(R.id.bt_userinfo_save);
        bt_userinfo_save.setOnClickListener(this);

        ll_bind_mobile = (LinearLayout) findViewById(R.id.ll_bind_mobile);
        ll_bind_mobile.setOnClickListener(this);

        tv_mobile = (TextView) findViewById(R.id.tv_mobile);


        iv_avatars = (ImageView) findViewById(R.id.iv_avatars);
        iv_avatars.setOnClickListener(this);

        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);

        // Only source of refreshInfoBean; the answer arrives in onSuccess as a ShopInforBean.
        NetWorkUtil.GetMyshop(this, userSession.getMerchantid(), this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.band_phone:
                // The fast-double-click guard ignores rapid repeat taps so the target screen is
                // not started twice.
                if (!ButtonUtils.isFastDoubleClick()) {
                    intent = new Intent(MerChartInfoEditActivity.this, BindMobileActivity.class);
                    startActivity(intent);

                }

                break;
            case R.id.changeinfor_R:
                if (!ButtonUtils.isFastDoubleClick()) {
                    intent = new Intent(MerChartInfoEditActivity.this, ApplyActivity.class);
                    // Type 2 together with the loaded shop bean is what ApplyActivity receives on
                    // this path.
                    intent.putExtra("type", 2);
                    intent.putExtra("data", refreshInfoBean);
                    startActivity(intent);
                }
                break;
            case R.id.bt_userinfo_save:
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Three outcomes: no new pick and no existing logo shows a prompt; no new pick
                    // with an existing logo just closes; a new pick shows the loader and hands the
                    // path and 100 to ImagesPress.
                    if (TextUtils.isEmpty(imagepath)) {
                        if (TextUtils.isEmpty(imageUrl) || imageUrl.equals("null")) {
                            ToastUtil.show(MerChartInfoEditActivity.this, "请选择头像！");
                        } else {
                            AppManager.getAppManager().finishActivity();
                        }
                    } else {
                        loadView.setVisibility(View.VISIBLE);
                        ImageUtils.ImagesPress(MerChartInfoEditActivity.this, imagepath, 100, this);
                    }
                }
                break;

            case R.id.iv_avatars:
                // Single JPEG pick with a camera button; the result only sets imagepath and the
                // preview, and nothing is uploaded until save.
                ImagePicker.withMulti(new RedBookPresenter())//指定presenter
                        .setMaxCount(1)//设置最大选择图片数目(默认为1，单选)
                        .setColumnCount(4)//设置列数
                        .setOriginal(false)//是否设置为原图模式
                        .mimeTypes(MimeType.JPEG)//设置要加载的文件类型，可指定单一类型
                        .setSelectMode(0)//设置选择模式(默认多选)
                        .setDefaultOriginal(false)//设置默认原图状态(默认false)
                        .setPreviewVideo(false)//是否可预览视频(默认为false)
                        .showCamera(true)//是否显示拍照按钮(默认false)
                        .showCameraOnlyInAllMediaSet(true)//拍照按钮只出现在全部媒体分类下
                        .setPreview(false)//是否显示预览按钮(默认false)
                        .setVideoSinglePick(false)
                        .setSinglePickWithAutoComplete(false)
                        .setSinglePickImageOrVideoType(true)
                        .setSingleCropCutNeedTop(false)
                        .setSinglePickImageOrVideoType(true)
                        .pick(this, new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                // The maximum count is 1, so the first item is the only pick.
                                imagepath = items.get(0).path;
                                Glide.with(MerChartInfoEditActivity.this).load(imagepath).centerCrop().into(iv_avatars);

                            }

                            @Override
                            public void onPickFailed(PickerError pickerError) {

                            }
                        });


                break;

            case R.id.zhuxiao:
                if (!ButtonUtils.isFastDoubleClick()) {

                    // Deregistration needs the shop id, so taps made before the shop info arrives
                    // do nothing; this break leaves the switch.
                    if (refreshInfoBean == null || refreshInfoBean.getResult() == null) {
                        break;
                    }
                    intent = new Intent(MerChartInfoEditActivity.this, LogOutAct.class);
                    intent.putExtra("data", refreshInfoBean.getResult().getId());
                    startActivity(intent);
                }
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }


    @Override
    public void onSuccess(Object response) {
        // Each branch below is an independent type check, so one response matches exactly one of
        // them.
        if (response instanceof ShopInforBean) {
            refreshInfoBean = (ShopInforBean) response;
            if (refreshInfoBean.isSuccess()) {
                // This becomes the existing logo that lets save close without uploading.
                imageUrl = refreshInfoBean.getResult().getLogoId() + "";
                Glide.with(this).load(refreshInfoBean.getResult().getLogoIdUrl())
                        .placeholder(R.mipmap.defoultshop_image)
                        .centerCrop().into(iv_avatars);
                String mobileNo = refreshInfoBean.getResult().getMobileNo();
                // Masks the middle digits, e.g. "13812345678" gives "138" + "****" + "5678";
                // numbers shorter than 7 characters are shown as they are, and null shows nothing.
                String mobile = mobileNo == null ? "" : mobileNo.length() < 7 ? mobileNo : mobileNo.substring(0, 3) + "****" + mobileNo.substring(7, mobileNo.length());

                tv_mobile.setText(mobile);

            } else {
                ToastUtil.show(MerChartInfoEditActivity.this, refreshInfoBean.getMessage());
            }
        }

        // After the image upload, the uploaded image id is linked to the shop id; without loaded
        // shop info the loader is simply hidden and no link is made.
        if (response instanceof UpdateImageBean) {
            updateImageBean = (UpdateImageBean) response;
            if (updateImageBean.isSuccess()) {
                if (refreshInfoBean != null && refreshInfoBean.getResult() != null) {
                    NetWorkUtil.UpdatashopLogoinfo(this, updateImageBean.getResult().getId(), refreshInfoBean.getResult().getId(), this);
                } else {
                    loadView.setVisibility(View.GONE);
                }
            } else {
                loadView.setVisibility(View.GONE);
                ToastUtil.show(MerChartInfoEditActivity.this, updateImageBean.getMessage());
            }
        }

        // An SmsBean response ends the save flow: on success the screen closes, otherwise the
        // server message is shown.
        if (response instanceof SmsBean) {
            smsBean = (SmsBean) response;
            if (smsBean.isSuccess()) {
                loadView.setVisibility(View.GONE);
                AppManager.getAppManager().finishActivity();
            } else {
                loadView.setVisibility(View.GONE);
                ToastUtil.show(MerChartInfoEditActivity.this, smsBean.getMessage());
            }

        }
    }

    @Override
    public void onError(String error) {
        // Hides the loader so a failed request does not leave the screen blocked.
        loadView.setVisibility(View.GONE);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }
}
