/*
 * Holds one subject row as plain mutable state. Every field starts at its Java default, 0 for ints
 * and null for Strings, and changes only through its matching setter; each getter returns the
 * stored value as is. No constructor is declared, so instances come from the implicit no-argument
 * constructor and are filled field by field, and toString renders all thirteen fields for logging.
 */
package com.garrotix.app.supply.me.bean;

public class AvailableListAdapterInfo {
    private int subject_id;         //标的物id
    private String subject_name;    //标的物名称
    private int status;             //标的物状态
    /**
     * The money amount is kept as text, so any sum or comparison must parse it first, and an unset
     * value is null rather than zero.
     */
    private String expect_total;    //预计总额
    private String create_time;     //创建时间
    private String quotetime_limit; //报价到
    private String developer;       //开发商
    private String subject_type;    //标的物类型
    private String subject_address; //标的物地址
    /**
     * Coordinates and distance are Strings as well, so a caller that plots or sorts by them must
     * convert them and handle null or non-numeric text itself.
     */
    private String longitude;       //经度
    private String latitude;        //纬度
    private String distance;        //距离
    /**
     * Kept as an int rather than a boolean, and nothing here gives particular values a meaning, so
     * callers decide which numbers count as quoted.
     */
    private int is_quote;           //是否报价


    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExpect_total() {
        return expect_total;
    }

    public void setExpect_total(String expect_total) {
        this.expect_total = expect_total;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(String subject_type) {
        this.subject_type = subject_type;
    }

    public String getSubject_address() {
        return subject_address;
    }

    public void setSubject_address(String subject_address) {
        this.subject_address = subject_address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getIs_quote() {
        return is_quote;
    }

    public void setIs_quote(int is_quote) {
        this.is_quote = is_quote;
    }

    public String getQuotetime_limit() {
        return quotetime_limit;
    }

    public void setQuotetime_limit(String quotetime_limit) {
        this.quotetime_limit = quotetime_limit;
    }

    /**
     * Strings are wrapped in single quotes and ints are not, so an unset name prints as
     * subject_name='null' while an unset id prints as subject_id=0.
     */
    @Override
    public String toString() {
        return "AvailableListAdapterInfo{" +
                "subject_id=" + subject_id +
                ", subject_name='" + subject_name + '\'' +
                ", status=" + status +
                ", expect_total='" + expect_total + '\'' +
                ", create_time='" + create_time + '\'' +
                ", quotetime_limit='" + quotetime_limit + '\'' +
                ", developer='" + developer + '\'' +
                ", subject_type='" + subject_type + '\'' +
                ", subject_address='" + subject_address + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", distance='" + distance + '\'' +
                ", is_quote=" + is_quote +
                '}';
    }
}
