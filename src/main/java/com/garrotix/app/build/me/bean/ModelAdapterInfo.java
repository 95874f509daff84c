/*
 * Holds one model row with its amount, pump flag, status, a checked flag and a list of attribute
 * rows; each attribute is an ORDER_ATTR with an id, a name and a price. Both classes only store
 * values through getters and setters: unset ints read 0, unset Strings and the list read null, and
 * checked reads false.
 */
package com.garrotix.app.build.me.bean;

import java.util.List;

/**
 * 型号（get_model 的 body.model、getAllModel 的 body.list）及已添加的型号行
 */
public class ModelAdapterInfo {
    private String model;//型号
    /**
     * amount is a String, so any sum over rows has to parse it first.
     */
    private String amount;//方量
    private int model_id;//型号id
    /**
     * Only 1 and 2 are described; an unset row reads 0, which is neither.
     */
    private int is_beng;//1泵送 2不泵送
    private int status;//1已选型 2全部型号
    private boolean checked;//是否选中
    /**
     * The setter stores the list reference it is given, so changes made through that reference
     * show in this row.
     */
    private List<ORDER_ATTR> order_attr;//属性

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

    public int getModel_id() {
        return model_id;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public int getIs_beng() {
        return is_beng;
    }

    public void setIs_beng(int is_beng) {
        this.is_beng = is_beng;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<ORDER_ATTR> getOrder_attr() {
        return order_attr;
    }

    public void setOrder_attr(List<ORDER_ATTR> order_attr) {
        this.order_attr = order_attr;
    }

    /**
     * 型号行的属性
     */
    public static class ORDER_ATTR {
        private int attr_id;//属性id
        private String attr_name;//属性名
        /**
         * price is text too, like amount.
         */
        private String price;//价格

        public int getAttr_id() {
            return attr_id;
        }

        public void setAttr_id(int attr_id) {
            this.attr_id = attr_id;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
