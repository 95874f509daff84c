// Stand-in for OkGo 3.x com.lzy.okgo.cookie.store.DBCookieStore, written from the app's calls: cookies per
// host kept in SharedPreferences "okgo_cookie", so they outlive the process.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore {
    private final SharedPreferences prefs;

    public DBCookieStore(Context context) {
        prefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    /** A new cookie replaces the one of the same name; an expired one removes it. */
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        Map<String, String> byName = new LinkedHashMap<>();
        for (Cookie cookie : stored(url)) byName.put(cookie.name(), cookie.toString());
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                byName.remove(cookie.name());
            } else {
                byName.put(cookie.name(), cookie.toString());
            }
        }
        prefs.edit().putStringSet(url.host(), new HashSet<>(byName.values())).apply();
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Cookie cookie : stored(url)) {
            if (cookie.matches(url)) cookies.add(cookie);
        }
        return cookies;
    }

    /** The unexpired cookies kept for the URL's host. */
    private List<Cookie> stored(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String text : prefs.getStringSet(url.host(), Collections.<String>emptySet())) {
            Cookie cookie = Cookie.parse(url, text);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) cookies.add(cookie);
        }
        return cookies;
    }
}
