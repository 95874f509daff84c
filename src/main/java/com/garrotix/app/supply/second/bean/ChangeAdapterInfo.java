/*
 * Holds the name of one concrete model that may be chosen for a change.
 */
package com.garrotix.app.supply.second.bean;

/**
 * 可变更的混凝土型号
 */
public class ChangeAdapterInfo {
    private String model;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
