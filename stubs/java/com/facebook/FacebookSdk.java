// Stand-in for the Facebook SDK's initialisation (not rebuilt here): does nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
