/*
 * Holds one receiving-staff entry: an id with name, phone and creation time, stored as given
 * through plain getters and setters. The id reads 0 and the texts read null until they are set.
 */
package com.garrotix.app.build.me.bean;

/**
 * 收料员（body.goods_user）
 */
public class PersonnelListAdapterInfo {
    private int user_id;//收料员id
    private String name;//姓名
    /**
     * Kept as text, so formatting such as a leading plus survives.
     */
    private String phone;//手机号
    private String create_time;//创建时间

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
