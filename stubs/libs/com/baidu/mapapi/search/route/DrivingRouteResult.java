// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.route), an online service: the driving routes found.
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRouteResult {

    private final List<DrivingRouteLine> routeLines;

    DrivingRouteResult(List<DrivingRouteLine> routeLines) {
        this.routeLines = routeLines;
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
