// Stand-in for Google Mobile Ads' AdRequest; there is no ad network here, so every request goes
// unfilled with ERROR_CODE_NO_FILL, answered afterwards on the main thread as the real SDK does.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    void answer(Runnable noFill) {
        new Handler(Looper.getMainLooper()).post(noFill);
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
