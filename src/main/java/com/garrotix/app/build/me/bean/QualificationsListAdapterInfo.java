/*
 * Holds one qualification entry: a numeric type_id plus name, category, level, area and
 * certificate text. Each value is kept as given through a getter and setter, and reads 0 or null
 * until set.
 */
package com.garrotix.app.build.me.bean;

/**
 * 资质（qualification 列表的 body）
 */
public class QualificationsListAdapterInfo {
    private int type_id;//资质id
    private String name;//名称
    /**
     * type is the category text and is separate from type_id; nothing here keeps the two
     * consistent.
     */
    private String type;//类别
    private String level;//等级
    private String area;//地区
    private String certificate;//证书图片

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }
}
