/*
 * Loads one reservation order and shows its details, item lists, photos and the action button that
 * fits the order's state and the user's role. initEventAndData binds the views, attaches adapters
 * to field-held lists and sends two requests. Every response comes back through onSuccess, which
 * picks its branch by the bean's type. The detail response sets the status text, panel visibility
 * and button labels from the state string and the stored "userrole" value. onClick reads the same
 * state and role again, so each label and its action must change together. orderDetailBean stays
 * null until the first detail response arrives.
 */
package com.seltatec.barter.Activitys.Orders;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatec.barter.Activitys.Locations.LocationSetOffAct;
import com.seltatec.barter.Activitys.Staffs.StaffDealWithAct;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.OrderDetailBean;
import com.seltatec.barter.Beans.SendSmsBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.Detail_GoodsAdapter;
import com.seltatec.barter.adapter.RecycleActAdapter;
import com.seltatec.barter.adapter.RecycleNomalAdapter;
import com.seltatec.barter.adapter.UpdataImageAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

import per.wsj.library.AndRatingBar;

/**
 * 订单详情
 */
public class OrderDetailAct extends BaseActivity implements View.OnClickListener, RetrofitListener {


    private LinearLayout back;


    private RecyclerView normalrecycleview, actrecycleview, fenleirecycleview, goodsrecycleview, imagerecycleview;
    private RecycleNomalAdapter recycleNomalAdapter;
    private RecycleActAdapter recycleActAdapter;
    private Detail_GoodsAdapter detail_goodsAdapter;
    private UpdataImageAdapter updataImageAdapter;
    /**
     * Backing lists are handed to the adapters once in the Init methods; onSuccess refills these
     * same instances and passes them to setNewData again.
     */
    private ArrayList<String> imagelist = new ArrayList<>();
    private ArrayList<OrderDetailBean.Result.Map.ReservationBillDetails2> recyclenomallist = new ArrayList<>();
    private ArrayList<OrderDetailBean.Result.Map.ReservationBillDetails1> recycleelectroniclist = new ArrayList<>();
    private ArrayList<OrderDetailBean.Result.ReservationBillInformationList> goodslist = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    /**
     * Shared by three Init methods, each of which assigns a new instance because one LayoutManager
     * cannot be attached to two RecyclerViews; afterwards it holds the action list's manager.
     */
    private LinearLayoutManager layoutManager;
    private RelativeLayout comment_R, daisure_R;
    /**
     * Null until a detail response arrives; every click branch that reads it depends on that
     * response having come first.
     */
    private OrderDetailBean orderDetailBean;
    private LinearLayout jiedan_L, shouhuo_L,sevice_L;
    private CodeTypeBean codeTypeBean;
    private SendSmsBean sendSmsBean;
    private SmsBean smsBean;
    private TextView totle_text, attention, acttotle_text, fenleitotle_text, normaltotle_text,
            ordernum, orderstate, comment,jiedantime,
            sure,look, shangmentime, commentbeizhu_text, booktime, beizhu_text, username, userphone, adresstext, youwu;
    private AndRatingBar clothrating, speedrating, mannerrating;
    private Intent intent;
    /**
     * Running sums of the items' integral values, starting at zero and added to in onSuccess.
     */
    private double nomaltitole = 0, acttotle = 0;
    /**
     * Filled from the reservation_status code-type response; replaced in full on each successful
     * response.
     */
    private ArrayList<CodeTypeBean.Result> typelist = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Branches on the tapped view's id; each case reads the order fields from the last detail
        // response.
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            // The action depends on the state string and role, the same inputs onSuccess used to
            // label this button. The states are tested in separate ifs, but they are distinct
            // values, so at most one branch runs per tap.
            case R.id.comment:
                // Repeat taps in quick succession are dropped, so one press cannot send the same
                // request twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                } else {
                    //接单 / 取消订单
                    if (orderDetailBean.getResult().getState().equals("0")) {
                        // The role defaults to 1 when nothing is stored, so an unset role is
                        // treated as the customer side.
                        if (SharedPreferencesUtil.getInt(OrderDetailAct.this, "userrole", 1) == 2) {
                            NetWorkUtil.GetQiangdan(OrderDetailAct.this, orderDetailBean.getResult().getId(), this);
                        } else {
                            NetWorkUtil.ConcleBook(OrderDetailAct.this, orderDetailBean.getResult().getId(), this);
                        }
                    }

