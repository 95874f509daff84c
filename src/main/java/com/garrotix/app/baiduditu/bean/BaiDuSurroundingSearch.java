/*
 * Mirrors a nearby-place search reply so that fastjson can fill it through the setters, matching
 * JSON keys to property names. The top level holds a status code and a list of Results; each
 * result holds a name, an address, a city and a nested Location. Renaming a property breaks that
 * mapping.
 */
package com.garrotix.app.baiduditu.bean;

import java.util.List;

/**
 * 百度 place/v2/search 周边检索的返回 (fastjson): status, results[].name/address/city/location.lat/lng
 */
public class BaiDuSurroundingSearch {
    /**
     * Nothing here checks the code, so callers must compare it themselves before reading results.
     */
    private int status;
    /**
     * Stays null when the reply has no results key, because fastjson only calls setters for keys
     * that are present.
     */
    private List<Results> results;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Results> getResults() {
        return results;
    }

    public void setResults(List<Results> results) {
        this.results = results;
    }

    /**
     * Declared static so that fastjson can create it without an enclosing BaiDuSurroundingSearch
     * instance.
     */
    public static class Results {
        private String name;
        private String address;
        private String city;
        private Location location;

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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }
    }

    /** 经纬度, also the location of a SearchBean */
    public static class Location {
        /**
         * Both coordinates stay 0.0 when the JSON leaves them out.
         */
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
