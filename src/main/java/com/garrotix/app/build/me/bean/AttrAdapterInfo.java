/*
 * Bean for one attribute entry: id, name and price from the response, plus a checked flag read
 * through isChecked and written through setChecked.
 */
package com.garrotix.app.build.me.bean;

/**
 * 需求属性（get_attr 的 body.attr）
 */
public class AttrAdapterInfo {
    private int attr_id;//属性id
    private String attr_name;//属性名
    private String price;//价格
    /**
     * Defaults to false, so every attribute starts unselected until setChecked(true) is called.
     */
    private boolean checked;//是否选中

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
