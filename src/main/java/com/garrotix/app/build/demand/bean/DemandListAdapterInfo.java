/*
 * Holds one row of the demand order list as a plain bean: an integer id and status code, plus the
 * name, volumes and times. The text fields are stored exactly as received, and each field has one
 * getter and one setter with no checks or conversion.
 */
package com.garrotix.app.build.demand.bean;

/**
 * 需求单列表条目（order_list 的 body.list）
 */
public class DemandListAdapterInfo {
    private int order_id;//订单id
    private int status;//1待确认 2进行中 3已完成 4已废弃 5审核中
    private String order_name;//需求名称
    /**
     * Volumes are strings, so any sum or comparison must parse them first; a null or non-numeric
     * value is stored as it is.
     */
    private String amount;//需求方量
    private String actually_amount;//实际方量
    /**
     * Times stay as text in whatever format the response uses; nothing here parses or orders them.
     */
    private String create_time;//创建时间
    private String start_time;//开始时间
    private String end_time;//结束时间

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getActually_amount() {
        return actually_amount;
    }

    public void setActually_amount(String actually_amount) {
        this.actually_amount = actually_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
