/*
 * Holds one record as twelve private fields, with a getter and setter for each and a toString that
 * prints all twelve. Ids and codes are ints, while the reason, the supplier, the names and every
 * time value are Strings stored unparsed.
 */
package com.garrotix.app.other.audit.bean;

public class PriceChangeAdapterInfo {

    /**
     * The three ids and the status and is_check codes read 0 until set, because int fields default
     * to zero.
     */
    private int record_id;
    private int sid;
    private String reason;
    /**
     * Time values stay as raw Strings and no format is checked or parsed here, so comparing or
     * ordering them is up to the caller.
     */
    private String create_time;
    private String time_limit;
    private String time_limit_end;
    private int status;
    private String model;
    private int subject_id;
    private String supplier;

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    /**
     * Returns subject_name, which is declared further down; Java allows fields anywhere in the
     * class body, so the order does not matter to these accessors.
     */
    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    private String subject_name;

    @Override
    public String toString() {
        // Strings are quoted and ints are printed bare, so an unset reason prints as
        // reason='null'.
        return "PriceChangeAdapterInfo{" +
                "record_id=" + record_id +
                ", sid=" + sid +
                ", reason='" + reason + '\'' +
                ", create_time='" + create_time + '\'' +
                ", time_limit='" + time_limit + '\'' +
                ", time_limit_end='" + time_limit_end + '\'' +
                ", status=" + status +
                ", model='" + model + '\'' +
                ", subject_id=" + subject_id +
                ", supplier='" + supplier + '\'' +
                ", subject_name='" + subject_name + '\'' +
                ", is_check=" + is_check +
                '}';
    }

    /**
     * Declared after toString, but still part of every instance and printed by it as is_check.
     */
    private int is_check;

}
