// Stand-in for com.baidu.location.BDLocation (Baidu location SDK, not had here): one fix as LocationClient
// reports it.
package com.baidu.location;

public class BDLocation {
    /** Location types: a fix from GPS, from the network, or from the offline database. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;

    private final double latitude;
    private final double longitude;
    private final String city;
    private final String country;
    private final String addrStr;

    BDLocation(double latitude, double longitude, String city, String country, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.country = country;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The fixed point is reported as a GPS fix. */
    public int getLocType() {
        return TypeGpsLocation;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return 30f;
    }

    /** No direction sensor: 0 degrees. */
    public float getDirection() {
        return 0f;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public Address getAddress() {
        return new Address(addrStr);
    }
}
