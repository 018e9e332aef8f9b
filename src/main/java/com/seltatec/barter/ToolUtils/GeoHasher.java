package com.seltatec.barter.ToolUtils;

public class GeoHasher {
    //地图各缩放级别比例尺对应的距离（米），从19级到3级
    private static final int[] ZOOM_DISTANCES = {20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000,
            50000, 100000, 200000, 500000, 1000000, 2000000};

    /**
     * 按路线距离（米）换算地图缩放级别，调用处再加3
     */
    public static int convertTodistence(int distance) {
        for (int i = 0; i < ZOOM_DISTANCES.length; i++) {
            if (ZOOM_DISTANCES[i] > distance) {
                return 16 - i;
            }
        }
        return 0;
    }
}
