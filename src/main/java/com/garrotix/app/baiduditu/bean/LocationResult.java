/*
 * A write-only bean: it has setters for a result code, a message, latitude, longitude and an
 * address, but no getters, so nothing in this class reads the values back.
 */
package com.garrotix.app.baiduditu.bean;

/**
 * 定位结果: code, msg, 经纬度, 地址
 */
public class LocationResult {
    private int code;
    private String msg;
    private double lat;
    private double lng;
    private String address;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
