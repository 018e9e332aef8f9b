// Stand-in for the Baidu map SDK (com.baidu.mapapi.map), not served by any registry: a change of the map's target or
// zoom, which the blank map accepts.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    MapStatusUpdate() {
    }
}
