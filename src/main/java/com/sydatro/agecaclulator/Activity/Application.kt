package com.sydatro.agecaclulator.Activity

import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform

class Application: OpenAppManager() {
    override fun onCreate() {
        super.onCreate()
        // Runs once per process start. The completion listener is empty, so nothing waits for
        // initialization. Only consent stored from an earlier session lets it start here; otherwise
        // MainActivity initializes the SDK once the consent form allows ads.
        if (UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            MobileAds.initialize(this) {}
        }
    }
}
