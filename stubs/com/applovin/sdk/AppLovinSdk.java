// Stand-in for the AppLovin SDK: initialization returns at once; no ad network is reached.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
    }
}
