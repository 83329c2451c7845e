// Stand-in for Baidu LocSDK's Address: the street address of a BDLocation (common.util.LocationHelper reads .address).
package com.baidu.location;

public class Address {
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
