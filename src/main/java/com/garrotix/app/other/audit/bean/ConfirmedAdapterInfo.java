/*
 * Holds a row record with model, amount and completed amount as Strings, the is_beng and is_supply
 * codes as ints, and a list of attribute name and price pairs in the nested ORDER_ATTR type. All
 * members are plain getters and setters with no checks.
 */
package com.garrotix.app.other.audit.bean;

import java.util.List;

public class ConfirmedAdapterInfo {
    private String model;
    private String amount;
    private String complete_amount;
    private int is_beng;
    /**
     * Both codes read 0 until set, because int fields default to zero.
     */
    private int is_supply;
    private List<ORDER_ATTR> order_attr;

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
        // order_attr prints through each entry's toString, which ORDER_ATTR does not override
        // here, so entries show in the default class-name-and-hash form; a null list prints as
        // null.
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
     * Has the same two fields as the ToAuditAdapterInfo entry type but is a separate class, so a
     * list of one cannot be assigned to the other.
     */
    public static class ORDER_ATTR {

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
