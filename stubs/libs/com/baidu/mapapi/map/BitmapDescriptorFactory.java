// Stand-in for the Baidu map SDK (com.baidu.mapapi.map), not served by any registry: makes marker icons; nothing is decoded.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
