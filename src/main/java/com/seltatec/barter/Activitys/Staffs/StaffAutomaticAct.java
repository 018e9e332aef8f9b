/*
 * Staff screen that looks up a customer by phone, card number or scanned code and, in one mode,
 * builds and submits a manual recycling order from waste rows, appliance rows and uploaded photos.
 * The intent extra "type" picks the mode: 1 shows the order panel and submit bar, any other value
 * shows only the customer's points panel. Every NetWorkUtil and ImageUtils call passes this
 * activity as listener, so all replies arrive in onSuccess, which branches on the bean type. The
 * lookup reply starts the address and appliance catalogue fetches, and the address reply starts
 * the rate fetch. Submitting sends each photo through ImageUtils.ImagesPress; the order is
 * committed only once the upload replies counted in fileindex reach imageCount.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.seltatec.barter.Activitys.books.ValuationAct;
import com.seltatec.barter.Beans.BookListBean;
import com.seltatec.barter.Beans.JiaDianBean;
import com.seltatec.barter.Beans.OrderDetailBean;
import com.seltatec.barter.Beans.OrderLajiChoiceBean;
import com.seltatec.barter.Beans.RatesBean;
import com.seltatec.barter.Beans.ReceveAdressListBean;
import com.seltatec.barter.Beans.ShouDongAddrBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.Beans.StaffAutoBean;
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
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.UpdataImageAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 代扫 员工upoadimage
 * 1.点击提交
 * 2.上传图片
 * 3.验证信息
 * 4.提交订单
 * 5.返回.
 */

