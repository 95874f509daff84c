/*
 * Holds one supplier search row: the company, a distance kept as a String so no unit or number
 * parsing happens here, and a checked flag that starts false.
 */
package com.garrotix.app.buyer.second.bean;

public class SearchSupplierAdapterInfo {
    private String company;
    private String distance;
    private boolean checked;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
