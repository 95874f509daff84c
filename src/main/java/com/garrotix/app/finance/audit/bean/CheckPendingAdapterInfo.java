package com.garrotix.app.finance.audit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the data for one model line with its volume, prices and extra attributes. Nothing in the
 * class checks or derives any value. Each private field has a plain getter and setter, and
 * toString prints all eleven fields. The nested type holds one named extra attribute with its
 * price.
 */
public class CheckPendingAdapterInfo {

    /**
     * Prices, amounts and totals are kept as strings exactly as set. Any arithmetic on them means
     * parsing them first, which fails on text that is not a number.
     */
    private String model;//型号
    private String amount;//砼总量
    private String guide_price;//指导价
    private String demander_baojia;//需求报价
    /**
     * The two rise values are ints, so they default to 0 until set and cannot hold fractions.
     */
    private int demander_baojia_rise;//需求报价上汇率
    private String demander_bianjia;//需求变价
    private int demander_bianjia_rise;//需求变价上汇率
    private String demander_price;//单价
    private String demander_total;//金额

    /**
     * An int that reads 0 when never set. No meaning for its values is fixed in this class.
     */
    private int is_beng;//是否泵送
    /**
     * Null until setOrder_model_attr is called. Both getter and setter pass the same list
     * reference, so changes made through either are seen by this object.
     */
    private List<ORDER_Model_ATTR> order_model_attr;//列表字段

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

    @Override
    public String toString() {
        // The rise ints are printed inside single quotes like the strings, while is_beng is
        // printed bare. The list prints with its own toString.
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
     * The only type here marked Serializable. It has no toString of its own, so inside the outer
     * toString each entry prints in Object's default class-and-hash form.
     */
    public static class ORDER_Model_ATTR implements Serializable {
        private String attr_name;//字段名称
        private String price;//价格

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
