/*
 * Plain mutable holder for one developer record: a name, a phone, a password, an integer id, a
 * develop name and an id number, each behind a getter and setter that store and return the value
 * with no checks or conversion.
 */
package com.garrotix.app.buyer.second.bean;

public class DevelopAdapterInfo {
    private String developer;
    private String developer_phone;
    private String password;
    /**
     * Primitive int, so it reads 0 until set, never null.
     */
    private int develop_id;
    private String develop_name;
    private String id_num;
    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getDeveloper_phone() {
        return developer_phone;
    }

    public void setDeveloper_phone(String developer_phone) {
        this.developer_phone = developer_phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getDevelop_id() {
        return develop_id;
    }

    public void setDevelop_id(int develop_id) {
        this.develop_id = develop_id;
    }

    public String getDevelop_name() {
        return develop_name;
    }

    public void setDevelop_name(String develop_name) {
        this.develop_name = develop_name;
    }

    public String getId_num() {
        return id_num;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    @Override
    public String toString() {
        // Prints developer, developer_phone, password and develop_id only; develop_name and id_num
        // are not part of this text.
        return "DevelopAdapterInfo{" +
                "developer='" + developer + '\'' +
                ", developer_phone='" + developer_phone + '\'' +
                ", password='" + password + '\'' +
                ", develop_id=" + develop_id +
                '}';
    }
}
