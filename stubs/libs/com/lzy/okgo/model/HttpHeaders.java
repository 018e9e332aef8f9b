// Stand-in for OkGo 3.x (com.lzy.okgo.model), not served by any registry: request headers by name.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
