// Stand-in for Google Mobile Ads' MobileAds: nothing to initialize without an ad network.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