public class StaffAutomaticAct extends BaseActivity implements View.OnClickListener, RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {
    private LinearLayout back;
    private TextView title;
    /**
     * Search inputs for the lookup. Pressing search in one clears the other, so each query carries
     * only one of phone or card number.
     */
    private EditText phone_edit,card_edit;
    /**
     * user_L is the points panel used when type is not 1, and order_L is the order panel used when
     * type is 1. laji_L and jiadian_L hold the waste and appliance rows inflated at runtime, and
     * the row views themselves hold the order data.
     */
    private LinearLayout user_L,laji_L,jiadian_L,order_L;
    /**
     * Tapping this asks for camera permission and opens the scan screen. Its text is also passed
     * as the third lookup argument on every keyboard search.
     */
    private TextView ma_edit;
    //用户信息
    private TextView name,phone,usercardnum,adress,canuse,daiscore,totlescore;
    //大提交
    private RelativeLayout boom_R;
    /**
     * Shows "总积分：" plus the sum of every waste row's jifen and every appliance row's price.
     * Several listeners rewrite it.
     */
    private  TextView totlejifen;
    private TextView addlaji,addjiadian,submit;
    //预约信息
    private TextView ordername,orderusercardnum,orderadress,recivepeople,reciveadress;
    //选择框
    private TextView kehuishou,others,youhai,chuyu;
    //备注
    private TextView beizhu_edit;
    //图片展示-本图片模式用于上传
    private GridLayoutManager gridLayoutManager;
    private RecyclerView imagerecycleview;
    private UpdataImageAdapter updataImageAdapter;
    /**
     * Picked image paths, plus a "" placeholder that sits last while fewer than six photos are
     * held. imageCount leaves the placeholder out.
     */
    private ArrayList<String> imagelist = new ArrayList<>();
    //回调类
    private JiaDianBean jiaDianBean;
    private SmsBean smsBean;
    /**
     * Customer returned by the lookup. Submission reads its id, username and address-record codes.
     */
    private StaffAutoBean staffAutoBean;
    /**
     * Charging rules for the selected receiving address. Choicetype type 1 regroups its detail
     * list into orderLajiChoiceBean.
     */
    private RatesBean ratesBean;
    private UserSession userSession;
    /**
     * Address reply, with adresslist holding the house names for the address wheel. adressindex
     * indexes both lists in the same order.
     */
    private ReceveAdressListBean receveAdressListBean;
    private ArrayList<String> adresslist=new ArrayList<>();
    /**
     * Set to 0 each time the address dialog opens and changed by wheel scrolls. The address reply
     * handler and the commit call read the entry at this position.
     */
    private int adressindex=0;
    //图片
    private UpdateImageBean updateImageBean;
    /**
     * Comma-separated waste category codes sent with the order. Code "1" is always first, and
     * ",2", ",3", ",4" are added for chuyu, youhai and others.
     */
    private String wasteType="1";
    /**
     * Code of the category tapped last: 1 for kehuishou or for any toggle switched off, otherwise
     * 2, 3 or 4.
     */
    private int index=1;
    /**
     * On/off state of the three optional categories. Submission reads these flags, not index, to
     * build wasteType.
     */
    private boolean  chuyuflag=false,youhaiflag=false,othersfalg=false;
    //类型选择器
    private List<String> mOptionsItems = new ArrayList<>();
    private List<String> mOptionsItems1 = new ArrayList<>();
    private List<String> mOptionsItems2 = new ArrayList<>();
    /**
     * Positions picked in the type dialog, one per column. They are shared by all rows: the
     * options click on any appliance row reads whatever the last dialog left here.
     */
    private int indexone=0;
    private int indextwo=0;
    private int indexthree=0;
    private Intent intent;
    /**
     * Waste categories grouped by parent name. Choicetype type 1 rebuilds it on each open, and
     * submission looks up goods type ids in it by child name.
     */
    private OrderLajiChoiceBean orderLajiChoiceBean;
    /**
     * Parcel of the chosen appliance's icon, title, range and assessment list, sent to
     * ValuationAct.
     */
    private BookListBean.Result.Children.Children1 Getdata;
    /**
     * Uploaded image ids joined by commas. Every failure path resets it to "" and fileindex to 0,
     * so the next submit starts the count again.
     */
    private String images="";
    /**
     * Number of upload replies received in the current submit. It is compared with imageCount to
     * detect the last one.
     */
    private int fileindex=0;
    /**
     * Order detail lines rebuilt from the row views once the last upload reply arrives.
     */
    private ArrayList<OrderDetailBean.Result.ReservationBillDetails> datalist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_automatic;
    }

    /**
     * Request 1000 is the camera request sent from ma_edit. If granted, the scan screen opens for
     * result 1000. If denied, this app's settings page opens under request 2000.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check guards an interrupted request, which Android reports with empty result
        // arrays.
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(this, IntegralScanAct.class);
                startActivityForResult(intent, 1000);
            } else {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package:" URI makes the settings intent open this app's own details page.
                intent.setData(Uri.parse("package:" + "com.seltatec.barter"));
                startActivityForResult(intent, 2000);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ma_edit:
                // Runtime permissions exist only from API 23. On older devices tapping ma_edit
                // does nothing here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1000);
                }
                break;
            case R.id.back:
                // Closing goes through AppManager, the same manager this screen registered with in
                // initEventAndData.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.addlaji:
                AddViewlaji();
                break;
            case R.id.addjiadian:
                AddViewjiadian();
                break;
            case R.id.kehuishou:
                // kehuishou never toggles off. It only sets index 1 and its selected background,
                // which fits wasteType always starting with "1".
                index=1;
                kehuishou.setBackground(getResources().getDrawable(R.drawable.colorlogincircle10dp));
                break;
            case R.id.chuyu:
                // Each optional category toggles its own flag and background. Example: tapping
                // chuyu once gives flag true and index 2, and tapping it again gives flag false
                // and index 1.
                if(chuyuflag)
                {
                    chuyu.setBackground(getResources().getDrawable(R.drawable.line10dp));
                    chuyuflag=false;
                    index=1;
                }
                else
                {
                    chuyu.setBackground(getResources().getDrawable(R.drawable.colorlogincircle10dp));
                    chuyuflag=true;
                    index=2;
                }

                break;
            case R.id.youhai:
                if(youhaiflag)
                {
                    youhai.setBackground(getResources().getDrawable(R.drawable.line10dp));
                    youhaiflag=false;
                    index=1;
                }
                else
                {
                    youhai.setBackground(getResources().getDrawable(R.drawable.colorlogincircle10dp));
                    youhaiflag=true;
                    index=3;
                }

                break;
            case R.id.others:
                if(othersfalg)
                {
                    others.setBackground(getResources().getDrawable(R.drawable.line10dp));
                    othersfalg=false;
                    index=1;
                }
                else
                {
                    others.setBackground(getResources().getDrawable(R.drawable.colorlogincircle10dp));
                    othersfalg=true;
                    index=4;
                }

                break;
            case R.id.reciveadress:
                //地址选择
                ReciveAdress_Dialog();
                break;
            case R.id.submit:
                // ButtonUtils.isFastDoubleClick filters rapid repeat taps, so one tap does not
                // start two upload batches.
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Only real photos count here. A list holding just the "" placeholder gives 0.
                    if(imageCount()==0)
                    {
                        ToastUtil.show(this, "请上传照片！~");
                    }
                    else
                    {
                        // One ImagesPress call per real photo, and replies come back later through
                        // onSuccess. Example: imagelist ["a","b",""] gives imageCount 2, so two
                        // calls are made, and the commit runs on the reply that brings fileindex
                        // to 2.
                        for(int idx=0;idx<imageCount();idx++)
                        {
                            ImageUtils.ImagesPress(this,imagelist.get(idx),100,this);
                        }
                    }

                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan screen returns its code under "data". The lookup then runs with empty phone and
        // card and that code as the third argument. data is assumed non-null on RESULT_OK.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            NetWorkUtil.GetStaffjifenDetail(this, "", "", bundle.getString("data",""),this);
        }
        // Result 3000 comes from ValuationAct after an appliance row's options were assessed.
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            if (data != null) {
                String skillInfo = data.getExtras().getString("data1","");
                JSONArray arr = JSONArray.parseArray(skillInfo);
                // data1 is a JSON array of assessment groups, and only entries whose "checked" is
                // "1" are kept. Example: a group with assessKey A and one checked entry of value x
                // adds "A:x;". The row at extra "index" then gets this summary in options, the raw
                // JSON in options1 and data2 in price.
                String postname = "";
                for (int i = 0; i < arr.size(); i++) {
                    JSONObject job_second = JSONObject.parseObject(arr.getString(i));
                    for (int j = 0; j < job_second.getJSONArray("applianceAssessSList").size(); j++) {

                        JSONObject job_third = (JSONObject) job_second.getJSONArray("applianceAssessSList").get(j);
                        // equals is called on getString("checked"), so every entry must carry that
                        // key or the call throws.
                        if (job_third.getString("checked").equals("1")) {
                            postname += job_second.get("assessKey") + ":" + job_third.getString("value") + ";";
                        }
                    }

                }
                ((TextView)jiadian_L.getChildAt(data.getExtras().getInt("index")).findViewById(R.id.options)).setText(postname);
                ((TextView)jiadian_L.getChildAt(data.getExtras().getInt("index")).findViewById(R.id.options1)).setText(data.getExtras().getString("data1",""));
                ((TextView)jiadian_L.getChildAt(data.getExtras().getInt("index")).findViewById(R.id.price)).setText(data.getExtras().getString("data2",""));
            }

            // The total is recomputed from all rows, not adjusted, and blank values are skipped.
            // Setting price above also fires that row's watcher, which does the same sum.
            double totlejifen1=0;
            double totlejifen2=0;
            for(int idx=0;idx<laji_L.getChildCount();idx++)
            {
                TextView  jifen=(TextView) laji_L.getChildAt(idx).findViewById(R.id.jifen);
                if(!TextUtils.isEmpty(jifen.getText().toString()))
                {
                    totlejifen1= StringUtils.add(totlejifen1,Double.parseDouble(jifen.getText().toString()));
                }
            }
            for(int idx=0;idx<jiadian_L.getChildCount();idx++)
            {
                TextView  jifen=(TextView) jiadian_L.getChildAt(idx).findViewById(R.id.price);
                if(!TextUtils.isEmpty(jifen.getText().toString()))
                {
                    totlejifen2= StringUtils.add(totlejifen2,Double.parseDouble(jifen.getText().toString()));
                }
            }
            totlejifen.setText("总积分："+ StringUtils.add(totlejifen1,totlejifen2));
            // totleprice is kept equal to the shown total so that deleting a row can subtract from
            // it.
            totleprice= StringUtils.add(totlejifen1,totlejifen2);


        }

    }

    @Override
    public void onSuccess(Object o) {
        // The rate list arrives after an address is chosen. On success every waste and appliance
        // row is removed, so no row keeps a rate from the previous list.
        if(o instanceof RatesBean)
        {
            ratesBean =(RatesBean)o;
            if(ratesBean.isSuccess())
            {
                laji_L.removeAllViews();
                jiadian_L.removeAllViews();
            }
            else
            {
                ToastUtil.show(this,ratesBean.getMessage());
            }

        }
        // One reply per uploaded photo. Replies before the last one only add their id.
        if(o instanceof UpdateImageBean)
        {
            updateImageBean=  (UpdateImageBean)o;
            if(updateImageBean.isSuccess())
            {
                fileindex++;
                // Ids build up as "id,". Example: ids 5 and 9 give "5,9," and the substring below
                // cuts this to "5,9".
                images+=""+updateImageBean.getResult().getId()+",";
                // This is true only on the reply that makes the count match imageCount. If photos
                // are added or removed while uploads are still in flight, the two counts can drift
                // apart.
                if(fileindex==imageCount())
                {
                    images=images.substring(0,images.length()-1);
                    if(chuyuflag)
                    {
                        wasteType+=",2";
                    }
                    if(youhaiflag)
                    {
                        wasteType+=",3";
                    }
                    if(othersfalg)
                    {
                        wasteType+=",4";
                    }
                    // The order's address codes come from the customer's address record, not from
                    // the chosen receiving address.
                    ShouDongAddrBean addrBean =new ShouDongAddrBean();
                    addrBean.setProvinceCode(staffAutoBean.getResult().getAddrMgr().getProvinceCode());
                    addrBean.setCityCode(staffAutoBean.getResult().getAddrMgr().getCityCode());
                    addrBean.setAreaCode(staffAutoBean.getResult().getAddrMgr().getAreaCode());
                    datalist =new ArrayList<>();
                    // wasteType is rebuilt from "1" here, so the value sent is "1" plus one code
                    // per set flag. Example: chuyu and youhai on gives "1,2,3".
                    wasteType="1";
                    if(chuyuflag)
                    {
                        wasteType+=",2";
                    }
                    if(youhaiflag)
                    {
                        wasteType+=",3";
                    }
                    if(othersfalg)
                    {
                        wasteType+=",4";
                    }
                    // Validation rules: each waste row needs a goods name and a weight that parses
                    // as a double, and each appliance row needs a type and an options summary. Any
                    // failure ends with "请完善信息" and resets the upload state.
                    boolean flag=true;
                    for(int idx=0;idx<laji_L.getChildCount();idx++)
                    {
                        TextView  name=(TextView) laji_L.getChildAt(idx).findViewById(R.id.goodname);
                        if(TextUtils.isEmpty(name.getText().toString()))
                        {
                            flag=false;
                        }
                        EditText weight=(EditText) laji_L.getChildAt(idx).findViewById(R.id.weight);
                        try {
                            Double.parseDouble(weight.getText().toString());
                        } catch (NumberFormatException e) {
                            flag=false;
                        }
                    }
                    for(int idx=0;idx<jiadian_L.getChildCount();idx++)
                    {
                        TextView  title=(TextView) jiadian_L.getChildAt(idx).findViewById(R.id.type);
                        if(TextUtils.isEmpty(title.getText().toString()))
                        {
                            flag=false;
                        }
                        TextView  options=(TextView) jiadian_L.getChildAt(idx).findViewById(R.id.options);
                        if(TextUtils.isEmpty(options.getText().toString()))
                        {
                            flag=false;
                        }
                    }
                    if(flag)
                    {
                        // A waste row can get a name only through the type dialog, which builds
                        // orderLajiChoiceBean, so that bean exists whenever a named row reaches
                        // here. The goods type id and parent name come from the child whose name
                        // matches. If several children match, the last one wins.
                        for(int idx=0;idx<laji_L.getChildCount();idx++)
                        {
                            OrderDetailBean.Result.ReservationBillDetails rservationBillDetails =new OrderDetailBean.Result.ReservationBillDetails();
                            TextView  name=(TextView) laji_L.getChildAt(idx).findViewById(R.id.goodname);
                            rservationBillDetails.setGoodsName(name.getText().toString());
                            TextView  rate=(TextView) laji_L.getChildAt(idx).findViewById(R.id.rate);
                            // rate starts as "0" and is replaced by the picked category's rate.
                            // jifen holds the value the weight watcher last computed.
                            rservationBillDetails.setUnitPrice(Double.parseDouble(rate.getText().toString()));
                            EditText weight=(EditText) laji_L.getChildAt(idx).findViewById(R.id.weight);
                            rservationBillDetails.setWeight(Double.parseDouble(weight.getText().toString()));
                            TextView jifen=(TextView) laji_L.getChildAt(idx).findViewById(R.id.jifen);
                            rservationBillDetails.setIntegral(Double.parseDouble(jifen.getText().toString()));
                            for(int idx1=0;idx1<orderLajiChoiceBean.getResult().size();idx1++)
                            {
                                for(int idx2=0;idx2<orderLajiChoiceBean.getResult().get(idx1).getChildren().size();idx2++)
                                {
                                    if(orderLajiChoiceBean.getResult().get(idx1).getChildren().get(idx2).getCategoryName().equals(name.getText().toString()))
                                    {
                                        rservationBillDetails.setGoodsType(orderLajiChoiceBean.getResult().get(idx1).getChildren().get(idx2).getId());
                                        rservationBillDetails.setGoodsTypeParent(orderLajiChoiceBean.getResult().get(idx1).getCategoryName());
                                    }
                                }
                            }
                            datalist.add(rservationBillDetails);
                        }
                        // Appliance rows are matched by title against the third level of
                        // jiaDianBean. A match supplies the key as goods type and the second-level
                        // title as parent. With no match, both stay unset.
                        for(int idx=0;idx<jiadian_L.getChildCount();idx++)
                        {
                            OrderDetailBean.Result.ReservationBillDetails rservationBillDetails =new OrderDetailBean.Result.ReservationBillDetails();
                            TextView name=(TextView) jiadian_L.getChildAt(idx).findViewById(R.id.type);
                            rservationBillDetails.setGoodsName(name.getText().toString());
                            for(int idx2=0;idx2<jiaDianBean.getResult().size();idx2++)
                            {
                                for(int idx3=0;idx3<jiaDianBean.getResult().get(idx2).getChildren().size();idx3++)
                                {
                                    for(int idx4=0;idx4<jiaDianBean.getResult().get(idx2).getChildren().get(idx3).getChildren().size();idx4++)
                                    {
                                        if(jiaDianBean.getResult().get(idx2).getChildren().get(idx3).getChildren().get(idx4).getTitle().equals(name.getText().toString()))
                                        {
                                            rservationBillDetails.setGoodsType(jiaDianBean.getResult().get(idx2).getChildren().get(idx3).getChildren().get(idx4).getKey());
                                            rservationBillDetails.setGoodsTypeParent(jiaDianBean.getResult().get(idx2).getChildren().get(idx3).getTitle());
                                            TextView jifen=(TextView) jiadian_L.getChildAt(idx).findViewById(R.id.price);
                                            rservationBillDetails.setUnitPrice(Double.parseDouble(jifen.getText().toString()));
                                        }
                                    }
                                }
                            }
                            // price is written as both integral and unit price, replacing any unit
                            // price set inside the matching loop.
                            TextView jifen=(TextView) jiadian_L.getChildAt(idx).findViewById(R.id.price);
                            rservationBillDetails.setIntegral(Double.parseDouble(jifen.getText().toString()));
                            rservationBillDetails.setUnitPrice(Double.parseDouble(jifen.getText().toString()));
                            TextView options=(TextView) jiadian_L.getChildAt(idx).findViewById(R.id.options);
                            rservationBillDetails.setOption(options.getText().toString());
                            TextView options1=(TextView) jiadian_L.getChildAt(idx).findViewById(R.id.options1);
                            rservationBillDetails.setOptionJson(options1.getText().toString());
                            datalist.add(rservationBillDetails);
                        }

                        // An empty datalist means there are no rows of either kind. A remark is
                        // also required. Both cases reset the upload state so photos are uploaded
                        // again on the next submit.
                        if(datalist.size()==0)
                        {
                            ToastUtil.show(this, "请填写商品");
                            fileindex=0;
                            images="";
                        }

                            else if(TextUtils.isEmpty(beizhu_edit.getText().toString()))
                            {
                                ToastUtil.show(this, "请填写备注");
                                fileindex=0;
                                images="";
                            }
                            else
                            {
                                // The commit sends category codes, detail lines, customer id,
                                // image ids, remark, customer username, house id of the selected
                                // address, and the address codes. It needs a successful lookup and
                                // address reply first.
                                NetWorkUtil.ShouDouOrderCommit(this,wasteType,datalist,staffAutoBean.getResult().getId(),images,beizhu_edit.getText().toString(),staffAutoBean.getResult().getUsername(),receveAdressListBean.getResult().get(adressindex).getHouseId(),addrBean,this);

                            }
                    }
                    else
                    {
                        ToastUtil.show(this, "请完善信息");
                        fileindex=0;
                        images="";
                    }



                }
            }
            else
            {
                images="";
                fileindex=0;
                ToastUtil.show(this,updateImageBean.getMessage());
            }

        }
        // On success this closes the screen. On failure it resets the upload state for a retry.
        if(o instanceof SmsBean)
        {
            smsBean =(SmsBean)o;
            if(smsBean.isSuccess())
            {
                AppManager.getAppManager().finishActivity();
            }
            else
            {
                ToastUtil.show(this,smsBean.getMessage());
                fileindex=0;
                images="";
            }
        }
        // The appliance catalogue is stored even on failure, and failure only shows a toast. Later
        // appliance dialogs read it.
        if(o instanceof JiaDianBean)
        {

            jiaDianBean =(JiaDianBean) o;
            if(!jiaDianBean.isSuccess())
            {
                ToastUtil.show(this,jiaDianBean.getMessage());
            }
        }
        // The address reply shows the entry at adressindex, which is 0 unless the dialog changed
        // it, and at once fetches that address's rate list. It then refills adresslist, so the
        // names line up with the result list.
        if(o instanceof ReceveAdressListBean)
        {
            receveAdressListBean=(ReceveAdressListBean)o;
            if(receveAdressListBean.isSuccess())
            {
                adresslist.clear();
                reciveadress.setText(receveAdressListBean.getResult().get(adressindex).getHouseName());
                NetWorkUtil.GetRateList(this,receveAdressListBean.getResult().get(adressindex).getAreaCode(),receveAdressListBean.getResult().get(adressindex).getId(),this);
                for(int idx=0;idx<receveAdressListBean.getResult().size();idx++)
                {
                    adresslist.add(receveAdressListBean.getResult().get(idx).getHouseName());
                }

            }
            else
            {
                ToastUtil.show(this,receveAdressListBean.getMessage());
            }
        }
        // Lookup reply. It fills one of the two panels depending on the mode.
        if(o instanceof StaffAutoBean)
        {
            staffAutoBean=(StaffAutoBean)o;
            if(staffAutoBean.isSuccess())
            {
                // Order mode fills the order panel. The receiver is the logged-in staff member
                // from userSession. It then requests the address list with a fixed code, and the
                // appliance catalogue.
                if(getIntent().getExtras().getInt("type",1)==1)
                {
                    order_L.setVisibility(View.VISIBLE);
                    ordername.setText(staffAutoBean.getResult().getRealname());
                    orderusercardnum.setText(staffAutoBean.getResult().getIdCard()+"");
                    orderadress.setText(staffAutoBean.getResult().getProvinceName()+""+staffAutoBean.getResult().getCityName()+""+staffAutoBean.getResult().getAreaName()+""+staffAutoBean.getResult().getStreetName());
                    recivepeople.setText(userSession.getRealname()+"");
                    NetWorkUtil.GetreciveAdressList(this,"410225000000",this);
                    NetWorkUtil.GetjiadianList(this,this);
                }
                else
                {
                    user_L.setVisibility(View.VISIBLE);
                    name.setText(staffAutoBean.getResult().getRealname());
                    // Concatenating a null id card with "" gives the text "null". This comparison
                    // catches that case and shows a blank instead.
                    if((staffAutoBean.getResult().getIdCard()+"").equals("null"))
                    {
                        usercardnum.setText("");
                    }
                    else
                    {
                        usercardnum.setText(staffAutoBean.getResult().getIdCard()+"");
                    }
                    adress.setText(staffAutoBean.getResult().getAddrDetail()+"");
                    phone.setText(staffAutoBean.getResult().getPhone()+"");
                    canuse.setText(staffAutoBean.getResult().getIntegralInfo().getIntegralIntegral()+"");
                    daiscore.setText(staffAutoBean.getResult().getIntegralInfo().getStayIntegral()+"");
                    // The inner parentheses combine available and pending points before "" is
                    // appended, so the text is their combined value, not the two joined as text.
                    totlescore.setText((staffAutoBean.getResult().getIntegralInfo().getIntegralIntegral()+staffAutoBean.getResult().getIntegralInfo().getStayIntegral())+"");
                }
            }
            else
            {
                // A failed lookup hides both panels, so the previous customer's details are not
                // shown.
                ToastUtil.show(this,staffAutoBean.getMessage());
                order_L.setVisibility(View.GONE);
                user_L.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void closeRefresh() {

    }

    /**
     * Any request failure shows the message and resets the upload counters, so a later submit
     * counts from zero.
     */
    @Override
    public void onError(String string) {
        ToastUtil.show(this,string);
        fileindex=0;
        images="";
    }

    @Override
    protected void initEventAndData() {

        // The logged-in session stored in SharedPreferences supplies the receiver name in order
        // mode.
        userSession =(UserSession) SharedPreferencesUtil.getBean(this,"userSession");
        AppManager.getAppManager().addActivity(this);
        totlejifen=findViewById(R.id.totlejifen);
        addlaji=findViewById(R.id.addlaji);
        addjiadian=findViewById(R.id.addjiadian);
        boom_R=findViewById(R.id.boom_R);
        totlescore=findViewById(R.id.totlescore);
        laji_L=findViewById(R.id.laji_L);
        jiadian_L=findViewById(R.id.jiadian_L);
        submit=findViewById(R.id.submit);
        kehuishou=findViewById(R.id.kehuishou);
        chuyu=findViewById(R.id.chuyu);
        youhai=findViewById(R.id.youhai);
        others=findViewById(R.id.others);
        beizhu_edit=findViewById(R.id.beizhu_edit);
        recivepeople=findViewById(R.id.recivepeople);
        reciveadress=findViewById(R.id.reciveadress);
        ordername=findViewById(R.id.ordername);
        orderusercardnum=findViewById(R.id.orderusercardnum);
        orderadress=findViewById(R.id.orderadress);
        user_L=findViewById(R.id.user_L);
        order_L=findViewById(R.id.order_L);
        // Both panels stay hidden until a lookup succeeds.
        user_L.setVisibility(View.GONE);
        order_L.setVisibility(View.GONE);
        canuse=findViewById(R.id.canuse);
        daiscore=findViewById(R.id.daiscore);
        phone=findViewById(R.id.phone);
        adress=findViewById(R.id.adress);
        usercardnum=findViewById(R.id.usercardnum);
        name=findViewById(R.id.name);
        phone_edit=findViewById(R.id.phone_edit);
        ma_edit=findViewById(R.id.ma_edit);
        card_edit=findViewById(R.id.card_edit);
        title=findViewById(R.id.title);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);
        submit.setOnClickListener(this);
        kehuishou.setOnClickListener(this);
        chuyu.setOnClickListener(this);
        addlaji.setOnClickListener(this);
        addjiadian.setOnClickListener(this);
        youhai.setOnClickListener(this);
        others.setOnClickListener(this);
        ma_edit.setOnClickListener(this);
        reciveadress.setOnClickListener(this);

        // The type extra defaults to 1. Mode 1 shows the bottom submit bar, and other values hide
        // it and title the screen for viewing points. getExtras is assumed non-null.
        if(getIntent().getExtras().getInt("type",1)==1)
        {
            title.setText("手动订单");
            boom_R.setVisibility(View.VISIBLE);
        }
        else
        {
            title.setText("查看积分");
            boom_R.setVisibility(View.GONE);
        }
        // On the search action this hides the keyboard, clears the phone field and looks up by
        // card number plus any scanned code. Returning true consumes every editor action, not only
        // search.
        card_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按下搜索键时收起键盘并查询
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  //得到软键盘的管理器
                    imm.hideSoftInputFromWindow(card_edit.getWindowToken(), 0); //隐藏键盘
                    phone_edit.setText("");
                    NetWorkUtil.GetStaffjifenDetail(StaffAutomaticAct.this, phone_edit.getText().toString(), card_edit.getText().toString(), ma_edit.getText().toString(), StaffAutomaticAct.this);
                }
                return true;
            }
        });
        // Mirror of the card listener: it clears the card field and looks up by phone.
        phone_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按下搜索键时收起键盘并查询
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  //得到软键盘的管理器
                    imm.hideSoftInputFromWindow(phone_edit.getWindowToken(), 0); //隐藏键盘
                    card_edit.setText("");
                    NetWorkUtil.GetStaffjifenDetail(StaffAutomaticAct.this, phone_edit.getText().toString(), card_edit.getText().toString(), ma_edit.getText().toString(), StaffAutomaticAct.this);
                }
                return true;
            }
        });

        InitImageList();
    }
    /**
     * Example: ["a",""] gives 1. Six photos with no placeholder give 6.
     */
    private int imageCount() {
        return imagelist.contains("") ? imagelist.size() - 1 : imagelist.size();
    }
    //默认图
    private void InitImageList() {
        // Seeds the list with the single "" placeholder that the click handler treats as the add
        // slot while it is last.
        for (int i = 0; i < 1; i++) {
            imagelist.add("");
        }
        imagerecycleview = findViewById(R.id.imagerecycleview);
        imagerecycleview.setHasFixedSize(true);
        // The grid shows three image cells per row, scrolling vertically.
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        imagerecycleview.setLayoutManager(gridLayoutManager);
        imagerecycleview.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_10), getResources().getDimensionPixelSize(R.dimen.qb_px_12)));
        updataImageAdapter = new UpdataImageAdapter();
        updataImageAdapter.setNewData(imagelist);
        imagerecycleview.setAdapter(updataImageAdapter);
        // Taps on a cell's content or delete child are routed to onItemChildClick.
        updataImageAdapter.setOnItemChildClickListener(this);

    }
    //地址选择
    public void ReciveAdress_Dialog() {
        // Reset so that confirming without scrolling picks the first address. The wheel only
        // reports positions when the user scrolls.
        adressindex=0;
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.merchant_classification_dialog, null);
        //将布局设置给Dialog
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
                // With no addresses loaded, confirm only dismisses.
                if(adresslist.size()>0)
                {
                    reciveadress.setText(adresslist.get(adressindex));
                    // Fetching rates for the new address leads to the RatesBean branch, which
                    // clears all rows.
                    NetWorkUtil.GetRateList(StaffAutomaticAct.this,receveAdressListBean.getResult().get(adressindex).getAreaCode(),receveAdressListBean.getResult().get(adressindex).getId(),StaffAutomaticAct.this);
                }

            }
        });
        WheelView wheelView = (WheelView) inflate.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter(adresslist));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                adressindex = index;
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {


            }
        });
        //获取窗体
        Window dialogWindow = dialog.getWindow();
        //设置窗体的大小和位置
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The dialog cannot be cancelled by back or an outside tap. Only colse or submit closes
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        //设置横向全屏
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is stretched to the full display width and anchored to the bottom.
        params.width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(params);
        dialogWindow.setAttributes(params);

        dialog.show();
    }
    //垃圾
    private double totleprice=0;
    /**
     * Inflates one waste row with rate, weight and jifen set to "0" and a blank name. The name can
     * then be set only through the type dialog.
     */
    private void AddViewlaji()
    {
        View AddView = LayoutInflater.from(this).inflate(R.layout.laji_additem,null,false);
        TextView goodname =AddView.findViewById(R.id.goodname);
        TextView rate =AddView.findViewById(R.id.rate);
        rate.setText("0");
        goodname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 dialog. Confirming writes the child category name into goodname and its
                // rate into rate.
                Choicetype(1,rate,goodname,null,null,null,null);
            }
        });
        goodname.setText("");
        EditText weight =AddView.findViewById(R.id.weight);
        weight.setText("0");
        TextView jifen =AddView.findViewById(R.id.jifen);
        jifen.setText("0");
        weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the weight writes "0" back, which fires this watcher again with "0"
                // before the outer call goes on. Only weight edits recompute jifen, so picking a
                // new type changes rate but jifen waits for the next weight edit.
                if(TextUtils.isEmpty(weight.getText().toString()))
                {
                    weight.setText("0");
                }
                // jifen becomes StringUtils.mul of weight and rate. A weight that does not parse,
                // such as ".", gives jifen "0".
                try {
                    jifen.setText(StringUtils.mul(Double.parseDouble(weight.getText().toString()),Double.parseDouble(rate.getText().toString()))+"");
                } catch (NumberFormatException e) {
                    jifen.setText("0");
                }
                // The total is recomputed across all waste and appliance rows after this row's
                // jifen changes.
                double totlejifen1=0;
                double totlejifen2=0;
                for(int idx=0;idx<laji_L.getChildCount();idx++)
                {
                    TextView  jifen=(TextView) laji_L.getChildAt(idx).findViewById(R.id.jifen);
                    if(!TextUtils.isEmpty(jifen.getText().toString()))
                    {
                        totlejifen1= StringUtils.add(totlejifen1,Double.parseDouble(jifen.getText().toString()));
                    }
                }
                for(int idx=0;idx<jiadian_L.getChildCount();idx++)
                {
                    TextView  jifen=(TextView) jiadian_L.getChildAt(idx).findViewById(R.id.price);
                    if(!TextUtils.isEmpty(jifen.getText().toString()))
                    {
                        totlejifen2= StringUtils.add(totlejifen2,Double.parseDouble(jifen.getText().toString()));
                    }
                }
                totlejifen.setText("总积分："+ StringUtils.add(totlejifen1,totlejifen2));
                totleprice= StringUtils.add(totlejifen1,totlejifen2);
            }
        });
        ImageView delete =AddView.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion removes the view, then subtracts this row's jifen from totleprice
                // instead of summing the remaining rows.
                laji_L.removeView(AddView);
                if(!TextUtils.isEmpty(jifen.getText().toString()))
                {
                    totleprice= StringUtils.sub(totleprice,Double.parseDouble(jifen.getText().toString()));
                }
                totlejifen.setText("总积分："+totleprice);
            }
        });
        laji_L.addView(AddView);

    }
    //家电
    private void AddViewjiadian()
    {
        // Inflates one appliance row with a blank type and options and a price of "0".
        View AddView = LayoutInflater.from(this).inflate(R.layout.jiadian_additem,null,false);
        TextView typetext =AddView.findViewById(R.id.type);
        // These three views receive the dialog's column positions as text when a type is
        // confirmed.
        TextView index3 =AddView.findViewById(R.id.index3);//index3
        TextView index2 =AddView.findViewById(R.id.index2);//index2
        TextView index1 =AddView.findViewById(R.id.index1);//index1
        typetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Choicetype(2,null,null,typetext,index1,index2,index3);
            }
        });
        typetext.setText("");
        TextView options =AddView.findViewById(R.id.options);
        options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options need a type first. The selected item is then looked up in jiaDianBean
                // using the shared indexone/indextwo/indexthree.
                if(TextUtils.isEmpty(typetext.getText().toString()))
                {
                    ToastUtil.show(StaffAutomaticAct.this,"请选择类型");
                }
                else
                {
                    Getdata=new BookListBean.Result.Children.Children1();
                    Getdata.setIcon(jiaDianBean.getResult().get(indexone).getChildren().get(indextwo).getChildren().get(indexthree).getIconUrl());
                    Getdata.setTitle(jiaDianBean.getResult().get(indexone).getChildren().get(indextwo).getChildren().get(indexthree).getTitle());
                    Getdata.setMaximum(jiaDianBean.getResult().get(indexone).getChildren().get(indextwo).getChildren().get(indexthree).getMaximum());
                    Getdata.setMinimum(jiaDianBean.getResult().get(indexone).getChildren().get(indextwo).getChildren().get(indexthree).getMinimum());
                    Getdata.setApplianceAssessList(jiaDianBean.getResult().get(indexone).getChildren().get(indextwo).getChildren().get(indexthree).getApplianceAssessList());
                    intent=new Intent(StaffAutomaticAct.this, ValuationAct.class);
                    intent.putExtra("type",2);
                    intent.putExtra("data",Getdata);
                    // The row's position is read at click time, so rows deleted earlier are
                    // accounted for. onActivityResult uses it to find the row again.
                    intent.putExtra("index",jiadian_L.indexOfChild(AddView));
                    startActivityForResult(intent,3000);
                }
            }
        });
        options.setText("");
        TextView options1 =AddView.findViewById(R.id.options1);
        options1.setText("");
        TextView price =AddView.findViewById(R.id.price);
        price.setText("0");
        // Price changes, mainly from the ValuationAct result, trigger a full recompute of the
        // total.
        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                double totlejifen1=0;
                double totlejifen2=0;
                for(int idx=0;idx<laji_L.getChildCount();idx++)
                {
                    TextView  jifen=(TextView) laji_L.getChildAt(idx).findViewById(R.id.jifen);
                    if(!TextUtils.isEmpty(jifen.getText().toString()))
                    {
                        totlejifen1= StringUtils.add(totlejifen1,Double.parseDouble(jifen.getText().toString()));
                    }
                }
                for(int idx=0;idx<jiadian_L.getChildCount();idx++)
                {
                    TextView  jifen=(TextView) jiadian_L.getChildAt(idx).findViewById(R.id.price);
                    if(!TextUtils.isEmpty(jifen.getText().toString()))
                    {
                        totlejifen2= StringUtils.add(totlejifen2,Double.parseDouble(jifen.getText().toString()));
                    }
                }
                totlejifen.setText("总积分："+ StringUtils.add(totlejifen1,totlejifen2));
                totleprice= StringUtils.add(totlejifen1,totlejifen2);
            }
        });
        ImageView delete =AddView.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion subtracts this row's price from totleprice rather than summing the
                // remaining rows.
                jiadian_L.removeView(AddView);
                if(!TextUtils.isEmpty(price.getText().toString()))
                {
                    totleprice= StringUtils.sub(totleprice,Double.parseDouble(price.getText().toString()));
                }
                totlejifen.setText("总积分："+totleprice);
            }
        });
        jiadian_L.addView(AddView);
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        if (adapter instanceof UpdataImageAdapter) {
            switch (view.getId()) {
                case R.id.content_R:
                    // The last cell is the add slot while the placeholder is present. When six
                    // photos fill the list with no placeholder, tapping the last photo also comes
                    // here.
                    if (position == imagelist.size() - 1) {
                        ImagePicker.withMulti(new RedBookPresenter())
                                .setMaxCount(1)
                                .setColumnCount(4)
                                .setOriginal(false)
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
                                .pick(this, new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        for (int i = 0; i < items.size(); i++) {
                                            // New paths go to the front, so the placeholder stays
                                            // last. Trimming to six entries drops the placeholder
                                            // once six photos are held; when the list was already
                                            // full it drops the former last photo instead.
                                            imagelist.add(0, items.get(i).path);
                                        }
                                        if (imagelist.size() > 6) {
                                            imagelist.remove(6);
                                        }
                                        updataImageAdapter.setNewData(imagelist);
                                    }

                                    @Override
                                    public void onPickFailed(PickerError error) {
                                    }
                                });
                    } else {
                        ImagePicker.withMulti(new RedBookPresenter())
                                .setMaxCount(1)
                                .setColumnCount(4)
                                .setOriginal(false)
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
                                .pick(this, new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        // Tapping any other cell replaces that photo in place with
                                        // the newly picked one.
                                        imagelist.set(position, items.get(0).path);
                                        updataImageAdapter.setNewData(imagelist);
                                    }

                                    @Override
                                    public void onPickFailed(PickerError error) {
                                    }
                                });
                    }
                    break;
                case R.id.delete:

                    // After a delete the placeholder is restored if it was missing. Example: six
                    // photos, delete one, and the list becomes five photos plus "".
                    imagelist.remove(position);
                    if (!imagelist.contains("")) {
                        imagelist.add("");
                    }
                    updataImageAdapter.setNewData(imagelist);
                    break;

            }
        }
    }
    /**
     * Builds the wheel columns and shows the type dialog. Type 2 uses the three-level appliance
     * catalogue, and type 1 uses two levels of waste categories grouped from ratesBean. Confirming
     * writes into the views passed for that type, and the others may be null.
     */
    private void Choicetype(int type,TextView rate,TextView goodname,TextView typetext,TextView index1,TextView index2,TextView index3)
    {
        // Positions and column lists are reset each time, so a new dialog opens at the first entry
        // of every column.
        indexone=0;
        indextwo=0;
        indexthree=0;
        mOptionsItems.clear();
        mOptionsItems1.clear();
        mOptionsItems2.clear();
        if(type==2)
        {
            // Columns start from the first catalogue entry and its first child, matching the
            // zeroed positions.
            for(int idx=0;idx<jiaDianBean.getResult().size();idx++)
            {
                mOptionsItems.add(jiaDianBean.getResult().get(idx).getTitle());
            }
            for(int idx=0;idx<jiaDianBean.getResult().get(0).getChildren().size();idx++)
            {
                mOptionsItems1.add(jiaDianBean.getResult().get(0).getChildren().get(idx).getTitle());
            }
            for(int idx=0;idx<jiaDianBean.getResult().get(0).getChildren().get(0).getChildren().size();idx++)
            {
                mOptionsItems2.add(jiaDianBean.getResult().get(0).getChildren().get(0).getChildren().get(idx).getTitle());
            }
        }
        else
        {
            // Groups each rate detail under its parent category name. The first pass finds no
            // result list, creates a group for detail 0's parent, and decrements idx so the same
            // detail is processed again. Example: details (A,x), (B,y), (A,z) give groups A:[x,z]
            // and B:[y]. This needs ratesBean loaded with at least one detail.
            ArrayList<OrderLajiChoiceBean.Result> list=new ArrayList<>();
            orderLajiChoiceBean=new OrderLajiChoiceBean();

            for(int idx=0;idx<ratesBean.getResult().getChargingRulesDetailList().size();idx++)
            {
                if(orderLajiChoiceBean.getResult()!=null)
                {
                    boolean flag=false;
                    for(int idx1=0;idx1<orderLajiChoiceBean.getResult().size();idx1++)
                    {

                        // A detail is added to every group whose name matches. New parents get
                        // their own group with this detail as first child.
                        if(orderLajiChoiceBean.getResult().get(idx1).getCategoryName().equals(ratesBean.getResult().getChargingRulesDetailList().get(idx).getParentCategoryName()))
                        {
                            OrderLajiChoiceBean.Result.Children children=new OrderLajiChoiceBean.Result.Children();
                            children.setCategoryName(ratesBean.getResult().getChargingRulesDetailList().get(idx).getCategoryName());
                            children.setId(ratesBean.getResult().getChargingRulesDetailList().get(idx).getId());
                            children.setChargingRulesDetailId(ratesBean.getResult().getChargingRulesDetailList().get(idx).getRecyclingCategoryId());
                            children.setRates(ratesBean.getResult().getChargingRulesDetailList().get(idx).getRates());
                            if(orderLajiChoiceBean.getResult().get(idx1).getChildren()==null)
                            {
                                ArrayList<OrderLajiChoiceBean.Result.Children> list1=new ArrayList<>();
                                list1.add(children);
                                orderLajiChoiceBean.getResult().get(idx1).setChildren(list1);
                            }
                            else
                            {
                                orderLajiChoiceBean.getResult().get(idx1).getChildren().add(children);
                            }

                            flag=true;
                        }

                    }
                    if(!flag)
                    {
                        OrderLajiChoiceBean.Result result=new OrderLajiChoiceBean.Result();
                        result.setCategoryName(ratesBean.getResult().getChargingRulesDetailList().get(idx).getParentCategoryName());
                        OrderLajiChoiceBean.Result.Children children=new OrderLajiChoiceBean.Result.Children();
                        children.setCategoryName(ratesBean.getResult().getChargingRulesDetailList().get(idx).getCategoryName());
                        children.setId(ratesBean.getResult().getChargingRulesDetailList().get(idx).getId());
                        children.setChargingRulesDetailId(ratesBean.getResult().getChargingRulesDetailList().get(idx).getRecyclingCategoryId());
                        children.setRates(ratesBean.getResult().getChargingRulesDetailList().get(idx).getRates());
                        if(result.getChildren()==null)
                        {
                            ArrayList<OrderLajiChoiceBean.Result.Children> list1=new ArrayList<>();
                            list1.add(children);
                            result.setChildren(list1);
                        }
                        orderLajiChoiceBean.getResult().add(result);
                    }
                }
                else
                {
                    OrderLajiChoiceBean.Result result=new OrderLajiChoiceBean.Result();
                    result.setCategoryName(ratesBean.getResult().getChargingRulesDetailList().get(0).getParentCategoryName());
                    list.add(result);
                    orderLajiChoiceBean.setResult(list);
                    idx--;
                }
            }
            for(int idx=0;idx<orderLajiChoiceBean.getResult().size();idx++)
            {
                mOptionsItems.add(orderLajiChoiceBean.getResult().get(idx).getCategoryName());
            }
            // The second column starts with the first group's children.
            for(int idx=0;idx<orderLajiChoiceBean.getResult().get(0).getChildren().size();idx++)
            {
                mOptionsItems1.add(orderLajiChoiceBean.getResult().get(0).getChildren().get(idx).getCategoryName());
            }
        }

        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.order_type_dialog, null);
        //将布局设置给Dialog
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
                // Confirm writes the pick into the row. Appliances get the third-level title and
                // all three positions, and waste gets the child name and that child's rate.
                if(type==2)
                {
                    typetext.setText(mOptionsItems2.get(indexthree));
                    index3.setText(indexthree + "");
                    index2.setText(indextwo + "");
                    index1.setText(indexone + "");
                }
                else
                {
                    goodname.setText(mOptionsItems1.get(indextwo));
                    rate.setText(orderLajiChoiceBean.getResult().get(indexone).getChildren().get(indextwo).getRates()+"");
                }
            }
        });
        WheelView wheelView = (WheelView) inflate.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(0);

        wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));

        WheelView wheelview1 = (WheelView) inflate.findViewById(R.id.wheelview1);
        wheelview1.setCyclic(false);
        wheelview1.setCurrentItem(0);
        // One-element arrays let the anonymous listeners below swap in new adapters, since
        // captured locals must be effectively final.
        final ArrayWheelAdapter[] adapter1= new ArrayWheelAdapter[]{new ArrayWheelAdapter(mOptionsItems1)};
        wheelview1.setAdapter(adapter1[0]);
        WheelView wheelView2 = (WheelView) inflate.findViewById(R.id.wheelview2);
        // Waste categories have two levels, so the third wheel is hidden for type 1.
        if(type==1)
        {
            wheelView2.setVisibility(View.GONE);
        }
        else
        {
            wheelView2.setVisibility(View.VISIBLE);
        }
        wheelView2.setCyclic(false);
        wheelView2.setCurrentItem(0);
        final ArrayWheelAdapter[] adapter2= new ArrayWheelAdapter[]{new ArrayWheelAdapter(mOptionsItems2)};
        wheelView2.setAdapter(adapter2[0]);
        // The third wheel only records its position, because nothing sits below it.
        wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                indexthree = index;

            }
        });
        // Changing the second column resets indexthree. For appliances it also refills the third
        // column from the newly chosen second-level entry.
        wheelview1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                indextwo = index;
                indexthree = 0;
                if(type==2)
                {

                    mOptionsItems2.clear();
                    for(int idx=0;idx<jiaDianBean.getResult().get(indexone).getChildren().get(indextwo).getChildren().size();idx++)
                    {
                        mOptionsItems2.add(jiaDianBean.getResult().get(indexone).getChildren().get(indextwo).getChildren().get(idx).getTitle());
                    }
                    adapter2[0] = new ArrayWheelAdapter(mOptionsItems2);
                    wheelView2.setCurrentItem(0);
                    wheelView2.setAdapter(adapter2[0]);
                }

            }
        });
        // Changing the first column resets both lower positions and refills the lower columns from
        // the new top entry. For appliances, the third column is refilled from child 0 before the
        // second column is rebuilt.
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mOptionsItems1.clear();
                indexone = index;
                indextwo = 0;
                indexthree = 0;
                if(type==2)
                {
                    mOptionsItems2.clear();
                    for(int idx=0;idx<jiaDianBean.getResult().get(indexone).getChildren().get(indextwo).getChildren().size();idx++)
                    {
                        mOptionsItems2.add(jiaDianBean.getResult().get(indexone).getChildren().get(indextwo).getChildren().get(idx).getTitle());
                    }
                    adapter2[0] = new ArrayWheelAdapter(mOptionsItems2);
                    wheelView2.setCurrentItem(0);
                    wheelView2.setAdapter(adapter2[0]);

                    for(int idx=0;idx<jiaDianBean.getResult().get(indexone).getChildren().size();idx++)
                    {
                        mOptionsItems1.add(jiaDianBean.getResult().get(indexone).getChildren().get(idx).getTitle());
                    }
                    adapter1[0] = new ArrayWheelAdapter(mOptionsItems1);
                    wheelview1.setCurrentItem(0);
                    wheelview1.setAdapter(adapter1[0]);
                }
                else
                {

                    // Waste groups have only two levels, so only the second column is refilled,
                    // from the chosen group's children.
                    for(int idx=0;idx<orderLajiChoiceBean.getResult().get(index).getChildren().size();idx++)
                    {
                        mOptionsItems1.add(orderLajiChoiceBean.getResult().get(index).getChildren().get(idx).getCategoryName());
                    }
                    adapter1[0] = new ArrayWheelAdapter(mOptionsItems1);
                    wheelview1.setCurrentItem(0);
                    wheelview1.setAdapter(adapter1[0]);
                }

            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {


            }
        });
        //获取窗体
        Window dialogWindow = dialog.getWindow();
        //设置窗体的大小和位置
        dialogWindow.setGravity(Gravity.BOTTOM);
        // As with the address dialog, only colse or submit closes this one.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        //设置横向全屏
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(params);
        dialogWindow.setAttributes(params);

        dialog.show();
    }
}
