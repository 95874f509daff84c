/*
 * Plain holder for one audit row: order_id, check_status and is_check as ints, and subject_name,
 * order_name and create_time as strings, with no checks.
 */
package com.garrotix.app.buyer.second.bean;

public class IssuedAuditAdapterInfo {
    private int order_id;
    /**
     * Neither status int is range-checked; both read 0 until set.
     */
    private int check_status;
    private int is_check;
    private String subject_name;
    private String order_name;
    /**
     * The creation time stays a String, so no parsing, formatting or time zone conversion happens
     * in this class.
     */
    private String create_time;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
