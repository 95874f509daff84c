// Stand-in for com.baidu.mapapi.map.OverlayOptions (Baidu map SDK, not had here): the description of an overlay
// that BaiduMap.addOverlay turns into one.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
