/*
 * Holds one region together with the contract documents for both parties and a company id, all
 * read and written through plain accessors.
 */
package com.garrotix.app.supply.me.bean;

/**
 * 地区及其电子合同
 */
public class PopupAdapterInfo {
    private String area;                //地区
    private String supplier_contract;   //供应商合同
    private String demander_contract;   //采购商合同
    /**
     * A plain int, so if the data leaves it unset it stays at Java's default of 0.
     */
    private int company_id;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSupplier_contract() {
        return supplier_contract;
    }

    public void setSupplier_contract(String supplier_contract) {
        this.supplier_contract = supplier_contract;
    }

    public String getDemander_contract() {
        return demander_contract;
    }

    public void setDemander_contract(String demander_contract) {
        this.demander_contract = demander_contract;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }
}
