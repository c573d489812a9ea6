// Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocationManager:
// requestSingleFreshLocation gives the listener the device's newest last known location from
// android.location.LocationManager.
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public class TencentLocationManager {

    public static final int ERROR_OK = 0;
    // Returned without calling the listener.
    public static final int ERROR_NO_PRIVACY_AGREEMENT = 1;
    public static final int ERROR_NO_PERMISSION = 2;
    public static final int ERROR_NO_LOCATION = 3;

    private static boolean userAgreePrivacy;
    private static TencentLocationManager instance;

    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /**
     * Nothing is located until the user has agreed to the privacy policy.
     */
    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    /**
     * ERROR_OK when a location is on its way to the listener (on looper's thread); otherwise an
     * error code and the listener is not called.
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        if (!userAgreePrivacy) {
            return ERROR_NO_PRIVACY_AGREEMENT;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return ERROR_NO_PERMISSION;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest == null) {
            return ERROR_NO_LOCATION;
        }
        final Location fix = newest;
        TencentLocation result = new TencentLocation() {
            @Override
            public double getLatitude() {
                return fix.getLatitude();
            }

            @Override
            public double getLongitude() {
                return fix.getLongitude();
            }

            @Override
            public String getAddress() {
                return "";
            }
        };
        new Handler(looper).post(() -> listener.onLocationChanged(result, ERROR_OK, "OK"));
        return ERROR_OK;
    }
}
