// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.route), an online service: answers on the main thread
// with one route line straight from the start to the end, whose distance is the great-circle (haversine) distance
// in metres and whose duration in seconds follows from a fixed speed: 15 km/h cycling, 30 km/h driving.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {

    private static final double EARTH_RADIUS_METRES = 6371000;
    private static final double BIKING_METRES_PER_SECOND = 15 / 3.6;
    private static final double DRIVING_METRES_PER_SECOND = 30 / 3.6;

    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        DrivingRouteLine line = new DrivingRouteLine();
        plan(line, option.from, option.to, DRIVING_METRES_PER_SECOND);
        List<DrivingRouteLine> lines = new ArrayList<>();
        lines.add(line);
        final DrivingRouteResult result = new DrivingRouteResult(lines);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        BikingRouteLine line = new BikingRouteLine();
        plan(line, option.from, option.to, BIKING_METRES_PER_SECOND);
        List<BikingRouteLine> lines = new ArrayList<>();
        lines.add(line);
        final BikingRouteResult result = new BikingRouteResult(lines);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetBikingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static void plan(RouteLine line, PlanNode from, PlanNode to, double metresPerSecond) {
        double distance = haversine(from.location, to.location);
        line.setStarting(RouteNode.location(from.location));
        line.setTerminal(RouteNode.location(to.location));
        line.setDistance((int) Math.round(distance));
        line.setDuration((int) Math.round(distance / metresPerSecond));
    }

    private static double haversine(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h));
    }
}
