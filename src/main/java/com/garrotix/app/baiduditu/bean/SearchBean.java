/*
 * Receives one suggestion entry through fastjson property mapping, reusing
 * BaiDuSurroundingSearch.Location for the nested coordinates.
 */
package com.garrotix.app.baiduditu.bean;

/**
 * 百度 place/v2/suggestion 输入提示的一条结果 (fastjson): name, address, location.lat/lng
 */
public class SearchBean {
    private String name;
    private String address;
    /**
     * Null when an entry has no location; FragmentBaiDuSelectAdr3 skips such entries.
     */
    private BaiDuSurroundingSearch.Location location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public BaiDuSurroundingSearch.Location getLocation() {
        return location;
    }

    public void setLocation(BaiDuSurroundingSearch.Location location) {
        this.location = location;
    }
}
