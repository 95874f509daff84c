/*
 * Plain holder for one progress entry: a status int, four strings and a list of model and price
 * pairs, each with a getter and setter.
 */
package com.garrotix.app.buyer.second.bean;

import java.util.List;

public class InProgressAdapterInfo {
    private int status;
    private String create_time;
    private String img;
    /**
     * reason and refuse_reason are separate fields, so setting one never fills the other.
     */
    private String reason;
    private String refuse_reason;
    /**
     * Null until set; no empty list is created here.
     */
    private List<MODEL_PRICE> model_price;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public List<MODEL_PRICE> getModel_price() {
        return model_price;
    }

    public void setModel_price(List<MODEL_PRICE> model_price) {
        this.model_price = model_price;
    }

    /**
     * Static, so each pair needs no enclosing InProgressAdapterInfo instance.
     */
    public static class MODEL_PRICE {
        private String model;
        /**
         * price is a String, so no numeric parsing or rounding is done here.
         */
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
}
