package com.garrotix.app.finance.audit.bean;

/**
 * Holds one price change record: its ids, the supplier and subject names, the reason, three time
 * strings, a status code and a confirmation flag. The class only stores values through getters and
 * setters and prints them all in toString. It checks no value, relates no two fields, and assigns
 * no meaning to any status or flag value.
 */
public class PriceChangeAdapterInfo {
    /**
     * The ids are ints that read 0 when never set, so 0 cannot tell "unset" from a real id.
     */
    private int record_id;//采购变价记录id
    private int sid;//供应商id
    private String reason;//原因
    /**
     * The three times are kept as plain strings. No format is parsed or enforced here, so
     * comparing or ordering them is left to the caller.
     */
    private String create_time;//创建时间
    private String time_limit;//调价时间
    private String time_limit_end;//变价结束时间
    /**
     * Both status and is_check are bare ints, 0 by default. This class gives no meaning to any of
     * their values.
     */
    private int status;//状态
    private String model;//型号
    private int subject_id;//标的物id
    private String supplier;//供应商名称
    private String subject_name;//标的物名称

    private int is_check;//是否已确认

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

    @Override
    public String toString() {
        // Strings are printed in single quotes and ints bare, so a null string shows as 'null'.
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
