/*
 * Carries one record's ids, reason, times, status, model, supplier, subject and check flag as
 * plain fields. It has getters, setters and a toString, and it checks or converts nothing.
 */
package com.garrotix.app.build.audit.bean;

public class PriceChangeAdapterInfo {
    /**
     * The int fields record_id, sid, status, subject_id and is_check read 0 until set. Through the
     * getters, 0 cannot be told apart from a value that was never set.
     */
    private int record_id;
    private int sid;
    private String reason;
    /**
     * All times are kept as the Strings they were set with. Nothing here parses or compares them,
     * so create_time, time_limit and time_limit_end may hold any format.
     */
    private String create_time;
    private String time_limit;
    private String time_limit_end;
    /**
     * status and is_check are raw ints, and this class defines no names or ranges for their
     * values.
     */
    private int status;
    private String model;
    private int subject_id;
    private String supplier;
    private String subject_name;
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
     * Ints print bare and Strings print in single quotes, and an unset String prints as 'null'.
     * For example, record_id 7 with reason unset gives record_id=7, ..., reason='null'.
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
