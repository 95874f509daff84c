/*
 * Thin static wrappers for a Baidu map info window: one builds an InfoWindow from a view, a
 * lat/lng point and a vertical pixel offset, and the others show it on the given map or hide it.
 */
package com.garrotix.app.baiduditu.util;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图信息窗 (InfoWindow) 的创建、显示、隐藏
 */
public class BaiDuMapUtil {
    public static InfoWindow createInfoWindow(BaiduMap baiduMap, double lat, double lng, View view, int yOffset) {
        return new InfoWindow(view, new LatLng(lat, lng), yOffset);
    }

    public static void showInfoWindow(BaiduMap baiduMap, InfoWindow infoWindow) {
        baiduMap.showInfoWindow(infoWindow);
    }

    public static void hideInfoWindow(BaiduMap baiduMap, InfoWindow infoWindow) {
        baiduMap.hideInfoWindow();
    }
}
