// Stand-in for com.baidu.mapapi.map.UiSettings (Baidu map SDK, not had here): the plain stand-in map has no compass.
package com.baidu.mapapi.map;

public final class UiSettings {
    public void setCompassEnabled(boolean enabled) {
    }
}
