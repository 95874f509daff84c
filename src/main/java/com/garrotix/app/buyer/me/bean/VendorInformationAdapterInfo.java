/*
 * Holds a model and its amount as two strings with getters and setters and no logic.
 */
package com.garrotix.app.buyer.me.bean;

public class VendorInformationAdapterInfo {
    private String model;
    private String amount;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
