/*
 * Turns a relative path into a full address on the image server, leaving empty or absolute values
 * unchanged.
 */
package com.garrotix.app.utils;

import com.blankj.utilcode.util.StringUtils;
import com.garrotix.app.config.ServerApiConfig;

/**
 * 服务器返回的相对路径补全为完整地址
 */
public class HttpUtils {

    /**
     * 已是 http 地址或为空时原样返回，否则加上文件服务器地址
     */
    public static String getHttpUrl(String path) {
        if (StringUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        // A leading slash is dropped before joining, so "/a.png" and "a.png" both become img_url
        // followed by "a.png".
        return ServerApiConfig.img_url + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * 图片地址，规则同 getHttpUrl
     */
    public static String getHttpImageUrl(String path) {
        return getHttpUrl(path);
    }
}
