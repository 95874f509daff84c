/*
 * Pairs a model with its unit price. Both are kept as strings, so any numeric use needs parsing by
 * the caller.
 */
package com.garrotix.app.other.audit.bean;

/**
 * 完工审核的型号单价（body.complete_record.model_price）
 */
public class ModelPriceInfo {
    private String model;//型号
    private String price;//单价

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
