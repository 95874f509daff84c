/*
 * Plain holder for five values, an int manage_id and four strings, each with a getter and setter
 * and no validation.
 */
package com.garrotix.app.buyer.second.bean;

public class SupervisorDialogAdapterInfo {
    /**
     * Unset, it reads 0, which this class does not tell apart from a real id of 0.
     */
    private int manage_id;
    private String name;
    /**
     * Kept as a String, so leading zeros and separators stay as stored.
     */
    private String phone;
    private String manage_company;
    private String legal_person;

    public int getManage_id() {
        return manage_id;
    }

    public void setManage_id(int manage_id) {
        this.manage_id = manage_id;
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

    public String getManage_company() {
        return manage_company;
    }

    public void setManage_company(String manage_company) {
        this.manage_company = manage_company;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }
}
