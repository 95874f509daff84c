// Stand-in for OkGo 3.x com.lzy.okgo.cache.CacheMode, written from the app's calls (NO_CACHE only).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
