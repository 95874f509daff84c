// Stand-in for com.baidu.location.Address (Baidu location SDK, not had here): the address of a fix.
package com.baidu.location;

public class Address {
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
