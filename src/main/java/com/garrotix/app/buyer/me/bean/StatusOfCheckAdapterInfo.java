/*
 * Plain holder for one model line with its amount, complete_amount and price, all as strings
 * behind getter and setter pairs.
 */
package com.garrotix.app.buyer.me.bean;

public class StatusOfCheckAdapterInfo {
    private String model;
    private String amount;
    /**
     * complete_amount is kept apart from amount; no relation between them is computed here.
     */
    private String complete_amount;
    private String price;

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

    public String getComplete_amount() {
        return complete_amount;
    }

    public void setComplete_amount(String complete_amount) {
        this.complete_amount = complete_amount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
