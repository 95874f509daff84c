/*
 * Plain mutable holder for one subject row in a list: the subject's id and name, its creation
 * time, a status code, two amount-like strings and four int markers. Accessors pass values
 * straight through with no checks.
 */
package com.garrotix.app.supply.second.bean;

public class ItemListAdapterInfo {

    /**
     * already and expect_total are strings, not numbers, so any arithmetic or comparison needs the
     * caller to parse them first.
     */
    private String already;
    private String create_time;
    private String expect_total;
    /**
     * A bare int code; no range is enforced here.
     */
    private int status;
    private int subject_id;
    private String subject_name;

    /**
     * These four markers are ints that read 0 until set, and any value, not just 0 or 1, is kept
     * as given.
     */
    private int has_info;
    private int has_quote;
    private int is_block;
    private int is_tip;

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

    public int getHas_info() {
        return has_info;
    }

    public void setHas_info(int has_info) {
        this.has_info = has_info;
    }

    public int getHas_quote() {
        return has_quote;
    }

    public void setHas_quote(int has_quote) {
        this.has_quote = has_quote;
    }

    public int getIs_block() {
        return is_block;
    }

    public void setIs_block(int is_block) {
        this.is_block = is_block;
    }

    public int getIs_tip() {
        return is_tip;
    }

    public void setIs_tip(int is_tip) {
        this.is_tip = is_tip;
    }
}
