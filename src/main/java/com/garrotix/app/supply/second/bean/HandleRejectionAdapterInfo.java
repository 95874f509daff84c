/*
 * Plain mutable holder for one rejection record: an id and a subject, text fields such as reason,
 * content and fail_reason, who failed it and when, and a time window. Each field has a getter and
 * a setter with the same snake_case name, and no value is checked or converted.
 */
package com.garrotix.app.supply.second.bean;

public class HandleRejectionAdapterInfo {

    /**
     * Unset int fields such as record_id, subject_id and is_rise read as 0, so 0 cannot be told
     * apart from a missing value.
     */
    private int record_id;
    /**
     * All times here, including fail_time, time_limit and time_limit_end, stay as raw strings;
     * parsing or formatting is left to whoever reads them.
     */
    private String create_time;
    private String reason;
    private String content;
    private String fail_time;
    private String fail_user;
    private int subject_id;
    private String subject_name;
    private String model;
    private String time_limit;
    private String time_limit_end;
    private String fail_reason;
    /**
     * Kept as an int rather than a boolean, so the setter stores any value it receives unchanged.
     */
    private int is_rise;

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFail_time() {
        return fail_time;
    }

    public void setFail_time(String fail_time) {
        this.fail_time = fail_time;
    }

    public String getFail_user() {
        return fail_user;
    }

    public void setFail_user(String fail_user) {
        this.fail_user = fail_user;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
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

    public String getFail_reason() {
        return fail_reason;
    }

    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }

    public int getIs_rise() {
        return is_rise;
    }

    public void setIs_rise(int is_rise) {
        this.is_rise = is_rise;
    }
}
