/*
 * Holds one item that ToAuditAdapter shows: amount strings, the is_beng and is_supply ints, the
 * model and a list of ORDER_ATTR attributes. The adapter parses amount as a float and picks the
 * model suffix from is_supply and the 泵送 text from is_beng. It also joins each attribute's
 * attr_name. It reads neither complete_amount nor any price.
 */
package com.garrotix.app.build.audit.bean;

import java.util.List;

public class ToAuditAdapterInfo {
    /**
     * Kept as a String. ToAuditAdapter passes it to Float.parseFloat, so a null or non-numeric
     * value makes binding that row throw.
     */
    private String amount;
    private String complete_amount;
    private int is_beng;
    private int is_supply;
    private String model;
    /**
     * The getter returns this same list, or null when it was never set. ToAuditAdapter's emptiness
     * check on it decides between the joined names and the fallback text.
     */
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
        return "ToAuditAdapterInfo{" +
                "amount='" + amount + '\'' +
                ", complete_amount='" + complete_amount + '\'' +
                ", is_beng=" + is_beng +
                ", is_supply=" + is_supply +
                ", model='" + model + '\'' +
                ", order_attr=" + order_attr +
                '}';
    }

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

        /**
         * Prints both fields quoted, so attr_name A and price 10 give ORDER_ATTR{attr_name='A',
         * price='10'}. The outer toString shows the list through this method.
         */
        @Override
        public String toString() {
            return "ORDER_ATTR{" +
                    "attr_name='" + attr_name + '\'' +
                    ", price='" + price + '\'' +
                    '}';
        }
    }
}
