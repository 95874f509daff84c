/*
 * Holds a single name string with its getter and setter and no other logic.
 */
package com.garrotix.app.buyer.second.bean;

public class AliasAdapterInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
