/*
 * Holds one sub-account with a separate id field for each role, plus the person's name, phone, job
 * and company, the creation time, a business licence value and a personal-or-company flag.
 */
package com.garrotix.app.supply.third.bean;

/**
 * 自定义身份(子账号)
 */
public class CustomIdentityFragmentAdapterInfo {
    /**
     * The four role ids are plain ints, so any role whose id is not set reads 0.
     */
    private int scid; //供应商子账号id
    private int dcid; //采购商子账号id
    private int dec_id; //施工方子账号id
    private int mcid; //监理子账号id
    private String name;
    private String phone;
    private String job;
    private String company;
    /**
     * Kept as the text received and not parsed here.
     */
    private String create_time;
    /**
     * Held as a string, with no format imposed in this class.
     */
    private String business_license;
    /**
     * Also an int, so an unset flag reads 0, which is neither of the listed values.
     */
    private int is_company; //1个人 2公司

    public int getScid() {
        return scid;
    }

    public void setScid(int scid) {
        this.scid = scid;
    }

    public int getDcid() {
        return dcid;
    }

    public void setDcid(int dcid) {
        this.dcid = dcid;
    }

    public int getDec_id() {
        return dec_id;
    }

    public void setDec_id(int dec_id) {
        this.dec_id = dec_id;
    }

    public int getMcid() {
        return mcid;
    }

    public void setMcid(int mcid) {
        this.mcid = mcid;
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

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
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

    public int getIs_company() {
        return is_company;
    }

    public void setIs_company(int is_company) {
        this.is_company = is_company;
    }
}
