/*
 * Lets a staff member edit their profile: avatar, real name, sex and bank details.
 * initEventAndData loads the current profile with GetStaffUserInfor, and onSuccess fills the form
 * from the MineBean, recording the current avatar value and sex. Saving with no newly picked image
 * sends the form with the existing avatar value. If an image was picked, the image first goes to
 * ImageUtils.ImagesPress with this activity as the callback, and a successful UpdateImageBean then
 * sends the form with the returned id. A successful UpdateInfoBean hides the loading view and
 * closes the screen, while any failure hides it and shows a toast.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.seltatec.barter.Activitys.center.BindMobileActivity;
import com.seltatec.barter.Beans.MineBean;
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

public class StaffInfoEditActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private EditText name, bandnum, bandname;

    private LinearLayout ll_bind_mobile;
    private TextView tv_mobile;
    private ImageView female_image, man_image, iv_avatars;
    /**
     * Sex code sent on save: "1" goes with the female_image toggle and "2" with man_image; it
     * starts at "1" until the profile or a toggle sets it.
     */
    private String sex = "1";
    /**
     * imagepath is a newly picked local file and stays null until the picker returns; imageUrl is
     * the avatar value from the loaded profile and is reused when no new image is picked.
     */
    private String imagepath, imageUrl = "";
    private File file;
    private Intent intent;
    private LinearLayout back;
    private LoadingView loadView;
    private UpdateInfoBean updateInfoBean;
    private UpdateImageBean updateImageBean;
    private MineBean mineBean;
    private TextView bt_userinfo_save;
    private UserSession userSession;


    @Override
    protected void initEventAndData() {
        // Read from preferences under "userSession" but not otherwise used here.
        userSession = (UserSession) SharedPreferencesUtil.getBean(this, "userSession");
        AppManager.getAppManager().addActivity(this);
        name = findViewById(R.id.name);
        bandnum = findViewById(R.id.bandnum);
        bandname = findViewById(R.id.bandname);
        female_image = findViewById(R.id.female_image);
        female_image.setOnClickListener(this);
        man_image = findViewById(R.id.man_image);
        man_image.setOnClickListener(this);
        // band_phone is declared further down the class; its click opens BindMobileActivity.
        band_phone = findViewById(R.id.band_phone);
        band_phone.setOnClickListener(this);
        loadView = findViewById(R.id.loadView);
        loadView.setOnClickListener(this);
        bt_userinfo_save = findViewById(R.id.bt_userinfo_save);
        bt_userinfo_save.setOnClickListener(this);

        ll_bind_mobile = findViewById(R.id.ll_bind_mobile);
        tv_mobile = findViewById(R.id.tv_mobile);

        iv_avatars = findViewById(R.id.iv_avatars);
        iv_avatars.setOnClickListener(this);

        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        // Profile data arrives asynchronously in onSuccess as a MineBean; until then the form
        // stays empty and imageUrl is "".
        NetWorkUtil.GetStaffUserInfor(this, this);
    }

    /*点击事件*/
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.band_phone:
                if (!ButtonUtils.isFastDoubleClick()) {
                    intent = new Intent(this, BindMobileActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_avatars:
                // The picker is limited to one JPEG, so the completion callback reads only the
                // first item.
                ImagePicker.withMulti(new RedBookPresenter())//指定presenter
                        .setMaxCount(1)//设置最大选择图片数目
                        .setColumnCount(4)//设置列数
                        .setOriginal(false)//设置原图
                        .mimeTypes(MimeType.JPEG)//设置选择类型
                        .setSelectMode(0)//选择模式(MODE_SINGLE，MODE_MULTI)
                        .setDefaultOriginal(false)//设置默认原图
                        .setPreviewVideo(false)//设置是否可以预览视频
                        .showCamera(true)//设置是否显示拍照
                        .showCameraOnlyInAllMediaSet(true)//设置是否只在全部分类里边显示拍照
                        .setPreview(false)//设置是否开启预览
                        .setVideoSinglePick(false)//设置视频是否单选
                        .setSinglePickWithAutoComplete(false)//在单选的情况下，是否一点选择图片，就跳转返回数据
                        .setSinglePickImageOrVideoType(true)//在单选的情况下，设置选择视频还是图片
                        .setSingleCropCutNeedTop(false)//设置单选下裁剪头图是否需要上部区域
                        .setSinglePickImageOrVideoType(true)
                        .pick(this,
                                new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        // Only the local path is kept here; nothing is uploaded
                                        // until the save button is pressed.
                                        imagepath = items.get(0).getPath();

                                        Glide.with(StaffInfoEditActivity.this).load(imagepath).centerCrop().into(iv_avatars);
                                    }

                                    @Override
                                    public void onPickFailed(PickerError error) {

                                    }
                                });
                break;
            case R.id.female_image:
                // Tapping the already-selected toggle does nothing; both flags start false, so the
                // first tap on either toggle always applies.
                if (femalecheck) {
                } else {
                    femalecheck = true;
                    mancheck = false;
                    Glide.with(this).load(R.mipmap.xuanzecar_image).centerCrop().into(female_image);
                    Glide.with(this).load(R.mipmap.unxuanzecar_image).centerCrop().into(man_image);
                    sex = "1";
                }
                break;
            case R.id.bt_userinfo_save:
                if (!ButtonUtils.isFastDoubleClick()) {
                    // With no new image, saving needs a usable avatar value from the profile: ""
                    // (not loaded yet) or "null" (profile had no avatar) shows the "choose an
                    // avatar" toast instead.
                    if (TextUtils.isEmpty(imagepath)) {
                        if (!TextUtils.isEmpty(imageUrl) && !imageUrl.equals("null")) {
                            NetWorkUtil.UpdateStaffinfo(this, imageUrl,
                                    name.getText().toString(),
                                    sex,
                                    bandname.getText().toString(),
                                    bandnum.getText().toString(),
                                    StaffInfoEditActivity.this
                            );
                        } else {
                            ToastUtil.show(this, "请选择头像！");
                        }

                    } else {
                        // The loading view stays visible through the image step and the info
                        // update, and is hidden in onSuccess or onError.
                        loadView.setVisibility(View.VISIBLE);
                        // Passes the picked path, the value 100 and this activity as the callback
                        // target, so the outcome returns through this activity's
                        // onSuccess/onError.
                        ImageUtils.ImagesPress(this, imagepath, 100, this);
                    }
                }
                break;
            case R.id.man_image:
                // Mirror of the female_image case, selecting man_image and sex "2".
                if (mancheck) {
                } else {
                    mancheck = true;
                    femalecheck = false;
                    Glide.with(this).load(R.mipmap.xuanzecar_image).centerCrop().into(man_image);
                    Glide.with(this).load(R.mipmap.unxuanzecar_image).centerCrop().into(female_image);
                    sex = "2";
                }
                break;

        }
    }


    /**
     * Track which sex toggle is selected so a repeated tap is ignored; onSuccess and the two click
     * cases always set them as an opposite pair.
     */
    private boolean mancheck = false, femalecheck = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffinfo_edit;
    }


    private RelativeLayout band_phone;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*成功回调*/
    @Override
    public void onSuccess(Object o) {
        if (o instanceof MineBean) {
            mineBean = (MineBean) o;
            // Only code 200 fills the form; any other code leaves the fields as they were, with no
            // message.
            if (mineBean.getCode() == 200) {
                // Appending "" turns a null avatar into "null", which the save check treats as no
                // avatar.
                imageUrl = mineBean.getResult().getUserInfo().getAvatar() + "";
                Glide.with(this).load(mineBean.getResult().getUserInfo().getAvatarUrl()).placeholder(R.mipmap.defo_userimage).centerCrop().into(iv_avatars);
                name.setText(mineBean.getResult().getUserInfo().getRealname());

                bandname.setText(mineBean.getResult().getUserInfo().getBankOf());
                bandnum.setText(mineBean.getResult().getUserInfo().getCardNo());
                String phone = mineBean.getResult().getUserInfo().getPhone();
                // Masks the middle of the phone: null shows "", fewer than 7 characters are shown
                // unmasked, otherwise the first 3 and everything from index 7 are kept, e.g.
                // "12345678901" → "123****8901".
                tv_mobile.setText(phone == null ? "" : phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
                // Any sex value other than 1 selects the man_image toggle and sex "2".
                if (mineBean.getResult().getUserInfo().getSex() == 1) {
                    femalecheck = true;
                    mancheck = false;
                    Glide.with(StaffInfoEditActivity.this).load(R.mipmap.xuanzecar_image).centerCrop().into(female_image);
                    Glide.with(StaffInfoEditActivity.this).load(R.mipmap.unxuanzecar_image).centerCrop().into(man_image);
                    sex = "1";
                } else {
                    mancheck = true;
                    femalecheck = false;
                    Glide.with(StaffInfoEditActivity.this).load(R.mipmap.xuanzecar_image).centerCrop().into(man_image);
                    Glide.with(StaffInfoEditActivity.this).load(R.mipmap.unxuanzecar_image).centerCrop().into(female_image);
                    sex = "2";
                }
            }

        }
        // Second step of saving a new avatar: on success the form is submitted with the id
        // returned for the image in place of imageUrl.
        if (o instanceof UpdateImageBean) {
            updateImageBean = (UpdateImageBean) o;
            if (updateImageBean.isSuccess()) {
                // Field values and sex are read at this moment, so edits made while the image step
                // runs are included.
                NetWorkUtil.UpdateStaffinfo(this, updateImageBean.getResult().getId(),
                        name.getText().toString(),
                        sex,
                        bandname.getText().toString(),
                        bandnum.getText().toString(),
                        this
                );

            } else {
                loadView.setVisibility(View.GONE);
                ToastUtil.show(this, updateImageBean.getMessage());
            }

        }

        // Final step of both save paths; on success the screen closes through AppManager without
        // passing a result back.
        if (o instanceof UpdateInfoBean) {
            updateInfoBean = (UpdateInfoBean) o;
            if (updateInfoBean.isSuccess()) {
                loadView.setVisibility(View.GONE);

                AppManager.getAppManager().finishActivity();
            } else {
                loadView.setVisibility(View.GONE);
                ToastUtil.show(StaffInfoEditActivity.this, updateInfoBean.getMessage());
            }

        }
    }

    /*失败回调*/
    @Override
    public void onError(String message) {
        // Hides the loading view so the user can retry after any failed request, including the
        // initial profile load.
        loadView.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }


}
