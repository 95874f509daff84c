// Stand-in for com.baidu.mapapi.CoordType (Baidu map SDK, not had here): the coordinate systems by name.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
