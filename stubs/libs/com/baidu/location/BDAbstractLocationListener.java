// Stand-in for the Baidu location SDK (com.baidu.location), a location device: told each location fix.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
