// Stand-in for com.baidu.mapapi.map.InfoWindow (Baidu map SDK, not had here): a view pinned to a point, kept
// as data by BaiduMap.showInfoWindow; the plain stand-in map does not draw it.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    private final View view;
    private final int yOffset;
    private LatLng position;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
