package com.sydatro.agecaclulator.Activity

import com.google.android.gms.ads.MobileAds

class Application: OpenAppManager() {
    override fun onCreate() {
        super.onCreate()
        // Runs once per process start. The completion listener is empty, so nothing waits for
        // initialization.
        MobileAds.initialize(this) {}
    }
}
