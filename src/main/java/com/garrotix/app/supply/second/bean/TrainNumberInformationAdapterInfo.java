/*
 * Holds one vehicle trip: its id, plate, status, start and end times, driver, carried amount and
 * refusal reason.
 */
package com.garrotix.app.supply.second.bean;

/**
 * 车次
 */
public class TrainNumberInformationAdapterInfo {
    /**
     * Trip id; as an int it reads 0 until it is set.
     */
    private int car_id;
    private String number; //车牌号
    /**
     * The status codes are not defined in this class.
     */
    private int status;
    /**
     * Both times are kept as the text received.
     */
    private String start_time;
    private String end_time;
    /**
     * The driver is held as a single string, not as a link to a driver record.
     */
    private String driver;
    /**
     * A string, so totals across trips need parsing first; "12.5" and "7.5" sum to 20.
     */
    private String amount; //运输量
    private String refuse_reason;

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }
}
