/*
 * Lets a merchant edit the shop's introduction text and a grid of up to six pictures, then saves
 * both through NetWorkUtil.Updatashopinfo. Two parallel lists back the grid: imagelist holds what
 * is submitted (values from getListPic, or local paths for new picks), and imagelist1 holds what
 * is displayed (URLs from getListPicUrl, or the same local paths). A trailing "" entry in both
 * lists acts as the add slot. Startup requests the shop through GetMyshop and fills both lists
 * from the ShopInforBean reply. On submit, if no entry contains '/', the values are joined and
 * sent at once. Otherwise each path goes to ImageUtils.ImagesPress, and the update is sent only
 * after as many successful UpdateImageBean replies as there were paths.
 */
package com.seltatec.barter.Activitys.MerChartworkbanchs;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.seltatec.barter.Beans.ShopInforBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.Beans.UpdateImageBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.ImageUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.RedBookPresenter;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.UpdataImageAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class ShopInforAct extends BaseActivity implements View.OnClickListener, RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.submit:
                if (!ButtonUtils.isFastDoubleClick()) {
                    // The introduction must be at least 15 characters long; shorter text only
                    // shows a toast.
                    if (edit_jianjie.getText().toString().length() < 15) {
                        ToastUtil.show(this, "请填写简介，至少15个字");
                    } else if (imagelist.size() == 1 && imagelist.get(0).equals("")) {
                        ToastUtil.show(this, "请上传图片");
                    } else {
                        // The counters and the id string are reset per submit, because onSuccess
                        // accumulates into them across the asynchronous image replies.
                        count = 0;
                        time = 0;
                        img = "";
                        for (int i = 0; i < imagelist.size(); i++) {
                            // Entries containing '/' are treated as newly picked local paths, and
                            // the rest as values loaded from the server; count is the number of
                            // replies onSuccess must wait for.
                            if (imagelist.get(i).contains("/")) {
                                if (!imagelist.get(i).equals("")) {
                                    count++;
                                }
                            }
                        }
                        if (count == 0) {
                            for (int i = 0; i < imagelist.size(); i++) {
                                if (!imagelist.get(i).equals("")) {
                                    // With nothing to process, non-empty values are joined and the
                                    // trailing comma is cut, so ["12","34",""] becomes "12,34",
                                    // and a lone placeholder gives "" and skips the cut.
                                    img = img + imagelist.get(i) + ",";
                                }
                            }
                            if (!TextUtils.isEmpty(img))
                                img = img.substring(0, img.length() - 1);
                            NetWorkUtil.Updatashopinfo(this, edit_jianjie.getText().toString()
                                    , img, shopInforBean.getResult().getId(), this);
                        } else {
                            for (int i = 0; i < imagelist.size(); i++) {
                                if (imagelist.get(i).contains("/")) {
                                    // One ImagesPress call is made per local path, with this
                                    // activity as the listener that receives each UpdateImageBean.
                                    ImageUtils.ImagesPress(this, imagelist.get(i), 100, this);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof UpdataImageAdapter) {
            switch (view.getId()) {
                case R.id.delete:
                    // The same index is removed from both lists so that the submit values stay
                    // aligned with the displayed cells.
                    imagelist.remove(position);
                    imagelist1.remove(position);
                    // The add slot is restored when a full grid shrinks: six pictures minus one
                    // leaves five with a non-empty last entry, so "" is appended again.
                    if (imagelist.size() == 5 && !imagelist.get(imagelist.size() - 1).equals("")) {
                        imagelist.add("");
                    }
                    if (imagelist1.size() == 5 && !imagelist1.get(imagelist1.size() - 1).equals("")) {
                        imagelist1.add("");
                    }
                    updataImageAdapter.setNewData(imagelist1);
                    break;
                case R.id.content_R:
                    // The last cell, normally the "" placeholder, inserts a new pick at the front,
                    // while any other cell replaces its own picture in place.
                    if (position == imagelist.size() - 1) {
                        ImagePicker.withMulti(new RedBookPresenter())//指定presenter
                                .setMaxCount(1)//设置最大选择数
                                .setColumnCount(4)//设置列数
                                .setOriginal(false)//设置是否选中原图
                                .mimeTypes(MimeType.JPEG)//设置加载图片类型
                                .setSelectMode(0)//设置选择模式
                                .setDefaultOriginal(false)//设置原图单选框的默认状态
                                .setPreviewVideo(false)//设置是否是视频预览
                                .showCamera(true)//at first item，是否显示相机
                                .showCameraOnlyInAllMediaSet(true)//是否仅在【全部】图片集中显示相机
                                .setPreview(false)//点击item，是否进入预览
                                .setVideoSinglePick(false)//设置视频预览时是否单选
                                .setSinglePickWithAutoComplete(false)//设置单选是否选中后立即返回
                                .setSinglePickImageOrVideoType(true)//设置单选本地视频和本地图片
                                .setSingleCropCutNeedTop(false)//设置是否需要剪切
                                .setSinglePickImageOrVideoType(true)//设置单选时是否选择视频和图片
                                .pick(this, new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        for (int i = 0; i < items.size(); i++) {
                                            imagelist.add(0, items.get(i).path);
                                            imagelist1.add(0, items.get(i).path);
                                        }
                                        // A pick pushes the list past six only when the grid
                                        // already held five pictures plus the placeholder, so
                                        // removing index 6 drops that trailing entry and leaves
                                        // six pictures with no add slot.
                                        if (imagelist.size() > 6) {
                                            imagelist.remove(6);
                                        }
                                        if (imagelist1.size() > 6) {
                                            imagelist1.remove(6);
                                        }
                                        updataImageAdapter.setNewData(imagelist1);
                                    }

                                    @Override
                                    public void onPickFailed(PickerError error) {
                                    }
                                });
                    } else {
                        ImagePicker.withMulti(new RedBookPresenter())//指定presenter
                                .setMaxCount(1)//设置最大选择数
                                .setColumnCount(4)//设置列数
                                .setOriginal(false)//设置是否选中原图
                                .mimeTypes(MimeType.JPEG)//设置加载图片类型
                                .setSelectMode(0)//设置选择模式
                                .setDefaultOriginal(false)//设置原图单选框的默认状态
                                .setPreviewVideo(false)//设置是否是视频预览
                                .showCamera(true)//at first item，是否显示相机
                                .showCameraOnlyInAllMediaSet(true)//是否仅在【全部】图片集中显示相机
                                .setPreview(false)//点击item，是否进入预览
                                .setVideoSinglePick(false)//设置视频预览时是否单选
                                .setSinglePickWithAutoComplete(false)//设置单选是否选中后立即返回
                                .setSinglePickImageOrVideoType(true)//设置单选本地视频和本地图片
                                .setSingleCropCutNeedTop(false)//设置是否需要剪切
                                .setSinglePickImageOrVideoType(true)//设置单选时是否选择视频和图片
                                .pick(this, new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        // The replacement is a local path, so it contains '/' and
                                        // will be processed on the next submit.
                                        imagelist.set(position, items.get(0).path);
                                        imagelist1.set(position, items.get(0).path);
                                        updataImageAdapter.setNewData(imagelist1);
                                    }

                                    @Override
                                    public void onPickFailed(PickerError error) {
                                    }
                                });
                    }

                    break;
            }
        }
    }

    @Override
    public void onSuccess(Object baseBean) {
        if (baseBean instanceof UpdateImageBean) {
            updateImageBean = (UpdateImageBean) baseBean;
            if (updateImageBean.isSuccess()) {
                // Each successful reply adds its returned id in the order the replies arrive. Once
                // time reaches count, the server values are appended after them, so new pictures
                // come first. With count 2, replies "a" then "b" and the existing value "12" give
                // "a,b,12".
                time++;
                img = img + updateImageBean.getResult().getId() + ",";
                if (time == count) {
                    for (int i = 0; i < imagelist.size(); i++) {
                        if (!imagelist.get(i).contains("/") && !imagelist.get(i).equals("")) {
                            img = img + imagelist.get(i) + ",";
                        }
                    }
                    NetWorkUtil.Updatashopinfo(this, edit_jianjie.getText().toString()
                            , img.substring(0, img.length() - 1)
                            , shopInforBean.getResult().getId(), this);
                }
            } else {
                // A failed reply resets the accumulated ids and the reply counter and shows the
                // server message.
                img = "";
                time = 0;
                ToastUtil.show(this, updateImageBean.getMessage());
            }
        }
        if (baseBean instanceof ShopInforBean) {
            shopInforBean = (ShopInforBean) baseBean;
            if (shopInforBean.isSuccess()) {
                edit_jianjie.setText(shopInforBean.getResult().getMerchantIntroduce());
                // Both comma lists are split and paired by index, and empty pieces, such as the
                // one from splitting an empty string, are skipped. Each pair is inserted at the
                // front, which keeps the placeholder last and reverses the server order: "1,2"
                // yields ["2","1",""].
                String[] pics = shopInforBean.getResult().getListPic().split(",");
                String[] picsurl = shopInforBean.getResult().getListPicUrl().split(",");
                for (int i = 0; i < pics.length; i++) {
                    if (TextUtils.isEmpty(pics[i])) continue;
                    imagelist.add(0, pics[i]);
                    imagelist1.add(0, picsurl[i]);
                }
                updataImageAdapter.setNewData(imagelist1);
            } else {
                ToastUtil.show(this, shopInforBean.getMessage());
            }
        }
        if (baseBean instanceof SmsBean) {
            smsBean = (SmsBean) baseBean;
            if (smsBean.isSuccess()) {
                // A successful save closes only this activity.
                AppManager.getAppManager().finishActivity();
            } else {
                ToastUtil.show(this, smsBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }

    private UserSession userSession;
    private TextView submit;
    private LinearLayout back;
    private EditText edit_jianjie;
    private SmsBean smsBean;
    /**
     * Holds the values sent on submit, with the placeholder kept last.
     */
    private ArrayList<String> imagelist = new ArrayList<>();
    /**
     * Holds the values shown by the adapter, index-aligned with imagelist.
     */
    private ArrayList<String> imagelist1 = new ArrayList<>();
    private UpdateImageBean updateImageBean;
    /**
     * count is the number of replies awaited for the submit in progress, and time is the number of
     * successful ones received so far.
     */
    private int count = 0, time = 0;
    private RecyclerView recycleview;
    private GridLayoutManager gridLayoutManager;
    private UpdataImageAdapter updataImageAdapter;
    private String img = "";
    private ShopInforBean shopInforBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopinfor;
    }

    @Override
    protected void initEventAndData() {
        userSession = (UserSession) SharedPreferencesUtil.getBean(this, "userSession");
        // The loop runs once, seeding each list with the single "" add-slot placeholder.
        for (int i = 0; i < 1; i++) {
            imagelist.add("");
            imagelist1.add("");
        }
        AppManager.getAppManager().addActivity(this);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(this);
        edit_jianjie = findViewById(R.id.edit_jianjie);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        recycleview = findViewById(R.id.recycleview);
        recycleview.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(gridLayoutManager);
        int px = getResources().getDimensionPixelSize(R.dimen.qb_px_10);
        int px2 = getResources().getDimensionPixelSize(R.dimen.qb_px_12);
        recycleview.addItemDecoration(new NewSpaceItemDecoration(px, px2));//摆放间隔
        updataImageAdapter = new UpdataImageAdapter();
        // The adapter starts on imagelist and is switched to imagelist1 by every later update;
        // both hold only the placeholder at this point.
        updataImageAdapter.setNewData(imagelist);
        recycleview.setAdapter(updataImageAdapter);
        updataImageAdapter.setOnItemChildClickListener(this);
        // The reply arrives in onSuccess as a ShopInforBean, which fills the text field and both
        // lists.
        NetWorkUtil.GetMyshop(this, userSession.getMerchantid(), this);
    }
}
