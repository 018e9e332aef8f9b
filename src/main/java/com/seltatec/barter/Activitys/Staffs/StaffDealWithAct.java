/*
 * Lets staff process one pickup order. The screen loads the order and the waste category tree,
 * shows the contact details, and lets staff edit two row lists: waste rows (name, rate, weight,
 * points) and appliance rows (three-level type, assessment options, price). initEventAndData fires
 * the requests, and onSuccess stores orderDetailBean and orderLajiChoiceBean. The row views in
 * laji_L and jiadian_L then hold the editable state until submit or draft reads them back into the
 * order's detail list and sends it with OrdereditState. Choicetype and ValuationAct fill single
 * rows, and both need the two beans to have arrived first.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.seltatec.barter.Activitys.books.ValuationAct;
import com.seltatec.barter.Beans.BookListBean;
import com.seltatec.barter.Beans.IsCodeStateBean;
import com.seltatec.barter.Beans.OrderDetailBean;
import com.seltatec.barter.Beans.OrderLajiChoiceBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every network call here passes this activity as the RetrofitListener, so all replies come back
 * through onSuccess or onError and are told apart by bean type.
 */
public class StaffDealWithAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private TextView ordernumnum;
    private TextView zancun;
    private TextView submit;
    private RelativeLayout bandorder;
    private LinearLayout back;
    private TextView kehuishou;
    private TextView chuyu;
    private TextView youhai;
    private TextView others;
    private TextView bookphone;
    private TextView bookpeople;
    private TextView bookadress;
    private TextView booktime;
    private TextView ordernum;
    private TextView addlaji;
    private TextView addjiadian;
    private TextView totlescore;
    /**
     * The loaded order is both the display source and the object edited and sent back; its
     * reservation detail list is emptied and rebuilt from the row views on every submit or draft.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Latest reply of the QR scan state query, refreshed on each onResume.
     */
    private IsCodeStateBean isCodeStateBean;
    /**
     * Waste category tree with two levels: top categories each carry children whose categoryName
     * is shown in rows and whose id is sent as the goods type.
     */
    private OrderLajiChoiceBean orderLajiChoiceBean;
    private LinearLayout laji_L;
    /**
     * Rebuilt on each appliance options click from the chosen tree node and passed to ValuationAct
     * as the "data" extra.
     */
    private BookListBean.Result.Children.Children1 Getdata;
    private LinearLayout jiadian_L;
    /**
     * Mirrors the number in totlescore; most handlers recompute it by summing all rows, but row
     * deletes subtract only the removed row's value from it.
     */
    private double totleprice;//总积分
    /**
     * Wheel lists for picker levels one, two and three; shared by every Choicetype call and
     * cleared each time the dialog opens.
     */
    private List<String> mOptionsItems = new ArrayList<>();
    private List<String> mOptionsItems1 = new ArrayList<>();
    private List<String> mOptionsItems2 = new ArrayList<>();
    /**
     * Current wheel positions, written by the wheel listeners and read by the dialog's confirm
     * button; reset to 0 on each open.
     */
    private int indexone = 0;
    private int indextwo = 0;
    private int indexthree = 0;
    private Intent intent;
    /**
     * Comma-joined category codes sent with the order; rebuilt on save, e.g. with chuyu and others
     * lit it becomes "1,2,4".
     */
    private String wasteType = "1";//1可回收1,2厨余2,3有害3,4其他4
    /**
     * Code of the last category touched: 2, 3 or 4 when that toggle is lit, and back to 1 when a
     * toggle is turned off or kehuishou is tapped.
     */
    private int index = 1;
    /**
     * Lit state of the three optional category toggles; these flags, not the backgrounds, decide
     * which codes are added to wasteType.
     */
    private boolean chuyuflag = false;
    private boolean youhaiflag = false;
    private boolean othersfalg = false;
    public static String code = "";
    private SmsBean smsBean;
    private UserSession userSession;

    /**
     * Handles the camera request from bandorder. When granted, it opens ScanAct with the order id;
     * when denied, it opens this app's settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted permission request can return an empty grantResults array, so only a
        // non-empty result with code 1000 is acted on.
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(this, ScanAct.class);
                // Needs orderDetailBean to have been loaded by onSuccess before the user taps
                // bandorder.
                intent.putExtra("id", orderDetailBean.getResult().getId());
                startActivity(intent);
            } else {//未授权，跳转到应用设置页
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + "com.seltatec.barter"));
                // The same request code 1000 is shared with ValuationAct; if settings returns no
                // data, onActivityResult only recomputes the total.
                startActivityForResult(intent, 1000);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Category toggles, save actions, QR binding and row adding all come through this switch;
        // ids with no case do nothing.
        switch (v.getId()) {
            // The recyclable category is never toggled off: tapping it only re-applies the lit
            // background, and code "1" is prefixed on every save regardless.
            case R.id.kehuishou://可回收
                index = 1;
                kehuishou.setBackground(getResources().getDrawable(R.drawable.colorlogincircle10dp));
                break;
            case R.id.chuyu://厨余垃圾
                // Each optional category flips between the line10dp and colorlogincircle10dp
                // backgrounds, and its flag follows so the save branches can read it.
                if (chuyuflag) {//是否点亮
                    chuyu.setBackground(getResources().getDrawable(R.drawable.line10dp));
                    chuyuflag = false;
                    index = 1;
                } else {
                    chuyu.setBackground(getResources().getDrawable(R.drawable.colorlogincircle10dp));
                    chuyuflag = true;
                    index = 2;
                }

                break;
            case R.id.youhai://有害垃圾
                if (youhaiflag) {//是否点亮
                    youhai.setBackground(getResources().getDrawable(R.drawable.line10dp));
                    youhaiflag = false;
                    index = 1;
                } else {
                    youhai.setBackground(getResources().getDrawable(R.drawable.colorlogincircle10dp));
                    youhaiflag = true;
                    index = 3;
                }
                break;
            case R.id.others://其他垃圾
                if (othersfalg) {//是否点亮
                    others.setBackground(getResources().getDrawable(R.drawable.line10dp));
                    othersfalg = false;
                    index = 1;
                } else {
                    others.setBackground(getResources().getDrawable(R.drawable.colorlogincircle10dp));
                    othersfalg = true;
                    index = 4;
                }
                break;
            // Final submission: it validates every row, rebuilds the order's detail list from the
            // views and sends it with commitState "2".
            case R.id.submit://提交
                // Rebuilt from "1" on each press, so pressing twice does not repeat codes; e.g.
                // only youhai lit gives "1,3".
                wasteType = "1";
                if (chuyuflag) {
                    wasteType = wasteType + ",2";
                }
                if (youhaiflag) {
                    wasteType = wasteType + ",3";
                }
                if (othersfalg) {
                    wasteType = wasteType + ",4";
                }
                // Old details are dropped first; without this, each press would append another
                // copy of every row.
                orderDetailBean.getResult().getReservationBillDetails().clear();
                // b stays true only if every waste row has a name and a parseable weight, and
                // every appliance row has both a type and options text; one failing row blocks the
                // whole save.
                boolean b = true;
                for (int i = 0; i < laji_L.getChildCount(); i++) {
                    TextView goodname = laji_L.getChildAt(i).findViewById(R.id.goodname);//名称
                    if (TextUtils.isEmpty(goodname.getText().toString())) {
                        b = false;
                    }
                    EditText weight = laji_L.getChildAt(i).findViewById(R.id.weight);//重量
                    try {
                        // Only checks that the weight parses; e.g. "abc" throws
                        // NumberFormatException and marks the form incomplete.
                        Double.parseDouble(weight.getText().toString());
                    } catch (NumberFormatException e) {
                        b = false;
                    }
                }
                for (int i = 0; i < jiadian_L.getChildCount(); i++) {
                    TextView type = jiadian_L.getChildAt(i).findViewById(R.id.type);//类型
                    TextView options = jiadian_L.getChildAt(i).findViewById(R.id.options);//选项
                    if (TextUtils.isEmpty(type.getText().toString())) {
                        b = false;
                    }
                    if (TextUtils.isEmpty(options.getText().toString())) {
                        b = false;
                    }
                }
                if (b) {
                    // One detail per waste row, in on-screen order, each carrying the order id,
                    // name, rate, weight and points read from the row's views.
                    for (int i = 0; i < laji_L.getChildCount(); i++) {
                        OrderDetailBean.Result.ReservationBillDetails map2 = new OrderDetailBean.Result.ReservationBillDetails();
                        map2.setId(orderDetailBean.getResult().getId());//设置ID
                        TextView goodname = laji_L.getChildAt(i).findViewById(R.id.goodname);//名称

                        map2.setGoodsName(goodname.getText().toString());
                        TextView rate = laji_L.getChildAt(i).findViewById(R.id.rate);//回收单价
                        map2.setUnitPrice(Double.parseDouble(rate.getText().toString()));//设置回收价格
                        // Finds the goods type by matching the row name against every child
                        // categoryName; if several match, the last one wins, and if none matches,
                        // the type fields stay unset.
                        for (int a = 0; a < orderLajiChoiceBean.getResult().size(); a++) {
                            for (int b1 = 0; b1 < orderLajiChoiceBean.getResult().get(a).getChildren().size(); b1++) {
                                if (orderLajiChoiceBean.getResult().get(a).getChildren().get(b1).getCategoryName().equals(goodname.getText().toString())) {
                                    map2.setGoodsType(orderLajiChoiceBean.getResult().get(a).getChildren().get(b1).getId());
                                    map2.setGoodsTypeParent(orderLajiChoiceBean.getResult().get(a).getCategoryName());
                                }
                            }
                        }

                        EditText weight = laji_L.getChildAt(i).findViewById(R.id.weight);//重量
                        map2.setWeight(Double.parseDouble(weight.getText().toString()));//设置回收重量
                        TextView jifen = laji_L.getChildAt(i).findViewById(R.id.jifen);//积分
                        // jifen holds the points the weight watcher last computed from weight and
                        // rate.
                        map2.setIntegral(Double.parseDouble(jifen.getText().toString()));//积分
                        orderDetailBean.getResult().getReservationBillDetails().add(map2);
                    }

                    // One detail per appliance row, also tagged with the bill number; the type is
                    // matched by title across all three levels of treeModels.
                    for (int i = 0; i < jiadian_L.getChildCount(); i++) {
                        OrderDetailBean.Result.ReservationBillDetails map1 = new OrderDetailBean.Result.ReservationBillDetails();
                        map1.setBillId(orderDetailBean.getResult().getBillNo());//设置订单号
                        map1.setId(orderDetailBean.getResult().getId());//设置ID
                        TextView type = jiadian_L.getChildAt(i).findViewById(R.id.type);//类型

                        map1.setGoodsName(type.getText().toString());
                        for (int a = 0; a < orderDetailBean.getResult().getTreeModels().size(); a++) {
                            for (int b2 = 0; b2 < orderDetailBean.getResult().getTreeModels().get(a).getChildren().size(); b2++) {
                                for (int c = 0; c < orderDetailBean.getResult().getTreeModels().get(a).getChildren().get(b2).getChildren().size(); c++) {
                                    // On a title match, the third-level node's key becomes the
                                    // goods type and the second-level title becomes the parent.
                                    if (orderDetailBean.getResult().getTreeModels().get(a).getChildren().get(b2).getChildren().get(c).getTitle().equals(type.getText().toString())) {
                                        map1.setGoodsType(orderDetailBean.getResult().getTreeModels().get(a).getChildren().get(b2).getChildren().get(c).getKey());
                                        map1.setGoodsTypeParent(orderDetailBean.getResult().getTreeModels().get(a).getChildren().get(b2).getTitle());
                                        TextView price = jiadian_L.getChildAt(i).findViewById(R.id.price);
                                        map1.setUnitPrice(Double.parseDouble(price.getText().toString()));
                                    }
                                }
                            }
                        }
                        TextView price = jiadian_L.getChildAt(i).findViewById(R.id.price);//积分
                        // The price text is used for both integral and unit price, so it replaces
                        // any unit price set inside the match loop.
                        map1.setIntegral(Double.parseDouble(price.getText().toString()));//积分
                        map1.setUnitPrice(Double.parseDouble(price.getText().toString()));//积分
                        TextView options = jiadian_L.getChildAt(i).findViewById(R.id.options);//选项
                        // options holds the readable "key:value;" summary built in
                        // onActivityResult, and options1 holds the raw JSON returned by
                        // ValuationAct.
                        map1.setOption(options.getText().toString());//测评以及分数
                        TextView options1 = jiadian_L.getChildAt(i).findViewById(R.id.options1);//选项
                        map1.setOptionJson(options1.getText().toString());//测评以及分数
                        orderDetailBean.getResult().getReservationBillDetails().add(map1);
                    }
                    // Scan code is cleared and codeState set to 1 before sending; commitState is
                    // the only field that differs between submit and draft.
                    orderDetailBean.getResult().setCode("");
                    orderDetailBean.getResult().setCodeState(1);
                    orderDetailBean.getResult().setCommitState("2");
                    orderDetailBean.getResult().setWasteType(wasteType);
                    // An empty list happens only when both containers have no rows, since every
                    // row adds one detail.
                    if (orderDetailBean.getResult().getReservationBillDetails().size() == 0) {
                        ToastUtil.show(this, "请填写商品");
                    } else {
                        // The server reply arrives in onSuccess through this activity's listener.
                        NetWorkUtil.OrdereditState(this, orderDetailBean.getResult(), this);
                    }

                } else {
                    ToastUtil.show(this, "请完善信息");
                }
                break;
            // Draft save: the same validation and rebuild as submit, but sent with commitState
            // "1"; the button is hidden when the "show" extra is "2" or "8".
            case R.id.zancun://暂存
                wasteType = "1";
                if (chuyuflag) {
                    wasteType = wasteType + ",2";
                }
                if (youhaiflag) {
                    wasteType = wasteType + ",3";
                }
                if (othersfalg) {
                    wasteType = wasteType + ",4";
                }
                orderDetailBean.getResult().getReservationBillDetails().clear();
                // Reuses the b declared in the submit case, since both cases share one switch
                // scope.
                b = true;
                for (int i = 0; i < laji_L.getChildCount(); i++) {
                    TextView goodname = laji_L.getChildAt(i).findViewById(R.id.goodname);//名称
                    if (TextUtils.isEmpty(goodname.getText().toString())) {
                        b = false;
                    }
                    EditText weight = laji_L.getChildAt(i).findViewById(R.id.weight);//重量
                    try {
                        Double.parseDouble(weight.getText().toString());
                    } catch (NumberFormatException e) {
                        b = false;
                    }
                }
                for (int i = 0; i < jiadian_L.getChildCount(); i++) {
                    TextView type = jiadian_L.getChildAt(i).findViewById(R.id.type);//类型
                    TextView options = jiadian_L.getChildAt(i).findViewById(R.id.options);//选项
                    if (TextUtils.isEmpty(type.getText().toString())) {
                        b = false;
                    }
                    if (TextUtils.isEmpty(options.getText().toString())) {
                        b = false;
                    }
                }
                if (b) {
                    for (int i = 0; i < laji_L.getChildCount(); i++) {
                        OrderDetailBean.Result.ReservationBillDetails map2 = new OrderDetailBean.Result.ReservationBillDetails();
                        map2.setId(orderDetailBean.getResult().getId());//设置ID
                        TextView goodname = laji_L.getChildAt(i).findViewById(R.id.goodname);//名称

                        map2.setGoodsName(goodname.getText().toString());
                        TextView rate = laji_L.getChildAt(i).findViewById(R.id.rate);//回收单价
                        map2.setUnitPrice(Double.parseDouble(rate.getText().toString()));//设置回收价格
                        for (int a = 0; a < orderLajiChoiceBean.getResult().size(); a++) {
                            for (int b1 = 0; b1 < orderLajiChoiceBean.getResult().get(a).getChildren().size(); b1++) {
                                if (orderLajiChoiceBean.getResult().get(a).getChildren().get(b1).getCategoryName().equals(goodname.getText().toString())) {
                                    map2.setGoodsType(orderLajiChoiceBean.getResult().get(a).getChildren().get(b1).getId());
                                    map2.setGoodsTypeParent(orderLajiChoiceBean.getResult().get(a).getCategoryName());
                                }
                            }
                        }

                        EditText weight = laji_L.getChildAt(i).findViewById(R.id.weight);//重量
                        map2.setWeight(Double.parseDouble(weight.getText().toString()));//设置回收重量
                        TextView jifen = laji_L.getChildAt(i).findViewById(R.id.jifen);//积分
                        map2.setIntegral(Double.parseDouble(jifen.getText().toString()));//积分
                        orderDetailBean.getResult().getReservationBillDetails().add(map2);
                    }

                    for (int i = 0; i < jiadian_L.getChildCount(); i++) {
                        OrderDetailBean.Result.ReservationBillDetails map1 = new OrderDetailBean.Result.ReservationBillDetails();
                        map1.setBillId(orderDetailBean.getResult().getBillNo());//设置订单号
                        map1.setId(orderDetailBean.getResult().getId());//设置ID
                        TextView type = jiadian_L.getChildAt(i).findViewById(R.id.type);//类型

                        map1.setGoodsName(type.getText().toString());
                        for (int a = 0; a < orderDetailBean.getResult().getTreeModels().size(); a++) {
                            for (int b2 = 0; b2 < orderDetailBean.getResult().getTreeModels().get(a).getChildren().size(); b2++) {
                                for (int c = 0; c < orderDetailBean.getResult().getTreeModels().get(a).getChildren().get(b2).getChildren().size(); c++) {
                                    if (orderDetailBean.getResult().getTreeModels().get(a).getChildren().get(b2).getChildren().get(c).getTitle().equals(type.getText().toString())) {
                                        map1.setGoodsType(orderDetailBean.getResult().getTreeModels().get(a).getChildren().get(b2).getChildren().get(c).getKey());
                                        map1.setGoodsTypeParent(orderDetailBean.getResult().getTreeModels().get(a).getChildren().get(b2).getTitle());
                                        TextView price = jiadian_L.getChildAt(i).findViewById(R.id.price);
                                        map1.setUnitPrice(Double.parseDouble(price.getText().toString()));
                                    }
                                }
                            }
                        }
                        TextView price = jiadian_L.getChildAt(i).findViewById(R.id.price);//积分
                        map1.setIntegral(Double.parseDouble(price.getText().toString()));//积分
                        map1.setUnitPrice(Double.parseDouble(price.getText().toString()));//积分
                        TextView options = jiadian_L.getChildAt(i).findViewById(R.id.options);//选项
                        map1.setOption(options.getText().toString());//测评以及分数
                        TextView options1 = jiadian_L.getChildAt(i).findViewById(R.id.options1);//选项
                        map1.setOptionJson(options1.getText().toString());//测评以及分数
                        orderDetailBean.getResult().getReservationBillDetails().add(map1);
                    }
                    orderDetailBean.getResult().setCode("");
                    orderDetailBean.getResult().setCodeState(1);
                    // Draft marker; submit sends "2" here.
                    orderDetailBean.getResult().setCommitState("1");
                    orderDetailBean.getResult().setWasteType(wasteType);
                    if (orderDetailBean.getResult().getReservationBillDetails().size() == 0) {
                        ToastUtil.show(this, "请填写商品");
                    } else {
                        NetWorkUtil.OrdereditState(this, orderDetailBean.getResult(), this);
                    }

                } else {
                    ToastUtil.show(this, "请完善信息");
                }
                break;
            // Only asks for the camera permission; the result arrives in
            // onRequestPermissionsResult. Below API 23 this branch does nothing.
            case R.id.bandorder://绑定二维码
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1000);
                }
                break;
            case R.id.addlaji://添加废品
                // A fresh bean produces an empty row that the user fills through the picker and
                // the weight field.
                AddViewlaji(new OrderDetailBean.Result.Map.ReservationBillDetails2());
                break;
            case R.id.addjiadian://添加家电
                // A fresh appliance bean gives a row with no type, so its options click asks for a
                // type first.
                AddViewjiadian(new OrderDetailBean.Result.Map.ReservationBillDetails1());
                break;
        }
    }

    /**
     * Receives the ValuationAct result for one appliance row, writes it into that row and then
     * re-sums the total; it also runs with no data after returning from settings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (data != null) {
                String DetailsId = "";
                // "data1" is a JSON array of assessment items; each item has an assessKey and an
                // applianceAssessSList whose entries carry checked and value.
                JSONArray jsonArray = JSONArray.parseArray(data.getExtras().getString("data1", ""));
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = JSONObject.parseObject(jsonArray.getString(i));
                    for (int j = 0; j < jsonObject.getJSONArray("applianceAssessSList").size(); j++) {
                        JSONObject jsonObject1 = (JSONObject) jsonObject.getJSONArray("applianceAssessSList").get(j);
                        if (jsonObject1.getString("checked").equals("1")) {
                            // Each checked option adds "key:value;", so two checked items give
                            // e.g. "A:x;B:y;".
                            DetailsId = DetailsId + jsonObject.get("assessKey") + ":" + jsonObject1.getString("value") + ";";
                        }
                    }
                }
                // "index" is the row position recorded in jiadian_L when ValuationAct was
                // launched.
                TextView textView = jiadian_L.getChildAt(data.getExtras().getInt("index")).findViewById(R.id.options);//选项
                textView.setText(DetailsId);
                TextView textView1 = jiadian_L.getChildAt(data.getExtras().getInt("index")).findViewById(R.id.options1);//选项
                textView1.setText(data.getExtras().getString("data1", ""));
                TextView textView2 = jiadian_L.getChildAt(data.getExtras().getInt("index")).findViewById(R.id.price);//价格
                // Writing "data2" into price fires that row's price watcher before the sum below
                // runs.
                textView2.setText(data.getExtras().getString("data2", ""));
            }

            // Full recount: every waste row's jifen plus every appliance row's price; empty texts
            // are skipped.
            double lajijifen = 0;//废品的积分
            double jiadianjifen = 0;//家电的积分
            for (int i = 0; i < laji_L.getChildCount(); i++) {
                TextView jifen = laji_L.getChildAt(i).findViewById(R.id.jifen);//积分
                if (!TextUtils.isEmpty(jifen.getText().toString())) {
                    lajijifen = StringUtils.add(lajijifen, Double.parseDouble(jifen.getText().toString()));
                }
            }
            for (int i = 0; i < jiadian_L.getChildCount(); i++) {
                TextView price = jiadian_L.getChildAt(i).findViewById(R.id.price);//积分
                if (!TextUtils.isEmpty(price.getText().toString())) {
                    jiadianjifen = StringUtils.add(jiadianjifen, Double.parseDouble(price.getText().toString()));
                }
            }
            totlescore.setText("总积分：" + StringUtils.add(lajijifen, jiadianjifen));
            totleprice = StringUtils.add(lajijifen, jiadianjifen);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Checks are separate ifs, not else-if, so each reply type is handled by its own block.
        if (obj instanceof OrderDetailBean) {
            orderDetailBean = (OrderDetailBean) obj;
            if (orderDetailBean.isSuccess()) {
                // ordernum shows the order id, not the bill number.
                ordernum.setText(orderDetailBean.getResult().getId());
                booktime.setText(orderDetailBean.getResult().getDoorTime());
                // Address parts are joined with no separators between province, city, area and
                // detail.
                bookadress.setText(orderDetailBean.getResult().getAddr().getProvinceName() + orderDetailBean.getResult().getAddr().getCityName() + orderDetailBean.getResult().getAddr().getAreaName() + orderDetailBean.getResult().getAddr().getAddrDetail());
                bookpeople.setText(orderDetailBean.getResult().getAddr().getContactsName() + "");
                bookphone.setText(orderDetailBean.getResult().getAddr().getContactsMobile() + "");
                double lajijifen = 0;//废品的积分
                double jiadianjifen = 0;//家电的积分
                // Rebuilds the rows from the saved details; waste rows count their integral and
                // appliance rows their unit price toward the total.
                if (orderDetailBean.getResult().getMap().getReservationBillDetails2().size() > 0) {
                    for (int i = 0; i < orderDetailBean.getResult().getMap().getReservationBillDetails2().size(); i++) {
                        AddViewlaji(orderDetailBean.getResult().getMap().getReservationBillDetails2().get(i));
                        lajijifen = StringUtils.add(lajijifen, orderDetailBean.getResult().getMap().getReservationBillDetails2().get(i).getIntegral());
                    }
                }
                if (orderDetailBean.getResult().getMap().getReservationBillDetails1().size() > 0) {
                    for (int i = 0; i < orderDetailBean.getResult().getMap().getReservationBillDetails1().size(); i++) {
                        AddViewjiadian(orderDetailBean.getResult().getMap().getReservationBillDetails1().get(i));
                        jiadianjifen = StringUtils.add(jiadianjifen, orderDetailBean.getResult().getMap().getReservationBillDetails1().get(i).getUnitPrice());
                    }
                }
                totlescore.setText("总积分：" + StringUtils.add(lajijifen, jiadianjifen));
                totleprice = StringUtils.add(lajijifen, jiadianjifen);
            } else {
                ToastUtil.show(this, orderDetailBean.getMessage());
            }
        }
        if (obj instanceof OrderLajiChoiceBean) {
            // Stores the waste category tree that Choicetype and the save branches search.
            orderLajiChoiceBean = (OrderLajiChoiceBean) obj;
            if (orderLajiChoiceBean.isSuccess()) {
                mOptionsItems.clear();
            } else {
                ToastUtil.show(this, orderLajiChoiceBean.getMessage());
            }
        }
        if (obj instanceof IsCodeStateBean) {
            isCodeStateBean = (IsCodeStateBean) obj;
            if (isCodeStateBean.isSuccess()) {
                // A result of 0 means not scanned; any other value is shown as scanned.
                if (isCodeStateBean.getResult() == 0) {
                    ordernumnum.setText("未扫码");
                } else {
                    ordernumnum.setText("已扫码");
                }
            } else {
                ToastUtil.show(this, isCodeStateBean.getMessage());
            }
        }
        if (obj instanceof SmsBean) {
            smsBean = (SmsBean) obj;
            if (smsBean.isSuccess()) {
                // A successful SmsBean reply closes the activity through AppManager.
                AppManager.getAppManager().finishActivity();

            } else {
                ToastUtil.show(this, smsBean.getMessage());
            }
        }

    }

    @Override
    public void onError(String msg) {
        // Network errors are shown as a short toast; no state is changed.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffdealwith;
    }

    @Override
    protected void initEventAndData() {
        userSession = (UserSession) SharedPreferencesUtil.getBean(this, "userSession");
        // Registered with AppManager so the SmsBean success path can finish it.
        AppManager.getAppManager().addActivity(this);

        ordernumnum = findViewById(R.id.ordernumnum);//订单状态
        zancun = findViewById(R.id.zancun);//暂存
        zancun.setOnClickListener(this);
        // "show" of "2" or "8" hides the draft button and "1" shows it; any other value leaves the
        // layout default.
        if (getIntent().getExtras().getString("show").equals("2")) {
            zancun.setVisibility(View.GONE);
        }
        if (getIntent().getExtras().getString("show").equals("8")) {
            zancun.setVisibility(View.GONE);
        }
        if (getIntent().getExtras().getString("show").equals("1")) {
            zancun.setVisibility(View.VISIBLE);
        }
        submit = findViewById(R.id.submit);//提交
        submit.setOnClickListener(this);
        bandorder = findViewById(R.id.bandorder);//绑定二维码
        bandorder.setOnClickListener(this);
        kehuishou = findViewById(R.id.kehuishou);//可回收
        kehuishou.setOnClickListener(this);
        chuyu = findViewById(R.id.chuyu);//厨余垃圾
        chuyu.setOnClickListener(this);
        youhai = findViewById(R.id.youhai);//有害垃圾
        youhai.setOnClickListener(this);
        others = findViewById(R.id.others);//其他垃圾
        others.setOnClickListener(this);
        bookphone = findViewById(R.id.bookphone);//联系方式
        bookpeople = findViewById(R.id.bookpeople);//联系人
        bookadress = findViewById(R.id.bookadress);//上门地址
        booktime = findViewById(R.id.booktime);//上门时间
        ordernum = findViewById(R.id.ordernum);//订单编号
        addlaji = findViewById(R.id.addlaji);//添加废品
        addlaji.setOnClickListener(this);
        addjiadian = findViewById(R.id.addjiadian);//添加家电
        addjiadian.setOnClickListener(this);
        totlescore = findViewById(R.id.totlescore);//总积分
        laji_L = findViewById(R.id.laji_L);//废品回收
        jiadian_L = findViewById(R.id.jiadian_L);//家电回收
        back = findViewById(R.id.back);//回退
        back.setOnClickListener(this);
        // Two independent requests whose replies can arrive in either order; the picker and the
        // save branches need both.
        NetWorkUtil.GetOrderListDetail(this, getIntent().getExtras().getString("id"), this);
        NetWorkUtil.GetOrderListDetailtype(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume, so coming back from ScanAct updates the scanned label.
        NetWorkUtil.GetOrderISbanderweima(this, getIntent().getExtras().getString("id"), this);
    }

    /**
     * Inflates one waste row, fills it from data and wires its picker, weight watcher and delete
     * button before adding it to laji_L.
     */
    private void AddViewlaji(OrderDetailBean.Result.Map.ReservationBillDetails2 data) {
        View AddView = LayoutInflater.from(this).inflate(R.layout.laji_additem, null, false);
        TextView goodname = AddView.findViewById(R.id.goodname);//名称
        TextView rate = AddView.findViewById(R.id.rate);//回收单价
        // The rate starts as the saved unit price and is replaced when the picker matches a
        // charging rule.
        rate.setText(data.getUnitPrice() + "");
        goodname.setOnClickListener(new View.OnClickListener() {//选择废品类型
            @Override
            public void onClick(View v) {
                // Waste mode passes only rate and goodname; the appliance views are null and
                // unused in that mode.
                Choicetype(1, rate, goodname, null, null, null, null);
            }
        });
        goodname.setText(data.getGoodsName());
        EditText weight = AddView.findViewById(R.id.weight);//重量
        // Setting the initial weight here runs before the watcher is attached, so loading rows
        // does not recompute points.
        weight.setText(data.getWeight() + "");
        TextView jifen = AddView.findViewById(R.id.jifen);//积分
        jifen.setText(data.getIntegral() + "");
        weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(weight.getText().toString())) {
                    // An emptied field becomes "0"; this setText fires the watcher again, which
                    // then computes with "0".
                    weight.setText("0");
                }
                try {
                    jifen.setText(StringUtils.mul(Double.parseDouble(weight.getText().toString()), Double.parseDouble(rate.getText().toString())) + "");//设置积分
                } catch (NumberFormatException e) {
                    // Text such as "." or "-" does not parse, so the points and the total keep
                    // their last values.
                    return;
                }
                double lajijifen = 0;//废品的积分
                double jiadianjifen = 0;//家电的积分
                for (int i = 0; i < laji_L.getChildCount(); i++) {
                    TextView jifen = laji_L.getChildAt(i).findViewById(R.id.jifen);//积分
                    if (!TextUtils.isEmpty(jifen.getText().toString())) {
                        lajijifen = StringUtils.add(lajijifen, Double.parseDouble(jifen.getText().toString()));
                    }
                }
                for (int i = 0; i < jiadian_L.getChildCount(); i++) {
                    TextView price = jiadian_L.getChildAt(i).findViewById(R.id.price);//积分
                    if (!TextUtils.isEmpty(price.getText().toString())) {
                        jiadianjifen = StringUtils.add(jiadianjifen, Double.parseDouble(price.getText().toString()));
                    }
                }
                totlescore.setText("总积分：" + StringUtils.add(lajijifen, jiadianjifen));
                totleprice = StringUtils.add(lajijifen, jiadianjifen);
            }
        });

        ImageView delete = AddView.findViewById(R.id.delete);//删除
        // Removes the row and subtracts its points from the running total instead of recounting
        // all rows.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                laji_L.removeView(AddView);
                if (!TextUtils.isEmpty(jifen.getText().toString())) {
                    totleprice = StringUtils.sub(totleprice, Double.parseDouble(jifen.getText().toString()));
                }
                totlescore.setText("总积分：" + totleprice);
            }
        });
        laji_L.addView(AddView);
    }

    /**
     * Inflates one appliance row and wires its type picker, the ValuationAct options launch, a
     * price watcher and delete, then adds it to jiadian_L.
     */
    private void AddViewjiadian(OrderDetailBean.Result.Map.ReservationBillDetails1 data) {
        View AddView = LayoutInflater.from(this).inflate(R.layout.jiadian_additem, null, false);
        TextView type = AddView.findViewById(R.id.type);//类型
        // Hidden holders for the picker's three wheel positions, stored as text so the options
        // click can find the same tree node later.
        TextView index3 = AddView.findViewById(R.id.index3);
        TextView index2 = AddView.findViewById(R.id.index2);
        TextView index1 = AddView.findViewById(R.id.index1);
        type.setOnClickListener(new View.OnClickListener() {//选择类型
            @Override
            public void onClick(View v) {
                // Appliance mode passes the type view and the three index holders; rate and
                // goodname are null.
                Choicetype(2, null, null, type, index1, index2, index3);
            }
        });
        type.setText(data.getGoodsName());
        TextView options = AddView.findViewById(R.id.options);//选项
        TextView options1 = AddView.findViewById(R.id.options1);//选项
        // Raw assessment JSON from a saved row, sent back unchanged as optionJson if the user does
        // not re-assess.
        options1.setText(data.getOptionJson());
        options.setOnClickListener(new View.OnClickListener() {//家电测评
            @Override
            public void onClick(View v) {
                // The type must be chosen first, because the lookup below reads the tree node
                // through index1..index3.
                if (TextUtils.isEmpty(type.getText().toString())) {
                    ToastUtil.show(StaffDealWithAct.this, "请选择类型");
                } else {
                    Getdata = new BookListBean.Result.Children.Children1();
                    // index1..index3 must hold integers, and only the picker's confirm button
                    // writes them; these give the treeModels path to the chosen appliance.
                    Getdata.setIcon(orderDetailBean.getResult().getTreeModels().get(Integer.parseInt(index1.getText().toString())).getChildren().get(Integer.parseInt(index2.getText().toString())).getChildren().get(Integer.parseInt(index3.getText().toString())).getIcon());
                    Getdata.setTitle(orderDetailBean.getResult().getTreeModels().get(Integer.parseInt(index1.getText().toString())).getChildren().get(Integer.parseInt(index2.getText().toString())).getChildren().get(Integer.parseInt(index3.getText().toString())).getTitle());
                    Getdata.setMaximum(orderDetailBean.getResult().getTreeModels().get(Integer.parseInt(index1.getText().toString())).getChildren().get(Integer.parseInt(index2.getText().toString())).getChildren().get(Integer.parseInt(index3.getText().toString())).getMaximum());
                    Getdata.setMinimum(orderDetailBean.getResult().getTreeModels().get(Integer.parseInt(index1.getText().toString())).getChildren().get(Integer.parseInt(index2.getText().toString())).getChildren().get(Integer.parseInt(index3.getText().toString())).getMinimum());
                    Getdata.setApplianceAssessList(orderDetailBean.getResult().getTreeModels().get(Integer.parseInt(index1.getText().toString())).getChildren().get(Integer.parseInt(index2.getText().toString())).getChildren().get(Integer.parseInt(index3.getText().toString())).getApplianceAssessList());
                    intent = new Intent(StaffDealWithAct.this, ValuationAct.class);
                    intent.putExtra("type", 2);//标注家电
                    intent.putExtra("data", Getdata);//家电数据
                    // Position at launch time; onActivityResult uses it to find the row to update.
                    intent.putExtra("index", jiadian_L.indexOfChild(AddView));//条目位置
                    // The result comes back to onActivityResult under request code 1000.
                    startActivityForResult(intent, 1000);
                }
            }
        });
        options.setText(data.getOption());
        TextView price = AddView.findViewById(R.id.price);//积分
        // Appliance points equal the price, so this text is both the row's price and its
        // contribution to the total.
        price.setText(data.getUnitPrice() + "");

        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                double lajijifen = 0;//废品的积分
                double jiadianjifen = 0;//家电的积分
                for (int i = 0; i < laji_L.getChildCount(); i++) {
                    TextView jifen = laji_L.getChildAt(i).findViewById(R.id.jifen);//积分
                    if (!TextUtils.isEmpty(jifen.getText().toString())) {
                        lajijifen = StringUtils.add(lajijifen, Double.parseDouble(jifen.getText().toString()));
                    }
                }
                for (int i = 0; i < jiadian_L.getChildCount(); i++) {
                    TextView price = jiadian_L.getChildAt(i).findViewById(R.id.price);//积分
                    if (!TextUtils.isEmpty(price.getText().toString())) {
                        jiadianjifen = StringUtils.add(jiadianjifen, Double.parseDouble(price.getText().toString()));
                    }
                }
                totlescore.setText("总积分：" + StringUtils.add(lajijifen, 0));
                totleprice = StringUtils.add(lajijifen, 0);
            }
        });
        ImageView delete = AddView.findViewById(R.id.delete);//删除
        // Removes the row and subtracts its price from the running total.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jiadian_L.removeView(AddView);
                if (!TextUtils.isEmpty(price.getText().toString())) {
                    totleprice = StringUtils.sub(totleprice, Double.parseDouble(price.getText().toString()));
                }
                totlescore.setText("总积分：" + totleprice);
            }
        });
        jiadian_L.addView(AddView);
    }

    /**
     * @param type     1为废品 2为家电
     * @param rate     废品回收单价
     * @param goodname 废品名称
     * @param typetext 家电类型
     * @param index1   家电第一级
     * @param index2   家电第二级
     * @param index3   家电第三级
     */
    private void Choicetype(int type, TextView rate, TextView goodname, TextView typetext, TextView index1, TextView index2, TextView index3) {
        // Lists and wheel positions are reset on every open, so the dialog starts at the first
        // item of each level.
        mOptionsItems.clear();
        mOptionsItems1.clear();
        mOptionsItems2.clear();
        indexone = 0;
        indextwo = 0;
        this.indexthree = 0;
        // Appliance mode fills three levels from treeModels, starting with the first branch at
        // each level; the tree must have at least one node at levels one and two.
        if (type == 2) {
            for (int j = 0; j < orderDetailBean.getResult().getTreeModels().size(); j++) {
                mOptionsItems.add(orderDetailBean.getResult().getTreeModels().get(j).getTitle());
            }
            for (int j = 0; j < orderDetailBean.getResult().getTreeModels().get(0).getChildren().size(); j++) {
                mOptionsItems1.add(orderDetailBean.getResult().getTreeModels().get(0).getChildren().get(j).getTitle());
            }
            for (int j = 0; j < orderDetailBean.getResult().getTreeModels().get(0).getChildren().get(0).getChildren().size(); j++) {
                mOptionsItems2.add(orderDetailBean.getResult().getTreeModels().get(0).getChildren().get(0).getChildren().get(j).getTitle());
            }
        } else {
            // Waste mode uses two levels from orderLajiChoiceBean, with the first category's
            // children shown initially.
            for (int j = 0; j < orderLajiChoiceBean.getResult().size(); j++) {
                mOptionsItems.add(orderLajiChoiceBean.getResult().get(j).getCategoryName());
            }
            for (int j = 0; j < orderLajiChoiceBean.getResult().get(0).getChildren().size(); j++) {
                mOptionsItems1.add(orderLajiChoiceBean.getResult().get(0).getChildren().get(j).getCategoryName());
            }
        }
        Dialog markDialog;
        markDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View dialogview_mark = LayoutInflater.from(this).inflate(R.layout.order_type_dialog, null);
        markDialog.setContentView(dialogview_mark);

        TextView colse = dialogview_mark.findViewById(R.id.colse);//取消
        colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markDialog.dismiss();
            }
        });

        TextView typedailog_submit = dialogview_mark.findViewById(R.id.submit);//确定
        // Confirm writes the choice into the row that opened the dialog, using the indices the
        // wheel listeners last set.
        typedailog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markDialog.dismiss();
                if (type == 2) {
                    // Stores the title plus all three positions, which the options click later
                    // uses to find the node again.
                    typetext.setText(mOptionsItems2.get(indexthree));//类型
                    index3.setText(indexthree + "");//类型
                    index2.setText(indextwo + "");//类型
                    index1.setText(indexone + "");//类型
                } else {
                    // Waste mode sets the name and looks up a charging rule whose recycling
                    // category id matches the chosen child; if none matches, the rate keeps its
                    // old text.
                    goodname.setText(mOptionsItems1.get(indextwo));//标题
                    for (int i = 0; i < orderDetailBean.getResult().getChargingRulesDetailList().size(); i++) {
                        if (orderLajiChoiceBean.getResult().get(indexone).getChildren().get(indextwo).getId().equals(orderDetailBean.getResult().getChargingRulesDetailList().get(i).getRecyclingCategoryId())) {
                            rate.setText(orderDetailBean.getResult().getChargingRulesDetailList().get(i).getRates() + "");
                        }
                    }
                }
            }
        });

        // Top wheel with the level-one titles; it is never cyclic and starts at item 0.
        WheelView wheelview = dialogview_mark.findViewById(R.id.wheelview);
        wheelview.setCyclic(false);
        wheelview.setCurrentItem(0);//初始化时显示的数据
        wheelview.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));

        WheelView wheelview1 = dialogview_mark.findViewById(R.id.wheelview1);
        wheelview1.setCyclic(false);
        wheelview1.setCurrentItem(0);//初始化时显示的数据
        // Adapters are held in one-element arrays so the anonymous listeners below can swap in new
        // adapters.
        ArrayWheelAdapter[] arr1 = {new ArrayWheelAdapter<>(mOptionsItems1)};
        ArrayWheelAdapter[] finalArr = arr1;
        wheelview1.setAdapter(arr1[0]);

        WheelView wheelview2 = dialogview_mark.findViewById(R.id.wheelview2);
        // The third wheel is hidden in waste mode, since that tree has only two levels.
        if (type == 1) {
            wheelview2.setVisibility(View.GONE);
        } else {
            wheelview2.setVisibility(View.VISIBLE);
        }
        wheelview2.setCyclic(false);
        wheelview2.setCurrentItem(0);//初始化时显示的数据
        ArrayWheelAdapter[] arr11 = {new ArrayWheelAdapter<>(mOptionsItems2)};
        ArrayWheelAdapter[] finalArr1 = arr11;
        wheelview2.setAdapter(arr11[0]);


        wheelview2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The deepest wheel only records its position; nothing depends on it until
                // confirm.
                indexthree = index;
            }
        });

        wheelview1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A new middle choice resets the third level and, in appliance mode, reloads its
                // list from the selected branch.
                indextwo = index;
                indexthree = 0;
                if (type == 2) {
                    mOptionsItems2.clear();
                    for (int j = 0; j < orderDetailBean.getResult().getTreeModels().get(indexone).getChildren().get(indextwo).getChildren().size(); j++) {
                        mOptionsItems2.add(orderDetailBean.getResult().getTreeModels().get(indexone).getChildren().get(indextwo).getChildren().get(j).getTitle());
                    }
                    finalArr1[0] = new ArrayWheelAdapter<>(mOptionsItems2);
                    wheelview2.setCurrentItem(0);
                    wheelview2.setAdapter(finalArr1[0]);
                }

            }
        });
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A new top choice resets both lower positions to 0 and rebuilds the lower wheels
                // from the newly chosen branch.
                mOptionsItems1.clear();
                indexone = index;
                indextwo = 0;
                indexthree = 0;
                if (type == 2) {
                    mOptionsItems2.clear();
                    for (int j = 0; j < orderDetailBean.getResult().getTreeModels().get(indexone).getChildren().get(indextwo).getChildren().size(); j++) {
                        mOptionsItems2.add(orderDetailBean.getResult().getTreeModels().get(indexone).getChildren().get(indextwo).getChildren().get(j).getTitle());
                    }
                    finalArr1[0] = new ArrayWheelAdapter<>(mOptionsItems2);
                    wheelview2.setCurrentItem(0);
                    wheelview2.setAdapter(finalArr1[0]);
                    for (int j = 0; j < orderDetailBean.getResult().getTreeModels().get(indexone).getChildren().size(); j++) {
                        mOptionsItems1.add(orderDetailBean.getResult().getTreeModels().get(indexone).getChildren().get(j).getTitle());
                    }
                    finalArr[0] = new ArrayWheelAdapter<>(mOptionsItems1);
                    wheelview1.setCurrentItem(0);
                    wheelview1.setAdapter(finalArr[0]);
                } else {
                    // Waste mode reloads the second wheel with the chosen category's children.
                    for (int j = 0; j < orderLajiChoiceBean.getResult().get(index).getChildren().size(); j++) {
                        mOptionsItems1.add(orderLajiChoiceBean.getResult().get(index).getChildren().get(j).getCategoryName());
                    }
                    finalArr[0] = new ArrayWheelAdapter<>(mOptionsItems1);
                    wheelview1.setCurrentItem(0);
                    wheelview1.setAdapter(finalArr[0]);
                }
            }
        });

        markDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        Window window = markDialog.getWindow();
        // Shown as a bottom sheet that cannot be dismissed by back or an outside touch, only by
        // the cancel or confirm buttons.
        window.setGravity(Gravity.BOTTOM);
        markDialog.setCanceledOnTouchOutside(false);
        markDialog.setCancelable(false);

        WindowManager.LayoutParams p1 = markDialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width.
        p1.width = getWindowManager().getDefaultDisplay().getWidth();
        markDialog.getWindow().setAttributes(p1);
        window.setAttributes(p1);
        markDialog.show();
    }

}
