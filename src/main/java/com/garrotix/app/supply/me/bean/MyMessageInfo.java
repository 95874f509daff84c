/*
 * Editable pump-station row: model, unit count and status each have a getter and setter, while the
 * delete flag can only be set.
 */
package com.garrotix.app.supply.me.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 混凝土泵站信息(填写)，台数在接口中为 amount
 */
public class MyMessageInfo {
    private String model;       //型号
    /**
     * fastjson reads and writes this field under the key amount, so code uses getNumber and
     * setNumber while the JSON keeps the other name.
     */
    @JSONField(name = "amount")
    private String number;      //台数
    private int info_status;
    private boolean showDelete;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getInfo_status() {
        return info_status;
    }

    public void setInfo_status(int info_status) {
        this.info_status = info_status;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
