/*
 * Holds one summary row of a subject in six fields. They can be filled all at once through the
 * full constructor, or one by one through setters after the no-argument constructor; toString
 * prints them all for logging.
 */
package com.garrotix.app.supply.me.bean;

public class ItemListAdapterInfo {
    /**
     * Although it holds a count, it is kept as text, so it must be parsed before any arithmetic.
     */
    private String already;      //报价已审核条数
    private String create_time;  //发布时间
    private String expect_total; //预计价格
    private int status;          //标的物状态
    private int subject_id;      //标的物Id
    private String subject_name; //标的物名称


    /**
     * Leaves every int at 0 and every String at null until the setters run.
     */
    public ItemListAdapterInfo() {
    }

    /**
     * Arguments are positional, and the first three are all Strings, so swapping already,
     * create_time or expect_total still compiles; call sites must keep this exact order.
     */
    public ItemListAdapterInfo(String already, String create_time, String expect_total, int status, int subject_id, String subject_name) {
        this.already = already;
        this.create_time = create_time;
        this.expect_total = expect_total;
        this.status = status;
        this.subject_id = subject_id;
        this.subject_name = subject_name;
    }

    public String getAlready() {
        return already;
    }

    public void setAlready(String already) {
        this.already = already;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getExpect_total() {
        return expect_total;
    }

    public void setExpect_total(String expect_total) {
        this.expect_total = expect_total;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    @Override
    public String toString() {
        return "ItemListAdapterInfo{" +
                "already='" + already + '\'' +
                ", create_time='" + create_time + '\'' +
                ", expect_total='" + expect_total + '\'' +
                ", status=" + status +
                ", subject_id=" + subject_id +
                ", subject_name='" + subject_name + '\'' +
                '}';
    }
}
