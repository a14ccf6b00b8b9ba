package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's fix: time, result code, coordinates, accuracy and the
 * address parts.
 */
public class BDLocation {

    /** Result code of a satellite fix. */
    public static final int TypeGpsLocation = 61;

    private final String time;
    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String city;
    private final String district;
    private final String addrStr;

    BDLocation(String time, int locType, double latitude, double longitude, float radius,
            String city, String district, String addrStr) {
        this.time = time;
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.city = city;
        this.district = district;
        this.addrStr = addrStr;
    }

    public String getTime() {
        return time;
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

    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** Mobile operator of a network fix; a satellite fix has none (0). */
    public int getOperators() {
        return 0;
    }

    public String getLocationDescribe() {
        return addrStr;
    }
}
