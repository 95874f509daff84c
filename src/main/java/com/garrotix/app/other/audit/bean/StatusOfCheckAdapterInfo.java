/*
 * Holds one model row of a completion audit: the model name, planned and completed quantities, and
 * a unit price. All are strings, so arithmetic on them needs parsing first. Setters store each
 * value as given.
 */
package com.garrotix.app.other.audit.bean;

/**
 * 完工审核的型号行（body.model）
 */
public class StatusOfCheckAdapterInfo {
    private String model;//型号
    private String amount;//方量
    private String complete_amount;//完成量
    private String price;//单价，取自 complete_record.model_price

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
