/*
 * Holds one transaction record in five mutable fields, set through setters after the implicit
 * no-argument constructor; toString quotes the Strings and prints the two ints bare.
 */
package com.garrotix.app.supply.me.bean;

public class MoneyAdapterInfo {
    /**
     * Defaults to 0 when never set, which a caller cannot tell apart from a real id of 0.
     */
    private int record_id;          //交易记录id
    private String order_name;     //商品名称
    private String subject_name;    //标的物名称
    private String create_time;     //交易时间
    /**
     * A plain int whose values nothing here restricts, so mapping codes to display text is left to
     * callers.
     */
    private int status;             //交易状态


    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "MoneyAdapterInfo{" +
                "record_id=" + record_id +
                ", order_name='" + order_name + '\'' +
                ", subject_name='" + subject_name + '\'' +
                ", create_time='" + create_time + '\'' +
                ", status=" + status +
                '}';
    }
}
