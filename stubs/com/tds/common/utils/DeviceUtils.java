// Replacement for the TapTap common library's DeviceUtils (not served by any registry here):
// the device id is the system's ANDROID_ID.
package com.tds.common.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
