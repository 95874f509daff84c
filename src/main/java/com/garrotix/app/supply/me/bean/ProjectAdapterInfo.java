/*
 * Describes one project or company a user can pick at login: several integer ids, company and
 * project names, a status code, and a local selection flag.
 */
package com.garrotix.app.supply.me.bean;

/**
 * 登录时可选的项目/单位
 */
public class ProjectAdapterInfo {
    private int id;
    private String company;
    private String subject_name;
    /**
     * A bare int code that this class does not interpret.
     */
    private int subject_status;
    private int subject_id;
    private int manage_id;
    private int finance_id;
    private boolean check;      //是否选中(本地)

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public int getSubject_status() {
        return subject_status;
    }

    public void setSubject_status(int subject_status) {
        this.subject_status = subject_status;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getManage_id() {
        return manage_id;
    }

    public void setManage_id(int manage_id) {
        this.manage_id = manage_id;
    }

    public int getFinance_id() {
        return finance_id;
    }

    public void setFinance_id(int finance_id) {
        this.finance_id = finance_id;
    }

    /**
     * Starts false on every new instance, so each entry is unselected until setCheck is called.
     * Keeping only one entry selected is left to the caller.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
