/*
 * Holds one pump-station row for viewing: model and unit count as strings, plus a status code and
 * a delete flag that can only be set.
 */
package com.garrotix.app.supply.me.bean;

/**
 * 混凝土泵站信息(查看)
 */
public class MyInformationAdapterInfo {
    private String model;       //型号
    /**
     * A string, not a number, so empty or non-numeric values are kept exactly as received.
     */
    private String amount;      //台数
    private int info_status;
    private boolean showDelete;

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

    public void setInfo_status(int info_status) {
        this.info_status = info_status;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
