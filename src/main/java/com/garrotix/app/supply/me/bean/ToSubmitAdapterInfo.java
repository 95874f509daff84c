/*
 * Holds one model line awaiting submission, with the same fields as
 * ConfirmationOfReceptionAdapterInfo but with a toString over every field and its own nested
 * ORDER_Model_ATTR type. Values are stored as given: prices, amount and totals stay text, flags
 * stay ints, and the getter and setter share the attribute list by reference. Since the nested
 * class is Serializable as well, an instance and its list can be passed whole wherever
 * serialization is used.
 */
package com.garrotix.app.supply.me.bean;

import java.io.Serializable;
import java.util.List;

public class ToSubmitAdapterInfo implements Serializable{
    private int child_id; //报价子id
    private String model; //型号
    /**
     * Amount and the price fields are Strings, so a product such as amount times price must be
     * computed after parsing, and supplier_total is stored as given rather than derived from them
     * here.
     */
    private String amount; //数量
    private String guide_price;     //指导价
    private String supplier_baojia; //供货商报价
    /**
     * The rise flags are set apart from their prices, so the caller must keep each flag in step
     * with the value it qualifies.
     */
    private int supplier_baojia_rise;    //是否浮动
    private String supplier_bianjia;     //变价
    private int supplier_bianjia_rise;   //是否浮动
    private String supplier_price;      //供货商价格
    private String supplier_total;      //供货商总计
    private int is_beng;                //是否升级
    private int is_commit;              //是否已提交
    private List<ORDER_Model_ATTR> order_model_attr; //型号属性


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

    public int getIs_commit() {
        return is_commit;
    }

    public void setIs_commit(int is_commit) {
        this.is_commit = is_commit;
    }

    public List<ORDER_Model_ATTR> getOrder_model_attr() {
        return order_model_attr;
    }

    public void setOrder_model_attr(List<ORDER_Model_ATTR> order_model_attr) {
        this.order_model_attr = order_model_attr;
    }

    /**
     * Strings appear in single quotes and ints bare, so a fresh instance prints child_id=0,
     * model='null' and order_model_attr=null, while a set list prints through its own toString.
     */
    @Override
    public String toString() {
        return "ToSubmitAdapterInfo{" +
                "child_id=" + child_id +
                ", model='" + model + '\'' +
                ", amount='" + amount + '\'' +
                ", guide_price='" + guide_price + '\'' +
                ", supplier_baojia='" + supplier_baojia + '\'' +
                ", supplier_baojia_rise=" + supplier_baojia_rise +
                ", supplier_bianjia='" + supplier_bianjia + '\'' +
                ", supplier_bianjia_rise=" + supplier_bianjia_rise +
                ", supplier_price='" + supplier_price + '\'' +
                ", supplier_total='" + supplier_total + '\'' +
                ", is_beng=" + is_beng +
                ", is_commit=" + is_commit +
                ", order_model_attr=" + order_model_attr +
                '}';
    }

    /**
     * Static and Serializable, so it can stand alone and travel inside the parent's list; it has
     * no toString, so in the parent's output each entry shows as a class name and hash code.
     */
    public static class ORDER_Model_ATTR implements Serializable{
        private String attr_name;            //属性名称
        private String price;                //属性报价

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
