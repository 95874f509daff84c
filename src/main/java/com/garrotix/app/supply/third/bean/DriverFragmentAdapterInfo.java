/*
 * Holds one driver with an id, name, phone and vehicle plate, all set through plain accessors with
 * no checks.
 */
package com.garrotix.app.supply.third.bean;

/**
 * 司机
 */
public class DriverFragmentAdapterInfo {
    /**
     * As an int, the id reads 0 until it is set.
     */
    private int driver_id;
    private String name;
    private String phone;
    /**
     * The plate number as text; each driver record holds one.
     */
    private String car_num;

    public int getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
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

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }
}
