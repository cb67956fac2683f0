/*
 * Static pass-throughs that read a HealthConnectException's error code and message and set the
 * background activity start mode on ActivityOptions; each forwards its arguments unchanged and
 * adds no checks.
 */
package com.cyvinix.one4widgets.studio;

import android.app.ActivityOptions;
import android.health.connect.HealthConnectException;

public abstract class SdkCompat {

    public static int errorCodeOf(HealthConnectException healthConnectException) {
        return healthConnectException.getErrorCode();
    }

    public static String messageOf(HealthConnectException healthConnectException) {
        return healthConnectException.getMessage();
    }

    public static void setBackgroundStartMode(ActivityOptions activityOptions, int mode) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(mode);
    }
}
