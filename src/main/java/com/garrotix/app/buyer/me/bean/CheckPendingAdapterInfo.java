/*
 * A plain data holder for one row of a pending-check list: a model, an amount and several price
 * values kept as strings, two int rise fields, an int flag, and a list of attribute/price pairs.
 * Each field is read and written only through its getter and setter, which store and return values
 * unchanged, with no parsing or checking. toString prints every field for logging, including the
 * attribute list through the list's own toString.
 */
package com.garrotix.app.buyer.me.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds values exactly as they are set, so a field that is never set stays null for strings and
 * lists, or 0 for ints.
 */
public class CheckPendingAdapterInfo {

    private String model;
    /**
     * Amount and the price fields below are strings, so any arithmetic on them needs parsing
     * first, and a null or non-numeric value must be handled there.
     */
    private String amount;
    private String guide_price;
    private String demander_baojia;
    /**
     * Stored as an int beside its string counterpart, so it defaults to 0 when never set.
     */
    private int demander_baojia_rise;
    private String demander_bianjia;
    private int demander_bianjia_rise;
    private String demander_price;
    private String demander_total;
    private int is_beng;
    /**
     * Null until setOrder_model_attr is called. The getter hands back this same list reference, so
     * changes made by a caller show up here too.
     */
    private List<ORDER_Model_ATTR> order_model_attr;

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

    public String getGuide_price() {
        return guide_price;
    }

    public void setGuide_price(String guide_price) {
        this.guide_price = guide_price;
    }

    public String getDemander_baojia() {
        return demander_baojia;
    }

    public void setDemander_baojia(String demander_baojia) {
        this.demander_baojia = demander_baojia;
    }

    public int getDemander_baojia_rise() {
        return demander_baojia_rise;
    }

    public void setDemander_baojia_rise(int demander_baojia_rise) {
        this.demander_baojia_rise = demander_baojia_rise;
    }

    public int getDemander_bianjia_rise() {
        return demander_bianjia_rise;
    }

    public void setDemander_bianjia_rise(int demander_bianjia_rise) {
        this.demander_bianjia_rise = demander_bianjia_rise;
    }

    public String getDemander_bianjia() {
        return demander_bianjia;
    }

    public void setDemander_bianjia(String demander_bianjia) {
        this.demander_bianjia = demander_bianjia;
    }

    public String getDemander_price() {
        return demander_price;
    }

    public void setDemander_price(String demander_price) {
        this.demander_price = demander_price;
    }

    public String getDemander_total() {
        return demander_total;
    }

    public void setDemander_total(String demander_total) {
        this.demander_total = demander_total;
    }

    public int getIs_beng() {
        return is_beng;
    }

    public void setIs_beng(int is_beng) {
        this.is_beng = is_beng;
    }

    public List<ORDER_Model_ATTR> getOrder_model_attr() {
        return order_model_attr;
    }

    public void setOrder_model_attr(List<ORDER_Model_ATTR> order_model_attr) {
        this.order_model_attr = order_model_attr;
    }

    /**
     * Both rise ints are printed inside quotes, unlike is_beng. Anything that parses this output
     * has to allow for both forms.
     */
    @Override
    public String toString() {
        return "CheckPendingAdapterInfo{" +
                "model='" + model + '\'' +
                ", amount='" + amount + '\'' +
                ", guide_price='" + guide_price + '\'' +
                ", demander_baojia='" + demander_baojia + '\'' +
                ", demander_baojia_rise='" + demander_baojia_rise + '\'' +
                ", demander_bianjia='" + demander_bianjia + '\'' +
                ", demander_bianjia_rise='" + demander_bianjia_rise + '\'' +
                ", demander_price='" + demander_price + '\'' +
                ", demander_total='" + demander_total + '\'' +
                ", is_beng=" + is_beng +
                ", order_model_attr=" + order_model_attr +
                '}';
    }

    /**
     * Unlike the outer class, it implements Serializable, so its instances can go through Java
     * serialization on their own. A whole CheckPendingAdapterInfo cannot.
     */
    public static class ORDER_Model_ATTR implements Serializable {

        /**
         * Both the attribute name and its price are plain strings, and either is null until set.
         */
        private String attr_name;
        private String price;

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
