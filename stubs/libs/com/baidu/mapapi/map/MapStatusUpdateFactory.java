// Stand-in for the Baidu map SDK (com.baidu.mapapi.map), not served by any registry: makes map status changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate();
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate();
    }
}
