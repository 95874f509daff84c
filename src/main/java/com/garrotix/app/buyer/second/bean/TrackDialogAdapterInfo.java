/*
 * Mutable pair of an int id and a name, stored and returned unchanged by its getters and setters.
 */
package com.garrotix.app.buyer.second.bean;

public class TrackDialogAdapterInfo {
    private int af_id;
    private String audit_name;

    public int getAf_id() {
        return af_id;
    }

    public void setAf_id(int af_id) {
        this.af_id = af_id;
    }

    public String getAudit_name() {
        return audit_name;
    }

    public void setAudit_name(String audit_name) {
        this.audit_name = audit_name;
    }
}
