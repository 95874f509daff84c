/*
 * Holds one completion record: submit time, explanation, a comma-separated image string, rejection
 * reason, review status, and a list of model guide prices in the nested MODEL_PRICE type. It only
 * stores and returns what it is given.
 */
package com.garrotix.app.finance.demand.bean;

import java.util.List;

/**
 * 完工记录（body.complete_record）
 */
public class InProgressAdapterInfo {
    private String create_time;//提交时间
    private String reason;//说明
    /**
     * All images share one string, so callers must split it on commas themselves.
     */
    private String img;//图片，逗号分隔
    private String refuse_reason;//驳回原因
    private int status;//审核状态
    /**
     * Stays null until set, and the getter returns the stored list itself, so changes made through
     * it are visible here.
     */
    private List<MODEL_PRICE> model_price;//指导价

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MODEL_PRICE> getModel_price() {
        return model_price;
    }

    public void setModel_price(List<MODEL_PRICE> model_price) {
        this.model_price = model_price;
    }

    /**
     * 型号指导价
     */
    public static class MODEL_PRICE {
        /**
         * Model and price are both plain strings, so the price is not checked to be numeric.
         */
        private String model;//型号
        private String price;//指导价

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
}
