// Stand-in for the Baidu map SDK (com.baidu.mapapi.map), not served by any registry: a change of the map's target
// (the centre of some bounds) or of its zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {

    private final LatLngBounds bounds;
    private final float zoom;

    MapStatusUpdate(LatLngBounds bounds, float zoom) {
        this.bounds = bounds;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus status) {
        return new MapStatus(bounds == null ? status.target : bounds.getCenter(), Float.isNaN(zoom) ? status.zoom : zoom);
    }
}
