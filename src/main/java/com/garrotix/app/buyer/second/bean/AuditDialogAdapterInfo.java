/*
 * Pairs an int audit_id with an audit_name string; with no logic, an unset id reads as 0 and an
 * unset name as null.
 */
package com.garrotix.app.buyer.second.bean;

public class AuditDialogAdapterInfo {
    private int audit_id;
    private String audit_name;

    public int getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(int audit_id) {
        this.audit_id = audit_id;
    }

    public String getAudit_name() {
        return audit_name;
    }

    public void setAudit_name(String audit_name) {
        this.audit_name = audit_name;
    }
}
