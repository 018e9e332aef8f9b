// Stand-in for OkGo 3.x (com.lzy.okgo.model), not served by any registry: the converted body, and the raw answer
// as text (the HTTP status, or the failure when no answer came).
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final String rawResponse;

    public Response(T body, String rawResponse) {
        this.body = body;
        this.rawResponse = rawResponse;
    }

    public T body() {
        return body;
    }

    public String getRawResponse() {
        return rawResponse;
    }
}
