/*
 * Bean for one engineer category row: an integer id, with level, type and head count held as
 * strings behind getter and setter pairs.
 */
package com.garrotix.app.build.me.bean;

/**
 * 工程师（engineer_list 的 body）
 */
public class EngineerAdapterInfo {
    private int engineer_id;//工程师id
    private String level;//等级
    private String type;//类别
    /**
     * The count is text, so any total must parse it first; nothing checks that it is numeric.
     */
    private String count;//人数

    public int getEngineer_id() {
        return engineer_id;
    }

    public void setEngineer_id(int engineer_id) {
        this.engineer_id = engineer_id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
