/*
 * Shows one reservation order's details and, based on the order state and the stored user role,
 * offers the next action on it. initEventAndData binds the views and sets up four lists whose
 * adapters wrap this activity's own ArrayLists. It then requests the reservation status codes and
 * the order detail for the id passed in the intent extras. Those replies, and the replies to later
 * actions, all come back through onSuccess, which tells them apart by bean type and fills the
 * lists, labels, visibility and subtotals. onClick reads the stored orderDetailBean, so the main
 * button depends on the detail reply having arrived first.
 */
package com.seltatec.barter.Activitys.Staffs;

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

import com.seltatec.barter.Activitys.Orders.OrderCommentAct;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.OrderDetailBean;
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
 * Implements View.OnClickListener for its buttons and RetrofitListener so that each NetWorkUtil
 * call, given this as the listener, reports back to onSuccess, onError or closeRefresh.
 */
public class StaffOrderDetailAct extends BaseActivity implements View.OnClickListener,RetrofitListener {
    private TextView ordernum,orderstate;

    private RecyclerView normalrecycleview,actrecycleview;
    private  RecycleActAdapter recycleActAdapter;
    private  RecycleNomalAdapter recycleNomalAdapter;

    private RecyclerView fenleirecycleview;
    private LinearLayout jiedan_L,shouhuo_L,sevice_L;
    private RelativeLayout comment_R,daisure_R;
    private LinearLayout back;
    private TextView shangmentime,jiedantime,username,adresstext,booktime,beizhu_text,normaltotle_text,fenleitotle_text,acttotle_text,commentbeizhu_text;
    private TextView comment,sure,youwu;
    /**
     * Three rating bars that are filled only for state "4", and only when the order carries a
     * merchant score.
     */
    private AndRatingBar clothrating,speedrating,mannerrating;

    private Detail_GoodsAdapter detail_goodsAdapter;
    private RecyclerView goodsrecycleview,imagerecycleview;
    /**
     * Shared by the three linear Init methods, each of which assigns a new manager, so after init
     * this field holds the one for actrecycleview while each RecyclerView keeps its own instance.
     */
    private LinearLayoutManager layoutManager;
    private GridLayoutManager gridLayoutManager;
    private UpdataImageAdapter updataImageAdapter;

    /**
     * Reused for every screen this activity launches from onClick.
     */
    private Intent intent;
    /**
     * Set in onClick just before the call permission is requested, and read in
     * onRequestPermissionsResult. It is built by string concatenation, so a null receiver phone
     * becomes the text "null".
     */
    private String phone;

    private CodeTypeBean codeTypeBean;
    private SmsBean smsBean;
    /**
     * Latest order detail reply; onClick reads its state and id, so it must be set before the main
     * button is tapped.
     */
    private OrderDetailBean orderDetailBean;

    /**
     * Image ids split from the order's comma-separated getImgIds string, shown by
     * updataImageAdapter.
     */
    private ArrayList<String> imagelist = new ArrayList<>(); //集合数据
    /**
     * Backing lists passed to the adapters with setNewData; onSuccess refills them in place and
     * then hands them to the adapters again.
     */
    private ArrayList<OrderDetailBean.Result.Map.ReservationBillDetails2> recyclenomallist = new ArrayList<>(); //集合数据
    private ArrayList<OrderDetailBean.Result.Map.ReservationBillDetails1> recycleelectroniclist = new ArrayList<>(); //集合数据
    private ArrayList<OrderDetailBean.Result.ReservationBillInformationList> goodslist = new ArrayList<>(); //集合数据

    /**
     * Running subtotals of item integrals for the two detail lists, shown in normaltotle_text and
     * acttotle_text.
     */
    private double nomaltitole=0.00;
    private double acttotle=0.00;

