/*
 * Stores a birth date as a dd-MM-yyyy string under Key.dateOfBirth and lets Robolectric's widget
 * manager create widget ids for the two providers. Each widget's labels are then compared with
 * ages computed here through java.time. createWidget draws at once, so the date must be stored
 * first. Later redraws come from a clock-change broadcast or from the hourly alarms set on
 * enabling. text() reads the view built for an id from its latest RemoteViews, and clicks on those
 * views fire their pending intents, whose starts show on the application's shadow.
 */
package com.sydatro.agecaclulator

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.sydatro.agecaclulator.Activity.AgeCAlculator_small_Widgets
import com.sydatro.agecaclulator.Activity.AgeCalculatorWidget
import com.sydatro.agecaclulator.Activity.MainActivity
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalTime
import java.time.Period
import java.time.format.DateTimeFormatter

/** Both home-screen widgets drawn from the birth date the home tab stores. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)
    /**
     * This is the format the widgets print next-birthday dates in, so stored and expected strings
     * line up.
     */
    private val pattern = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    private fun storeBirthDate(date: LocalDate) =
        Preference.setString(context, Key.dateOfBirth, date.format(pattern))

    private fun text(widgetId: Int, id: Int) =
        shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(id).text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bigWidgetShowsAgeHourAndNextBirthdayAndOpensTheApp() {
        // Expected numbers are recomputed with Period.between rather than written as 30, 2 and 3.
        // Subtracting years, months and days and then measuring back need not round-trip near a
        // month's end.
        val birth = LocalDate.now().minusYears(30).minusMonths(2).minusDays(3)
        storeBirthDate(birth)
        val id = shadowOf(manager).createWidget(AgeCalculatorWidget::class.java, R.layout.activity_widgets)

        val age = Period.between(birth, LocalDate.now())
        assertEquals(listOf("${age.years}", "${age.months}", "${age.days}", "${LocalTime.now().hour}"),
            listOf(R.id.lblYear, R.id.lblMonth, R.id.lblDay, R.id.lblHours).map { text(id, it) })
        assertEquals("Birthday after", text(id, R.id.lblAfter))
        var next = birth.withYear(LocalDate.now().year)
        // On the birthday itself the date is not after today, so the next birthday is a year on;
        // the birthday-today test also checks this.
        if (!next.isAfter(LocalDate.now())) next = next.plusYears(1)
        assertEquals(next.format(pattern), text(id, R.id.lblNextYearsBirthDate))
        // The countdown puts two spaces after the word Months.
        assertTrue(text(id, R.id.lblCountNextBday), text(id, R.id.lblCountNextBday).contains(" Months  "))

        shadowOf(manager).getViewFor(id).findViewById<View>(R.id.rlNextBday).performClick()
        assertEquals(MainActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun smallWidgetShowsAgeAndHourAndOpensTheApp() {
        val birth = LocalDate.now().minusYears(12).minusMonths(5).minusDays(1)
        storeBirthDate(birth)
        val id = shadowOf(manager).createWidget(AgeCAlculator_small_Widgets::class.java, R.layout.activity_small_wedgets)

        val age = Period.between(birth, LocalDate.now())
        assertEquals(listOf("${age.years}", "yrs", "${age.months}", "Months", "${age.days}", "Days", "${LocalTime.now().hour}", "Hours"),
            listOf(R.id.lblYear, R.id.lblYearLabel, R.id.lblMonth, R.id.lblMonth1, R.id.lblDay, R.id.lblDays,
                R.id.lblHour, R.id.lblHours).map { text(id, it) })

        shadowOf(manager).getViewFor(id).findViewById<View>(R.id.NextBday).performClick()
        assertEquals(MainActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun clockChangeAndHourlyAlarmRedrawBothWidgets() {
        storeBirthDate(LocalDate.now().minusYears(40))
        val big = shadowOf(manager).createWidget(AgeCalculatorWidget::class.java, R.layout.activity_widgets)
        val small = shadowOf(manager).createWidget(AgeCAlculator_small_Widgets::class.java, R.layout.activity_small_wedgets)
        assertEquals(listOf("40", "40"), listOf(text(big, R.id.lblYear), text(small, R.id.lblYear)))

        // The clock change reaches both receivers through their manifest filters.
        storeBirthDate(LocalDate.now().minusYears(41))
        // The date is changed before the broadcast, so 41 shows the receivers redrew rather than
        // kept the first drawing.
        context.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        idle()
        assertEquals(listOf("41", "41"), listOf(text(big, R.id.lblYear), text(small, R.id.lblYear)))

        // Enabling sets each widget's two hourly alarms, and firing them redraws.
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setClass(context, AgeCalculatorWidget::class.java))
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setClass(context, AgeCAlculator_small_Widgets::class.java))
        idle()
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Two providers times two alarms each gives 4.
        assertEquals(4, alarms.size)
        storeBirthDate(LocalDate.now().minusYears(42))
        // Each alarm's pending intent is sent directly instead of advancing time. A reading of 42
        // on both widgets shows a redraw for each provider.
        alarms.forEach { it.operation!!.send() }
        idle()
        assertEquals(listOf("42", "42"), listOf(text(big, R.id.lblYear), text(small, R.id.lblYear)))

        // Disabling cancels both hourly alarms of each widget.
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setClass(context, AgeCalculatorWidget::class.java))
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setClass(context, AgeCAlculator_small_Widgets::class.java))
        idle()
        // Zero means each cancel matched the pending intent its alarm was set with.
        assertEquals(0, shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
    }

    @Test
    fun clockChangeRedrawsEveryPlacedWidgetAndNeedsNone() {
        // Stored birth date, no widget placed yet: the clock change draws nothing.
        storeBirthDate(LocalDate.now().minusYears(40))
        // With no widget ids, the broadcast must pass without error and draw nothing.
        context.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        idle()

        val first = shadowOf(manager).createWidget(AgeCalculatorWidget::class.java, R.layout.activity_widgets)
        // Both widgets are ids of the same provider. Both reading 41 shows the update covers every
        // placed id, not just one.
        val second = shadowOf(manager).createWidget(AgeCalculatorWidget::class.java, R.layout.activity_widgets)
        storeBirthDate(LocalDate.now().minusYears(41))
        context.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        idle()
        assertEquals(listOf("41", "41"), listOf(text(first, R.id.lblYear), text(second, R.id.lblYear)))
    }

    @Test
    fun widgetsRedrawnByTheClockChangeStillOpenTheApp() {
        storeBirthDate(LocalDate.now().minusYears(40))
        // Each update now builds a fresh view instead of reapplying onto the old one. The clicks
        // below therefore only work if the redrawn RemoteViews set the click intents again.
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true)
        val big = shadowOf(manager).createWidget(AgeCalculatorWidget::class.java, R.layout.activity_widgets)
        val small = shadowOf(manager).createWidget(AgeCAlculator_small_Widgets::class.java, R.layout.activity_small_wedgets)
        context.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        idle()

        listOf(big to R.id.rlNextBday, small to R.id.NextBday).forEach { (id, view) ->
            shadowOf(manager).getViewFor(id).findViewById<View>(view).performClick()
            assertEquals(MainActivity::class.java.name,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun widgetsPlacedBeforeAnyBirthDateKeepTheirEmptyLayout() {
        val big = shadowOf(manager).createWidget(AgeCalculatorWidget::class.java, R.layout.activity_widgets)
        val small = shadowOf(manager).createWidget(AgeCAlculator_small_Widgets::class.java, R.layout.activity_small_wedgets)
        context.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        idle()
        // Without a stored date, the providers leave the year labels at their empty layout text.
        assertEquals(listOf("", ""), listOf(text(big, R.id.lblYear), text(small, R.id.lblYear)))
    }

    @Test
    fun birthdayTodayCountsZeroAndNextBirthdayIsNextYear() {
        val today = LocalDate.now()
        storeBirthDate(today.minusYears(28))
        val id = shadowOf(manager).createWidget(AgeCalculatorWidget::class.java, R.layout.activity_widgets)

        assertEquals(listOf("28", "0", "0"), listOf(R.id.lblYear, R.id.lblMonth, R.id.lblDay).map { text(id, it) })
        assertEquals(today.plusYears(1).format(pattern), text(id, R.id.lblNextYearsBirthDate))
        // The countdown shows 0 months and 0 days on the birthday itself.
        assertTrue(text(id, R.id.lblCountNextBday), text(id, R.id.lblCountNextBday).startsWith("0  Months  0 days"))
    }

    @Test
    fun leapDayBirthDateFallsOnTheTwentyEighthOutsideLeapYears() {
        val today = LocalDate.now()
        val birth = LocalDate.of(2000, 2, 29)
        storeBirthDate(birth)
        val id = shadowOf(manager).createWidget(AgeCalculatorWidget::class.java, R.layout.activity_widgets)

        var next = birth.withYear(today.year)
        // This uses birth.withYear, not next.plusYears(1). The leap-day birth falls on 28 February
        // in a common year, and building next year's date from the birth date gives 29 February
        // again when that year is a leap year.
        if (!next.isAfter(today)) next = birth.withYear(today.year + 1)
        assertEquals(next.format(pattern), text(id, R.id.lblNextYearsBirthDate))
    }
}
