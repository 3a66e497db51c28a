/*
 * Drives MainActivity under Robolectric through its settings tab. Each test opens a sheet or
 * screen from a settings row, acts in it, and then checks three things: what was stored in
 * preferences, which labels and check marks show, and which intents were started. Every action
 * goes through a helper that drains the main looper afterwards, so posted clicks, fragment
 * transactions and dialog shows have run before any assertion. Tests that restart the activity
 * pass the intent the old instance started into start().
 */
package com.sydatro.agecaclulator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sydatro.agecaclulator.Activity.ExitPopupActivity
import com.sydatro.agecaclulator.Activity.MainActivity
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.Utils.SharedPreferencesHelper
import com.sydatro.agecaclulator.databinding.ActivitySettingsBinding
import com.sydatro.agecaclulator.view.ManageSubscriptionFragment
import com.sydatro.agecaclulator.view.SettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val ctx: Context = RuntimeEnvironment.getApplication()

    @Before
    fun onboarded() {
        // commit writes before returning, so the flag is in place before any activity is built,
        // where apply could still be pending.
        ctx.getSharedPreferences("OnboardingPrefs", 0).edit().putBoolean("onboardingCompleted", true).commit()
    }

    @After
    fun resetLocale() {
        // The language test changes the process default locale (it asserts Locale.getDefault() is
        // hi). Resetting it keeps later tests from starting in that language.
        Locale.setDefault(Locale.US)
    }

    /**
     * Robolectric's paused looper keeps posted work queued until it is idled, so each helper below
     * calls this after acting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start, resume and visible. The optional intent
     * lets a test start the instance that a finished one asked for.
     */
    private fun start(intent: Intent = Intent(ctx, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    private fun tab(activity: Activity, id: Int) {
        // Setting selectedItemId runs the bottom navigation's selection listener as a tap would,
        // so the tab's fragment is swapped in on idle.
        activity.findViewById<BottomNavigationView>(R.id.cardViewBottmMenu).selectedItemId = id
        idle()
    }

    private fun click(root: Activity, id: Int) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Opens a sheet from a settings row and returns the dialog shown. */
    private fun sheet(activity: Activity, rowId: Int): Dialog {
        click(activity, rowId)
        // getLatestDialog is the newest dialog shown anywhere, so the row click must have shown
        // one; otherwise an earlier sheet or null comes back.
        return ShadowDialog.getLatestDialog()
    }

    private fun marks(dialog: Dialog, count: Int) =
        (1..count).map {
            // Ids are looked up by name. Count 3 checks imgBack1, imgBack2 and imgBack3 in that
            // order and gives true for each visible one. An absent name yields id 0, and the
            // lookup then fails.
            val id = ctx.resources.getIdentifier("imgBack$it", "id", ctx.packageName)
            dialog.findViewById<ImageView>(id).visibility == View.VISIBLE
        }

    @Test
    fun pickedDateFormatIsStoredAndShownOnSettings() {
        val activity = start()
        tab(activity, R.id.setting)
        assertEquals("DD-MM-YYYY", text(activity, R.id.lblSetDateFormateLabel))

        val dialog = sheet(activity, R.id.rlDAteFormat)
        dialog.findViewById<View>(R.id.rldateFormate3).performClick()
        idle()

        // The third row stores a formatter pattern, while the label shows the upper-case display
        // form of the same layout.
        assertEquals("yyyy-MM-dd", Preference.getDateFormat(ctx, Key.dateFormate))
        assertEquals("YYYY-MM-DD", text(activity, R.id.lblSetDateFormateLabel))
    }

    @Test
    fun pickedLanguageIsStoredAndMainActivityRestartsInIt() {
        val activity = start()
        tab(activity, R.id.setting)
        val dialog = sheet(activity, R.id.rlLanguage)
        dialog.findViewById<View>(R.id.rlHindi).performClick()
        idle()

        // The choice is kept twice: the language code through SharedPreferencesHelper and the
        // display name through Preference.
        assertEquals("hi", SharedPreferencesHelper(ctx).getSelectedLanguage())
        assertEquals("Hindi", Preference.getStringOrNull(ctx, Key.LanguageChange))
        // The pick starts a new MainActivity and finishes this one instead of recreating it in
        // place.
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(activity.isFinishing)

        val restarted = start(restart)
        assertEquals("hi", Locale.getDefault().language)
        assertEquals("hi", restarted.resources.configuration.locales[0].language)
        // Today's date in Devanagari digits, as ConvertToDefaultNumber gives them for "hi".
        assertTrue(text(restarted, R.id.lblTodaysDate), text(restarted, R.id.lblTodaysDate).matches(Regex("[०-९]{2}-[०-९]{2}-[०-९]{4}")))
        tab(restarted, R.id.setting)
        assertEquals("Hindi", text(restarted, R.id.lblLanguageName))
    }

    @Test
    fun shareRateLinksVersionAndBack() {
        val activity = start()
        tab(activity, R.id.setting)
        val shadow = shadowOf(activity)
        assertEquals("Version " + BuildConfig.VERSION_NAME, text(activity, R.id.lblversioncode))

        click(activity, R.id.rlShareApps)
        // nextStartedActivity removes the intent it returns. Each click is therefore read right
        // after it, and a later read cannot see an earlier intent.
        val share = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The share text rides inside the chooser's EXTRA_INTENT, not on the chooser intent
        // itself.
        assertEquals(ctx.getString(R.string.strShareAppLink),
            (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))

        click(activity, R.id.rlPrivacyPolicy)
        assertEquals(Intent.ACTION_VIEW, shadow.nextStartedActivity.action)
        click(activity, R.id.rlTermsAndCondition)
        assertTrue(shadow.nextStartedActivity.dataString!!.startsWith("https://"))
        click(activity, R.id.rlContactUs)
        assertEquals("mailto", shadow.nextStartedActivity.data!!.scheme)

        // Rate: four or more stars go to the store page, fewer to a feedback mail.
        for ((stars, link) in listOf(4f to "https://play.google.com/store/apps/details?id=" + ctx.packageName, 3f to "mailto:")) {
            val rate = sheet(activity, R.id.rlRateNFeedBack)
            rate.findViewById<RatingBar>(R.id.rb_stars).rating = stars
            rate.findViewById<View>(R.id.bt_submit).performClick()
            idle()
            assertTrue(shadow.nextStartedActivity.dataString!!.startsWith(link))
            assertTrue(!rate.isShowing)
        }

        activity.onBackPressed()
        assertEquals(ExitPopupActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun manageSubscriptionCancelDialogOpensStoreAndBackReturnsToSettings() {
        val activity = start()
        tab(activity, R.id.setting)
        click(activity, R.id.rlManageSubscription)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_layout) is ManageSubscriptionFragment)

        // The button shows a dialog. The dialog's cancel label opens the store's subscriptions
        // page and dismisses the dialog.
        click(activity, R.id.btnCancelOrChangeSubscription)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.lblCalcelSubcription).performClick()
        idle()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/account/subscriptions"))
        assertTrue(!dialog.isShowing)

        click(activity, R.id.imgBack)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_layout) is SettingFragment)
    }

    @Test
    fun checkMarksFollowTheStoredChoice() {
        var activity = start()
        tab(activity, R.id.setting)
        // Nothing stored: the first format is marked.
        var dialog = sheet(activity, R.id.rlDAteFormat)
        assertEquals(listOf(true, false, false), marks(dialog, 3))
        dialog.findViewById<View>(R.id.rldateFormate2).performClick()
        idle()
        // Reopening the sheet puts the mark on the second row, so the marks follow the stored
        // choice each time the sheet opens.
        assertEquals(listOf(false, true, false), marks(sheet(activity, R.id.rlDAteFormat), 3))

        // The language sheet marks the language the app runs in, English before any choice.
        dialog = sheet(activity, R.id.rlLanguage)
        assertEquals(0, marks(dialog, 32).indexOf(true))
        assertEquals(1, marks(dialog, 32).count { it })
        // Arabic marks the third image and Bahasa the sixteenth. Each pick restarts MainActivity,
        // so the test starts the requested instance and reopens the sheet there, since the old
        // activity is finishing.
        for ((row, index) in listOf(R.id.rlArabic to 2, R.id.rlBahasa to 15)) {
            dialog.findViewById<View>(row).performClick()
            idle()
            activity = start(shadowOf(activity).nextStartedActivity)
            tab(activity, R.id.setting)
            dialog = sheet(activity, R.id.rlLanguage)
            assertEquals(index, marks(dialog, 32).indexOf(true))
        }
    }

    @Test
    fun planLabelFollowsTheStoredSku() {
        val activity = start()
        tab(activity, R.id.setting)
        for ((sku, label) in listOf(
            "[com.exampledev.agecal.yearly]" to "Yearly",
            "[com.exampledev.agecal.monthly]" to "monthly",
            "[com.exampledev.agecal.lifetime]" to "LifeTIme",
        )) {
            // The stored value keeps its square brackets, and the labels are matched with the
            // app's own capitalisation.
            Preference.setString(ctx, Key.strSku, sku)
            click(activity, R.id.rlManageSubscription)
            assertEquals(sku, label, text(activity, R.id.lblPlan))
            // Going back each round makes the next click rebuild the screen, so it reads the newly
            // stored SKU.
            click(activity, R.id.imgBack)
        }
    }

    @Test
    fun settingsLayoutWithoutTheScreenShareImageFailsToBindNamingIt() {
        val root = LayoutInflater.from(ctx).inflate(R.layout.activity_settings, null)
        val image = root.findViewById<View>(R.id.imgScreenShare)
        (image.parent as ViewGroup).removeView(image)
        // Generated view binding throws NullPointerException when a required id is absent, with a
        // message ending in the resource name. This shows imgScreenShare is bound as required.
        val error = assertThrows(NullPointerException::class.java) { ActivitySettingsBinding.bind(root) }
        assertTrue(error.message!!.endsWith("id/imgScreenShare"))
    }
}
