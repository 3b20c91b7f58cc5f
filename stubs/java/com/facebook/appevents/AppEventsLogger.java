// Stand-in for the Facebook app-events logger (not rebuilt here): does nothing.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static void activateApp(Context context) {
    }
}
