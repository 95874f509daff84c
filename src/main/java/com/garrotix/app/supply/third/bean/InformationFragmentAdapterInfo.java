/*
 * Holds one dispatcher with an id, a name and a phone number, all set through plain accessors.
 */
package com.garrotix.app.supply.third.bean;

/**
 * 调度人员
 */
public class InformationFragmentAdapterInfo {
    /**
     * As an int, an id that is never set reads 0.
     */
    private int other_id;
    private String name;
    private String phone;

    public int getOther_id() {
        return other_id;
    }

    public void setOther_id(int other_id) {
        this.other_id = other_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
