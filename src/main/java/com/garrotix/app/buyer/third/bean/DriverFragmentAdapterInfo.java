/*
 * Data holder for one record with a develop id, contact name and phone, develop_name, ID number,
 * creation time and business licence, each read and written through a getter and setter named
 * after its snake_case key.
 */
package com.garrotix.app.buyer.third.bean;

public class DriverFragmentAdapterInfo {
    /**
     * A primitive int, so a record parsed without this key reads as 0 rather than null.
     */
    private int develop_id;
    private String name;
    private String phone;
    private String develop_name;
    private String id_num;
    /**
     * Kept as text exactly as received; nothing here parses or formats it.
     */
    private String create_time;
    private String business_license;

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

    public String getId_num() {
        return id_num;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }
}
