/*
 * Robolectric tests for the age-difference flow. Before each test MainActivity is started with
 * onboarding marked done and the bottom menu switched to the difference tab. Tests type names into
 * EditTexts, set dates through DatePickerDialogs and press Calculate. They check the older-person
 * wording and the years, months and days gap on the result screen, and the validation toasts in
 * field order. They also check Reset, the screenshot share URI, the return to the tab, and that
 * repeated resumes leave one banner per tab.
 */
package com.sydatro.agecaclulator

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sydatro.agecaclulator.Activity.MainActivity
import com.sydatro.agecaclulator.view.AgeDifferenceFragment
import com.sydatro.agecaclulator.view.DifferenceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The difference tab -> DifferenceFragment, from MainActivity's bottom menu. */
@RunWith(RobolectricTestRunner::class)
class AgeDifferenceTest {

    /**
     * Set before every test; the banner test swaps in a second activity that it drives itself.
     */
    private lateinit var activity: MainActivity

    @Before
    fun openDifferenceTab() {
        RuntimeEnvironment.getApplication().getSharedPreferences("OnboardingPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("onboardingCompleted", true).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<BottomNavigationView>(R.id.cardViewBottmMenu).selectedItemId = R.id.difference
        idle()
        assertTrue(shown() is AgeDifferenceFragment)
    }

    /**
     * Runs only the main-looper tasks already due, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.frame_layout)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * setText only; no keyboard or focus is involved.
     */
    private fun name(id: Int, value: String) = activity.findViewById<EditText>(id).setText(value)

    /** Opens the date label's picker, sets the date (month 1-12) and confirms it. */
    private fun pick(labelId: Int, year: Int, month: Int, day: Int) {
        // Here the date label itself opens the picker.
        activity.findViewById<TextView>(labelId).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months are given 1 to 12 and turned into the picker's 0 to 11.
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Each IntArray holds year, month, day.
     */
    private fun calculate(first: String, firstDate: IntArray, second: String, secondDate: IntArray) {
        name(R.id.txtFirstPersonName, first)
        pick(R.id.lblFirstPersonDate, firstDate[0], firstDate[1], firstDate[2])
        name(R.id.txtSecondPersonName, second)
        pick(R.id.lblSecondPersonDate, secondDate[0], secondDate[1], secondDate[2])
        activity.findViewById<TextView>(R.id.btnCalculate).performClick()
        idle()
    }

    @Test
    fun twoPeopleGiveWhoIsOlderAndByHowMuch() {
        // 10 January 2000 plus 3 years is 10 January 2003, plus 2 months is 10 March, plus 5 days
        // is 15 March. The label separates the parts with two spaces.
        calculate("Alice", intArrayOf(2000, 1, 10), "Bob", intArrayOf(2003, 3, 15))
        assertTrue(shown() is DifferenceFragment)
        assertEquals("Alice is", text(R.id.lblFirstPersonName))
        assertEquals("3 years  2 months  5 days", text(R.id.lblTotalDifferenceOfAge))
        assertEquals("older than Bob", text(R.id.lblSecondPersonName))
    }

    @Test
    fun resultScreenSharesItsScreenshotAndGoesBackToTheTab() {
        calculate("Alice", intArrayOf(2000, 1, 10), "Bob", intArrayOf(2003, 3, 15))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // FileProvider caches its roots statically; each test has its own external storage folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

        activity.findViewById<View>(R.id.rlScreenShare).performClick()
        idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload, available from API 33.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/jpeg", send.type)
        // A content URI under the app's FileProvider authority, not a file path.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString()
            .startsWith("content://com.sydatro.agecaclulator.fileprovider/"))

        // rlBack leads from the result back to the input tab.
        activity.findViewById<View>(R.id.rlBack).performClick()
        idle()
        assertTrue(shown() is AgeDifferenceFragment)
    }

    @Test
    fun secondPersonOlderAndEqualDates() {
        // 18 April 1999 to 20 June 2005 is 6 years, then 2 months to 18 June, then 2 days. Bob is
        // named first because he is older, even though he was entered second.
        calculate("Alice", intArrayOf(2005, 6, 20), "Bob", intArrayOf(1999, 4, 18))
        assertEquals("Bob is", text(R.id.lblFirstPersonName))
        assertEquals("6 years  2 months  2 days", text(R.id.lblTotalDifferenceOfAge))
        assertEquals("older than Alice", text(R.id.lblSecondPersonName))

        activity.findViewById<View>(R.id.rlBack).performClick()
        idle()
        // With equal dates the person entered first is named first, and the second label switches
        // to the same-age wording.
        calculate("Carol", intArrayOf(1990, 5, 1), "Dan", intArrayOf(1990, 5, 1))
        assertEquals("Carol is", text(R.id.lblFirstPersonName))
        assertEquals("0 years  0 months  0 days", text(R.id.lblTotalDifferenceOfAge))
        assertEquals("has the same age as Dan", text(R.id.lblSecondPersonName))
    }

    @Test
    fun eachMissingFieldStopsWithItsToastAndResetClearsAll() {
        val calculate = activity.findViewById<TextView>(R.id.btnCalculate)
        // Ordered pairs: each toast is expected while that field is the first one still empty.
        // fill runs only after the check, so the loop fills first name, first date, second name
        // and second date in turn.
        val expected = listOf(
            R.string.strPleseEnterFirstPersonName to { name(R.id.txtFirstPersonName, "Alice") },
            R.string.strPleseEnterFirstPersonDate to { pick(R.id.lblFirstPersonDate, 2000, 1, 10) },
            R.string.strPleseEnterSecondPersonName to { name(R.id.txtSecondPersonName, "Bob") },
            R.string.strPleseEnterSecondPersonDate to { pick(R.id.lblSecondPersonDate, 2003, 3, 15) },
        )
        for ((message, fill) in expected) {
            calculate.performClick()
            idle()
            assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast())
            assertTrue(shown() is AgeDifferenceFragment)
            fill()
        }
        // The date label uses the dd-MM-yyyy default format.
        assertEquals("10-01-2000", text(R.id.lblFirstPersonDate))

        activity.findViewById<TextView>(R.id.btnReset).performClick()
        idle()
        // Reset empties both names and both date labels, so the first-name toast comes first
        // again.
        assertEquals(listOf("", "", "", ""), listOf(R.id.txtFirstPersonName, R.id.lblFirstPersonDate,
            R.id.txtSecondPersonName, R.id.lblSecondPersonDate).map { text(it) })
        calculate.performClick()
        idle()
        assertEquals(activity.getString(R.string.strPleseEnterFirstPersonName), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resumingEachTabAgainKeepsOneBanner() {
        // A second activity with its own controller, so the test can pause and resume it.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle()
        listOf(R.id.difference, R.id.home, R.id.event, R.id.setting).forEach { tab ->
            activity.findViewById<BottomNavigationView>(R.id.cardViewBottmMenu).selectedItemId = tab
            idle()
            // Another activity comes over it and goes away, twice
            repeat(2) { controller.pause().stop().restart().start().resume() }
            idle()
            // Checked inside the current fragment's view, since every tab has its own placeholder
            // with this id.
            assertEquals(1, shown()!!.requireView().findViewById<FrameLayout>(R.id.fl_adplaceholder).childCount)
        }
    }
}
