// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.core), an online service: an end of a route.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {

    private final LatLng location;

    private RouteNode(LatLng location) {
        this.location = location;
    }

    public static RouteNode location(LatLng location) {
        return new RouteNode(location);
    }

    public LatLng getLocation() {
        return location;
    }
}
