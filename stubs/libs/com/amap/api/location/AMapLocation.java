/*
 * Stand-in for com.amap.api.location.AMapLocation (AMap location SDK), written from the app's
 * calls: getErrorCode, getCity, getDistrict, getAddress, getLatitude, getLongitude. A Location
 * with an error code (0 = located) and the place names; unknown names are "".
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;
    public static final int ERROR_CODE_PRIVACY_NOT_AGREED = 555570;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    String city = "";
    String district = "";
    String address = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode) {
        super("lbs");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
