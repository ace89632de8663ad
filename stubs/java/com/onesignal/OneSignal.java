// Stand-in for the OneSignal push SDK (com.onesignal:OneSignal), which is not served to this build.
// Only the members the app calls; no push service is contacted.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static Context appContext;
    private static String appId;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }
}
