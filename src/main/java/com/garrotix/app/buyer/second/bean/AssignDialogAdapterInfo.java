/*
 * Plain holder for five values with a getter and setter each; nothing is validated, so setters
 * store whatever they get, null included.
 */
package com.garrotix.app.buyer.second.bean;

public class AssignDialogAdapterInfo {
    /**
     * An int, so it reads 0 until set.
     */
    private int develop_id;
    private String name;
    /**
     * Kept as a String, so leading zeros or spaces are not altered.
     */
    private String phone;
    private String develop_name;
    private String legal_person;

    public int getDevelop_id() {
        return develop_id;
    }

    public void setDevelop_id(int develop_id) {
        this.develop_id = develop_id;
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

    public String getDevelop_name() {
        return develop_name;
    }

    public void setDevelop_name(String develop_name) {
        this.develop_name = develop_name;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }
}
