// Stand-in for the GroMore ad SDK (served by no registry here): only the members this app calls.
package com.bytedance.msdk.api.v2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class GMMediationAdSdk {
    private static GMAdConfig adConfig;
    private static int themeStatus;

    public static void initialize(Context context, GMAdConfig config) {
        adConfig = config;
    }

    // null until initialize
    public static GMAdConfig getAdConfig() {
        return adConfig;
    }

    public static void requestPermissionIfNecessary(Context context) {
        if (context instanceof Activity
                && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ((Activity) context).requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }
    }

    public static void setThemeStatus(int status) {
        themeStatus = status;
    }

    public static int getThemeStatus() {
        return themeStatus;
    }

    // The stand-in downloads no apps, so none waits to be installed or opened: 0, and no dialog.
    public static int showOpenOrInstallAppDialog(GMAppDialogClickListener listener) {
        return 0;
    }
}
