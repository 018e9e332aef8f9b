// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.route), an online service: the walking routes found; never searched for here.
package com.baidu.mapapi.search.route;

public class WalkingRouteResult {
}
