// Stand-in for the Baidu map SDK (com.baidu.mapapi.map), whose renderer is native: a line on the map, never drawn.
package com.baidu.mapapi.map;

public class Polyline extends Overlay {

    Polyline() {
    }
}
