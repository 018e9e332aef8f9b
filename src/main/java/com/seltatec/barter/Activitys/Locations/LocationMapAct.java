package com.seltatec.barter.Activitys.Locations;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltatec.barter.Beans.LocationBean;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.LocationListAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class LocationMapAct extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private LinearLayout back;
    private MapView bmapView;
    private BaiduMap baiduMap;
    private RecyclerView recycleview;
    private LocationListAdapter locationListAdapter;
    private ArrayList<PoiInfo> datalist = new ArrayList<>();
    private LocationClient locationClient;
    private LocationBean locationBean;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_locationmap;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        bmapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = bmapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_1)));
        locationListAdapter = new LocationListAdapter();
        locationListAdapter.setNewData(datalist);
        recycleview.setAdapter(locationListAdapter);
        locationListAdapter.setOnItemChildClickListener(this);
        initLocationOption();
    }

    //定位
    private void initLocationOption() {
        try {
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            locationClient.registerLocationListener(new MyLocationListener());
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setScanSpan(0);
            option.setOpenGps(true);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationPoiList(true);
            locationClient.setLocOption(option);
            locationClient.start();
        } catch (Exception e) {
            ToastUtil.show(this, "定位失败");
        }
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            locationBean = new LocationBean();
            locationBean.setProvince(location.getProvince());
            locationBean.setCity(location.getCity());
            locationBean.setArea(location.getDistrict());
            locationBean.setStreet(location.getStreet());
            locationBean.setLatitude(location.getLatitude() + "");
            locationBean.setLongitude(location.getLongitude() + "");

            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            baiduMap.clear();
            baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.weizhi)));
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(latLng).build()));
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(17));

            PoiInfo poiInfo = new PoiInfo();
            poiInfo.setName(location.getDistrict() + location.getStreet());
            poiInfo.setAddress(location.getProvince() + location.getCity() + location.getDistrict() + location.getStreet());
            poiInfo.setDistance(0);
            datalist.clear();
            datalist.add(poiInfo);
            locationListAdapter.refresh(0);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.content:
                intent = new Intent();
                intent.putExtra("data", locationBean);
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        bmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        bmapView.onDestroy();
        super.onDestroy();
    }
}
