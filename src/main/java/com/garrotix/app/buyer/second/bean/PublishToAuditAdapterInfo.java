/*
 * Pairs a role_name with an is_check int; with no logic, is_check reads 0 until set and holds any
 * int given.
 */
package com.garrotix.app.buyer.second.bean;

public class PublishToAuditAdapterInfo {
    private String role_name;
    private int is_check;

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }
}
