/*
 * Checks and requests runtime permissions in three groups: storage read and write, camera with
 * storage write, and fine and coarse location. Each request method hands its group to request,
 * which asks only when some permission is missing. All groups use REQUEST_CODE, so the caller
 * tells them apart by the permissions in the result.
 */
package com.garrotix.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 运行时权限：检查与申请。申请结果回到调用页的 onRequestPermissionsResult
 */
public class PermissionHelper {

    public static final int REQUEST_CODE = 1000;

    private static final String[] READ_WRITE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static boolean hasReadWritePermissions(Context context) {
        return EasyPermissions.hasPermissions(context, READ_WRITE);
    }

    public static boolean hasLocationPermissions(Context context) {
        return EasyPermissions.hasPermissions(context, LOCATION);
    }

    public static void requestReadWritePermissions(Context context, ActivityCompat.OnRequestPermissionsResultCallback listener) {
        request(context, READ_WRITE);
    }

    public static void requestCameraPermissions(Context context, ActivityCompat.OnRequestPermissionsResultCallback listener) {
        request(context, CAMERA);
    }

    public static void requestLocationPermissions(Context context, ActivityCompat.OnRequestPermissionsResultCallback listener) {
        request(context, LOCATION);
    }

    /**
     * 已全部授予时不再申请
     */
    private static void request(Context context, String[] permissions) {
        if (!EasyPermissions.hasPermissions(context, permissions)) {
            // The context is cast to Activity, so passing any other kind of Context throws
            // ClassCastException.
            ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
        }
    }
}
