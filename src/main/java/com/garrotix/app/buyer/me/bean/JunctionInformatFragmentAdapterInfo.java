/*
 * Plain holder for a payment-order list row, with pay_order_id and status as ints and subject,
 * order name and creation time as strings, reached only through getters and setters.
 */
package com.garrotix.app.buyer.me.bean;

public class JunctionInformatFragmentAdapterInfo {
    private int pay_order_id;
    /**
     * status is kept as a raw int; nothing in this class maps it to a label or limits its range.
     */
    private int status;
    private String subject_name;
    private String order_name;
    private String create_time;

    public int getPay_order_id() {
        return pay_order_id;
    }

    public void setPay_order_id(int pay_order_id) {
        this.pay_order_id = pay_order_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
