/*
 * Pairs a model name loaded from order_detail with the guide price the user types for it; both are
 * held as strings.
 */
package com.garrotix.app.supply.second.bean;

/**
 * 需求完成申请：型号及指导价
 */
public class NeedToCompleteAdapterInfo {
    private String model;
    private String price; //指导价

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
