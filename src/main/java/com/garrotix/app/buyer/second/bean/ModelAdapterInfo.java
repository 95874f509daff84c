/*
 * Holds one model entry with id, name, sn, permission and a checked flag; it implements
 * Serializable, so it can be put into a Bundle or Intent extra as is.
 */
package com.garrotix.app.buyer.second.bean;

import java.io.Serializable;

public class ModelAdapterInfo implements Serializable {
    private int model_id;
    private String model;
    private int sn;
    private String permission;
    /**
     * checked starts false and is serialized with the other fields, since it is not transient.
     */
    private boolean checked;

    public int getModel_id() {
        return model_id;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
