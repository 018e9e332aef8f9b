/*
 * Runs a screen that either creates a new barter item or edits an existing one, depending on
 * whether the intent extra "type" is empty. Setup asks for the product type codes. Their reply
 * fills the type list, and in edit mode it also prefills the form from the "data" extra and
 * requests the item detail, before the image grid is built. Publishing is a chain of replies
 * through onSuccess: the chosen location becomes region codes, the form is validated, new local
 * images go to ImageUtils.ImagesPress, and once every upload reply has arrived the image ids are
 * joined and the item is submitted. The imagelist and imagelist1 lists are kept index-aligned,
 * with an empty string as the trailing add tile.
 */
package com.seltatec.barter.Activitys.barters;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.seltatec.barter.Activitys.Locations.LocationListAct;
import com.seltatec.barter.Beans.AreaChangeCodeBean;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.LocationBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.Beans.UpdateImageBean;
import com.seltatec.barter.Beans.YiWuDetailBean;
import com.seltatec.barter.Beans.YiWuSelfBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.ImageUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.RedBookPresenter;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.UpdataImageAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every network reply arrives as a RetrofitListener callback, so onSuccess branches on the reply's
 * bean type to decide which step of setup or publishing comes next.
 */
public class BarterAddAct extends BaseActivity implements View.OnClickListener, RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {
    private LinearLayout back;
    private TextView title,attention,fabu_text,tv_merchantsType,et_merchantsName,place_text;
    private EditText content_edit,price_edit,newold_edit;
    private Intent intent;
    private RecyclerView imagerecycleview;
    private UpdataImageAdapter updataImageAdapter;
    private GridLayoutManager gridLayoutManager;
    private SmsBean smsBean;
    private UpdateImageBean updateImageBean;
    private AreaChangeCodeBean areaChangeCodeBean;
    private LocationBean locationBean;
    private CodeTypeBean codeTypeBean;
    private YiWuDetailBean yiWuDetailBean;
    /**
     * typeid holds the itemValue of the chosen product type as text, and SelectText holds its
     * label; an empty typeid blocks publishing.
     */
    private String typeid,SelectText;
    /**
     * Each entry is either a local file path, recognised by containing "/", or an image id already
     * on the server. A final "" is the add tile.
     */
    private ArrayList<String> imagelist=new ArrayList<>();
    /**
     * Holds the same positions as imagelist, but with the values the adapter displays: local paths
     * for new picks and imgIdsUrl entries for existing images.
     */
    private ArrayList<String> imagelist1=new ArrayList<>();
    private ArrayList<CodeTypeBean.Result> typelist=new ArrayList<>();
    /**
     * Filled from indexes 0 to 3 of the AreaChangeCodeBean result, then passed with every
     * submission.
     */
    private String provincecode,citycode,areacode,streetcode;
    /**
     * Builds the comma-separated id list during a publish; ids are appended with a trailing comma
     * that is cut off before submitting.
     */
    private String images = "";
    /**
     * Counts successful upload replies in the current publish; when it reaches realImageCount()
     * minus count, every new image has an id.
     */
    private int fileindex = 0;
    private YiWuSelfBean.Result.Records databean;
    private boolean frist=true;
    /**
     * Recomputed on each publish as the number of non-empty entries without "/", which are the
     * server ids that need no upload.
     */
    private int count=0; //已上传图片个数
    @Override
    protected int getLayoutId() {
        return R.layout.activity_barteradd;
    }


