// Stand-in for the Baidu map SDK (com.baidu.mapapi.map), whose renderer is native: a blank view holding its BaiduMap.
// With no renderer, its lifecycle calls have nothing to pause, resume or release.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
