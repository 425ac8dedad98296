/*
 * Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK), written from the
 * app's calls: new AMapLocationClient(context), setLocationListener, setLocationOption,
 * startLocation, onDestroy. Location is a device and AMap a map service, so startLocation reports
 * once what Android knows: the newest last known location of any enabled provider, with city, district and
 * address from android.location.Geocoder when it has them, and error code 0. Without a location
 * permission it reports error code 12, without a known location error code 6. The work runs off
 * the main thread; the listener is called on the main thread. Until the app reports that the user
 * has been shown and has accepted the privacy policy (updatePrivacyShow/updatePrivacyAgree), it
 * reports error code 555570 instead.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;

public class AMapLocationClient {
    private static boolean privacyShown, privacyAgreed;
    private final Context context;
    private AMapLocationListener listener;

    public static void updatePrivacyShow(Context context, boolean shown, boolean contained) {
        privacyShown = shown && contained;
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored here, so the mode and once-only settings change nothing, whereas
     * AMap's client applies them.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            AMapLocation result = locate();
            main.post(() -> {
                if (listener != null) {
                    listener.onLocationChanged(result);
                }
            });
        }).start();
    }

    /** Ends the client: a report still on its way is dropped and the listener let go. */
    public void onDestroy() {
        listener = null;
    }

    private AMapLocation locate() {
        if (!privacyShown || !privacyAgreed) {
            return new AMapLocation(AMapLocation.ERROR_CODE_PRIVACY_NOT_AGREED);
        }
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
        if (best == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        }
        AMapLocation result = new AMapLocation(best);
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    result.city = a.getLocality() != null ? a.getLocality() : "";
                    result.district = a.getSubLocality() != null ? a.getSubLocality() : "";
                    result.address = a.getAddressLine(0) != null ? a.getAddressLine(0) : "";
                }
            } catch (Exception e) {
                // No geocoding: the names stay empty.
            }
        }
        return result;
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
