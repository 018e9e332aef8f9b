// Stand-in for the Baidu map SDK (com.baidu.mapapi.model), not served by any registry: the box a map status update
// fits to; the blank map keeps nothing of it.
package com.baidu.mapapi.model;

public class LatLngBounds {

    private LatLngBounds() {
    }

    public static class Builder {

        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
