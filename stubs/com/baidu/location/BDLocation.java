// Stand-in for Baidu LocSDK's BDLocation: one fix (type, coordinates, city, address) reported by LocationClient.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final Address address;

    /**
     * Unlike Baidu's BDLocation, with its public constructor and setters, only this package builds
     * a fix here, and it never changes.
     */
    BDLocation(int locType, double latitude, double longitude, String city, String address) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = new Address(address);
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public Address getAddress() {
        return address;
    }
}
