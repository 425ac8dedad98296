/*
 * Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK), written from the
 * app's calls: onLocationChanged(AMapLocation).
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
