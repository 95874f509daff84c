package com.garrotix.app.finance.audit.bean;

import java.util.List;

/**
 * Holds one confirmed order line: model, total and completed volume, pumping and supply codes, and
 * a list of extra attributes. The class has only getters, setters and toString, and it checks no
 * value. The ints default to 0 and the strings and list to null until set. Amounts stay strings,
 * so readers must parse them before any arithmetic.
 */
public class ConfirmedAdapterInfo {
    private String amount;//砼总量
    private String complete_amount;//完成量
    private int is_beng;//是否泵送
    private int is_supply;//供货状态
    private String model;//型号
    /**
     * The list reference is stored and returned as is, so changes to it are seen by this object.
     */
    private List<ORDER_ATTR> order_attr;//其它字段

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

    public int getIs_beng() {
        return is_beng;
    }

    public void setIs_beng(int is_beng) {
        this.is_beng = is_beng;
    }

    public int getIs_supply() {
        return is_supply;
    }

    public void setIs_supply(int is_supply) {
        this.is_supply = is_supply;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public List<ORDER_ATTR> getOrder_attr() {
        return order_attr;
    }

    public void setOrder_attr(List<ORDER_ATTR> order_attr) {
        this.order_attr = order_attr;
    }

    @Override
    public String toString() {
        // The attribute list prints through its entries' toString.
        return "ConfirmedAdapterInfo{" +
                "amount='" + amount + '\'' +
                ", complete_amount='" + complete_amount + '\'' +
                ", is_beng=" + is_beng +
                ", is_supply=" + is_supply +
                ", model='" + model + '\'' +
                ", order_attr=" + order_attr +
                '}';
    }

    /**
     * Has no toString of its own, so entries print in Object's default class-and-hash form in the
     * outer toString.
     */
    public static class ORDER_ATTR {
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
