// Stand-in for the Baidu map SDK (com.baidu.mapapi.map), not served by any registry: something added to a BaiduMap.
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;

    public void remove() {
        map.removeOverlay(this);
    }
}
