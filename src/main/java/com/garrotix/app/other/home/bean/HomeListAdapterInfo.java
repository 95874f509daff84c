/*
 * Carries one supplier name from a response through a getter and a setter, without any processing.
 */
package com.garrotix.app.other.home.bean;

/**
 * 供应商（body.supplier）
 */
public class HomeListAdapterInfo {
    private String supplier;//供应商名称

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }
}
