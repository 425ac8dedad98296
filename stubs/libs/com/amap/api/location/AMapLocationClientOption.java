/*
 * Stand-in for com.amap.api.location.AMapLocationClientOption (AMap location SDK), written from
 * the app's calls: setLocationMode(Battery_Saving) and setOnceLocation(boolean). The stand-in
 * client locates once whatever these say.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Battery_Saving;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    public enum AMapLocationMode {
        /**
         * This enum holds only Battery_Saving, while AMap's also has Hight_Accuracy and
         * Device_Sensors.
         */
        Battery_Saving
    }
}
