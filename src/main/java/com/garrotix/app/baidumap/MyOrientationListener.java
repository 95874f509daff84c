package com.garrotix.app.baidumap;

import android.content.Context;

/**
 * 方向传感器监听: 把手机朝向 (x 轴角度) 交给 OnOrientationListener.
 * MapActivity only creates it and sets the listener; nothing starts the sensor.
 */
public class MyOrientationListener {
    private final Context context;
    private OnOrientationListener onOrientationListener;

    public MyOrientationListener(Context context) {
        this.context = context;
    }

    public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
        this.onOrientationListener = onOrientationListener;
    }

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }
}
