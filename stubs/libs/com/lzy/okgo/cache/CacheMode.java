// Stand-in for OkGo 3.x (com.lzy.okgo.cache), not served by any registry: the cache modes; the stand-in never caches.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
