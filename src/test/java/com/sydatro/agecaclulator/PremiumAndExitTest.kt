/*
 * Tests the premium screen, how the stored purchase flag changes MainActivity and the exit popup,
 * and how consent controls ad start-up. Two Robolectric shadows take part: one counts
 * MobileAds.initialize calls instead of running them, and one makes
 * ConsentInformation.canRequestAds return false. The class config installs only the counter and
 * instruments the ads package so it can be shadowed; a single test adds the consent shadow and
 * instruments its package too. Tests set purchase state directly through Preference or
 * setPurchaseItem and read the results from lock drawable resource ids, view visibility, started
 * intents and the latest dialog or toast.
 */
package com.sydatro.agecaclulator

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.ConsentInformation
import com.sydatro.agecaclulator.Activity.ExitPopupActivity
import com.sydatro.agecaclulator.Activity.MainActivity
import com.sydatro.agecaclulator.Activity.SubcriotionActivity
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** Counts MainActivity's MobileAds.initialize(context) calls (the application's own call has a listener). */
@Implements(MobileAds::class)
class CountingMobileAds {
    companion object {
        var calls = 0
        /** The application's calls, made at process start, before any test's @Before. */
        var appCalls = 0

        @JvmStatic
        @Implementation
        fun initialize(context: Context, listener: MobileAds.OnInitializationCompleteListener?) {
            appCalls++
        }

        @JvmStatic
        @Implementation
        fun initialize(context: Context) {
            calls++
        }
    }
}

/** Consent that does not allow ads to be requested. */
@Implements(ConsentInformation::class)
class RefusedConsent {
    @Implementation
    fun canRequestAds(): Boolean = false
}

