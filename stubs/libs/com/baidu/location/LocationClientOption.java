// Stand-in for the Baidu location SDK (com.baidu.location), a location device: the settings of a real fix; the
// stand-in's fix is the one handed to LocationClient.setLocation, so they change nothing.
package com.baidu.location;

public class LocationClientOption {

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setOnceLocation(boolean onceLocation) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public void setOpenAutoNotifyMode() {
    }

    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int locSensitivity) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
