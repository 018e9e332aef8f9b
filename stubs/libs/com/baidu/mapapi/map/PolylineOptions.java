// Stand-in for the Baidu map SDK (com.baidu.mapapi.map), not served by any registry: what a Polyline is made from.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class PolylineOptions extends OverlayOptions {

    public PolylineOptions points(List<LatLng> points) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Polyline();
    }
}
