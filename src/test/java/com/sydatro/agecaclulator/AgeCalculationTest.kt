/*
 * Robolectric tests that drive MainActivity the way a user does. Each marks onboarding done in
 * shared preferences, sets dates through the real DatePickerDialogs, clicks views and reads the
 * labels of whichever fragment fills frame_layout. They cover ages for an ordinary birth date, a
 * birthday today, 29 February and a daylight-saving span. They also cover the ten-row future list,
 * back navigation between home, calculation and future screens, the date format chosen in
 * settings, the validation toasts, the screenshot share and the saved image heights. Expected
 * values come from LocalDate.now() where a case depends on today, and from fixed dates where it
 * must not.
 */
package com.sydatro.agecaclulator

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sydatro.agecaclulator.Activity.ExitPopupActivity
import com.sydatro.agecaclulator.Activity.MainActivity
import com.sydatro.agecaclulator.Adapter.FutureAdapter
import com.sydatro.agecaclulator.view.CalCulationFragment
import com.sydatro.agecaclulator.view.FutureFragment
import com.sydatro.agecaclulator.view.HomeFragment
import com.sydatro.agecaclulator.viewmodel.FutureViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import androidx.core.content.FileProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.TimeZone

/** Home -> calculation -> next birthdays, and the screenshot share. */
@RunWith(RobolectricTestRunner::class)
class AgeCalculationTest {
    /**
     * JUnit builds a new instance for each test, so today is read at the start of every test.
     */
    private val today = LocalDate.now()
    /**
     * The format the date labels use until another one is chosen in settings, as the first
     * home-screen assertion checks.
     */
    private val dmy = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    /**
     * Advances the paused main looper by one second and runs what falls due. This includes delayed
     * posts of up to a second, such as the share guard's reset.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun start(): MainActivity {
        // Marks onboarding complete first, so the activity opens on the home tab. setup() then
        // takes it through create, start, resume and visible.
        RuntimeEnvironment.getApplication().getSharedPreferences("OnboardingPrefs", 0).edit()
            .putBoolean("onboardingCompleted", true).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        idle()
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * The screens replace one another in frame_layout, so this is whatever screen is current.
     */
    private fun shown(a: MainActivity) = a.supportFragmentManager.findFragmentById(R.id.frame_layout)

    /** Opens a date row's picker and sets the date the way a user does. */
    private fun pick(a: Activity, row: Int, date: LocalDate) {
        click(a, row)
        // The cast also checks that the click really showed a date picker.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months run 0 to 11, so March, monthValue 3, is passed as 2.
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * With now left null the preset today's date is kept; otherwise the Today row is set as well.
     * The final assertion shows that validation passed and the calculation screen replaced home.
     */
    private fun calculate(a: MainActivity, birth: LocalDate, now: LocalDate? = null) {
        pick(a, R.id.rlDateOfBirth, birth)
        if (now != null) pick(a, R.id.rlTodaysDate, now)
        click(a, R.id.btnCalculate)
        assertTrue(shown(a) is CalCulationFragment)
    }

    /**
     * Years, months and days of age, then the countdown months and days, the weekday and the next
     * birthday date, in the order the expected lists use.
     */
    private fun ageFigures(a: Activity) = listOf(R.id.lblYearsCount, R.id.lblMonthsCount, R.id.lblDaysCount,
        R.id.lblCountNextBday, R.id.lblCountNextBday2, R.id.lblCountNextBday5, R.id.lblNextYearsBirthDate)
        .map { text(a, it) }

    /**
     * The form the weekday label takes, a space and the short day name in brackets, in the default
     * locale.
     */
    private fun short(d: LocalDate) = " (" + d.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()) + ")"

    @Test
    fun birthDateOnHomeGivesAgeOnCalculationScreenAndBackKeepsIt() {
        // 24 whole years and 10 days ago (24 keeps a 29 February on a 29 February).
        val birth = today.minusYears(24).minusDays(10)
        // The 25th birthday, the next one after today.
        val next = birth.plusYears(25)
        // Whole calendar days, the base for every total below.
        val days = ChronoUnit.DAYS.between(birth, today)
        val a = start()
        assertTrue(shown(a) is HomeFragment)
        assertEquals(today.format(dmy), text(a, R.id.lblTodaysDate))

        calculate(a, birth)

        // The remainder after 11 months is counted from today plus 11 months to the 25th birthday,
        // so it changes with month lengths and is computed, not fixed. The count labels end in a
        // space.
        assertEquals(listOf("24", "0", "10", "11 ", "${ChronoUnit.DAYS.between(today.plusMonths(11), next)} ",
            short(next), next.format(dmy)), ageFigures(a))
        // 24 years make 288 months. Weeks are whole weeks, days / 7 with the remainder dropped.
        // Hours, minutes and seconds are days times 24, 1440 and 86400.
        assertEquals(listOf("24", "288", "$days", "${days / 7}", "${days * 24}", "${days * 1440}", "${days * 86400}"),
            listOf(R.id.lblTotalYears, R.id.lblTotalMonths, R.id.lblTotalDays, R.id.lblTotalWeeks,
                R.id.lblTotalHours, R.id.lblTotalMinutes, R.id.lblTotalSeconds).map { text(a, it) })

        // Back pops the entry that Calculate added, and home shows the birth date again from the
        // activity-scoped view model.
        click(a, R.id.imgBack)
        assertTrue(shown(a) is HomeFragment)
        assertEquals(birth.format(dmy), text(a, R.id.lblDateOfBirth))
    }

