/*
 * Shows an order's address and a second, moving position on a Baidu map, with markers, a zoom
 * level based on a riding route, and call and status actions. Startup requests the order detail,
 * and its success fills the name and, for roles other than 1, the address text. It then starts
 * MyThread, which requests the receiver's position every 10 seconds. Each position reply sets
 * latLng (order address) and latLng1 (moving position), starts a biking route search and redraws
 * the markers. The route listener updates distance, the estimated time for role 1, and the markers
 * again. The "userrole" preference (default 1) chooses the behaviour throughout.
 */
package com.seltatec.barter.Activitys.Locations;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.seltatec.barter.Activitys.Staffs.StaffDealWithAct;
import com.seltatec.barter.Beans.OrderDetailBean;
import com.seltatec.barter.Beans.SendSmsBean;
import com.seltatec.barter.Beans.StaffPosionBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.GeoHasher;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

public class LocationSetOffAct extends BaseActivity implements View.OnClickListener,RetrofitListener{
    /**
     * Marker icons: mBitmapBlue marks the order address (type 1), while mBitmapBlue1 and
     * mBitmapBlue2 mark the moving position, picked by which side of the address it lies on in
     * longitude.
     */
    private BitmapDescriptor mBitmapBlue = BitmapDescriptorFactory.fromResource(R.mipmap.weizhi);
    private BitmapDescriptor mBitmapBlue1 = BitmapDescriptorFactory.fromResource(R.mipmap.carleftbg_image);
    private BitmapDescriptor mBitmapBlue2 = BitmapDescriptorFactory.fromResource(R.mipmap.carrightbg_image);
    /**
     * Holds only the most recently added marker; each addOneLocMarker call overwrites it.
     */
    private Marker mOneLocMarker = null;
    private TextView name;
    private LinearLayout call_phone;
    private ImageView dealwith;
    private Intent intent;
    /**
     * Polling thread, built at startup but started only after the order detail succeeds, because
     * GetData reads orderDetailBean.
     */
    private MyThread thread1;
    /**
     * Null until the order detail reply arrives; the position request, the dealwith click and the
     * call handler all read it.
     */
    public OrderDetailBean orderDetailBean;
    private SendSmsBean smsBean;
    private TextView adressdetail;
    private StaffPosionBean staffPosionBean;
    /**
     * latLng is the route end (order address) and latLng1 the route start; both must be set before
     * AddPoint or addOneLocMarker run.
     */
    private LatLng latLng1,latLng;
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    private LinearLayout back;
    private RoutePlanSearch routePlanSearch;
    private UserSession userSession;
    /**
     * Passed to zoomTo as the map zoom level: 16 at first, then set by each biking route result.
     */
    private int distance = 16;
    /**
     * Loop flag for MyThread; onDestroy clears it, so the loop exits after its current sleep ends.
     */
    private boolean isgo = true;
    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        userSession = (UserSession) SharedPreferencesUtil.getBean(this,"userSession");
        name = findViewById(R.id.name);
        adressdetail = findViewById(R.id.adressdetail);
        call_phone = findViewById(R.id.call_phone);
        call_phone.setOnClickListener(this);
        dealwith = findViewById(R.id.dealwith);
        dealwith.setOnClickListener(this);
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.map);
        mBaiduMap = mMapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        routePlanSearch = RoutePlanSearch.newInstance();
        OnGetRoutePlanResultListener routeListener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
                // Estimated time is shown only for role 1 and only when at least one route line
                // exists, and it is based on the first line's duration in seconds. Example: 5400 s
                // gives 90 minutes, which is over 60, so 5400/60/60 shows 1 hour because integer
                // division truncates; 1800 s shows 30 minutes.
                if (SharedPreferencesUtil.getInt(LocationSetOffAct.this,"userrole",1)==1
                        && bikingRouteResult.getRouteLines() != null && bikingRouteResult.getRouteLines().size()>0){
                    if (bikingRouteResult.getRouteLines().get(0).getDuration()/60 > 60){
                        adressdetail.setText("预计到达时间：约"+bikingRouteResult.getRouteLines().get(0).getDuration()/60/60+"小时");
                    }else {
                        adressdetail.setText("预计到达时间：约"+bikingRouteResult.getRouteLines().get(0).getDuration()/60+"分钟");
                    }
                }
                if (bikingRouteResult.getRouteLines() != null && bikingRouteResult.getRouteLines().size()>0){
                    // The zoom level is the converted route distance plus 3, and the markers are
                    // then cleared and redrawn so that addOneLocMarker applies the new zoom.
                    distance = GeoHasher.convertTodistence(bikingRouteResult.getRouteLines().get(0).getDistance())+3;
                    CleanOneLocMarker();
                    AddPoint();
                }else {
                    // With no route the zoom drops to 6, but the markers are not redrawn until the
                    // next position reply.
                    distance = 6;
                }
            }
        };
        routePlanSearch.setOnGetRoutePlanResultListener(routeListener);
        // Requests the order detail for the "id" extra, or an empty string if absent; the reply
        // arrives in onSuccess as an OrderDetailBean.
        NetWorkUtil.GetOrderListDetail(this,getIntent().getExtras().getString("id",""),LocationSetOffAct.this);
        // Role 1 never sees the dealwith button.
        if (SharedPreferencesUtil.getInt(this,"userrole",1)==1){
            dealwith.setVisibility(View.GONE);
        }
        // Not started here; onSuccess starts it once the order detail is known.
        thread1 = new MyThread();

    }

    /**
     * Draws the address marker first, then the moving marker. The left-facing icon is used when
     * latLng1's longitude is greater than or equal to the address's, that is, east of or level
     * with it.
     */
    private void AddPoint() {
        addOneLocMarker(latLng,1,true);
        if (latLng1.longitude >= latLng.longitude){
            addOneLocMarker(latLng1,2,true);
        }else {
            addOneLocMarker(latLng1,2,false);
        }
    }



    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
        // The route search is released after the map, then isgo is cleared to end polling.
        routePlanSearch.destroy();
        isgo = false;
    }

    @Override
    public void closeRefresh() {

    }

    /**
     * Requests the position immediately, then every 10 seconds. An InterruptedException is only
     * printed and the loop continues, so only isgo stops it.
     */
    class MyThread extends Thread{
        @Override
        public void run() {
            super.run();
            while (isgo){
                try {
                    GetData();
                    sleep(1000 * 10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void GetData() {
        // Runs on the polling thread; the reply comes back through onSuccess as a StaffPosionBean.
        NetWorkUtil.GetStaffopsition(this,orderDetailBean.getResult().getReceiverId(),this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.call_phone:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The call itself is placed in onRequestPermissionsResult under request code
                    // 1000. Below API 23 this click does nothing.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1000);
                }
                break;
            case R.id.dealwith:
                if (orderDetailBean == null || orderDetailBean.getResult() == null){
                    ToastUtil.show(this,"暂无数据");
                    return;
                }
                // Sends state "2" for this order; the guard above stops the request when no detail
                // has loaded.
                NetWorkUtil.Updatachufastate(this,orderDetailBean.getResult().getId(),"2",LocationSetOffAct.this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_locationsetoff;
    }
    /**
     * 重新显示一个marker
     *
     * @param point
     * @param type
     */
    private void addOneLocMarker(final LatLng point, int type, boolean isleft) {
        // Centres on the midpoint of latLng and latLng1, not on point, then zooms to distance.
        // Example: latitudes 30 and 32 give a centre latitude of 31. A bounds built from a single
        // point only positions the map, and zoomTo then sets the scale. Because AddPoint calls
        // this twice, the map is re-centred twice per redraw.
        MarkerOptions ooA = new MarkerOptions();
        ooA.position(point);
        if (type == 1){
            ooA.icon(mBitmapBlue);
        }else {
            if (isleft){
                ooA.icon(mBitmapBlue1);
            }else {
                ooA.icon(mBitmapBlue2);
            }
        }
        mOneLocMarker = (Marker) (mBaiduMap.addOverlay(ooA));
        LatLng latLng2 = new LatLng(StringUtils.div(StringUtils.add(latLng.latitude,latLng1.latitude),2)
                ,StringUtils.div(StringUtils.add(latLng.longitude,latLng1.longitude),2));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latLng2);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        mBaiduMap.animateMapStatus(msu);
        MapStatusUpdate msu1 = MapStatusUpdateFactory.zoomTo(distance);
        mBaiduMap.setMapStatus(msu1);

    }
    /**
     * 清除地图
     */
    private void CleanOneLocMarker(){
        // Removes every overlay, so each redraw starts from an empty map and markers do not pile
        // up across polls.
        mBaiduMap.clear();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000:
                // An empty result, for example from a cancelled request, does nothing.
                if (grantResults.length == 0) break;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (orderDetailBean == null || orderDetailBean.getResult() == null){
                        ToastUtil.show(this,"暂无数据");
                        return;
                    }
                    // Role 1 dials the receiver's phone, and other roles dial the order's user
                    // phone. Concatenating with "" turns a null into the text "null", which is how
                    // a null number is detected.
                    if (SharedPreferencesUtil.getInt(this,"userrole",1)==1){
                        if (!(""+orderDetailBean.getResult().getReceiverPhone()).equals("null")){
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + orderDetailBean.getResult().getReceiverPhone());
                            intent.setData(data);
                            LocationSetOffAct.this.startActivity(intent);
                        }
                    }else {
                        if (!(""+orderDetailBean.getResult().getAddr().getContactsMobile()).equals("null")){
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + orderDetailBean.getResult().getUsrPhone());
                            intent.setData(data);
                            LocationSetOffAct.this.startActivity(intent);
                        }
                    }

                } else {
                    // If the permission is denied, the app details settings screen opens so the
                    // user can grant it there.
                    intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:com.seltatec.barter"));
                    startActivityForResult(intent, 1000);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof StaffPosionBean){
            staffPosionBean = (StaffPosionBean) o;
            if (staffPosionBean.isSuccess()){
                // The address coordinates are rebuilt on every poll from the order detail, and the
                // moving position comes from the server reply.
                latLng = new LatLng(Double.parseDouble(""+orderDetailBean.getResult().getAddr().getLatitude()),
                        Double.parseDouble(""+orderDetailBean.getResult().getAddr().getLongitude()));
                latLng1 = new LatLng(Double.parseDouble(staffPosionBean.getResult().getLat()),
                        Double.parseDouble(staffPosionBean.getResult().getLon()));
                PlanNode stNode = PlanNode.withLocation(latLng1);
                PlanNode enNode = PlanNode.withLocation(latLng);
                // Markers are drawn at once with the current zoom, and the route listener later
                // redraws them with the recomputed distance.
                routePlanSearch.bikingSearch(new BikingRoutePlanOption()
                        .from(stNode)
                        .to(enNode)
                        .ridingType(1));
                CleanOneLocMarker();
                AddPoint();
            }else {
                ToastUtil.show(this,staffPosionBean.getMessage());
            }
        }
        if (o instanceof OrderDetailBean){
            orderDetailBean = (OrderDetailBean) o;
            if (orderDetailBean.isSuccess()){
                // Role 1 only shows the receiver's name. Other roles show the address contact,
                // take their start point from the saved session location, and get the full address
                // text.
                if (SharedPreferencesUtil.getInt(this,"userrole",1)==1){
                    name.setText("接单人："+orderDetailBean.getResult().getReceiverName());
                }else {
                    name.setText(""+orderDetailBean.getResult().getAddr().getContactsName());
                    latLng = new LatLng(Double.parseDouble(""+orderDetailBean.getResult().getAddr().getLatitude()),
                            Double.parseDouble(""+orderDetailBean.getResult().getAddr().getLongitude()));
                    latLng1 = new LatLng(Double.parseDouble(userSession.getCurrentLatitude()),
                            Double.parseDouble(userSession.getCurrentLongitude()));
                    PlanNode stNode = PlanNode.withLocation(latLng1);
                    PlanNode enNode = PlanNode.withLocation(latLng);
                    routePlanSearch.drivingSearch(new DrivingRoutePlanOption()
                            .from(stNode)
                            .to(enNode));
                    adressdetail.setText(orderDetailBean.getResult().getAddr().getProvinceName()+
                            orderDetailBean.getResult().getAddr().getCityName()+
                            orderDetailBean.getResult().getAddr().getAreaName()+
                            orderDetailBean.getResult().getAddr().getStreetName()+
                            orderDetailBean.getResult().getAddr().getAddrDetail());
                }

                // The isAlive check keeps a repeated detail reply from starting the thread again
                // while it is still running.
                if (!thread1.isAlive())
                    thread1.start();
            }else {
                ToastUtil.show(this,orderDetailBean.getMessage());
            }
        }
        if (o instanceof SendSmsBean){
            smsBean = (SendSmsBean) o;
            if (smsBean.isSuccess()){
                // Opens the staff handling screen with the order id and its current state as
                // extras.
                intent = new Intent(this, StaffDealWithAct.class);
                intent.putExtra("id",orderDetailBean.getResult().getId());
                intent.putExtra("show",orderDetailBean.getResult().getState());
                startActivity(intent);
            }else {
                ToastUtil.show(this,smsBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String s) {
        // Every network error is shown as a short toast, with no retry.
        Toast.makeText(LocationSetOffAct.this,s,Toast.LENGTH_SHORT).show();
    }
}
