/*
 * Holds one qualification row with its id, certificate image, level, sub-industry and add time,
 * each through a plain getter and setter named after the snake_case key.
 */
package com.garrotix.app.design.me.bean;

/**
 * 资质列表的一行（Design/type_list 的 body 数组）
 */
public class DesignQualificationAdapterInfo {
    /**
     * Primitive, so a row without this key reads as 0.
     */
    private int type_id;            //资质id
    private String certificate;     //证书图片
    private String level;           //资质等级
    private String type;            //细分行业
    private String create_time;     //添加时间

    /**
     * Getter and setter names follow the snake_case keys, so a property reader maps keys such as
     * type_id straight onto these fields.
     */
    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