    @Test
    fun futureListShowsTheNextTenBirthdays() {
        val next = today.plusDays(10)
        val a = start()
        // Born 28 years before a date 10 days ahead, so the first row should read 0 months 10
        // days.
        calculate(a, next.minusYears(28))
        click(a, R.id.rlmain)
        assertTrue(shown(a) is FutureFragment)

        val month = next.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        assertEquals("${next.dayOfMonth} $month", text(a, R.id.lblBDayDate))
        val list = a.findViewById<RecyclerView>(R.id.RecyclerviewFuture)
        val items = (list.adapter as FutureAdapter).items
        assertEquals(10, items.size)
        // The first child laid out is items[0] while the list is still at the top.
        val row = list.getChildAt(0)
        assertEquals(listOf("0 Months", "10 Days", next.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()), "${next.year}"),
            listOf(R.id.lblMonth, R.id.lblDay, R.id.lblWeekAndDay, R.id.lblYear).map { row.findViewById<TextView>(it).text.toString() })
        // The ten rows are consecutive years, next.year through next.year + 9.
        assertEquals("${next.year + 9}", items[9].lblYear)

        click(a, R.id.imgBack)
        assertTrue(shown(a) is CalCulationFragment)
    }

    @Test
    fun birthdayTodayAndTwentyNinthOfFebruary() {
        // Birthday today: the countdown reads 0 months 0 days, the next birthday date is a year on.
        var a = start()
        // Born exactly 28 years ago today.
        calculate(a, today.minusYears(28))
        assertEquals(listOf("28", "0", "0", "0 ", "0 ", short(today), today.plusYears(1).format(dmy)), ageFigures(a))

        // 29 February seen on 1 March 2023: the next one is 29 February 2024, 11 months 28 days on.
        a.finish()
        a = start()
        calculate(a, LocalDate.of(2000, 2, 29), LocalDate.of(2023, 3, 1))
        // Expected age 23 years 0 months 1 day; 29 February 2024 falls on a Thursday.
        assertEquals(listOf("23", "0", "1", "11 ", "28 ", " (Thu)", "29-02-2024"), ageFigures(a))

        // The future list (from the real today) keeps 29 February in its leap years.
        click(a, R.id.rlmain)
        val items = (a.findViewById<RecyclerView>(R.id.RecyclerviewFuture).adapter as FutureAdapter).items
        assertEquals(10, items.size)
        // Any ten consecutive years hold at least two multiples of 4, so first always finds one.
        val leap = items.first { it.lblYear.toInt() % 4 == 0 }
        assertEquals(LocalDate.of(leap.lblYear.toInt(), 2, 29).dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()),
            leap.lblWeekAndDay)
        // Whatever today is: seen on 1 March 2025 the next one falls on 28 February 2026, a Saturday.
        val dates = java.text.SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        // parse gives java.util.Date, and the !! only asserts that these fixed strings parse.
        // Element 0 is the first birthday after the second date.
        assertEquals("Saturday", FutureViewModel().getNextBirthdays(dates.parse("29-02-2000")!!, dates.parse("01-03-2025")!!, a)[0].lblWeekAndDay)
    }

    @Test
    fun totalDaysAndWeeksCountCalendarDaysAcrossADaylightSavingChange() {
        // TimeZone.setDefault changes the whole process, so the old zone is restored in finally
        // and cannot leak into later tests.
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
            val a = start()
            // 10 January to 13 June 2023: 154 days, 22 weeks, one of them 23 hours long (12 March).
            calculate(a, LocalDate.of(2023, 1, 10), LocalDate.of(2023, 6, 13))
            // Dividing elapsed milliseconds by a 24-hour day would give 153 here, because the span
            // is one hour short. The expected 154 and 22 (154 / 7) therefore require counting
            // calendar days.
            assertEquals(listOf("154", "22"), listOf(text(a, R.id.lblTotalDays), text(a, R.id.lblTotalWeeks)))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** Presses the hardware Back key once (down, then up) and returns the fragments it attached. */
    private fun backKey(a: MainActivity): List<Fragment> {
        val attached = mutableListOf<Fragment>()
        // false means only this manager's fragments are reported, not those of child fragment
        // managers.
        a.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) { attached += f }
        }, false)
        // A down event then an up event make one full press, sent through the activity's own key
        // dispatch.
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        return attached
    }

    @Test
    fun oneBackKeyPressLeavesTheFutureAndCalculationScreensOnce() {
        val a = start()
        calculate(a, today.minusYears(30))
        click(a, R.id.rlmain)
        // One press moves back exactly one screen and attaches exactly one fragment: future to
        // calculation, then calculation to home.
        assertEquals(listOf(CalCulationFragment::class), backKey(a).map { it::class })
        assertEquals(listOf(HomeFragment::class), backKey(a).map { it::class })
    }

    @Test
    fun dateFormatChosenInSettingsIsUsedByHomeAndCalculation() {
        val birth = today.minusYears(24).minusDays(10)
        val ymd = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val a = start()
        pick(a, R.id.rlDateOfBirth, birth)

        val menu = a.findViewById<BottomNavigationView>(R.id.cardViewBottmMenu)
        menu.selectedItemId = R.id.setting
        idle()
        click(a, R.id.rlDAteFormat)
        // The third row of the format sheet; the assertions below show it gives yyyy-MM-dd.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rldateFormate3).performClick()
        // Going back to home builds its view again, so both stored dates are shown in the new
        // format.
        menu.selectedItemId = R.id.home
        idle()

        assertEquals(birth.format(ymd), text(a, R.id.lblDateOfBirth))
        assertEquals(today.format(ymd), text(a, R.id.lblTodaysDate))
        click(a, R.id.btnCalculate)
        assertEquals("24", text(a, R.id.lblYearsCount))
        // The format changes only how dates are shown; the age figures are the same.
        assertEquals(birth.plusYears(25).format(ymd), text(a, R.id.lblNextYearsBirthDate))
    }

    @Test
    fun calculateWithoutBirthDateOnlyWarnsAndBackOffersExit() {
        val a = start()
        click(a, R.id.btnCalculate)
        assertEquals(a.getString(R.string.strPleaseEnterDateOfBirth), ShadowToast.getTextOfLatestToast())
        assertTrue(shown(a) is HomeFragment)

        // Reset empties the chosen birth date again.
        pick(a, R.id.rlDateOfBirth, today.minusYears(30))
        click(a, R.id.btnReset)
        assertEquals("", text(a, R.id.lblDateOfBirth))
        // Clears the earlier toast, so the next assertion passes only if this click raises a new
        // one.
        ShadowToast.reset()
        click(a, R.id.btnCalculate)
        assertEquals(a.getString(R.string.strPleaseEnterDateOfBirth), ShadowToast.getTextOfLatestToast())
        assertTrue(shown(a) is HomeFragment)

        // The path HomeFragment.handleBackPressed follows: it starts the exit popup and finishes
        // the activity.
        a.onBackPressed()
        assertEquals(ExitPopupActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun screenshotShareAsksForStorageThenOffersTheImage() {
        val a = start()
        calculate(a, today.minusYears(30))
        click(a, R.id.imgShare)
        // Without the permission, the first tap shows the grant dialog and starts no activity.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGrantPermission))
        assertEquals(null, shadowOf(a).nextStartedActivity)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // FileProvider caches its roots statically; each test has its own external storage folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        fun sharedImage(): Uri {
            // Reads the next started activity: a chooser wrapping an image/jpeg intent that
            // carries the picture as EXTRA_STREAM.
            val chooser = shadowOf(a).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("image/jpeg", send.type)
            return send.getParcelableExtra(Intent.EXTRA_STREAM)!!
        }
        click(a, R.id.imgShare)
        // The authority shows the image is served through the app's FileProvider as a content URI.
        assertEquals("${a.packageName}.fileprovider", sharedImage().authority)
        click(a, R.id.rlmain)
        // The same share, started this time from the future screen.
        click(a, R.id.rlScreenShare)
        assertEquals("${a.packageName}.fileprovider", sharedImage().authority)
    }

    private fun pictures(prefix: String) = java.io.File(android.os.Environment.getExternalStorageDirectory(),
        android.os.Environment.DIRECTORY_PICTURES).listFiles()!!.single { it.name.startsWith(prefix) }

    @Test
    fun calculationScreenshotSavesTheWholeResultAndLeavesItsScrollAlone() {
        val a = start()
        calculate(a, today.minusYears(30))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val scroll = a.findViewById<android.widget.ScrollView>(R.id.btnholder)
        val content = scroll.getChildAt(0).height
        // The content is taller than the visible area, so a capture of the visible area alone
        // would fail the height check below.
        assertTrue(content > scroll.height)

        click(a, R.id.imgShare)
        // The capture leaves the scroll position where it was, at the top.
        assertEquals(0, scroll.scrollY)
        assertEquals(content, android.graphics.BitmapFactory.decodeFile(pictures("LongScreenshot_").path).height)
    }

    @Test
    fun futureScreenshotHoldsTheWholeListAndTheListStillScrolls() {
        val a = start()
        calculate(a, today.minusYears(30))
        click(a, R.id.rlmain)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val list = a.findViewById<RecyclerView>(R.id.RecyclerviewFuture)
        assertTrue(list.canScrollVertically(1))

        click(a, R.id.rlScreenShare)
        // The list can still scroll afterwards, so the full-length capture did not leave it
        // stretched.
        assertTrue(list.canScrollVertically(1))
        // The screen passes an 800 px top strip; the whole list is drawn below it.
        val shot = android.graphics.BitmapFactory.decodeFile(pictures("Screenshot_").path)
        assertTrue(shot.height >= 800 + list.computeVerticalScrollRange())
    }
}
