/*
 * Pairs an int design_id with a design_name string; with no logic, an unset id reads 0 and an
 * unset name null.
 */
package com.garrotix.app.buyer.second.bean;

public class DesigningDialogAdapterInfo {
    private int design_id;
    private String design_name;

    public int getDesign_id() {
        return design_id;
    }

    public void setDesign_id(int design_id) {
        this.design_id = design_id;
    }

    public String getDesign_name() {
        return design_name;
    }

    public void setDesign_name(String design_name) {
        this.design_name = design_name;
    }
}
