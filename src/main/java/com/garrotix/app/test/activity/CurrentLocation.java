/*
 * Process-wide static coordinates and fix time, each zero until something assigns them.
 */
package com.garrotix.app.test.activity;

public class CurrentLocation {

    public static double latitude = 0; // 纬度
    public static double longitude = 0; // 经度
    public static long locTime = 0;
}
