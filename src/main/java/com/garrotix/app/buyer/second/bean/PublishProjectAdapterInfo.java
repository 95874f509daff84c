/*
 * Holds one role choice, with role_id, role_name, a type code, an is_default int and a checked
 * flag, each with a getter and setter.
 */
package com.garrotix.app.buyer.second.bean;

public class PublishProjectAdapterInfo {
    private int role_id;
    private String role_name;
    private int type;
    /**
     * is_default is an int rather than a boolean, so any value, not just 0 or 1, can be stored.
     */
    private int is_default;
    /**
     * Starts false until setChecked is called.
     */
    private boolean checked;

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
