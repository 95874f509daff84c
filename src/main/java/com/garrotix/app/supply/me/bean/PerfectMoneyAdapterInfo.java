/*
 * Holds one selectable model with its list of nested ORDER_ATTR attributes, where the model and
 * each attribute carry their own checked flag for list selection. Both classes are Serializable,
 * so the whole tree serializes together when the list implementation allows it.
 */
package com.garrotix.app.supply.me.bean;

import java.io.Serializable;
import java.util.List;

public class PerfectMoneyAdapterInfo implements Serializable {
    private String model; //型号
    private int child_id; //报价子id
    private int is_beng;  //是否升级
    private List<ORDER_ATTR> order_attr;  //型号属性
    /**
     * Defaults to false. The model's flag and its attributes' flags are separate fields, so
     * checking the model checks no attribute, and checking an attribute does not check the model.
     */
    private boolean checked;            //item点击状态

    public PerfectMoneyAdapterInfo() {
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

    public int getIs_beng() {
        return is_beng;
    }

    public void setIs_beng(int is_beng) {
        this.is_beng = is_beng;
    }

    public int getChild_id() {
        return child_id;
    }

    public void setChild_id(int child_id) {
        this.child_id = child_id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * order_attr prints through the list's own toString, and because ORDER_ATTR does not override
     * toString, each entry shows as a class name and hash code rather than its fields.
     */
    @Override
    public String toString() {
        return "PerfectMoneyAdapterInfo{" +
                "checked=" + checked +
                ", model='" + model + '\'' +
                ", child_id=" + child_id +
                ", is_beng=" + is_beng +
                ", order_attr=" + order_attr +
                '}';
    }

    public static class ORDER_ATTR implements Serializable {
        private int attr_id;    //属性id
        private String attr_name;//属性名称
        private String price;    //属性价格
        private boolean checked; //item点击状态

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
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

        public int getAttr_id() {
            return attr_id;
        }

        public void setAttr_id(int attr_id) {
            this.attr_id = attr_id;
        }
    }
}
