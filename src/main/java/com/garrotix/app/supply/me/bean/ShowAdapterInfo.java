/*
 * Holds one showcase entry (id, image address, name and creation time), each read and written
 * through its own accessor with no checks on the values stored.
 */
package com.garrotix.app.supply.me.bean;

/**
 * 工程展示
 */
public class ShowAdapterInfo {
    private int project_id;
    private String project_img;
    private String project_name;
    /**
     * Kept as the raw string, so no date parsing or formatting happens in this class.
     */
    private String create_time;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_img() {
        return project_img;
    }

    public void setProject_img(String project_img) {
        this.project_img = project_img;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
