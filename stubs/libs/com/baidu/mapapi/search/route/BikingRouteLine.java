// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.route), an online service: a cycling route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class BikingRouteLine extends RouteLine {
}
