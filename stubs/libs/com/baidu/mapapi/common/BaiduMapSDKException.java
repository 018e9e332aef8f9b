// Stand-in for the Baidu map SDK (com.baidu.mapapi.common), not served by any registry: the SDK's start-up failure.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {

    public BaiduMapSDKException(String message) {
        super(message);
    }
}