                    if (orderDetailBean.getResult().getState().equals("1") || orderDetailBean.getResult().getState().equals("2")) {
                        if (SharedPreferencesUtil.getInt(OrderDetailAct.this, "userrole", 1) == 2) {
                            if (orderDetailBean.getResult().getState().equals("1")){
                                // departState picks the step. 0 sends depart state "1" to the
                                // server, 1 opens the location screen, and any other value opens
                                // StaffDealWithAct, which matches the 开始处理 label that onSuccess
                                // leaves in place for that case.
                                if (orderDetailBean.getResult().getDepartState()==0){
                                    NetWorkUtil.Updatachufastate(OrderDetailAct.this,orderDetailBean.getResult().getId(),"1",this);
                                }else if (orderDetailBean.getResult().getDepartState()==1){

                                    intent = new Intent(this, LocationSetOffAct.class);
                                    intent.putExtra("id", orderDetailBean.getResult().getId());
                                    intent.putExtra("show", orderDetailBean.getResult().getState());
                                    startActivity(intent);
                                }else {
                                    intent = new Intent(OrderDetailAct.this, StaffDealWithAct.class);
                                    intent.putExtra("id", orderDetailBean.getResult().getId());
                                    intent.putExtra("show", orderDetailBean.getResult().getState());
                                    startActivity(intent);
                                }
                            }else {
                                // State 2 for role 2 is labelled 编辑 and opens the same handling
                                // screen with the order id and state.
                                intent = new Intent(OrderDetailAct.this, StaffDealWithAct.class);
                                intent.putExtra("id", orderDetailBean.getResult().getId());
                                intent.putExtra("show", orderDetailBean.getResult().getState());
                                startActivity(intent);
                            }

                        } else {
                            // Adding the empty string turns a null phone into the text "null",
                            // which onRequestPermissionsResult checks before dialing. The call
                            // itself is placed only in that callback, after the request (API 23
                            // and up) completes.
                            phone = "" + orderDetailBean.getResult().getReceiverPhone();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1000);
                        }
                    }

                    // State 8 shows comment_R only to role 2 (label 修改订单), so only that role
                    // reaches this branch through the button.
                    if (orderDetailBean.getResult().getState().equals("8")) {
                        intent = new Intent(OrderDetailAct.this, StaffDealWithAct.class);
                        intent.putExtra("id", orderDetailBean.getResult().getId());
                        intent.putExtra("show", orderDetailBean.getResult().getState());
                        startActivity(intent);
                    }

                    if (orderDetailBean.getResult().getState().equals("9")) {
                        // State 9 (label 提交订单) passes the whole result object, not just the id.
                        NetWorkUtil.Daitijiao(OrderDetailAct.this, orderDetailBean.getResult(), this);
                    }

                    //待评价
                    if (orderDetailBean.getResult().getState().equals("3")) {
                        // State 3 (去评价) opens the comment screen with only the order id.
                        intent = new Intent(this, OrderCommentAct.class);
                        intent.putExtra("id", orderDetailBean.getResult().getId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.look:
                // Shown only to non-merchant users in state 1. It opens the location screen with
                // the same id and state extras as the departState 1 branch.
                intent = new Intent(this, LocationSetOffAct.class);
                intent.putExtra("id", orderDetailBean.getResult().getId());
                intent.putExtra("show", orderDetailBean.getResult().getState());
                startActivity(intent);
                break;
            case R.id.sure:
                //确认订单
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                } else {
                    // Sends flag "2" for this order; the youwu button below sends "1" to the same
                    // call. Both buttons sit in daisure_R, which only non-role-2 users see, in
                    // states 8 and 9.
                    NetWorkUtil.OrderYouwuwuwu(this, orderDetailBean.getResult().getId(), "2", this);
                }
                break;
            case R.id.youwu:
                //有无添加了
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                } else {
                    NetWorkUtil.OrderYouwuwuwu(this, orderDetailBean.getResult().getId(), "1", this);
                }
                break;
            case R.id.phone:
                // Dials the address contact's mobile; the same null-to-"null" conversion applies
                // here as in the state 1/2 branch.
                phone = "" + orderDetailBean.getResult().getAddr().getContactsMobile();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1000);
                break;


        }
    }

    /**
     * Number waiting for the CALL_PHONE result. It is set just before each request with code 1000,
     * so the callback dials the number from the latest tap.
     */
    private String phone;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000:
                // An empty grant array means the permission request was interrupted, so nothing is
                // dialed.
                if (grantResults.length == 0) break;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Skips dialing when the number came from a null value, which the string
                    // concatenation in onClick turns into "null".
                    if (!phone.equals("null")) {//直接呼叫电话
                        // ACTION_CALL places the call straight away instead of opening the dialer,
                        // which is why the CALL_PHONE grant is checked first.
                        Intent intent = new Intent(Intent.ACTION_CALL);//直接拨打电话
                        Uri data = Uri.parse("tel:" + phone);//拨打 电话号码
                        intent.setData(data);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void initEventAndData() {

        // Registers the screen with AppManager so its finishActivity calls, from back or after a
        // successful SmsBean, can close it.
        AppManager.getAppManager().addActivity(this);
        attention = findViewById(R.id.attention);
        // Hidden by default; only the state 8 branch in onSuccess shows it, and only to non-role-2
        // users.
        attention.setVisibility(View.GONE);
        totle_text = findViewById(R.id.totle_text);
        clothrating = findViewById(R.id.clothrating);
        speedrating = findViewById(R.id.speedrating);
        mannerrating = findViewById(R.id.mannerrating);
        look = findViewById(R.id.look);
        look.setOnClickListener(this);
        sevice_L = findViewById(R.id.sevice_L);
        comment_R = findViewById(R.id.comment_R);
        daisure_R = findViewById(R.id.daisure_R);
        commentbeizhu_text = findViewById(R.id.commentbeizhu_text);
        comment = findViewById(R.id.comment);
        comment.setOnClickListener(this);
        sure = findViewById(R.id.sure);
        sure.setOnClickListener(this);
        youwu = findViewById(R.id.youwu);
        youwu.setOnClickListener(this);
        fenleirecycleview = findViewById(R.id.fenleirecycleview);
        fenleitotle_text = findViewById(R.id.fenleitotle_text);
        acttotle_text = findViewById(R.id.acttotle_text);
        normaltotle_text = findViewById(R.id.normaltotle_text);
        normalrecycleview = findViewById(R.id.normalrecycleview);
        jiedan_L = findViewById(R.id.jiedan_L);
        shouhuo_L = findViewById(R.id.shouhuo_L);
        shangmentime = findViewById(R.id.shangmentime);
        jiedantime = findViewById(R.id.jiedantime);
        username = findViewById(R.id.username);
        beizhu_text = findViewById(R.id.beizhu_text);
        booktime = findViewById(R.id.booktime);
        adresstext = findViewById(R.id.adresstext);
        userphone = findViewById(R.id.phone);
        userphone.setOnClickListener(this);
        ordernum = findViewById(R.id.ordernum);
        orderstate = findViewById(R.id.orderstate);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        // Adapters are built over the empty backing lists before the requests go out, so a
        // response only has to refill the lists and call setNewData.
        InitGoodsList();
        InitImageList();
        InitRecycleNomalList();
        InitRecycleactList();
        // Both requests run independently and may return in either order; onSuccess handles each
        // bean type on its own.
        NetWorkUtil.GetCodeType(this, "reservation_status", this);
        // The order id comes from the launching intent's "id" extra, defaulting to an empty string
        // when the key is absent.
        NetWorkUtil.GetOrderListDetail(this, getIntent().getExtras().getString("id", ""), this);

    }

    private void InitGoodsList() {
        goodsrecycleview = findViewById(R.id.goodsrecycleview);
        goodsrecycleview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        goodsrecycleview.setLayoutManager(layoutManager);
        // Spacing between goods rows comes from dimension resources; the image grid and item lists
        // use their own pairs.
        goodsrecycleview.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_0), getResources().getDimensionPixelSize(R.dimen.qb_px_12)));
        detail_goodsAdapter = new Detail_GoodsAdapter();
        detail_goodsAdapter.setNewData(goodslist);
        goodsrecycleview.setAdapter(detail_goodsAdapter);
    }

    private void InitImageList() {
        imagerecycleview = findViewById(R.id.imagerecycleview);
        imagerecycleview.setHasFixedSize(true);
        // Photos are laid out three per row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        imagerecycleview.setLayoutManager(gridLayoutManager);
        imagerecycleview.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_10), getResources().getDimensionPixelSize(R.dimen.qb_px_12)));
        updataImageAdapter = new UpdataImageAdapter();
        updataImageAdapter.setNewData(imagelist);
        // The adapter's show flag is set to false before the adapter is attached.
        updataImageAdapter.show = false;
        imagerecycleview.setAdapter(updataImageAdapter);

    }


    private void InitRecycleNomalList() {
        normalrecycleview = findViewById(R.id.normalrecycleview);
        normalrecycleview.setHasFixedSize(true);
        // A new manager each time, because the previous one is already attached to the goods list.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        normalrecycleview.setLayoutManager(layoutManager);
        normalrecycleview.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_0), getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        recycleNomalAdapter = new RecycleNomalAdapter();
        recycleNomalAdapter.setNewData(recyclenomallist);
        normalrecycleview.setAdapter(recycleNomalAdapter);
    }


    private void InitRecycleactList() {
        actrecycleview = findViewById(R.id.actrecycleview);
        actrecycleview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        actrecycleview.setLayoutManager(layoutManager);
        actrecycleview.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_0), getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        recycleActAdapter = new RecycleActAdapter();
        recycleActAdapter.setNewData(recycleelectroniclist);
        actrecycleview.setAdapter(recycleActAdapter);
    }


    @Override
    public void onSuccess(Object o) {

        // Opens the location screen without checking the response's success flag, using the id and
        // state of the loaded order.
        if (o instanceof SendSmsBean) {
            sendSmsBean = (SendSmsBean) o;
            intent = new Intent(this, LocationSetOffAct.class);
            intent.putExtra("id", orderDetailBean.getResult().getId());
            intent.putExtra("show", orderDetailBean.getResult().getState());
            startActivity(intent);
        }

        if (o instanceof CodeTypeBean) {
            codeTypeBean = (CodeTypeBean) o;
            // On failure the old type list is kept and the server message is shown.
            if (codeTypeBean.isSuccess()) {
                typelist.clear();
                typelist.addAll(codeTypeBean.getResult());
            } else {
                ToastUtil.show(this, codeTypeBean.getMessage());
            }

        }

        if (o instanceof OrderDetailBean) {
            orderDetailBean = (OrderDetailBean) o;
            // A failed detail response leaves every view and list as it was.
            if (orderDetailBean.isSuccess()) {
                // Clears the goods, image and normal-item lists before refilling them below.
                goodslist.clear();
                imagelist.clear();
                recyclenomallist.clear();
                ordernum.setText(orderDetailBean.getResult().getBillNo());
                // Hidden first; only the customer branch of state 1 makes it visible again.
                look.setVisibility(View.GONE);
                // Each state branch sets the status text and which of jiedan_L, shouhuo_L,
                // daisure_R, comment_R and sevice_L show. The button labels set here must match
                // the actions in onClick.
                if (orderDetailBean.getResult().getState().equals("0")) {//待接单
                    orderstate.setText("待接单");
                    jiedan_L.setVisibility(View.GONE);
                    daisure_R.setVisibility(View.GONE);
                    comment_R.setVisibility(View.VISIBLE);
                    shouhuo_L.setVisibility(View.GONE);
                    if (SharedPreferencesUtil.getInt(OrderDetailAct.this, "userrole", 1) == 2) {
                        //商家
                        comment.setText("接单");
                    } else {
                        //用户
                        comment.setText("取消订单");
                    }
                    sevice_L.setVisibility(View.GONE);
                } else if (orderDetailBean.getResult().getState().equals("1")) {//待上门
                    orderstate.setText("待上门");
                    jiedan_L.setVisibility(View.VISIBLE);
                    shouhuo_L.setVisibility(View.GONE);
                    daisure_R.setVisibility(View.GONE);
                    comment_R.setVisibility(View.VISIBLE);
                    if (SharedPreferencesUtil.getInt(OrderDetailAct.this, "userrole", 1) == 2) {
                        //商家
                        comment.setText("开始处理");
                        shouhuo_L.setVisibility(View.VISIBLE);
                        // Overrides the label just set. departState 0 shows 出发, 1 shows 已出发，未到达,
                        // and any other value, for example 2, keeps 开始处理.
                        if (orderDetailBean.getResult().getDepartState()==0){
                            comment.setText("出发");
                        }else if (orderDetailBean.getResult().getDepartState()==1){
                            comment.setText("已出发，未到达");
                        }
                    } else {
                        //用户
                        comment.setText("联系电话");
                        look.setVisibility(View.VISIBLE);
                    }
                    sevice_L.setVisibility(View.GONE);
                } else if (orderDetailBean.getResult().getState().equals("2")) {//暂存
                    orderstate.setText("暂存");
                    jiedan_L.setVisibility(View.VISIBLE);
                    shouhuo_L.setVisibility(View.GONE);
                    daisure_R.setVisibility(View.GONE);
                    comment_R.setVisibility(View.VISIBLE);
                    if (SharedPreferencesUtil.getInt(OrderDetailAct.this, "userrole", 1) == 2) {
                        //商家
                        comment.setText("编辑");
                        shouhuo_L.setVisibility(View.VISIBLE);
                    } else {
                        //用户
                        comment.setText("联系电话");
                    }
                    sevice_L.setVisibility(View.GONE);
                } else if (orderDetailBean.getResult().getState().equals("8")) {//待确认
                    orderstate.setText("待确认");
                    // Only the customer side sees the attention notice while the order waits for
                    // confirmation.
                    if (SharedPreferencesUtil.getInt(OrderDetailAct.this, "userrole", 1) != 2) {
                        //用户
                        attention.setVisibility(View.VISIBLE);
                    }
                    jiedan_L.setVisibility(View.VISIBLE);
                    daisure_R.setVisibility(View.VISIBLE);
                    shouhuo_L.setVisibility(View.VISIBLE);
                    comment_R.setVisibility(View.GONE);
                    sevice_L.setVisibility(View.GONE);
                    // For role 2, state 8 swaps panels: the confirm bar is hidden and the edit
                    // button shows instead.
                    if (SharedPreferencesUtil.getInt(OrderDetailAct.this, "userrole", 1) == 2) {
                        //商家
                        comment_R.setVisibility(View.VISIBLE);
                        daisure_R.setVisibility(View.GONE);
                        comment.setText("修改订单");
                    }
                } else if (orderDetailBean.getResult().getState().equals("9")) {//待提交
                    orderstate.setText("待提交");
                    jiedan_L.setVisibility(View.VISIBLE);
                    daisure_R.setVisibility(View.VISIBLE);
                    shouhuo_L.setVisibility(View.VISIBLE);
                    comment_R.setVisibility(View.GONE);
                    sevice_L.setVisibility(View.GONE);
                    // Same panel swap as state 8, with the button relabelled for submitting.
                    if (SharedPreferencesUtil.getInt(OrderDetailAct.this, "userrole", 1) == 2) {
                        //商家
                        comment_R.setVisibility(View.VISIBLE);
                        daisure_R.setVisibility(View.GONE);
                        comment.setText("提交订单");
                    }
                } else if (orderDetailBean.getResult().getState().equals("3")) {//待评价
                    orderstate.setText("待评价");
                    jiedan_L.setVisibility(View.VISIBLE);
                    daisure_R.setVisibility(View.GONE);
                    shouhuo_L.setVisibility(View.VISIBLE);
                    comment_R.setVisibility(View.VISIBLE);
                    sevice_L.setVisibility(View.GONE);
                    comment.setText("去评价");
                    // Role 2 does not rate the order, so the button bar is hidden for that role.
                    if (SharedPreferencesUtil.getInt(OrderDetailAct.this, "userrole", 1) == 2) {
                        //商家不显示
                        comment_R.setVisibility(View.GONE);
                    }
                } else if (orderDetailBean.getResult().getState().equals("4")) {//已完成
                    orderstate.setText("已完成");
                    jiedan_L.setVisibility(View.VISIBLE);
                    daisure_R.setVisibility(View.GONE);
                    shouhuo_L.setVisibility(View.VISIBLE);
                    comment_R.setVisibility(View.GONE);
                    comment.setText("已评价");
                    sevice_L.setVisibility(View.VISIBLE);
                    // The ratings are set only when a score object is present; otherwise the bars
                    // keep their current values.
                    if (orderDetailBean.getResult().getMerchantScore() != null) {
                        clothrating.setRating((orderDetailBean.getResult().getMerchantScore().getClothing()));
                        speedrating.setRating((orderDetailBean.getResult().getMerchantScore().getService()));
                        mannerrating.setRating((orderDetailBean.getResult().getMerchantScore().getAttitude()));
                    }
                    commentbeizhu_text.setText("");
                    // The button is restyled as inactive even though comment_R is hidden in this
                    // state.
                    comment.setBackground(getResources().getDrawable(R.drawable.youwucircle20dp));
                    comment.setTextColor(getResources().getColor(R.color.text_color));
                } else {
                    // Any other state string hides both action bars; the status text and the other
                    // panels keep whatever they showed before.
                    daisure_R.setVisibility(View.GONE);
                    comment_R.setVisibility(View.GONE);
                }
                // The address parts are joined with no separators, in the order province, city,
                // area, street, detail.
                adresstext.setText(orderDetailBean.getResult().getAddr().getProvinceName() + orderDetailBean.getResult().getAddr().getCityName() + orderDetailBean.getResult().getAddr().getAreaName() + orderDetailBean.getResult().getAddr().getStreetName() + orderDetailBean.getResult().getAddr().getAddrDetail());

                userphone.setText(orderDetailBean.getResult().getAddr().getContactsMobile());
                booktime.setText(orderDetailBean.getResult().getDoorTime());
                beizhu_text.setText(orderDetailBean.getResult().getRemarks());
                //姓名+电话号码，号码中间4位用*隐藏
                try {
                    // Masks the middle of the number by keeping characters 0 to 2 and from 7
                    // onward. For example "12345678901" becomes "123" + "****" + "8901" =
                    // "123****8901". A number shorter than 7 characters, or a null one, throws;
                    // the catch then leaves the name line unchanged.
                    String str = orderDetailBean.getResult().getReceiverPhone().toString().substring(0, 3) + "****" + orderDetailBean.getResult().getReceiverPhone().toString().substring(7, orderDetailBean.getResult().getReceiverPhone().toString().length());
                    username.setText(orderDetailBean.getResult().getReceiverName() + " " + str);
                } catch (Exception e) {

                }
                // An empty or null receiving time clears the field instead of showing text.
                if (TextUtils.isEmpty(orderDetailBean.getResult().getReceivingTime())) {
                    jiedantime.setText("");
                } else {
                    jiedantime.setText("" + orderDetailBean.getResult().getReceivingTime());
                }
                // Adding the empty string turns null into "null", so the actual door time is
                // written only when it is present.
                if (!("" + orderDetailBean.getResult().getActualDoorTime()).equals("null")) {
                    shangmentime.setText("" + orderDetailBean.getResult().getActualDoorTime());
                }


                // Goods are appended only when the server list is non-empty.
                if (orderDetailBean.getResult().getReservationBillInformationList().size() != 0) {
                    goodslist.addAll(orderDetailBean.getResult().getReservationBillInformationList());
                    detail_goodsAdapter.setNewData(goodslist);
                }


                if (!TextUtils.isEmpty(orderDetailBean.getResult().getImgIdsUrl())) {
                    // The image URLs come as one comma-separated string; "a.jpg,b.jpg" gives two
                    // grid cells.
                    String[] strs = orderDetailBean.getResult().getImgIdsUrl().split(",");

                    for (int i = 0; i < strs.length; i++) {
                        imagelist.add(strs[i]);
                    }
                    updataImageAdapter.setNewData(imagelist);
                }

                // Details list 2 feeds the normal list and details list 1 feeds the action list.
                recyclenomallist.addAll(orderDetailBean.getResult().getMap().getReservationBillDetails2());
                recycleelectroniclist.addAll(orderDetailBean.getResult().getMap().getReservationBillDetails1());
                recycleNomalAdapter.setNewData(recyclenomallist);
                recycleActAdapter.setNewData(recycleelectroniclist);
                // With no action items, both the action subtotal and the category subtotal are
                // hidden.
                if (recycleelectroniclist.size() == 0) {
                    acttotle_text.setVisibility(View.GONE);
                    fenleitotle_text.setVisibility(View.GONE);
                }
                // Each subtotal adds every item's integral value to the running field with
                // StringUtils.add.
                for (int i = 0; i < recyclenomallist.size(); i++) {
                    nomaltitole = StringUtils.add(nomaltitole, recyclenomallist.get(i).getIntegral());
                }
                for (int i = 0; i < recycleelectroniclist.size(); i++) {
                    acttotle = StringUtils.add(acttotle, recycleelectroniclist.get(i).getIntegral());
                }

                // Subtotals are shown with a leading plus sign after the label 小计.
                acttotle_text.setText("小计： +" + acttotle);
                normaltotle_text.setText("小计： +" + nomaltitole);
                // The grand total combines the two subtotals with the same add helper.
                totle_text.setText("总计： +" + StringUtils.add(acttotle, nomaltitole));
            }
        }


        if (o instanceof SmsBean) {
            smsBean = (SmsBean) o;
            // A successful SmsBean closes the screen; the server message is shown whether or not
            // it succeeded.
            if (smsBean.isSuccess()) {
                AppManager.getAppManager().finishActivity();
            }
            ToastUtil.show(this, smsBean.getMessage());
        }

    }

    @Override
    public void onError(String msg) {
        // Network errors show only a short toast; the views keep their current content.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }
}
