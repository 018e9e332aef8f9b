// Stand-in for OkGo 3.x (com.lzy.okgo.request.base), not served by any registry: execute downloads the URL with
// java.net.HttpURLConnection on a background thread, sending OkGo's common headers, and tells the callback on the
// main thread, unless the request was cancelled before its answer came.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public abstract class Request<T, R extends Request> {

    private final String url;
    private Object tag;
    private boolean canceled;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    public void cancel() {
        canceled = true;
    }

    public void execute(final Callback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getRequests().add(this);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Response<T> response = download(callback);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                OkGo.getInstance().getRequests().remove(Request.this);
                                if (canceled) {
                                    return;
                                }
                                if (response.body() != null) {
                                    callback.onSuccess(response);
                                } else {
                                    callback.onError(response);
                                }
                                callback.onFinish();
                            }
                        });
                    }
                }).start();
            }
        });
    }

    private Response<T> download(Callback<T> callback) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                int code = connection.getResponseCode();
                String status = code + " " + connection.getResponseMessage();
                if (code >= 300) {
                    return new Response<T>(null, status);
                }
                InputStream body = connection.getInputStream();
                try {
                    return new Response<T>(callback.convertResponse(body), status);
                } finally {
                    body.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return new Response<T>(null, e.toString());
        }
    }
}
