/*
 * Holds one vehicle trip entry as plain fields with getters and setters. It carries a trip id, a
 * status code, plate number, driver, departure and receipt times, a discard reason, and a
 * quantity. Times and quantity stay as strings, unparsed, and nothing here ties which fields are
 * filled to the status.
 */
package com.garrotix.app.other.audit.bean;

/**
 * 车次列表条目（car_list 的 body.list）
 */
public class TrainNumberInformationAdapterInfo {
    private int car_id;//车次id
    private int status;//状态 1运输中 2已接收 3已废弃
    private String number;//车牌号
    private String driver;//司机
    private String start_time;//出发时间
    private String end_time;//接收时间
    private String refuse_reason;//废弃原因
    /**
     * Kept as text like the quantities in the other audit beans, so it must be parsed before use
     * in arithmetic.
     */
    private String amount;//方量

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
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

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
