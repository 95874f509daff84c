/*
 * Adds a status code to the inherited record; HandleRejectionActivity keeps only the records whose
 * status is 2.
 */
package com.garrotix.app.supply.second.bean;

/**
 * 价格变更记录，status 0已完成 1待确认 2被驳回
 */
public class UnderwayAdapterInfo extends HandleRejectionAdapterInfo {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
