/*
 * Hosts the app's four bottom-navigation tabs in one fragment container and starts the ad consent
 * and ads SDK setup. On a fresh start it copies the bundled database if needed, applies a saved
 * language, and picks the first tab from the launch intent's isFromEvent and isFromSkip extras; a
 * notification tap reaches here with isFromEvent set. The current tab id is kept in Preference
 * under Key.isBottomTab(). It is written at launch and on each switch, and the navigation listener
 * reads it to ignore taps on the tab already shown. Back presses go to whichever tab fragment is
 * in the container.
 */
package com.sydatro.agecaclulator.Activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sydatro.agecaclulator.Adapter.LocaleManager
import com.sydatro.agecaclulator.DB_Helper
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.Utils.SharedPreferencesHelper
import com.sydatro.agecaclulator.Utils.UtilsAds
import com.sydatro.agecaclulator.databinding.ActivityMainBinding
import com.sydatro.agecaclulator.databinding.RowNativeadInstallBinding
import com.sydatro.agecaclulator.view.AddEventOrBdayFragment
import com.sydatro.agecaclulator.view.AgeDifferenceFragment
import com.sydatro.agecaclulator.view.HomeFragment
import com.sydatro.agecaclulator.view.SettingFragment
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {


    private lateinit var binding: ActivityMainBinding
    var fa: Activity? = null
    private var unifiedAdBinding: RowNativeadInstallBinding? = null

    var isFromSkip = "0"

    var isFromEvent = "0"
    private lateinit var consentInformation: ConsentInformation
    /**
     * Guards initializeMobileAdsSdk so MobileAds.initialize runs at most once per activity
     * instance, even though setAdMobSDK can reach it both from the immediate check and from the
     * consent callback.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAdMobSDK()
        val context: Context = this@MainActivity
        // Each launch records the home tab as current, and the listener compares against this to
        // skip reselection. A recreated activity keeps the tab it was showing.
        if (savedInstanceState == null) Preference.setInt(this, Key.isBottomTab(), R.id.home)

        intent?.let {
            // getStringExtra returns null when the extra is missing, and the template turns that
            // into the text "null", so only an explicit "1" takes the event branch below.
            isFromSkip = "${it.getStringExtra("isFromSkip")}"
            isFromEvent = "${it.getStringExtra("isFromEvent")}"

        }

        // The ads live in UtilsAds statics, so they outlast this activity instance and are only
        // requested while a slot is still empty.
        if (UtilsAds.mNormalInterstitialAd == null) {
            UtilsAds.loadAdvertisment(context)
        }
        if (UtilsAds.mExitInterstitialAd == null) {
            UtilsAds.loadAdvertisment(context)
        }



        // Database copy, locale and first fragment happen only on a fresh start; after recreation
        // the fragment manager restores the fragment that was shown, so the tab is not reset.
        if (savedInstanceState == null) {
            DB_Helper(context).copyDatabaseIfNotExists()


            val preferencesHelper = SharedPreferencesHelper(context)
            val selectedLanguage = preferencesHelper.getSelectedLanguage()
            // With no saved language, setLocale is not called.
            if (selectedLanguage != null) {
                LocaleManager.setLocale(context, selectedLanguage)
            }

            if (isFromEvent == "1") {
                // The events tab is the current one, so tapping Home switches back to it.
                Preference.setInt(this, Key.isBottomTab(), R.id.event)
                binding.cardViewBottmMenu.menu.findItem(R.id.event).isChecked = true
                replacefragment(AddEventOrBdayFragment())

            } else {
                // Only the home tab gets the isFromSkip value, handed over as a fragment argument
                // through the two-argument overload.
                replacefragment(HomeFragment(), isFromSkip)
            }


        }


        // Example: with Home stored, tapping Home does nothing, while tapping Settings stores
        // R.id.setting and swaps in a new SettingFragment; every switch builds a fresh fragment,
        // so a tab's state is not kept between visits.
        binding.cardViewBottmMenu.setOnItemSelectedListener { item ->
            val currentTabId = Preference.getInt(this, Key.isBottomTab(), R.id.home)

            if (currentTabId != item.itemId) {
                Log.e("menuItem====>", "menuItem" + item.itemId)

                when (item.itemId) {
                    R.id.home -> {
                        Preference.setInt(this, Key.isBottomTab(), R.id.home)

                        replacefragment(HomeFragment())

                    }

                    R.id.event -> {
                        Preference.setInt(this, Key.isBottomTab(), R.id.event)

                        replacefragment(AddEventOrBdayFragment())

                    }

                    R.id.difference -> {
                        Preference.setInt(this, Key.isBottomTab(), R.id.difference)

                        replacefragment(AgeDifferenceFragment())

                    }

                    R.id.setting -> {
                        Preference.setInt(this, Key.isBottomTab(), R.id.setting)

                        replacefragment(SettingFragment())

                    }
                }
            }
            // Returning true for every item, including an ignored reselect, keeps the tapped item
            // shown as selected.
            true
        }


    }

    /**
     * At most one of the four casts can match, since the container holds a single fragment.
     * super.onBackPressed is not called, so what back does is left to that fragment's
     * handleBackPressed. With any other fragment in the container, nothing happens.
     */
    override fun onBackPressed() {
        val homeFragment =
            supportFragmentManager.findFragmentById(R.id.frame_layout) as? HomeFragment
        if (homeFragment != null) {
            homeFragment.handleBackPressed()
        }
        val addEventOrBdayFragment =
            supportFragmentManager.findFragmentById(R.id.frame_layout) as? AddEventOrBdayFragment
        if (addEventOrBdayFragment != null) {
            addEventOrBdayFragment.handleBackPressed()
        }

        val ageDifferenceFragment =
            supportFragmentManager.findFragmentById(R.id.frame_layout) as? AgeDifferenceFragment
        if (ageDifferenceFragment != null) {
            ageDifferenceFragment.handleBackPressed()
        }


        val settingFragment =
            supportFragmentManager.findFragmentById(R.id.frame_layout) as? SettingFragment
        if (settingFragment != null) {
            settingFragment.handleBackPressed()
        }

    }

    /**
     * Without addToBackStack the old fragment is removed for good, so the fragment manager never
     * steps back to the previous tab.
     */
    private fun replacefragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame_layout, fragment)
        transaction.commit()
    }

    private fun replacefragment(fragment: Fragment, isFromSkip: String) {
        val transaction = supportFragmentManager.beginTransaction()

        // Create a Bundle and add the string to it
        val bundle = Bundle()
        bundle.putString("isFromSkip", isFromSkip)

        // Set the Bundle as arguments for the fragment
        fragment.arguments = bundle

        transaction.replace(R.id.frame_layout, fragment)
        transaction.commit()
    }

    /**
     * Asks the User Messaging Platform for the current consent state and shows its form when
     * required. The ads SDK is started once ads may be requested, either right away from consent
     * saved in an earlier session or after the form closes. Request and form errors are only
     * logged.
     */
    private fun setAdMobSDK() {

        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(
                false
            )
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) { loadAndShowError ->
                    // Consent gathering failed.
                    if (loadAndShowError != null) {
                        Log.w(
                            "TAG",
                            String.format(
                                "%s: %s",
                                loadAndShowError.errorCode,
                                loadAndShowError.message
                            )
                        )
                    }
                    // Consent has been gathered.
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }
            },
            { requestConsentError ->
                // Consent gathering failed.
                Log.w(
                    "TAG",
                    String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message)
                )
            })


        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }

    }

    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this)
    }

}
