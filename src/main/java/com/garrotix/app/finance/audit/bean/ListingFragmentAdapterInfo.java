/*
 * Holds one row of the payment-review list, keyed by record_id instead of order_id and with an
 * added supplier. fastjson fills it through setters named after the reply's keys, and missing keys
 * leave the Java defaults.
 */
package com.garrotix.app.finance.audit.bean;

/**
 * 结款审核列表条目（pay_list 的 body.list）
 */
public class ListingFragmentAdapterInfo {
    /**
     * Identifies a payment record rather than an order, unlike the other two list rows.
     */
    private int record_id;//记录id
    private int check_status;//审核状态 0待审核 1通过 2驳回
    private int is_check;//是否可以审核
    private String subject_name;//项目名称
    private String order_name;//需求名称
    private String supplier;//供应商
    /**
     * Kept as the reply's string; nothing here parses or checks the stated format.
     */
    private String create_time;//创建时间 yyyy-MM-dd HH:mm:ss

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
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

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
