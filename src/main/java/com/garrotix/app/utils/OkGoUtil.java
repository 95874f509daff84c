/*
 * Adds a header to the common headers of the global OkGo instance, so each request sent afterwards
 * carries it.
 */
package com.garrotix.app.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

/**
 * OkGo 公共请求头
 */
public class OkGoUtil {

    /**
     * 之后的每个请求都带上该请求头（如登录后的 token）
     */
    public static void addHeader(String key, String value) {
        HttpHeaders headers = new HttpHeaders();
        headers.put(key, value);
        OkGo.getInstance().addCommonHeaders(headers);
    }
}
