// Stand-in for the Baidu map SDK (com.baidu.mapapi.map), whose renderer is native: it draws nothing, keeps the
// overlays the code adds (getOverlays) and accepts map status updates. performMarkerClick(Marker) stands for a tap
// on a marker.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final List<Overlay> overlays = new ArrayList<>();
    private OnMarkerClickListener onMarkerClickListener;

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void clear() {
        overlays.clear();
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public boolean performMarkerClick(Marker marker) {
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
