// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.core), an online service: one place found near a point.
package com.baidu.mapapi.search.core;

public class PoiInfo {

    private String name;
    private String address;
    private int distance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