    /**
     * Status code entries from the "reservation_status" reply, replaced as a whole on each
     * successful CodeTypeBean.
     */
    private ArrayList<CodeTypeBean.Result> typelist = new ArrayList<>(); //集合数据


    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void initEventAndData() {
        // Registers this screen with AppManager, whose finishActivity is used by the back button
        // and after a successful SmsBean reply.
        AppManager.getAppManager().addActivity(this);


        clothrating = findViewById(R.id.clothrating);
        speedrating = findViewById(R.id.speedrating);
        mannerrating =findViewById(R.id.mannerrating);

        sevice_L = findViewById(R.id.sevice_L);
        comment_R =  findViewById(R.id.comment_R);
        daisure_R =findViewById(R.id.daisure_R);
        commentbeizhu_text =findViewById(R.id.commentbeizhu_text);
        comment =findViewById(R.id.comment);
        comment.setOnClickListener(this);
        sure =findViewById(R.id.sure);
        sure.setOnClickListener(this);
        youwu=findViewById(R.id.youwu);
        youwu.setOnClickListener(this);

        fenleirecycleview =  findViewById(R.id.fenleirecycleview);
        fenleitotle_text =findViewById(R.id.fenleitotle_text);
        acttotle_text =findViewById(R.id.acttotle_text);
        normaltotle_text =findViewById(R.id.normaltotle_text);
        normalrecycleview =findViewById(R.id.normalrecycleview);

        jiedan_L = findViewById(R.id.jiedan_L);
        shouhuo_L = findViewById(R.id.shouhuo_L);
        shangmentime = findViewById(R.id.shangmentime);
        jiedantime =findViewById(R.id.jiedantime);
        username =findViewById(R.id.username);
        beizhu_text =findViewById(R.id.beizhu_text);
        booktime =  findViewById(R.id.booktime);
        adresstext =  findViewById(R.id.adresstext);
        ordernum = findViewById(R.id.ordernum);
        orderstate =  findViewById(R.id.orderstate);

        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        // Adapters are created here, before any request is sent, so onSuccess can always call
        // setNewData on them.
        InitGoodsList();//商品
        InitImageList();//图片
        InitRecycleNomalList();
        InitRecycleactList();


        // Reply arrives in onSuccess as a CodeTypeBean.
        NetWorkUtil.GetCodeType(this,"reservation_status",this);

        // Assumes the launching intent has extras; the "id" extra falls back to "" when absent.
        // The reply arrives as an OrderDetailBean.
        NetWorkUtil.GetOrderListDetail(this,getIntent().getExtras().getString("id",""),this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 matches the request code passed in onClick. An empty grantResults, as Android
        // returns when the request is interrupted, is ignored.
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Compares with "null" because phone was built with +"", which turns a null number
                // into that text.
                if (!phone.equals("null")) {
                    // ACTION_CALL places the call directly rather than opening the dialer, which
                    // is why CALL_PHONE must be granted first.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            } else {
                Toast.makeText(StaffOrderDetailAct.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;

            case R.id.comment:
                // Returns early when isFastDoubleClick reports a rapid repeat, so one tap cannot
                // start the same screen or request twice. The same guard is used for sure and
                // youwu.
                if (ButtonUtils.isFastDoubleClick()){
                    return;
                }
                // These state checks are separate ifs rather than an else chain, but a state
                // string can equal only one value, so at most one branch runs. For state "0" the
                // button only shows a toast.
                if(orderDetailBean.getResult().getState().equals("0")){
                    ToastUtil.show(this,"取消订单");
                }
                // States "1" and "2". A userrole of 2 opens StaffDealWithAct with the order id and
                // state; any other role, including the default 1 when unset, starts a phone call.
                if(orderDetailBean.getResult().getState().equals("1")||orderDetailBean.getResult().getState().equals("2")){
                    if (SharedPreferencesUtil.getInt(this,"userrole",1)==2){
                        intent = new Intent(this, StaffDealWithAct.class);
                        intent.putExtra("id",orderDetailBean.getResult().getId());
                        intent.putExtra("show",orderDetailBean.getResult().getState());
                        startActivity(intent);
                    }else {
                        phone = orderDetailBean.getResult().getReceiverPhone()+"";
                        // requestPermissions exists only from API 23, so on older devices no
                        // request is made and onRequestPermissionsResult, which places the call,
                        // is never reached.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String[] permissions = {Manifest.permission.CALL_PHONE};
                            requestPermissions(permissions, 1000);
                        }
                    }
                }
                // State "8" opens StaffDealWithAct with the id and state, whatever the role.
                if(orderDetailBean.getResult().getState().equals("8")){

                        intent = new Intent(this, StaffDealWithAct.class);
                        intent.putExtra("id",orderDetailBean.getResult().getId());
                        intent.putExtra("show",orderDetailBean.getResult().getState());
                        startActivity(intent);

                }
                // State "9" sends the whole detail result to Daitijiao; its reply comes back
                // through onSuccess.
                if(orderDetailBean.getResult().getState().equals("9")){
                    //提交订单
                    NetWorkUtil.Daitijiao(this,orderDetailBean.getResult(),this);

                }
                // State "3" opens OrderCommentAct with the order id.
                if(orderDetailBean.getResult().getState().equals("3")){
                        intent = new Intent(this, OrderCommentAct.class);
                        intent.putExtra("id",orderDetailBean.getResult().getId());
                        startActivity(intent);

                }
                break;
            case R.id.sure:
                if (ButtonUtils.isFastDoubleClick()){
                    return;
                }
                // Uses the id from the intent extras, not the one in orderDetailBean, so it works
                // before the detail reply has arrived.
                NetWorkUtil.ScanHedui(this,  getIntent().getExtras().getString("id",""),this);

                break;
            case R.id.youwu:
                if (ButtonUtils.isFastDoubleClick()){
                    return;
                }

                // Passes on the same intent id to QuestionAct.
                intent =new Intent(this, QuestionAct.class);
                intent.putExtra("id",getIntent().getExtras().getString("id",""));
                startActivity(intent);
                break;
        }
    }





    /**
     * Vertical list of the order's bill information entries, spaced by NewSpaceItemDecoration with
     * the qb_px_0 and qb_px_12 dimensions.
     */
    private void InitGoodsList(){
        //*******商品列表
        goodsrecycleview =(RecyclerView)this.findViewById(R.id.goodsrecycleview);
        //使用此属性可以提高性能
        goodsrecycleview.setHasFixedSize(true);
        //***创建线性布局管理器
        layoutManager= new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsrecycleview.setLayoutManager(layoutManager);
        //****设置适配器
        goodsrecycleview.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_0),getResources().getDimensionPixelSize(R.dimen.qb_px_12)));

        detail_goodsAdapter=new Detail_GoodsAdapter();
        detail_goodsAdapter.setNewData(goodslist);
        goodsrecycleview.setAdapter(detail_goodsAdapter);
    }
    /**
     * Three-column grid of the image id strings, backed by imagelist.
     */
    private void InitImageList(){
        //*******图片列表
        imagerecycleview =(RecyclerView)this.findViewById(R.id.imagerecycleview);
        //使用此属性可以提高性能
        imagerecycleview.setHasFixedSize(true);
        //***创建网格布局管理器
        gridLayoutManager= new GridLayoutManager(this,3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        imagerecycleview.setLayoutManager(gridLayoutManager);
        //****设置适配器
        imagerecycleview.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_10),getResources().getDimensionPixelSize(R.dimen.qb_px_12)));

        updataImageAdapter =new UpdataImageAdapter();
        updataImageAdapter.setNewData(imagelist);
        updataImageAdapter.show =false;

        imagerecycleview.setAdapter(updataImageAdapter);
    }

    /**
     * Vertical list for the ReservationBillDetails2 entries, spaced with qb_px_0 and qb_px_10.
     */
    private void InitRecycleNomalList(){
        //*******大分类列表
        normalrecycleview =(RecyclerView)this.findViewById(R.id.normalrecycleview);
        //使用此属性可以提高性能
        normalrecycleview.setHasFixedSize(true);
        //***创建线性布局管理器
        layoutManager= new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        normalrecycleview.setLayoutManager(layoutManager);
        //****设置适配器
        normalrecycleview.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_0),getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        recycleNomalAdapter=new RecycleNomalAdapter();
        recycleNomalAdapter.setNewData(recyclenomallist);
        normalrecycleview.setAdapter(recycleNomalAdapter);
    }

    /**
     * Same setup as InitRecycleNomalList, but for the ReservationBillDetails1 entries in
     * recycleelectroniclist.
     */
    private void InitRecycleactList(){
        //*******大分类列表
        actrecycleview =(RecyclerView)this.findViewById(R.id.actrecycleview);
        //使用此属性可以提高性能
        actrecycleview.setHasFixedSize(true);
        //***创建线性布局管理器
        layoutManager= new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        actrecycleview.setLayoutManager(layoutManager);
        //****设置适配器
        actrecycleview.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_0),getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        recycleActAdapter=new RecycleActAdapter();
        recycleActAdapter.setNewData(recycleelectroniclist);
        actrecycleview.setAdapter(recycleActAdapter);
    }



    @Override
    public void onSuccess(Object o) {
        // Response type decides the handler: CodeTypeBean for status codes, OrderDetailBean for
        // the order, SmsBean for action replies.
        if (o instanceof CodeTypeBean) {
            codeTypeBean =(CodeTypeBean) o;

            // On failure typelist keeps its previous contents and the server message is shown.
            if (codeTypeBean.isSuccess()){
                typelist.clear();
                typelist.addAll(codeTypeBean.getResult());//所得到的集合赋值给数据

            }else {
                //***添加提示信息；
                ToastUtil.show(this,((CodeTypeBean) o).getMessage());
            }
        }

        if (o instanceof OrderDetailBean) {
            orderDetailBean = (OrderDetailBean) o;

            // A failed detail reply changes nothing on screen but is still stored in
            // orderDetailBean.
            if (orderDetailBean.isSuccess()) {
                // Clears these three backing lists before they are refilled from the new reply.
                goodslist.clear();
                imagelist.clear();
                recyclenomallist.clear();

                    ordernum.setText(orderDetailBean.getResult().getBillNo());
                    // Each state sets the status label, which sections are visible, and the main
                    // button text that matches the onClick branch for that state.
                    if (orderDetailBean.getResult().getState().equals("0")){
                        orderstate.setText("待接单");
                        jiedan_L.setVisibility(View.GONE);
                        daisure_R.setVisibility(View.GONE);
                        comment_R.setVisibility(View.VISIBLE);
                        shouhuo_L.setVisibility(View.GONE);
                        comment.setText("取消订单");
                        sevice_L.setVisibility(View.GONE);
                    }else if (orderDetailBean.getResult().getState().equals("1")){
                        orderstate.setText("待上门");
                        jiedan_L.setVisibility(View.VISIBLE);
                        shouhuo_L.setVisibility(View.GONE);
                        daisure_R.setVisibility(View.GONE);
                        comment_R.setVisibility(View.VISIBLE);
                        // Role 2 gets a handling label and every other role a contact label,
                        // matching the split in onClick.
                        if (SharedPreferencesUtil.getInt(this,"userrole",1)==2){
                            comment.setText("开始处理");
                        }else {
                            comment.setText("联系电话");
                        }

                        sevice_L.setVisibility(View.GONE);
                    }else if(orderDetailBean.getResult().getState().equals("2")){
                        orderstate.setText("暂存");
                        jiedan_L.setVisibility(View.VISIBLE);
                        shouhuo_L.setVisibility(View.GONE);
                        daisure_R.setVisibility(View.GONE);
                        comment_R.setVisibility(View.VISIBLE);
                        if (SharedPreferencesUtil.getInt(this,"userrole",1)==2){
                            comment.setText("编辑");
                        }else {
                            comment.setText("联系电话");
                        }

                        sevice_L.setVisibility(View.GONE);
                    }else if(orderDetailBean.getResult().getState().equals("8")){
                        orderstate.setText("待确认");
                        jiedan_L.setVisibility(View.VISIBLE);
                        daisure_R.setVisibility(View.VISIBLE);
                        shouhuo_L.setVisibility(View.VISIBLE);
                        comment_R.setVisibility(View.GONE);
                        sevice_L.setVisibility(View.GONE);

                        // For role 2, the confirm area is swapped for the main button so that this
                        // role can edit the order; other roles keep daisure_R.
                        if (SharedPreferencesUtil.getInt(this,"userrole",1)==2){

                            comment_R.setVisibility(View.VISIBLE);
                            daisure_R.setVisibility(View.GONE);
                            comment.setText("修改订单");
                        }

                    }else if(orderDetailBean.getResult().getState().equals("9")){
                        orderstate.setText("待提交");
                        jiedan_L.setVisibility(View.VISIBLE);
                        daisure_R.setVisibility(View.VISIBLE);
                        shouhuo_L.setVisibility(View.VISIBLE);
                        comment_R.setVisibility(View.GONE);
                        sevice_L.setVisibility(View.GONE);
                        // Same role 2 swap as state "8", with a submit label that matches the
                        // Daitijiao branch in onClick.
                        if (SharedPreferencesUtil.getInt(this,"userrole",1)==2){
                            comment_R.setVisibility(View.VISIBLE);
                            daisure_R.setVisibility(View.GONE);
                            comment.setText("提交订单");
                        }

                    }else if (orderDetailBean.getResult().getState().equals("3")){
                        orderstate.setText("待评价");
                        jiedan_L.setVisibility(View.VISIBLE);
                        daisure_R.setVisibility(View.GONE);
                        shouhuo_L.setVisibility(View.VISIBLE);
                        comment_R.setVisibility(View.VISIBLE);
                        sevice_L.setVisibility(View.GONE);
                        comment.setText("去评价");
                        // Role 2 does not get the review button, even though its label was set
                        // above.
                        if (SharedPreferencesUtil.getInt(this,"userrole",1)==2){
                            comment_R.setVisibility(View.GONE);

                        }

                    }
                    else if (orderDetailBean.getResult().getState().equals("4")){
                        orderstate.setText("已完成");
                        jiedan_L.setVisibility(View.VISIBLE);
                        daisure_R.setVisibility(View.GONE);
                        shouhuo_L.setVisibility(View.VISIBLE);
                        comment_R.setVisibility(View.GONE);
                        comment.setText("已评价");
                        // Completed orders show the service section; the ratings stay at their
                        // defaults when getMerchantScore is null.
                        sevice_L.setVisibility(View.VISIBLE);
                        if (orderDetailBean.getResult().getMerchantScore()!=null){
                            clothrating.setRating(orderDetailBean.getResult().getMerchantScore().getClothing());
                            speedrating.setRating(orderDetailBean.getResult().getMerchantScore().getService());
                            mannerrating.setRating(orderDetailBean.getResult().getMerchantScore().getAttitude());
                        }

                        commentbeizhu_text.setText("");
                        // Restyles the button, though comment_R has already been hidden above.
                        comment.setBackground(getResources().getDrawable(R.drawable.youwucircle20dp));
                        comment.setTextColor(getResources().getColor(R.color.text_color));
                    }else {
                        daisure_R.setVisibility(View.GONE);
                        comment_R.setVisibility(View.GONE);
                    }
                daisure_R.setVisibility(View.VISIBLE);

                // Joins the address parts with no separator, for example province, city, area,
                // street and detail run together into one string.
                adresstext.setText(orderDetailBean.getResult().getAddr().getProvinceName()+
                        orderDetailBean.getResult().getAddr().getCityName()+
                        orderDetailBean.getResult().getAddr().getAreaName()+
                        orderDetailBean.getResult().getAddr().getStreetName()+
                        orderDetailBean.getResult().getAddr().getAddrDetail()
                );
                booktime.setText(orderDetailBean.getResult().getDoorTime());
                beizhu_text.setText(orderDetailBean.getResult().getRemarks());
                 // Masks digits 4 to 7 of the phone; for example "12345678901" becomes
                 // "123****8901". A null phone or one shorter than 7 characters throws, the
                 // exception is swallowed, and username keeps its previous text.
                 try {
                     // 手机号中间四位用 * 隐藏
                     String phone = orderDetailBean.getResult().getReceiverPhone().toString().substring(0, 3) + "****" + orderDetailBean.getResult().getReceiverPhone().toString().substring(7, orderDetailBean.getResult().getReceiverPhone().toString().length());
                     username.setText(orderDetailBean.getResult().getReceiverName() + " " + phone);
                 }catch (Exception e){

                 }


                // Empty or null receiving time clears the field, so that stale text is not left in
                // it.
                if (TextUtils.isEmpty(orderDetailBean.getResult().getReceivingTime())){
                    jiedantime.setText("");
                }else {
                    jiedantime.setText(""+orderDetailBean.getResult().getReceivingTime());
                }
                // ""+ turns a null actual door time into "null", which is skipped, so shangmentime
                // is left unchanged.
                if (!(""+orderDetailBean.getResult().getActualDoorTime()).equals("null")){
                    shangmentime.setText(""+orderDetailBean.getResult().getActualDoorTime());
                }


                // Calls size() directly, so this needs the list to be non-null; an empty list
                // leaves goodslist cleared.
                if (orderDetailBean.getResult().getReservationBillInformationList().size() != 0) {
                    goodslist.addAll(orderDetailBean.getResult().getReservationBillInformationList());
                    detail_goodsAdapter.setNewData(goodslist);
                }

                if (!TextUtils.isEmpty(orderDetailBean.getResult().getImgIds())){
                    // Splits on commas, for example "12,34" gives "12" and "34". String.split
                    // drops trailing empty entries, so "12," gives only "12".
                    String[] idss = (orderDetailBean.getResult().getImgIds()).split(",");
                    for (int i=0;i<idss.length;i++){
                        imagelist.add(idss[i]);

                    }
                    updataImageAdapter.setNewData(imagelist);
                }

                // Appends both detail lists from getMap, so getMap and both of its lists must be
                // non-null.
                recyclenomallist.addAll(orderDetailBean.getResult().getMap().getReservationBillDetails2());
                recycleelectroniclist.addAll(orderDetailBean.getResult().getMap().getReservationBillDetails1());

                recycleNomalAdapter.setNewData(recyclenomallist);
                recycleActAdapter.setNewData(recycleelectroniclist);
                // Hides both subtotal labels when the ReservationBillDetails1 list is empty.
                if (recycleelectroniclist.size() == 0) {
                    acttotle_text.setVisibility(View.GONE);
                    fenleitotle_text.setVisibility(View.GONE);

                }

                // Adds each item's integral to the running subtotal with StringUtils.add.
                for (int i=0;i<recyclenomallist.size();i++){
                    nomaltitole=StringUtils.add(nomaltitole, recyclenomallist.get(i).getIntegral());
                }
                for (int i=0;i<recycleelectroniclist.size();i++){
                    acttotle=StringUtils.add(acttotle, recycleelectroniclist.get(i).getIntegral());
                }
                // Java renders the double as text, so a subtotal of 12.5 shows "小计： +12.5" and
                // zero shows "+0.0".
                acttotle_text.setText("小计："+" +" + acttotle);
                normaltotle_text.setText("小计："+" +" + nomaltitole);
            }
        }
        // A successful reply closes the screen through AppManager; the server message is shown
        // whether or not it succeeded.
        if (o instanceof SmsBean) {
            smsBean = (SmsBean) o;
            if (smsBean.isSuccess()){
                AppManager.getAppManager().finishActivity();
            }
            ToastUtil.show(this,smsBean.getMessage());
        }

    }

    /**
     * Shows any request error message as a short toast, and leaves the screen and its stored data
     * unchanged.
     */
    @Override
    public void onError(String message) {
        Toast.makeText(StaffOrderDetailAct.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty, so this callback has no effect on this screen.
     */
    @Override
    public void closeRefresh() {

    }
}
