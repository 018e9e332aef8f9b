// Stand-in for the Baidu map SDK (com.baidu.mapapi), not served by any registry: initialize fails, as the SDK does,
// until the user's agreement to the privacy policy has been given.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {

    private static boolean agreePrivacy;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) throws BaiduMapSDKException {
        if (!agreePrivacy) {
            throw new BaiduMapSDKException("privacy policy not agreed");
        }
    }
}
