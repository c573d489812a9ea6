/*
 * Checks one runtime permission and returns true only when it is already granted. Otherwise it
 * shows a toast with msg when the system suggests a rationale, or starts a permission request. The
 * result of that request is delivered later to the activity, not returned here.
 */
package com.pellania.medicine.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    /**
     * This field is not assigned in this class, so it keeps the int default of 0, and that is the
     * request code the activity's result callback receives.
     */
    private static int MY_PERMISSIONS_REQUEST_WRITE;

    public static boolean checkPer(Activity activity, String per, String msg) {
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(activity,
                per)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    per)) {
                // In this branch no request is made, so the caller must invoke checkPer again
                // later to prompt the user.
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();

            } else {

                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(activity,
                        new String[]{per},
                        MY_PERMISSIONS_REQUEST_WRITE);
            }
            // False covers both the rationale case and the case where a request was just started.
            return false;
        }
        return flag;
    }
}
