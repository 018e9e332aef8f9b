/*
 * Shows locations on a Baidu map in one of two modes, chosen by the "type" extra. With type 1 it
 * plans a driving route from the user's current position, read from the UserSession stored in
 * SharedPreferences, to the first entry of the "data" list, and draws the first returned route
 * with DrivingRouteOverlay. Any other type places one marker per location and moves the camera to
 * it at zoom 18. onDestroy releases the map view and, for type 1 only, the RoutePlanSearch created
 * in initEventAndData, so both methods read the same extra to decide.
 */
package com.seltatec.barter.Activitys.Locations;

import android.view.View;
import android.widget.LinearLayout;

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
import com.seltatec.barter.Beans.LocationBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.DrivingRouteOverlay;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class LocationGoAct extends BaseActivity implements View.OnClickListener {

    private LinearLayout back;
    private MapView mMapView = null;
    /**
     * One shared icon, built when the activity object is created, is used for every marker.
     */
    private BitmapDescriptor mBitmapBlue = BitmapDescriptorFactory.fromResource(R.mipmap.weizhi);
    /**
     * Holds only the most recently added marker. Earlier markers stay on the map but are no longer
     * referenced here.
     */
    private Marker mOneLocMarker = null;
    /**
     * Replaced in initEventAndData by the "data" extra, so this empty list is only the value
     * before that call.
     */
    private ArrayList<LocationBean> locationlist = new ArrayList<>();
    private BaiduMap mBaiduMap;
    private RoutePlanSearch routePlanSearch;
    private UserSession userSession;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_locationgo;
    }

    /**
     * Adds a marker overlay at the given point with the shared icon. mBaiduMap must already be
     * taken from the MapView, so this only works after that step of initEventAndData.
     */
    private void addOneLocMarker(LatLng latLng) {
        MarkerOptions locMarkerOption = new MarkerOptions();
        locMarkerOption.position(latLng);
        locMarkerOption.icon(mBitmapBlue);
        mOneLocMarker = (Marker) (mBaiduMap.addOverlay(locMarkerOption));
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        userSession = (UserSession)SharedPreferencesUtil.getBean(this, "userSession");
        mMapView =  findViewById(R.id.map);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // The intent must carry extras with a serializable list under "data"; both type branches
        // read from it.
        locationlist = (ArrayList<LocationBean>) getIntent().getExtras().getSerializable("data");
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        // A missing "type" reads as 0, so every value except 1 takes the marker branch.
        int type = getIntent().getExtras().getInt("type", 0);
        if (type == 1) {
            routePlanSearch = RoutePlanSearch.newInstance();
            // Only driving results are handled, matching the single drivingSearch call below; the
            // other callbacks are left empty.
            OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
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
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                    // When no route is found the list is null or empty and nothing is drawn;
                    // otherwise only the first route line is drawn.
                    if (drivingRouteResult.getRouteLines() != null && drivingRouteResult.getRouteLines().size() > 0) {
                        overlay.setData(drivingRouteResult.getRouteLines().get(0));
                        overlay.addToMap();
                    }
                }

                @Override
                public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

                }

                @Override
                public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

                }
            };
            routePlanSearch.setOnGetRoutePlanResultListener(listener);


            // The destination is the first list entry. Coordinates are stored as strings and
            // parsed here, so a non-numeric string throws NumberFormatException; this branch does
            // not apply the "null" to "0" substitution done in the marker branch.
            LatLng latLng1 = new LatLng(Double.parseDouble(locationlist.get(0).getLatitude()), Double.parseDouble(locationlist.get(0).getLongitude()));
            // The start point is the user's last saved position from the session, so the route
            // runs from the user to the location.
            LatLng latLng2 = new LatLng(Double.parseDouble(userSession.getCurrentLatitude()), Double.parseDouble(userSession.getCurrentLongitude()));
            PlanNode stNode = PlanNode.withLocation(latLng2);
            PlanNode enNode = PlanNode.withLocation(latLng1);
            //建立地图状态移动的点，采用LatLngBounds
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            //将要画在图上的点包括进去
            builder.include(latLng2);
            //生成地图状态将要变化的信息
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            //改变地图状态
            mBaiduMap.animateMapStatus(mapStatusUpdate);
            // The bounds above contain only the user's point, so they center the camera on the
            // user; zoom 17 is then set directly.
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.zoomTo(17);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
            // Results arrive in the listener registered above, which is why the listener is set
            // before the search is issued.
            routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));


        } else {
            for (int i = 0; i < locationlist.size(); i++) {
                // Compares with the text "null", not a Java null. For example, a longitude of
                // "null" becomes "0" and parses to 0.0. The else branch appends an empty string,
                // which leaves the value unchanged.
                if (locationlist.get(i).getLongitude().equals("null")) {
                    locationlist.get(i).setLongitude("0");
                } else {
                    locationlist.get(i).setLongitude(locationlist.get(i).getLongitude() + "");
                }
                if (locationlist.get(i).getLatitude().equals("null")) {
                    locationlist.get(i).setLatitude("0");
                } else {
                    locationlist.get(i).setLatitude(locationlist.get(i).getLatitude() + "");
                }
                LatLng latLng = new LatLng(Double.parseDouble(locationlist.get(i).getLatitude()), Double.parseDouble(locationlist.get(i).getLongitude()));
                addOneLocMarker(latLng);
                //建立地图状态移动的点，采用LatLngBounds
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                //将要画在图上的点包括进去
                builder.include(latLng);
                //生成地图状态将要变化的信息
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
                //改变地图状态
                mBaiduMap.animateMapStatus(mapStatusUpdate);
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.zoomTo(18);
                mBaiduMap.setMapStatus(mMapStatusUpdate);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the superclass call, following the map SDK's lifecycle
        // pairing.
        mMapView.onDestroy();
        super.onDestroy();
        // The type is read again from the intent, because routePlanSearch exists only when type
        // was 1.
        int type = getIntent().getExtras().getInt("type", 0);
        if (type == 1) {
            routePlanSearch.destroy();
        }
    }
}
