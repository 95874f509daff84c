/*
 * Holds two id and name pairs, subject_id with subject_name and sid with supplier, through plain
 * getters and setters. A row that fills only one pair leaves the other at 0 and null, so readers
 * should check the pair they expect.
 */
package com.garrotix.app.build.me.bean;

/**
 * 项目 / 供应商（get_subject、get_supplier 的 body.list）
 */
public class PostDemandAdapterInfo {
    private int subject_id;//项目id
    private int sid;//供应商id
    private String subject_name;//项目名称
    private String supplier;//供应商名称

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }
}
