package com.seltatec.barter.ToolUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.seltatec.barter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 把驾车路线画到地图上：起点、终点标记和连线
 */
public class DrivingRouteOverlay {
    private BaiduMap baiduMap;
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public void addToMap() {
        LatLng start = routeLine.getStarting().getLocation();
        LatLng end = routeLine.getTerminal().getLocation();
        List<LatLng> points = new ArrayList<>();
        points.add(start);
        points.add(end);
        baiduMap.addOverlay(new PolylineOptions().points(points));
        baiduMap.addOverlay(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.mipmap.weizhi)));
        baiduMap.addOverlay(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.mipmap.weizhi)));
    }
}
