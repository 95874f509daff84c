/*
 * A plain data holder for one price-change record. Ids and flags are ints, and the reason,
 * supplier, subject name, model and all time values are strings. Every field has a getter and
 * setter that store and return the value unchanged. toString lists all twelve fields for logging.
 */
package com.garrotix.app.buyer.me.bean;

public class PriceChangeAdapterInfo {

    /**
     * The int ids default to 0 when never set, so 0 cannot be told apart from "missing" through
     * these getters.
     */
    private int record_id;
    private int sid;
    private String reason;
    /**
     * All three time values are kept as unparsed strings. Comparing or formatting them is left to
     * the caller, which must cope with null.
     */
    private String create_time;
    private String time_limit;
    private String time_limit_end;
    /**
     * An int code with no meaning attached here; callers decide what each value selects.
     */
    private int status;
    private String model;
    private int subject_id;
    private String supplier;
    private String subject_name;
    /**
     * Also an int, so a missing value reads as 0.
     */
    private int is_check;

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


    /**
     * String fields are wrapped in quotes and int fields are not, so a null string prints as
     * 'null' inside quotes.
     */
    @Override
    public String toString() {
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
}
