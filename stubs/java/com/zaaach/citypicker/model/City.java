// Stand-in for com.zaaach.citypicker.model.City (CityPicker, not served here): a city by its name.
package com.zaaach.citypicker.model;

public class City {
    private final String name;

    public City(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
