/*
 * Plain holder for a project's name and image value as two strings, with getter and setter pairs
 * and no other logic.
 */
package com.garrotix.app.buyer.me.bean;

public class ImageViewAdapterInfo {
    private String project_name;
    private String project_img;

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_img() {
        return project_img;
    }

    public void setProject_img(String project_img) {
        this.project_img = project_img;
    }
}
