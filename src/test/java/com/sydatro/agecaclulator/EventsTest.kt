/*
 * Drives MainActivity's events tab under Robolectric by clicking real views, then checks the
 * outcome in three places: the rows DB_Helper returns, the alarms held by the shadow AlarmManager,
 * and the notifications recorded by the shadow NotificationManager. Small helpers build the
 * activity, switch the bottom navigation to the event tab, click a view, walk the date and time
 * pickers, and fill the add/edit form. Every UI step ends with idle() so that posted fragment
 * transactions and dialog callbacks have run before the next lookup or assertion. The @Before step
 * writes the onboarding-completed flag before any test builds the activity.
 */
package com.sydatro.agecaclulator

import android.Manifest
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sydatro.agecaclulator.Activity.MainActivity
import com.sydatro.agecaclulator.Activity.NotificationReceiver
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.view.AddEventOrBdayFragment
import com.sydatro.agecaclulator.view.AddRecordFragment
import com.sydatro.agecaclulator.view.EventFuruteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The events tab, add/edit/delete, the reminder toggle and its notification. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {

    /**
     * The Robolectric application, shared by DB_Helper, preferences, system services and
     * permission grants.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    /**
     * The text form in which insert() writes dates, e.g. 17 May 1990 08:15 becomes "17 May 1990,
     * Thu 08:15"; Locale.ENGLISH fixes the month and weekday names whatever the default locale is.
     */
    private val stored = DateTimeFormatter.ofPattern("dd MMMM yyyy, EEE HH:mm", Locale.ENGLISH)

    @Before
    fun onboarded() {
        // commit() writes synchronously, so the flag is stored before MainActivity is built.
        app.getSharedPreferences("OnboardingPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("onboardingCompleted", true).commit()
    }

    /**
     * Runs every task queued on the paused main looper; without it, effects that a click posts
     * rather than performs directly would not yet be visible.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openEventsTab() {
        // setup() takes the activity through create, start, resume and visible; each call builds a
        // fresh activity and replaces the field, so the helpers always read the newest one.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Setting selectedItemId goes through the same selection listener a tap would.
        activity.findViewById<BottomNavigationView>(R.id.cardViewBottmMenu).selectedItemId = R.id.event
        idle()
        assertTrue(shown() is AddEventOrBdayFragment)
    }

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.frame_layout)

    /**
     * root defaults to the whole window; passing a row view confines the lookup to that row, since
     * every row carries the same view ids.
     */
    private fun click(id: Int, root: View = activity.window.decorView) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Returns only the children the RecyclerView has attached, not every adapter item, so rows
     * laid out beyond the screen are not counted; the four-row check uses a taller h1200dp screen.
     */
    private fun rows(): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.RecyclerviewEvents)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names() = rows().map { it.findViewById<TextView>(R.id.lblEventName).text.toString() }

    /**
     * Confirms the most recent AlertDialog, which the delete tests use to accept the confirmation.
     */
    private fun positive() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Date then time through the two pickers a date label opens. */
    private fun pick(labelId: Int, at: LocalDateTime) {
        click(labelId)
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so May (monthValue 5) is passed as 4.
        date.updateDate(at.year, at.monthValue - 1, at.dayOfMonth)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The time dialog is fetched only after the date's positive button and idle(), because it
        // is opened from that callback.
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(at.hour, at.minute)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun occasion(rowId: Int) {
        click(R.id.rlOccasion)
        ShadowDialog.getLatestDialog().findViewById<View>(rowId).performClick()
        idle()
    }

    /** Fills the add/edit form; null leaves a field as it is. */
    private fun fill(name: String?, at: LocalDateTime?, occasionRow: Int?, custom: String? = null) {
        // null skips a field, but an empty string is still written, which lets the validation test
        // save with a blank name.
        if (name != null) activity.findViewById<EditText>(R.id.lblEnterName).setText(name)
        if (at != null) pick(R.id.rlEnterDate, at)
        if (occasionRow != null) occasion(occasionRow)
        if (custom != null) activity.findViewById<EditText>(R.id.lblCustomOccasion).setText(custom)
        // Save is clicked on every call, so each fill() is one save attempt against whatever the
        // form holds from earlier calls.
        click(R.id.btnSave)
    }

    /**
     * Writes the row directly, bypassing the UI; the list shows it only after the tab is opened
     * again.
     */
    private fun insert(name: String, date: LocalDateTime, occasion: String = "Birthday") =
        DB_Helper(app).InsertFutureData(name, stored.format(date), occasion, 0, "")

    /**
     * Lists the alarms still pending on the shadow AlarmManager; a cancelled alarm drops out,
     * which is how the tests check cancellation.
     */
    private fun alarms() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /**
     * A year and ten days ahead at 09:30, so the alarm lies in the future and its expected trigger
     * time can be computed from this value.
     */
    private val nextYear: LocalDateTime = LocalDate.now().plusYears(1).plusDays(10).atTime(9, 30)

    @Test
    fun addListEditAndDeleteAnEvent() {
        openEventsTab()
        click(R.id.floating_action_button)
        assertTrue(shown() is AddRecordFragment)
        // 17 May 1990 was a Thursday, which is why the stored text below reads "Thu".
        fill("Ann", LocalDateTime.of(1990, 5, 17, 8, 15), R.id.rlBirthday)

        assertTrue(shown() is AddEventOrBdayFragment)
        assertEquals(listOf("Ann"), names())
        val row = DB_Helper(app).GetFutureData().single()
        assertEquals("17 May 1990, Thu 08:15", row.lblBirthdate)
        assertEquals("Birthday", row.lblOccasion)
        // The list shows the occasion with a trailing colon, while the database keeps it without
        // one.
        assertEquals("Birthday:", rows()[0].findViewById<TextView>(R.id.lblOccasion).text.toString())

        // A row opens that event's next ten dates; its back returns to the list
        rows()[0].findViewById<View>(R.id.llMain).performClick()
        // Advances the clock by 200 ms so that delayed work, not just posted work, runs before the
        // fragment is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(shown() is EventFuruteFragment)
        // adapter.itemCount counts all ten upcoming dates, not only the attached views.
        assertEquals(10, activity.findViewById<RecyclerView>(R.id.RecyclerviewFuture).adapter!!.itemCount)
        assertTrue(text(R.id.lblBDayDate).startsWith("17 May"))
        assertEquals("Birthday", text(R.id.lblFutureBirthdays))
        click(R.id.imgBack)
        assertTrue(shown() is AddEventOrBdayFragment)
        // One Back key press there returns to the list once
        rows()[0].findViewById<View>(R.id.llMain).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Back-stack size while the next-dates screen is shown, compared after the key press.
        val entries = activity.supportFragmentManager.backStackEntryCount
        // Both ACTION_DOWN and ACTION_UP are dispatched, so a handler on either half of the press
        // sees it.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        assertEquals(entries + 1, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(shown() is AddEventOrBdayFragment)

        // Edit comes back filled from the row and updates the same row
        click(R.id.imgEdit, rows()[0])
        assertTrue(shown() is AddRecordFragment)
        assertEquals(app.getString(R.string.strUpdateRecord), text(R.id.lblTitle))
        assertEquals("Ann", text(R.id.lblEnterName))
        // The edit form shows dates as dd-MM-yyyy, then three spaces, then HH:mm, not in the
        // stored format.
        assertEquals("17-05-1990   08:15", text(R.id.lblEnterDate))
        // A null date keeps the picked date, so only the name and occasion change.
        fill("Anna", null, R.id.rlAnniversary)
        assertEquals(listOf("Anna"), names())
        val edited = DB_Helper(app).GetFutureData().single()
        // The same column_id shows the save updated the existing row instead of inserting a new
        // one.
        assertEquals(row.column_id, edited.column_id)
        assertEquals("Anniversary", edited.lblOccasion)
        assertEquals("17 May 1990, Thu 08:15", edited.lblBirthdate)

        // Delete asks first; Cancel keeps the row, Delete removes it
        click(R.id.imgDelete, rows()[0])
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // Cancel leaves the single row in place.
        assertEquals(1, DB_Helper(app).GetFutureData().size)
        click(R.id.imgDelete, rows()[0])
        positive()
        assertEquals(emptyList<String>(), names())
        assertEquals(0, DB_Helper(app).GetFutureData().size)
    }

    @Test
    fun reminderToggleSchedulesTheAlarmWhoseNotificationOpensTheEventsTab() {
        openEventsTab()
        click(R.id.floating_action_button)
        fill("Ben", nextYear, R.id.rlBirthday)
        // Saving without notification permission schedules nothing.
        assertTrue(alarms().isEmpty())

        // Without the permission the toggle only explains how to allow notifications
        click(R.id.imgAlaram, rows()[0])
        assertEquals(app.getString(R.string.strNotificationPermission),
            shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title.toString())
        assertTrue(alarms().isEmpty())

        // Grants POST_NOTIFICATIONS through the shadow application; the next toggle then schedules
        // instead of explaining.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        click(R.id.imgAlaram, rows()[0])
        val alarm = alarms().single()
        val id = DB_Helper(app).GetFutureData().single().column_id
        // column_NotificationOn becomes 1 when the reminder is turned on and 0 when it is turned
        // off again further down.
        assertEquals(1, DB_Helper(app).GetFutureData().single().column_NotificationOn)
        // The trigger time is the event's own local time converted through the system zone, e.g.
        // nextYear at 09:30 local, in epoch milliseconds.
        assertEquals(nextYear.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime)
        // savedIntent is the Intent wrapped in the alarm's PendingIntent, so its target and extras
        // can be read without firing it.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(NotificationReceiver::class.java.name, fired.component!!.className)
        // The row id travels to the receiver as a String extra.
        assertEquals(id.toString(), fired.getStringExtra("notificationId"))

        // Firing the alarm posts the notification on the channel the helper created
        alarm.operation!!.send()
        idle()
        val manager = app.getSystemService(NotificationManager::class.java)
        assertNotNull(manager.getNotificationChannel("my_channel_id"))
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("my_channel_id", notification.channelId)
        assertEquals("Birthday", shadowOf(notification).contentTitle.toString())
        assertTrue(shadowOf(notification).contentText.toString().startsWith("Ben reminder: Birthday"))

        // Tapping it starts MainActivity on the events tab
        val tap = shadowOf(notification.contentIntent).savedIntent
        // The flag is the String "1", not a boolean.
        assertEquals("1", tap.getStringExtra("isFromEvent"))
        // A new activity is built from the notification's intent and replaces the field, so
        // names() reads its list.
        activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        idle()
        assertTrue(shown() is AddEventOrBdayFragment)
        assertEquals(R.id.event, activity.findViewById<BottomNavigationView>(R.id.cardViewBottmMenu).selectedItemId)
        assertEquals(listOf("Ben"), names())

        // Toggling again cancels it; on again works in another app language (English column)
        click(R.id.imgAlaram, rows()[0])
        assertTrue(alarms().isEmpty())
        assertEquals(0, DB_Helper(app).GetFutureData().single().column_NotificationOn)
        // The default locale is saved and restored in finally, so a failed assertion does not
        // leave French set for later tests.
        val appLocale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.FRENCH)
            click(R.id.imgAlaram, rows()[0])
            // The same trigger time as before shows the stored English date is still read
            // correctly under a French default locale.
            assertEquals(alarm.triggerAtTime, alarms().single().triggerAtTime)
        } finally {
            Locale.setDefault(appLocale)
        }
    }

    @Test
    fun savingWithPermissionSchedulesEventAndReminderDateAndDeleteCancelsBoth() {
        // Permission is granted before the tab opens, so the save itself schedules the alarms
        // without using the toggle.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openEventsTab()
        click(R.id.floating_action_button)
        // The reminder date is picked first because fill() clicks Save at its end.
        pick(R.id.rlReminderDate, nextYear.minusDays(2))
        fill("Cy", nextYear, R.id.rlEngagement)
        val row = DB_Helper(app).GetFutureData().single()
        assertEquals(1, row.column_NotificationOn)
        // The reminder is stored in the edit-form format; below, sorting alarms latest first puts
        // the event (nextYear) before its reminder two days earlier, matching the order of the
        // expected request codes.
        assertEquals(formatReminder(nextYear.minusDays(2)), row.lblRiminderDate)
        // The event under the row id, its reminder date under the row id plus one
        assertEquals(listOf(row.column_id.toString().hashCode(), (row.column_id + 1).toString().hashCode()),
            alarms().sortedByDescending { it.triggerAtTime }.map { shadowOf(it.operation).requestCode })

        click(R.id.imgDelete, rows()[0])
        positive()
        // Deleting the row leaves neither alarm pending.
        assertTrue(alarms().isEmpty())
    }

    /**
     * E.g. 3 Feb 2001 04:05 becomes "03-02-2001   04:05", with three spaces, as the edit form
     * shows it.
     */
    private fun formatReminder(at: LocalDateTime) = DateTimeFormatter.ofPattern("dd-MM-yyyy   HH:mm").format(at)

    @Test
    fun deleteEventRemovesTheEventFromTheEventsDatabase() {
        // No activity has run in this test, so the database is prepared before it is used
        // directly.
        DB_Helper(app).copyDatabaseIfNotExists()
        insert("Dan", nextYear)
        // deleteEvent takes the row id as a String.
        DB_Helper(app).deleteEvent(DB_Helper(app).GetFutureData().single().column_id.toString())
        assertTrue(DB_Helper(app).GetFutureData().isEmpty())
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun soonestFirstAndOnlyThreeRowsUntilPurchased() {
        openEventsTab()
        // Thirty years before today at 10:00, so each row's next anniversary falls the given
        // number of days from now.
        val today = LocalDate.now().minusYears(30).atTime(10, 0)
        insert("In200", today.plusDays(200))
        insert("In5", today.plusDays(5))
        insert("In120", today.plusDays(120))
        insert("In60", today.plusDays(60))

        // Rows were inserted in the order 200, 5, 120, 60, yet come back as 5, 60, 120, 200, so
        // GetFutureData orders by how soon each date comes up, not by row id.
        assertEquals(listOf("In5", "In60", "In120", "In200"), DB_Helper(app).GetFutureData().map { it.lblEventName })
        // The tab is reopened so the list is built after the direct inserts.
        openEventsTab()
        // Without the purchase flag the list stops at the three soonest.
        assertEquals(listOf("In5", "In60", "In120"), names())

        // With the flag set and the tab rebuilt, the fourth row appears.
        Preference.setBoolean(app, Key.strIsPurchase, true)
        openEventsTab()
        assertEquals(listOf("In5", "In60", "In120", "In200"), names())
    }

    @Test
    fun validationNamesTheFirstMissingFieldUntilTheFormIsComplete() {
        openEventsTab()
        click(R.id.floating_action_button)
        // An empty name is reported first, before the missing date and occasion.
        fill("", null, null)
        assertEquals(app.getString(R.string.strPleaseEnterName), ShadowToast.getTextOfLatestToast())
        fill("Eve", null, null)
        assertEquals(app.getString(R.string.strPleaseEnterDate), ShadowToast.getTextOfLatestToast())
        // The name stays "Eve" from the previous attempt, so the occasion is now the first missing
        // field.
        fill(null, LocalDateTime.of(2001, 2, 3, 4, 5), null)
        assertEquals(app.getString(R.string.strPleaseEnterOccasion), ShadowToast.getTextOfLatestToast())
        // Failed saves keep the form open and write nothing.
        assertTrue(shown() is AddRecordFragment)
        assertTrue(DB_Helper(app).GetFutureData().isEmpty())

        // Supplying only the occasion completes the form, since the name and date persist.
        fill(null, null, R.id.rlBirthday)
        assertTrue(shown() is AddEventOrBdayFragment)
        assertEquals(listOf("Eve"), names())
    }

    @Test
    fun customOccasionMustBeNamedAndIsStoredAndEditedByItsName() {
        openEventsTab()
        click(R.id.floating_action_button)
        // Choosing the custom occasion reveals its text field, and an empty name there blocks the
        // save with its own message.
        fill("Fay", LocalDateTime.of(2010, 9, 1, 12, 0), R.id.rlCustom, "")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.riCustomOccasion).visibility)
        assertEquals(app.getString(R.string.strPleaseEnterCustomOccasion), ShadowToast.getTextOfLatestToast())
        assertTrue(DB_Helper(app).GetFutureData().isEmpty())

        // Only the custom name is supplied; the rest of the form is kept from the failed attempt.
        fill(null, null, null, "Graduation")
        assertEquals("Graduation", DB_Helper(app).GetFutureData().single().lblOccasion)
        // The typed name itself is stored as the occasion and shown with the list's colon.
        assertEquals("Graduation:", rows()[0].findViewById<TextView>(R.id.lblOccasion).text.toString())

        click(R.id.imgEdit, rows()[0])
        // Editing reselects the custom entry and refills the field with the stored name.
        assertEquals(app.getString(R.string.strCustomOccasion), text(R.id.lblOccasion))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.riCustomOccasion).visibility)
        assertEquals("Graduation", text(R.id.lblCustomOccasion))
    }

    @Test
    fun nextDatesOfA29FebruaryEventFallOn28FebruaryOutsideLeapYears() {
        openEventsTab()
        val dates = java.text.SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        // The view model is called directly with an event date of 29 Feb 2000 and a reference date
        // of 1 Mar 2025; because 28 Feb 2025 has already passed, the first year listed is 2026.
        val rows = com.sydatro.agecaclulator.viewmodel.EventFutureViewModel()
            .getNextBirthdays(dates.parse("29-02-2000")!!, dates.parse("01-03-2025")!!, activity)
        assertEquals(listOf("2026", "2027", "2028"), rows.take(3).map { it.lblYear })
        // 28 February 2026 is a Saturday, 29 February 2028 a Tuesday
        assertEquals(listOf("Saturday", "Tuesday"), listOf(rows[0].lblWeekAndDay, rows[2].lblWeekAndDay))
    }
}
