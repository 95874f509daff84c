/*
 * Holds one quoted model line as mutable fields plus a list of nested ORDER_Model_ATTR attribute
 * entries. Both classes implement Serializable, so an instance and its list serialize together
 * when the list implementation does too. With no toString override, printing an instance gives
 * Object's class-name-and-hash form.
 */
package com.garrotix.app.supply.me.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing a field changes it, and instances serialized before the change no longer deserialize.
 */
public class ConfirmationOfReceptionAdapterInfo implements Serializable{
    private int child_id;           //报价子Id
    private String model;           //型号
    private String amount;          //数量
    private String guide_price;     //指导价
    private String supplier_baojia; //供货商报价
    /**
     * Each rise flag is stored apart from the String price above it, so changing a price leaves
     * its flag as it was, and the caller must keep the two in step.
     */
    private int supplier_baojia_rise;   //是否浮动
    private String supplier_bianjia;//供货商变价
    private int supplier_bianjia_rise;  //是否浮动
    private String supplier_price;  //供货商价格
    private String supplier_total;  //供货商总计
    private int is_beng;            //是否升级
    private int is_commit;          //是否已提交
    /**
     * The getter hands back this same list and the setter stores the caller's list, so edits made
     * through either side are seen by both; the field stays null until it is set.
     */
    private List<ORDER_Model_ATTR> order_model_attr;    //型号属性

    public int getChild_id() {
        return child_id;
    }

    public void setChild_id(int child_id) {
        this.child_id = child_id;
    }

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

    public String getSupplier_baojia() {
        return supplier_baojia;
    }

    public void setSupplier_baojia(String supplier_baojia) {
        this.supplier_baojia = supplier_baojia;
    }

    public int getSupplier_baojia_rise() {
        return supplier_baojia_rise;
    }

    public void setSupplier_baojia_rise(int supplier_baojia_rise) {
        this.supplier_baojia_rise = supplier_baojia_rise;
    }

    public String getSupplier_bianjia() {
        return supplier_bianjia;
    }

    public void setSupplier_bianjia(String supplier_bianjia) {
        this.supplier_bianjia = supplier_bianjia;
    }

    public int getSupplier_bianjia_rise() {
        return supplier_bianjia_rise;
    }

    public void setSupplier_bianjia_rise(int supplier_bianjia_rise) {
        this.supplier_bianjia_rise = supplier_bianjia_rise;
    }

    public String getSupplier_price() {
        return supplier_price;
    }

    public void setSupplier_price(String supplier_price) {
        this.supplier_price = supplier_price;
    }

    public String getSupplier_total() {
        return supplier_total;
    }

    public void setSupplier_total(String supplier_total) {
        this.supplier_total = supplier_total;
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

    public int getIs_commit() {
        return is_commit;
    }

    public void setIs_commit(int is_commit) {
        this.is_commit = is_commit;
    }

    /**
     * Being static, it needs no outer instance, and it must be Serializable itself for the
     * parent's list to serialize. It shares its name and fields with
     * ToSubmitAdapterInfo.ORDER_Model_ATTR but is a separate type, so a list of one cannot be
     * assigned to the other without copying.
     */
    public static class ORDER_Model_ATTR implements Serializable{
        private String attr_name;  //属性名称
        private String price;      //属性价格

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
