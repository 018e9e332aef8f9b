// Stand-in for OkGo 3.x (com.lzy.okgo.callback), not served by any registry: converts the answer's body and is told,
// on the main thread, when a request starts, succeeds or fails, and finishes.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.io.InputStream;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    T convertResponse(InputStream body) throws IOException;
}
