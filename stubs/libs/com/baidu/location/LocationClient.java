// Stand-in for the Baidu location SDK (com.baidu.location), a location device: it finds no location by itself.
// start() delivers, on the main thread, to every registered listener the BDLocation handed to the static hook
// setLocation(BDLocation), when one is set; after stop() nothing more is delivered. As in the SDK, a client cannot
// be made before the privacy agreement.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static boolean agreePrivacy;
    private static BDLocation location;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("privacy policy not agreed");
        }
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static void setLocation(BDLocation bdLocation) {
        location = bdLocation;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        final BDLocation fix = location;
        if (fix == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : listeners) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
