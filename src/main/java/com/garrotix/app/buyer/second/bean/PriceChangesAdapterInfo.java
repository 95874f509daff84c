/*
 * Mutable holder for one price-change record: times, a percent, a rise flag or amount, model,
 * reason, record id, a status code, supplier and a time window. Every value is stored and returned
 * as given, and toString renders all of them for logging or debugging.
 */
package com.garrotix.app.buyer.second.bean;

public class PriceChangesAdapterInfo {
    /**
     * All three time fields are plain strings; no date parsing or ordering between create_time,
     * time_limit and time_limit_end is done here.
     */
    private String create_time;
    /**
     * demander_percent is text while demander_rise is a primitive int, so the rise reads 0 until
     * set but the percent reads null.
     */
    private String demander_percent;
    private int demander_rise;
    private String model;
    private String reason;
    private String record_id;
    /**
     * The int status carries no meaning in this class; it is stored and returned unchanged, 0 by
     * default.
     */
    private int status;
    private String supplier;
    private String time_limit;
    private String time_limit_end;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDemander_percent() {
        return demander_percent;
    }

    public void setDemander_percent(String demander_percent) {
        this.demander_percent = demander_percent;
    }

    public int getDemander_rise() {
        return demander_rise;
    }

    public void setDemander_rise(int demander_rise) {
        this.demander_rise = demander_rise;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public String getTime_limit_end() {
        return time_limit_end;
    }

    public void setTime_limit_end(String time_limit_end) {
        this.time_limit_end = time_limit_end;
    }

    @Override
    public String toString() {
        // Lists all ten fields in declaration order, quoting the string fields and leaving the two
        // ints bare, so a null string shows as 'null' inside quotes.
        return "PriceChangesAdapterInfo{" +
                "create_time='" + create_time + '\'' +
                ", demander_percent='" + demander_percent + '\'' +
                ", demander_rise=" + demander_rise +
                ", model='" + model + '\'' +
                ", reason='" + reason + '\'' +
                ", record_id='" + record_id + '\'' +
                ", status=" + status +
                ", supplier='" + supplier + '\'' +
                ", time_limit='" + time_limit + '\'' +
                ", time_limit_end='" + time_limit_end + '\'' +
                '}';
    }
}
