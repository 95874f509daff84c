// Stand-in for com.baidu.mapapi.map.LogoPosition (Baidu map SDK, not had here).
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionRightBottom
}
