/*
 * Carries one picked place between Android components as a Parcelable. writeToParcel flattens the
 * five fields, and CREATOR rebuilds an instance through the protected Parcel constructor, which
 * must read them back in the same order. The setters and the no-arg constructor let callers fill
 * an instance field by field.
 */
package com.garrotix.app.baiduditu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地址选择结果: 名称、详细地址、经纬度, 以及是否为当前位置.
 * Parcelable only (not Serializable), so putExtra(String, AddressDetail) stays unambiguous.
 */
public class AddressDetail implements Parcelable {
    private String title;
    private String detail;
    private double lat;
    private double lng;
    private boolean currentLocation;

    public AddressDetail() {
    }

    /**
     * The read order must mirror writeToParcel exactly: two strings, two doubles, then one byte. A
     * new field has to be added at the same position in both methods.
     */
    protected AddressDetail(Parcel in) {
        title = in.readString();
        detail = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        // The flag travels as a byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        currentLocation = in.readByte() != 0;
    }

    /**
     * The platform looks up this static field by the name CREATOR to unparcel instances; newArray
     * supplies typed arrays of the right size.
     */
    public static final Creator<AddressDetail> CREATOR = new Creator<AddressDetail>() {
        @Override
        public AddressDetail createFromParcel(Parcel in) {
            return new AddressDetail(in);
        }

        @Override
        public AddressDetail[] newArray(int size) {
            return new AddressDetail[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeByte((byte) (currentLocation ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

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

    public boolean isCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(boolean currentLocation) {
        this.currentLocation = currentLocation;
    }

    @Override
    public String toString() {
        // Includes the coordinates and the flag so that logged instances can be told apart.
        return "AddressDetail{title='" + title + "', detail='" + detail + "', lat=" + lat + ", lng=" + lng
                + ", currentLocation=" + currentLocation + "}";
    }
}
