/*
 * Loads the user's profile and lets them change avatar, nickname and sex, saving in one or two
 * network steps. initEventAndData wires the click handlers and calls NetWorkUtil.GetUserInfor. Its
 * MineBean reply in onSuccess fills the avatar, name, masked phone, sex selection and
 * certification label, and keeps the current avatar value in imageUrl. On save, an unchanged
 * avatar goes straight to Updateinfo with imageUrl. A newly picked one (imagepath) goes to
 * ImageUtils.ImagesPress with this as listener, and its UpdateImageBean reply supplies the new
 * imageUrl for Updateinfo. An UpdateInfoBean success closes the screen, while errors hide loadView
 * and show a toast.
 */
package com.seltatec.barter.Activitys.center;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.mingle.widget.LoadingView;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.seltatec.barter.Beans.MineBean;
import com.seltatec.barter.Beans.UpdateImageBean;
import com.seltatec.barter.Beans.UpdateInfoBean;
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

public class UserInfoEditActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private RelativeLayout ll_certification;
    private RelativeLayout ll_bind_mobile;
    private ImageView female_image;
    private ImageView man_image;
    private ImageView iv_avatars;
    private EditText et_name;
    /**
     * Holds "1" or "2" as sent to Updateinfo; it is set from the loaded profile or by the gender
     * taps.
     */
    private String sex;
    private Intent intent;
    private TextView bt_userinfo_save;
    private TextView tv_certification;
    private TextView tv_mobile;
    //上传图片返回的model
    private UpdateImageBean updateImageBean;
    //上传资料返回的model
    private UpdateInfoBean updateInfoBean;
    private MineBean mineBean;
    private LoadingView loadView;
    /**
     * Local path of a newly picked avatar; while empty, saving reuses imageUrl instead of sending
     * a new picture.
     */
    private String imagepath;
    /**
     * Starts empty so saving asks for an avatar until the profile load or an upload fills it.
     */
    private String imageUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo_edit;
    }

    /**
     * 初始化控件事件数据
     */
    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        loadView = findViewById(R.id.loadView);
        loadView.setOnClickListener(this);


        bt_userinfo_save = findViewById(R.id.bt_userinfo_save);
        bt_userinfo_save.setOnClickListener(this);


        //实名认证状态文字改变
        tv_certification = findViewById(R.id.tv_certification);


        //实名认证
        ll_certification = findViewById(R.id.ll_certification);
        ll_certification.setOnClickListener(this);


        //绑定手机号
        ll_bind_mobile = findViewById(R.id.ll_bind_mobile);
        ll_bind_mobile.setOnClickListener(this);

        //手机号
        tv_mobile = findViewById(R.id.tv_mobile);


        female_image = findViewById(R.id.female_image);
        female_image.setOnClickListener(this);
        man_image = findViewById(R.id.man_image);
        man_image.setOnClickListener(this);


        et_name = findViewById(R.id.et_name);

        iv_avatars = findViewById(R.id.iv_avatars);
        iv_avatars.setOnClickListener(this);


        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        //获取用户信息
        NetWorkUtil.GetUserInfor(this, this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //返回
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;

            //点击保存
            case R.id.bt_userinfo_save:
                // Rapid repeat taps are dropped so one save does not start two request chains.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }


                // An empty nickname stops the save before any request or loading overlay.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtil.show(this, "请输入昵称");
                    return;
                }
                //图片未更改，
                if (TextUtils.isEmpty(imagepath)) {
                    // With no new picture and no known avatar there is nothing to send, so the
                    // user is asked to pick one.
                    if (TextUtils.isEmpty(imageUrl)) {
                        ToastUtil.show(this, "请选择头像！");
                        return;
                    }
                    // loadView stays visible until onSuccess or onError hides it.
                    loadView.setVisibility(View.VISIBLE);
                    NetWorkUtil.Updateinfo(UserInfoEditActivity.this, imageUrl, et_name.getText().toString(), sex, this);
                } else {            //图片有更改；
                    loadView.setVisibility(View.VISIBLE);
                    file = new File(imagepath);
                    // Nothing is saved here yet; the UpdateImageBean reply in onSuccess continues
                    // the chain with the returned id.
                    ImageUtils.ImagesPress(UserInfoEditActivity.this, imagepath, 100, this);
                }

                break;

            //跳转实名认证
            case R.id.ll_certification:
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                intent = new Intent(this, CertificationActivity.class);
                // Request code 1000 matches onActivityResult, which updates the certification
                // label from the result.
                startActivityForResult(intent, 1000);
                break;

            //绑定手机号
            case R.id.ll_bind_mobile:
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                intent = new Intent(this, BindMobileActivity.class);
                startActivity(intent);
                break;


            //女士选择
            case R.id.female_image:


                Integer _xuanzecar_image = R.mipmap.xuanzecar_image;
                Integer _unxuanzecar_image = R.mipmap.unxuanzecar_image;

                // A tap on the already selected option is ignored, so the images are not reloaded;
                // the two flags are always set as a pair, one true and one false.
                if (femalecheck) {
                    return;
                } else {
                    femalecheck = true;
                    mancheck = false;
                    Glide.with(UserInfoEditActivity.this).load(_xuanzecar_image).centerCrop().into(female_image);
                    Glide.with(UserInfoEditActivity.this).load(_unxuanzecar_image).centerCrop().into(man_image);

                    // A female tap sends "1" and a male tap sends "2", matching the values read
                    // back from the profile.
                    this.sex = "1";
                }
                break;

            //男士选择
            case R.id.man_image:

                Integer xuanzecar_image = R.mipmap.xuanzecar_image;
                Integer unxuanzecar_image = R.mipmap.unxuanzecar_image;

                if (mancheck) {
                    return;
                } else {
                    mancheck = true;
                    femalecheck = false;
                    Glide.with(UserInfoEditActivity.this).load(xuanzecar_image).centerCrop().into(man_image);
                    Glide.with(UserInfoEditActivity.this).load(unxuanzecar_image).centerCrop().into(female_image);

                    this.sex = "2";
                }
                break;

            //修改头像
            case R.id.iv_avatars:

                // The picker is limited to one JPEG, so the completion callback reads only the
                // first item.
                ImagePicker.withMulti(new RedBookPresenter()).setMaxCount(1)
                        .setColumnCount(4) //　选择每行显示的图片数
                        .setOriginal(false)
                        //图片类型|视频类型 ，默认所有
                        .mimeTypes(MimeType.JPEG)
                        .setSelectMode(0)
                        .setDefaultOriginal(false)
                        .setPreviewVideo(false)
                        .showCamera(true)
                        .showCameraOnlyInAllMediaSet(true)
                        .setPreview(false)
                        .setVideoSinglePick(false)
                        .setSinglePickWithAutoComplete(false)
                        .setSinglePickImageOrVideoType(true)
                        .setSingleCropCutNeedTop(false)
                        .setSinglePickImageOrVideoType(true)
                        .pick(UserInfoEditActivity.this, new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                // Setting imagepath sends the next save down the upload branch
                                // instead of reusing imageUrl.
                                imagepath = items.get(0).path;
                                Glide.with(UserInfoEditActivity.this).load(imagepath).centerCrop().into(iv_avatars);
                            }

                            @Override
                            public void onPickFailed(PickerError error) {

                            }
                        });

                break;

        }
    }


    private File file;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the certification request is handled. A "type" extra of 1
        // means certified; any other value, including a missing one (default 0), means not
        // certified.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (data.getExtras().getInt("type", 0) == 1) {
                tv_certification.setText("实名认证");
            } else {
                tv_certification.setText("未实名认证");
            }
        }

    }


    @Override
    public void onSuccess(Object data) {
        if (data instanceof MineBean) {
            mineBean = (MineBean) data;
            // Only a reply with code 200 updates the views; others are ignored without a message.
            if (mineBean.getCode() == 200) {
                // The concatenation stores a null avatar URL as the text "null" instead of null.
                imageUrl = "" + mineBean.getResult().getUserInfo().getAvatarUrl();
                Glide.with(this).load(mineBean.getResult().getUserInfo().getAvatarUrl()).placeholder(R.mipmap.defo_userimage).centerCrop().into(iv_avatars);
                et_name.setText(mineBean.getResult().getUserInfo().getNickname());


                String rawPhone = mineBean.getResult().getUserInfo().getPhone();
                // Example: "12345678901" becomes "123" + "****" + "8901". A null number becomes
                // "", and one shorter than 7 characters is shown unmasked.
                String phone = (rawPhone == null || rawPhone.length() < 7) ? (rawPhone == null ? "" : rawPhone)
                        : rawPhone.substring(0, 3) + "****" + rawPhone.substring(7, rawPhone.length());

                tv_mobile.setText(phone);

                // A sex of 0 is treated as the female option with "1", so a save always sends a
                // value. Values 1 and 2 preselect female or male, and any other value is kept in
                // sex with neither image marked.
                if (mineBean.getResult().getUserInfo().getSex() == 0) {
                    sex = "1";
                    femalecheck = true;
                    Glide.with(UserInfoEditActivity.this).load(R.mipmap.xuanzecar_image).centerCrop().into(female_image);
                } else {
                    sex = mineBean.getResult().getUserInfo().getSex() + "";
                    if (mineBean.getResult().getUserInfo().getSex() == 1) {
                        femalecheck = true;
                        Glide.with(UserInfoEditActivity.this).load(R.mipmap.xuanzecar_image).centerCrop().into(female_image);

                    } else if (mineBean.getResult().getUserInfo().getSex() == 2) {
                        mancheck = true;
                        Glide.with(UserInfoEditActivity.this).load(R.mipmap.xuanzecar_image).centerCrop().into(man_image);
                    }
                }

                // An isAuth of 1 shows the certified label; any other value shows the
                // not-certified one.
                if (mineBean.getResult().getUserInfo().getIsAuth() == 1) {
                    tv_certification.setText("实名认证");
                } else {
                    tv_certification.setText("未实名认证");
                }

            }
        }
        if (data instanceof UpdateImageBean) {
            updateImageBean = (UpdateImageBean) data;
            // loadView stays visible on success because the Updateinfo call continues the same
            // save, and only its reply or an error hides it.
            if (updateImageBean.isSuccess()) {
                // The id from the upload reply becomes the avatar value sent with the profile
                // update.
                imageUrl = updateImageBean.getResult().getId();
                NetWorkUtil.Updateinfo(this, imageUrl, et_name.getText().toString(), sex, this);
            } else {
                loadView.setVisibility(View.GONE);
                ToastUtil.show(this, updateImageBean.getMessage());
            }
        }

        if (data instanceof UpdateInfoBean) {
            updateInfoBean = (UpdateInfoBean) data;
            if (updateInfoBean.isSuccess()) {
                loadView.setVisibility(View.GONE);
                // Closing the screen only on a successful save keeps the entered data on screen
                // when the server refuses it.
                AppManager.getAppManager().finishActivity();
            } else {
                loadView.setVisibility(View.GONE);
                ToastUtil.show(this, updateInfoBean.getMessage());
            }
        }

    }

    @Override
    public void onError(String data) {
        // Any failed request in the load or save chain ends here, so the overlay is always hidden
        // before the message.
        loadView.setVisibility(View.GONE);
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void closeRefresh() {

    }

    /**
     * Both start false so the first tap on either option applies, until the profile load sets one
     * of them.
     */
    private boolean mancheck = false;
    private boolean femalecheck = false;
}
