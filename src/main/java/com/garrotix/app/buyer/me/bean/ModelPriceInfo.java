/*
 * Pairs a model with its price, both kept as strings, so the price text is stored without numeric
 * conversion.
 */
package com.garrotix.app.buyer.me.bean;

public class ModelPriceInfo {
    private String model;
    private String price;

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
