// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.route), an online service: a cycling route search;
// the riding type does not change the stand-in's speed.
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption {

    PlanNode from;
    PlanNode to;

    public BikingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public BikingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    public BikingRoutePlanOption ridingType(int ridingType) {
        return this;
    }
}
