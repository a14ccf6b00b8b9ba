/*
 * Plain holder for a resolved location: latitude and longitude in degrees, plus city, street
 * address and district strings. The coordinates stay 0.0 and the strings stay null unless they are
 * set.
 */
package com.obdato.mumsay.location;

public final class LocationInfo {
    private double latitude;
    private double longitude;
    private String city;
    private String address;
    private String district;

    public final String getDistrict() {
        return district;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final String getAddress() {
        return address;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final double getLongitude() {
        return longitude;
    }
}
