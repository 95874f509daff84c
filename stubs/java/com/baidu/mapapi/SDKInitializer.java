// Stand-in for com.baidu.mapapi.SDKInitializer (Baidu map SDK: a native renderer and Baidu's servers, not had
// here): nothing to load or authorise; the plain stand-in map needs no set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
