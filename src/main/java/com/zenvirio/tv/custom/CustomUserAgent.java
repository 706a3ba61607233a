package com.zenvirio.tv.custom;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * User-Agent sent by the players, in the form "ZENVIRIO/6001 (Linux;Android 9)".
 */
public class CustomUserAgent {

    /**
     * appName, then the installed versionName ("?" when the package cannot be read), then the
     * Android release.
     */
    public static String getUserAgent(Context context, String appName) {
        String versionName;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            versionName = "?";
        }
        if (versionName == null) {
            versionName = "?";
        }
        return appName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
