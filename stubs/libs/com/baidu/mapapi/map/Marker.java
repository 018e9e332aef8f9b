// Stand-in for the Baidu map SDK (com.baidu.mapapi.map), not served by any registry: a marker keeping its point and extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    private final LatLng position;
    private final Bundle extraInfo;

    Marker(LatLng position, Bundle extraInfo) {
        this.position = position;
        this.extraInfo = extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