    @Override
    public void closeRefresh() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.fabu_text: //发布
                // The region codes are derived from locationBean, so nothing can run without a
                // chosen or loaded location.
                if (locationBean==null){
                    ToastUtil.show(this,"请选择地址");
                }else {
                    // Counters and the id string are reset so a retried publish does not append
                    // onto ids from an earlier attempt.
                    count = 0;
                    images = "";
                    fileindex = 0;
                    for (int i = 0; i < imagelist.size(); i++) {
                        if (!imagelist.get(i).contains("/")) {
                            if (!imagelist.get(i).equals("")) {
                                count = count + 1;
                            }
                        }
                    }
                    // Only the region-code lookup starts here; validation, uploads and submission
                    // continue in the AreaChangeCodeBean branch of onSuccess.
                    NetWorkUtil.AreaChangeCode(this, locationBean.getProvince(), locationBean.getCity(), locationBean.getArea(), locationBean.getStreet(), this);
                }
                break;
            case R.id.tv_merchantsType:
                Merchant_ClassificationDialog();
                break;
            case R.id.place_text:
                // The fast double-click guard keeps a quick second tap from opening the location
                // list twice.
                if (!ButtonUtils.isFastDoubleClick()) {
                    intent=new Intent(BarterAddAct.this, LocationListAct.class);
                    // Request code 1000 is the only one onActivityResult handles.
                    startActivityForResult(intent,1000);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Extras are read only on RESULT_OK; the returned intent must carry a Serializable
        // LocationBean under "name".
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            Bundle b = data.getExtras();  //data为回传的Intent
            locationBean = (LocationBean) b.getSerializable("name");
            // Province, city, area and street are joined with no separator for display.
            place_text.setText(locationBean.getProvince()+locationBean.getCity()+locationBean.getArea()+locationBean.getStreet());
        }
    }

    @Override
    public void onSuccess(Object o) {
        // These type checks are separate ifs rather than else-ifs, but each reply is one bean, so
        // only one branch runs.
        if (o instanceof SmsBean) { //发布
            smsBean = (SmsBean) o;
            // A successful submission closes the screen through AppManager; on failure the upload
            // state is cleared for the next attempt.
            if (smsBean.isSuccess()) {
                AppManager.getAppManager().finishActivity();
            } else {
                images = "";
                fileindex = 0;
                ToastUtil.show(this, smsBean.getMessage());
            }
        }
        if (o instanceof UpdateImageBean) { //上传图片
            updateImageBean = (UpdateImageBean) o;
            if (updateImageBean.isSuccess()) {
                // Worked case: imagelist ["/sdcard/a.jpg","17",""] gives realImageCount 2 and
                // count 1, so one upload reply is expected; its id 42 makes images "42,".
                fileindex++;
                images=images + updateImageBean.getResult().getId() + ",";
                if (fileindex == realImageCount()-count) {
                    if (count!=0) {
                        // Existing server ids are appended after the new upload ids, so the
                        // earlier example becomes "42,17," before trimming.
                        for (int i = 0; i < imagelist.size(); i++) {
                            if (!imagelist.get(i).contains("/")) {
                                if (!imagelist.get(i).equals("")) {
                                    images = images + imagelist.get(i) + ",";
                                }
                            }
                        }
                    }
                    // Removes the trailing comma, giving "42,17" in the example.
                    images = images.substring(0, (images.length() - 1));
                    // An empty "type" means adding: the call uses mode 1 and sends the location
                    // names. Otherwise it uses mode 2, blank names and the "type" value as the
                    // item reference.
                    if (getIntent().getExtras().getString("type", "").equals("")) {
                        NetWorkUtil.AddYiwuList(this, et_merchantsName.getText().toString(), areacode, citycode, provincecode, locationBean.getProvince(), locationBean.getCity(), locationBean.getArea(), streetcode, typeid, newold_edit.getText().toString(), content_edit.getText().toString(), images, price_edit.getText().toString(), 1, "", this);
                    } else {
                        NetWorkUtil.AddYiwuList(this, et_merchantsName.getText().toString(), areacode, citycode, provincecode,"","","",streetcode, typeid, newold_edit.getText().toString(), content_edit.getText().toString(), images, price_edit.getText().toString(), 2,getIntent().getExtras().getString("type", ""), this);
                    }
                }
            } else {
                images = "";
                fileindex = 0;
                ToastUtil.show(this, updateImageBean.getMessage());
            }
        }
        if (o instanceof AreaChangeCodeBean){
            areaChangeCodeBean=(AreaChangeCodeBean)o;
            if (areaChangeCodeBean.isSuccess()){
                // The result list must hold at least four entries in province, city, area, street
                // order, or get() throws.
                provincecode=areaChangeCodeBean.getResult().get(0);//省代码
                citycode=areaChangeCodeBean.getResult().get(1);//市代码
                areacode=areaChangeCodeBean.getResult().get(2);//县代码
                streetcode=areaChangeCodeBean.getResult().get(3);//街道代码
                // Checks run in a fixed order (name, type, condition, price, photos, description),
                // and the first failure shows its toast and stops the publish.
                if (TextUtils.isEmpty(et_merchantsName.getText().toString())){
                    ToastUtil.show(this,"请输入商品名称");
                }else {
                    if (TextUtils.isEmpty(typeid)){
                        ToastUtil.show(this,"请选择类型");
                    }else {
                        if (TextUtils.isEmpty(newold_edit.getText().toString())){
                            ToastUtil.show(this,"请输入新旧度");
                        }else {
                            if (TextUtils.isEmpty(price_edit.getText().toString())){
                                ToastUtil.show(this,"请输入价格");
                            }else {
                                // A size of 1 or less means only the add tile is left, so no photo
                                // is chosen.
                                if (imagelist.size() <= 1) {
                                    ToastUtil.show(this, "请上传照片");
                                } else {
                                    if (TextUtils.isEmpty(content_edit.getText().toString())) {
                                        ToastUtil.show(this, "请输入描述");
                                    } else {
                                        if (TextUtils.isEmpty(newold_edit.getText().toString())){
                                            for (int i = 0; i < imagelist.size(); i++) {
                                                if (imagelist.get(i).contains("/")) {
                                                    ImageUtils.ImagesPress(this, imagelist.get(i), 100, this);
                                                }
                                            }
                                            if ((imagelist.size() - 1) == 0) {
                                                ToastUtil.show(this, "请上传照片！~");
                                            }
                                        }else {
                                            // The condition degree must parse as an integer from 1
                                            // to 9, the same range the focus listener uses for the
                                            // hint.
                                            if ((Integer.parseInt(newold_edit.getText().toString()) <= 9)&&(Integer.parseInt(newold_edit.getText().toString()) > 0)) {
                                                // When every image is already a server id, no upload
                                                // is needed, and the ids are joined and submitted
                                                // right away.
                                                if ((realImageCount() - count) == 0) {
                                                    for (int i = 0; i < imagelist.size(); i++) {
                                                        images = images + imagelist.get(i) + ",";
                                                    }
                                                    images = images.substring(0, (images.length() - 1));
                                                    if (getIntent().getExtras().getString("type", "").equals("")) {
                                                        NetWorkUtil.AddYiwuList(this, et_merchantsName.getText().toString(), areacode, citycode, provincecode, locationBean.getProvince(), locationBean.getCity(), locationBean.getArea(), streetcode,typeid, newold_edit.getText().toString(), content_edit.getText().toString(), images, price_edit.getText().toString(), 1, "", this);
                                                    } else {
                                                        NetWorkUtil.AddYiwuList(this, et_merchantsName.getText().toString(), areacode, citycode, provincecode, "", "", "",streetcode, typeid, newold_edit.getText().toString(), content_edit.getText().toString(), images, price_edit.getText().toString(), 2,getIntent().getExtras().getString("type", ""), this);
                                                    }
                                                } else {
                                                    // Otherwise each local path is passed to
                                                    // ImageUtils.ImagesPress with this activity as
                                                    // listener. Submission waits for the UpdateImageBean
                                                    // branch to count every reply.
                                                    for (int i = 0; i < imagelist.size(); i++) {
                                                        if (imagelist.get(i).contains("/")) {
                                                            ImageUtils.ImagesPress(this, imagelist.get(i), 100, this);
                                                        }
                                                    }
                                                }
                                                if ((imagelist.size() - 1) == 0) {
                                                    ToastUtil.show(this, "请上传照片！~");
                                                }
                                            } else {
                                                ToastUtil.show(this, "请输入正确新旧值");
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }else {
                ToastUtil.show(this,areaChangeCodeBean.getMessage());
            }
        }
        if (o instanceof CodeTypeBean){
            codeTypeBean=(CodeTypeBean)o;
            if (codeTypeBean.isSuccess()){
                // The type codes fill typelist, which both the type dialog wheel and the edit-mode
                // prefill read by index.
                typelist.addAll(codeTypeBean.getResult());
                if (!getIntent().getExtras().getString("type", "").equals("")){
                    // In edit mode the "data" extra must be a YiWuSelfBean.Result.Records; it
                    // prefills the form and later seeds the image lists.
                    databean=(YiWuSelfBean.Result.Records) getIntent().getExtras().getSerializable("data");
                    et_merchantsName.setText(databean.getProductTitle());
                    for (int i=0;i<typelist.size();i++){
                        // The stored productType is matched against each itemValue parsed as an
                        // integer, so every itemValue must be integer text.
                        if (databean.getProductType()==Integer.parseInt(typelist.get(i).getItemValue())){
                            tv_merchantsType.setText(""+typelist.get(i).getItemText());
                            typeid=""+databean.getProductType();
                        }
                    }
                    newold_edit.setText(""+databean.getConditionDegree());
                    price_edit.setText(""+databean.getUnitPrice());
                    content_edit.setText(""+databean.getDescribeMsg());
                    // String concatenation turns a null address into the text "null", which is
                    // checked for so the field shows empty instead.
                    if ((""+databean.getDetailedAddr()).equals("null")){
                        place_text.setText("");
                    }else {
                        place_text.setText(""+databean.getDetailedAddr());
                    }
                    // The detail reply supplies the location names, which let an edited item
                    // publish without picking a place again.
                    NetWorkUtil.GetYiwuDetail(this,getIntent().getExtras().getString("type", ""),this);
                }
            }else {
                ToastUtil.show(this,codeTypeBean.getMessage());
            }
            // The image grid is built whether or not the type request succeeded; databean stays
            // null in add mode, so no existing images are loaded.
            InitImageList();
        }
        if (o instanceof YiWuDetailBean){
            yiWuDetailBean=(YiWuDetailBean)o;
            if (yiWuDetailBean.isSuccess()){
                // Only province, city and area are copied from the detail, which is enough for
                // locationBean to pass the null check in onClick.
                locationBean=new LocationBean();
                locationBean.setProvince(""+yiWuDetailBean.getResult().getProvinceName());
                locationBean.setCity(""+yiWuDetailBean.getResult().getCityName());
                locationBean.setArea(""+yiWuDetailBean.getResult().getAreaName());
                place_text.setText(locationBean.getProvince()+locationBean.getCity()+locationBean.getArea());
            }else {
                ToastUtil.show(this,yiWuDetailBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Failures only show the message; upload counters and the id string are left as they are
        // until the next publish resets them.
        ToastUtil.show(this, msg);
    }

    @Override
    protected void initEventAndData() {
        // Registering with AppManager is what lets its finishActivity calls on back and after a
        // successful submission close this screen.
        AppManager.getAppManager().addActivity(this);
        attention=findViewById(R.id.attention);
        title=findViewById(R.id.title);
        fabu_text=findViewById(R.id.fabu_text);
        fabu_text.setOnClickListener(this);
        // An empty "type" selects the add title and publish label; any other value selects the
        // edit title and modify label.
        if (getIntent().getExtras().getString("type", "").equals("")) {
            title.setText(getResources().getString(R.string.addyiwu_text));
            fabu_text.setText(getResources().getString(R.string.fabu_text));
        }else {
            title.setText(getResources().getString(R.string.updateyiwu_text));
            fabu_text.setText(getResources().getString(R.string.xiugai_text));
        }
        content_edit=findViewById(R.id.content_edit);
        price_edit=findViewById(R.id.price_edit);
        newold_edit=findViewById(R.id.newold_edit);
        // On focus change the hint is hidden for a value from 1 to 9 and shown otherwise. An empty
        // field leaves the hint unchanged, and the text must parse as an integer.
        newold_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!TextUtils.isEmpty(newold_edit.getText().toString())) {
                    if ((Integer.parseInt(newold_edit.getText().toString()) <= 9)&&(Integer.parseInt(newold_edit.getText().toString()) > 0)) {
                        attention.setVisibility(View.GONE);
                    } else {
                        attention.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        place_text=findViewById(R.id.place_text);
        place_text.setOnClickListener(this);
        tv_merchantsType=findViewById(R.id.tv_merchantsType);
        tv_merchantsType.setOnClickListener(this);
        et_merchantsName=findViewById(R.id.et_merchantsName);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);
        // The "product_type" code request starts setup; its reply drives the prefill and builds
        // the image grid.
        NetWorkUtil.GetCodeType(this,"product_type",this);
    }

    /**
     * Counts non-empty entries, so the "" add tile is left out: ["/sdcard/a.jpg","17",""] gives 2.
     */
    private int realImageCount() {
        int n = 0;
        for (int i = 0; i < imagelist.size(); i++) {
            if (!imagelist.get(i).equals("")) {
                n++;
            }
        }
        return n;
    }

    private void InitImageList() {
        // The loop runs once, adding the single "" add tile to both lists.
        for (int i=0;i<1;i++){
            imagelist.add("");
            imagelist1.add("");
        }
        // Existing images are loaded only when editing and a databean was read from the intent.
        if (!getIntent().getExtras().getString("type", "").equals("") && databean != null){ //修改的时候带过来的
            //处理赋值
            String[]str=databean.getImgIds().split(",");
            String[]str1=databean.getImgIdsUrl().split(",");
            for (int i=0;i<str.length;i++){
                // imgIds and imgIdsUrl must split into the same number of parts. Inserting each at
                // index 0 reverses their order, so "a,b" becomes ["b","a",""].
                imagelist.add(0,str[i]);
                imagelist1.add(0,str1[i]);
            }
        }
        imagerecycleview = findViewById(R.id.imagerecycleview);
        imagerecycleview.setHasFixedSize(true);
        // Shows three image cells per row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        imagerecycleview.setLayoutManager(gridLayoutManager);
        imagerecycleview.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_10), getResources().getDimensionPixelSize(R.dimen.qb_px_12)));
        updataImageAdapter = new UpdataImageAdapter();
        updataImageAdapter.show=true;
        // The adapter shows imagelist1, while imagelist at the same index keeps the value used for
        // upload or submission.
        updataImageAdapter.setNewData(imagelist1);
        imagerecycleview.setAdapter(updataImageAdapter);
        updataImageAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof UpdataImageAdapter) {
            switch (view.getId()) {
                case R.id.content_R: //选择图片
                    // Tapping the last cell, the add tile, picks a new image; tapping any other
                    // cell replaces that image.
                    if (position == imagelist.size() - 1) {
                        ImagePicker.withMulti(new RedBookPresenter())//指定presenter
                                .setMaxCount(1)//设置最大选择图片数目
                                .setColumnCount(4)//设置列数
                                .setOriginal(false)//原图按钮
                                .mimeTypes(MimeType.JPEG)//设置显示类型
                                .setSelectMode(0)//选择模式
                                .setDefaultOriginal(false)//是否默认原图
                                .setPreviewVideo(false)//视频预览
                                .showCamera(true)//显示拍照
                                .showCameraOnlyInAllMediaSet(true)//仅在全部媒体目录显示拍照
                                .setPreview(false)
                                .setVideoSinglePick(false)//视频选择
                                .setSinglePickWithAutoComplete(false)
                                .setSinglePickImageOrVideoType(true)
                                .setSingleCropCutNeedTop(false)
                                .setSinglePickImageOrVideoType(true)
                                .pick(BarterAddAct.this, new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> list) {
                                        //添加预览数据
                                        for (int i = 0; i < list.size(); i++) {
                                            // New picks are inserted at index 0 in both lists,
                                            // which keeps the add tile last and the lists aligned.
                                            imagelist.add(0, list.get(i).path);
                                            imagelist1.add(0, list.get(i).path);
                                        }
                                        // Caps the list at six entries. Five images plus the tile
                                        // plus one new pick make seven, so removing index 6 drops
                                        // the tile and leaves six images with no add cell.
                                        if (imagelist.size() > 6) {
                                            imagelist.remove(6);
                                        }
                                        if (imagelist1.size() > 6) {
                                            imagelist1.remove(6);
                                        }
                                        updataImageAdapter.setNewData(imagelist1);
                                    }

                                    @Override
                                    public void onPickFailed(PickerError pickerError) {
                                    }
                                });
                    } else {
                        ImagePicker.withMulti(new RedBookPresenter())//指定presenter
                                .setMaxCount(1)//设置最大选择图片数目
                                .setColumnCount(4)//设置列数
                                .setOriginal(false)//原图按钮
                                .mimeTypes(MimeType.JPEG)//设置显示类型
                                .setSelectMode(0)//选择模式
                                .setDefaultOriginal(false)//是否默认原图
                                .setPreviewVideo(false)//视频预览
                                .showCamera(true)//显示拍照
                                .showCameraOnlyInAllMediaSet(true)//仅在全部媒体目录显示拍照
                                .setPreview(false)
                                .setVideoSinglePick(false)//视频选择
                                .setSinglePickWithAutoComplete(false)
                                .setSinglePickImageOrVideoType(true)
                                .setSingleCropCutNeedTop(false)
                                .setSinglePickImageOrVideoType(true)
                                .pick(BarterAddAct.this, new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> list) {
                                        //替换预览数据
                                        imagelist.set(position, list.get(0).path);
                                        imagelist1.set(position, list.get(0).path);
                                        updataImageAdapter.setNewData(imagelist1);
                                    }

                                    @Override
                                    public void onPickFailed(PickerError pickerError) {
                                    }
                                });
                    }
                    break;
                case R.id.delete: //删除
                    // Removes the same position from both lists to keep them aligned.
                    imagelist.remove(position);
                    imagelist1.remove(position);
                        // Six images with no tile become five after a delete; a non-empty last
                        // entry then gets the "" tile back. Each list is checked on its own.
                        if (imagelist.size() == 5) {
                            if (!imagelist.get(imagelist.size() - 1).equals("")) {
                                imagelist.add("");
                            }
                        }
                        if (imagelist1.size() == 5) {
                            if (!imagelist1.get(imagelist1.size() - 1).equals("")) {
                                imagelist1.add("");
                            }
                        }
                    updataImageAdapter.setNewData(imagelist1);
                    break;
            }
        }
    }

    public void Merchant_ClassificationDialog(){
        // A one-element-per-field array, so the anonymous listeners can write the wheel's value
        // and label; both start empty until the wheel moves.
        final String[] selected = {"", ""};
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.merchant_classification_dialog, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);

        //退出
        TextView tv_close = (TextView) inflate.findViewById(R.id.colse);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView tv_sure = (TextView) inflate.findViewById(R.id.submit);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择商户分类
                dialog.dismiss();
                // A wheel choice wins. With no wheel movement, an existing typeid is kept;
                // otherwise the first type is used.
                if (!TextUtils.isEmpty(selected[0])){
                    typeid=selected[0];
                    SelectText=selected[1];
                }else if (TextUtils.isEmpty(typeid)){
                    // This default needs typelist to be non-empty, which holds only after a
                    // successful type code reply.
                    typeid= typelist.get(0).getItemValue();
                    SelectText=typelist.get(0).getItemText();
                }
                tv_merchantsType.setText(SelectText);
            }
        });

        // The wheel labels are added in typelist order, so the selected index maps straight back
        // to typelist.
        WheelView wheelView = (WheelView) inflate.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        List<String> mOptionsItems_first=new ArrayList<>();
        for (int i=0;i<typelist.size();i++){
            mOptionsItems_first.add(typelist.get(i).getItemText());
        }
        wheelView.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems_first));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selected[0]=typelist.get(index).getItemValue();
                selected[1]=typelist.get(index).getItemText();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        //将属性设置给窗体
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // With outside taps and back both disabled, the close and submit buttons are the only ways
        // to dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false); // 外部点击不取消
        dialog.setCancelable(false);// 不可用"返回键"取消

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        //设置dialog的宽为屏幕的宽
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        // The dialog width is set to the full display width, and the dialog sits at the bottom.
        lp.width = d.getWidth();
        dialog.getWindow().setAttributes(lp);
        //窗体设置属性
        dialogWindow.setAttributes(lp);

        dialog.show();
    }
}
