// Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: keeps the common headers that every request
// sends, makes GET requests, and cancels the unanswered requests of a tag.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final List<Request<?, ?>> requests = new ArrayList<>();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<T>(url);
    }

    public OkGo init(Application app) {
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        return this;
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public List<Request<?, ?>> getRequests() {
        return requests;
    }

    public void cancelTag(Object tag) {
        for (Request<?, ?> request : requests) {
            if (request.getTag() == tag) {
                request.cancel();
            }
        }
    }
}
