// Stand-in for the Baidu map SDK (com.baidu.mapapi.map), whose renderer is native: a marker icon, never drawn.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
