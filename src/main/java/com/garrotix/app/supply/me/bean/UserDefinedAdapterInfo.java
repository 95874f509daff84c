/*
 * Holds one company that a custom account can be linked to: its id, its name, and a check flag
 * that only the app sets, used to mark a selection in a list.
 */
package com.garrotix.app.supply.me.bean;

/**
 * 自定义账号可登录的采购商/供应商
 */
public class UserDefinedAdapterInfo {
    private int id;
    private String company;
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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
