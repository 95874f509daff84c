/*
 * Data holder for one record carrying both finance and manage ids and company names, plus contact
 * name, phone, ID number, creation time and business licence, each through a plain getter and
 * setter whose name follows the snake_case key.
 */
package com.garrotix.app.buyer.third.bean;

public class InformationFragmentAdapterInfo {
    /**
     * Both ids are primitive ints, so whichever one a record lacks reads as 0, not null.
     */
    private int finance_id;
    private int manage_id;
    private String name;
    private String phone;
    /**
     * The two company fields are independent; nothing here requires one to be set when the other
     * is.
     */
    private String finance_company;
    private String manage_company;
    private String id_num;
    /**
     * Stored as text as received, with no parsing.
     */
    private String create_time;
    private String business_license;

    public int getFinance_id() {
        return finance_id;
    }

    public void setFinance_id(int finance_id) {
        this.finance_id = finance_id;
    }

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

    public String getFinance_company() {
        return finance_company;
    }

    public void setFinance_company(String finance_company) {
        this.finance_company = finance_company;
    }

    public String getManage_company() {
        return manage_company;
    }

    public void setManage_company(String manage_company) {
        this.manage_company = manage_company;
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
