// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.route), an online service: the cycling routes found.
package com.baidu.mapapi.search.route;

import java.util.List;

public class BikingRouteResult {

    private final List<BikingRouteLine> routeLines;

    BikingRouteResult(List<BikingRouteLine> routeLines) {
        this.routeLines = routeLines;
    }

    public List<BikingRouteLine> getRouteLines() {
        return routeLines;
    }
}
