// Stand-in for com.baidu.mapapi.map.Overlay (Baidu map SDK, not had here): something BaiduMap.addOverlay put on
// the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
