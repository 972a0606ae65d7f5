/*
 * Stateless static helpers over Android views, the secure settings id and the default display's
 * metrics; every call asks the system again.
 */
package com.elvatia.basemvvmandroid.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;

public final class DeviceUtils {

    public static View findView(View view, int id) {
        return view.findViewById(id);
    }

    /**
     * This device's id (Settings.Secure.ANDROID_ID).
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * An alias that returns exactly what getUniqueId returns.
     */
    public static String getDeviceId(Context context) {
        return getUniqueId(context);
    }

    /**
     * A new DisplayMetrics is filled on every call, so the result reflects the display at the time
     * of the call.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
