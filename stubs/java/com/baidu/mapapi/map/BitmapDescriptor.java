// Stand-in for com.baidu.mapapi.map.BitmapDescriptor (Baidu map SDK, not had here): an icon handle. The plain
// stand-in map draws markers as dots, so no image is kept.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
