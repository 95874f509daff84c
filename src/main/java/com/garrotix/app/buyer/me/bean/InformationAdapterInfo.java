/*
 * Plain holder for one message entry: message_id, info_id, type and is_read as ints, and title,
 * content and creation time as strings. All are exposed through getter and setter pairs named
 * after the snake_case keys, the shape a bean-based JSON mapper such as fastjson fills.
 */
package com.garrotix.app.buyer.me.bean;

public class InformationAdapterInfo {
    private int message_id;
    private int type;
    private int info_id;
    private int is_read;
    private String title;
    private String content;
    /**
     * create_time stays a string; no date parsing happens in this class.
     */
    private String create_time;

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
