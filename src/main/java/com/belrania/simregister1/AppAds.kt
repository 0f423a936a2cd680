/*
 * Application subclass that initializes the mobile ads SDK once when the process starts.
 */
package com.belrania.simregister1

import android.app.Application

import com.google.android.gms.ads.MobileAds

class AppAds :Application() {
    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID")
    }
}
