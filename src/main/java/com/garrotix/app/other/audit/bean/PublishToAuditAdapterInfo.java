/*
 * Pairs a reviewer's role name with an integer review state. The state codes are only stored and
 * returned here, not interpreted.
 */
package com.garrotix.app.other.audit.bean;

/**
 * 审核人及其审核状态（body.check_user）
 */
public class PublishToAuditAdapterInfo {
    private String role_name;//审核人
    private int is_check;//审核状态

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