/** The premium screen and purchase state; the exit popup, ads and consent at start. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CountingMobileAds::class], instrumentedPackages = ["com.google.android.gms.ads"])
class PremiumAndExitTest {

    /**
     * A getter, so each access reads the current test's application.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun onboarded() {
        app.getSharedPreferences("OnboardingPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("onboardingCompleted", true).commit()
        CountingMobileAds.calls = 0
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun click(activity: android.app.Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * createdFromResId identifies which drawable the lock shows, comparing icon_lock (unpaid) with
     * icon_lock2 (paid).
     */
    private fun lockIcon(activity: android.app.Activity) =
        shadowOf(activity.findViewById<ImageView>(R.id.imgAppPurchase).drawable).createdFromResId

    /**
     * Reading nextStartedActivity removes that intent from the shadow's queue, so each started
     * activity can be read only once.
     */
    private fun nextStarted(activity: android.app.Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Reads the message of the most recent AlertDialog, which is the restore result.
     */
    private fun dialogMessage() =
        shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).message.toString()

    /**
     * Without an intent the activity is started with a plain Intent for its own class; passing a
     * captured intent keeps its extras.
     */
    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get().also { idle() }

    @Test
    fun lockOnHomeOpensPremiumWherePlansSwitchAndRestoreFindsNothing() {
        val main = startMain()
        // Unpaid, the home screen shows the plain lock icon and a banner AdView in the
        // placeholder.
        assertEquals(R.drawable.icon_lock, lockIcon(main))
        assertTrue(main.findViewById<FrameLayout>(R.id.fl_adplaceholder).getChildAt(0) is AdView)

        click(main, R.id.rlAppPurchase)
        val intent = nextStarted(main)
        assertEquals(SubcriotionActivity::class.java.name, intent.component?.className)
        val premium = open(SubcriotionActivity::class.java, intent)

        // The pager holds the purchase image and the language image, one dot each.
        val pager = premium.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(2, premium.findViewById<LinearLayout>(R.id.dotsLayout).childCount)
        // Moving to the second page swaps which caption is visible.
        pager.currentItem = 1
        idle()
        assertEquals(View.VISIBLE, premium.findViewById<View>(R.id.lblAddUnlimited).visibility)
        assertEquals(View.GONE, premium.findViewById<View>(R.id.lblAdfreeExperience).visibility)

        click(premium, R.id.llYearlyPurchase)
        // Selecting yearly sets selectedType to 2, and lifetime sets it to 3.
        assertEquals(2, premium.selectedType)
        click(premium, R.id.llifetimePurchase)
        assertEquals(3, premium.selectedType)

        // Billing knows no products, so Purchase has nothing to buy.
        click(premium, R.id.Purchasebtn)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Purchase details not loaded"))

        click(premium, R.id.lblRestore)
        // Two seconds of clock time let the delayed restore result arrive before the dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(app.getString(R.string.strNoPurchasesWereFoundtoRestore), dialogMessage())
        assertFalse(Preference.getBoolean(app, Key.strIsPurchase))

        click(premium, R.id.imgclose)
        assertTrue(premium.isFinishing)
    }

    @Test
    fun paidStateSetByTestLiftsLocksAdsAndCapUntilRestoreFindsNothing() {
        // Same pattern the events database stores dates in.
        val format = SimpleDateFormat("dd MMMM yyyy, EEE HH:mm", Locale.ENGLISH)
        val db = DB_Helper(app).apply { copyDatabaseIfNotExists() }
        // Four events, 10 to 13 days ahead, which is one more than the unpaid list shows.
        repeat(4) {
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 10 + it) }
            db.InsertFutureData("Event $it", format.format(day.time), "Birthday", 0, null)
        }
        val premium = open(SubcriotionActivity::class.java)
        // Passing the yearly product string marks the app as purchased and shows the yearly-owned
        // mark in place of its label.
        premium.setPurchaseItem("[com.exampledev.agecal.yearly]")
        assertTrue(Preference.getBoolean(app, Key.strIsPurchase))
        assertEquals(View.VISIBLE, premium.findViewById<View>(R.id.imgYearlyPurchase).visibility)
        assertEquals(View.GONE, premium.findViewById<View>(R.id.lblYearlyPur).visibility)

        val main = startMain()
        // Paid, the lock icon changes and both ad areas stay empty.
        assertEquals(R.drawable.icon_lock2, lockIcon(main))
        assertEquals(View.GONE, main.findViewById<View>(R.id.llForNative).visibility)
        assertEquals(0, main.findViewById<FrameLayout>(R.id.fl_adplaceholder).childCount)

        main.findViewById<BottomNavigationView>(R.id.cardViewBottmMenu).selectedItemId = R.id.event
        idle()
        // adapter.itemCount counts every row, so the cap is checked independently of screen
        // height.
        val rows = main.findViewById<RecyclerView>(R.id.RecyclerviewEvents).adapter!!.itemCount
        assertEquals(db.GetFutureData().size, rows)
        assertTrue(rows > 3)

        // Back on MainActivity starts the exit popup, which is opened here from that very intent.
        main.onBackPressed()
        val popup = open(ExitPopupActivity::class.java, nextStarted(main))
        assertEquals(View.GONE, popup.findViewById<View>(R.id.rlNativeAdsView).visibility)

        // The billing stand-in never confirms the flag, so a restore clears it and the lock returns.
        Preference.setBoolean(app, Key.strIsYearlyPurchase, false)
        // The yearly flag is cleared while the purchase flag is set, so the restore has to decide
        // the flag on its own.
        Preference.setBoolean(app, Key.strIsPurchase, true)
        val restoring = open(SubcriotionActivity::class.java)
        click(restoring, R.id.lblRestore)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(app.getString(R.string.strNoPurchasesWereFoundtoRestore), dialogMessage())
        assertFalse(Preference.getBoolean(app, Key.strIsPurchase))
        assertEquals(R.drawable.icon_lock, lockIcon(startMain()))
    }

    @Test
    fun backOnEachTabOpensExitPopupWhereYesLeavesAndNoReturns() {
        // Each tab gets a fresh MainActivity, so one Back press per activity is tested in
        // isolation.
        for (tab in intArrayOf(R.id.home, R.id.event, R.id.difference, R.id.setting)) {
            val main = startMain()
            main.findViewById<BottomNavigationView>(R.id.cardViewBottmMenu).selectedItemId = tab
            idle()
            main.onBackPressed()
            idle()
            assertEquals(ExitPopupActivity::class.java.name, nextStarted(main).component?.className)
            assertTrue(main.isFinishing)
        }

        val noPopup = open(ExitPopupActivity::class.java)
        // With no purchase set, the popup shows its native ad view inside ad_frame.
        assertEquals(View.VISIBLE, noPopup.findViewById<View>(R.id.rlNativeAdsView).visibility)
        assertTrue(noPopup.findViewById<FrameLayout>(R.id.ad_frame).getChildAt(0) is NativeAdView)
        click(noPopup, R.id.btnNo)
        // No goes back to MainActivity and closes the popup.
        assertEquals(MainActivity::class.java.name, nextStarted(noPopup).component?.className)
        assertTrue(noPopup.isFinishing)

        val yesPopup = open(ExitPopupActivity::class.java)
        click(yesPopup, R.id.btnYes)
        assertTrue(yesPopup.isFinishing)
        // Yes closes the popup without starting anything.
        assertEquals(null, shadowOf(yesPopup).nextStartedActivity)
    }

    @Test
    fun consentThatAllowsAdsInitializesThemOnceThoughBothPathsReachIt() {
        startMain()
        // Exactly one single-argument call, even though start-up reaches it by two routes.
        assertEquals(1, CountingMobileAds.calls)
    }

    @Test
    @Config(shadows = [CountingMobileAds::class, RefusedConsent::class],
        instrumentedPackages = ["com.google.android.gms.ads", "com.google.android.ump"])
    /**
     * With consent refused, neither overload is called.
     */
    fun consentThatRefusesAdsNeverInitializesThem() {
        startMain()
        assertEquals(0, CountingMobileAds.calls)
        assertEquals(0, CountingMobileAds.appCalls)
    }
}
