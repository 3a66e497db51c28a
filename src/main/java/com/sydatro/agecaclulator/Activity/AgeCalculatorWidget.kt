/*
 * Draws a home-screen widget from a birth date kept in preferences. It shows the age in years,
 * months and days, the current hour, the next birthday's date, and the months and days left until
 * it with the weekday. Standard widget broadcasts reach onUpdate through super.onReceive, which
 * redraws each listed widget with updateAppWidget. The hourly alarms and clock changes reach
 * updateWidgetManually, which builds the same views and pushes them to every placed widget. Both
 * paths parse the stored date and then call getNextBirthdayDate and nextBirthdayRemaningDays,
 * which each parse it again from preferences.
 */
package com.sydatro.agecaclulator.Activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.widget.RemoteViews

import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.ConvertToDefaultNumber
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference

import java.text.DateFormatSymbols
import java.time.LocalDate
import java.time.LocalTime
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Holds no fields, so each update rereads preferences and any change to the stored birth date or
 * formats shows at the next broadcast.
 */
class AgeCalculatorWidget : AppWidgetProvider() {


    /**
     * The ids are the ones the system asks to refresh, and each gets its own RemoteViews from
     * updateAppWidget.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Update all widgets
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * Runs when the first instance of this widget is placed, so the alarms are set once and not
     * once per widget.
     */
    override fun onEnabled(context: Context) {
        scheduleWidgetUpdate(context)
    }

    /**
     * Runs when the last instance is removed, which stops the alarms from waking the device each
     * hour with no widget to draw.
     */
    override fun onDisabled(context: Context) {
        cancelWidgetUpdate(context)
    }

    /**
     * super.onReceive only sends the standard widget broadcasts on to onUpdate, onEnabled and
     * onDisabled, so the custom alarm action and the time-change action are checked here by hand.
     */
    override fun onReceive(context: Context, intent: Intent) {

       // Refresh the widget when the system time has been changed
        if (intent.action == Intent.ACTION_TIME_CHANGED) {
                // The time-changed broadcast carries no widget id, so this is
                // INVALID_APPWIDGET_ID. updateWidgetManually redraws every placed widget anyway.
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                val appWidgetManager = AppWidgetManager.getInstance(context)

                // Update the widget immediately
                updateWidgetManually(context, appWidgetManager, appWidgetId)
            }
       // Without this call, onUpdate, onEnabled and onDisabled never run, so the alarms would
       // never be scheduled.
       super.onReceive(context, intent)
        // Both alarms from scheduleWidgetUpdate send this action with no widget id, so appWidgetId
        // is INVALID_APPWIDGET_ID here too.
        if (intent.action == ACTION_UPDATE_WIDGET) {
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            val appWidgetManager = AppWidgetManager.getInstance(context)

            // Update the widget immediately
            updateWidgetManually(context, appWidgetManager, appWidgetId)
        }

    }

    /**
     * If any of the three parses fails, including those inside getNextBirthdayDate and
     * nextBirthdayRemaningDays, the DateTimeParseException skips the whole push and the widget
     * keeps what it last showed.
     */
    internal fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int)   {
        val views = RemoteViews(context.packageName, R.layout.activity_widgets)


        // The stored birth date must match the defaultDateFormat pattern, while the dateFormate
        // pattern only sets how the next birthday is shown.
        val strDateOfBirthHome = Preference.getString(context, Key.dateOfBirth)
        val strDefaultFormat = Preference.getDateFormat(context, Key.defaultDateFormat)
        val strDateFormate = Preference.getDateFormat(context, Key.dateFormate)
        try {
            // Parse the input date string to a LocalDate object using the desired format
            val inputDate = LocalDate.parse(strDateOfBirthHome, DateTimeFormatter.ofPattern(strDefaultFormat))


            // Period.between counts whole years, then months, then the days left over. For
            // example, a birth date of 2000-05-10 and today 2024-03-15 give 23 years, 10 months
            // and 5 days.
            val currentDate = LocalDate.now()

            // Calculate the period between the birth date and current date
            val period = Period.between(inputDate, currentDate)

            // The parsed dates are passed in, but the result comes from getNextBirthdayDate
            // reading preferences and the clock again.
            val nextBirthday = getNextBirthdayDate(inputDate, currentDate,context)

            val strNextBirthdayDate = nextBirthday.format(DateTimeFormatter.ofPattern(strDateFormate))

            // lblHours gets the hour of the day from the local clock, 0 to 23, so 14:30 shows 14.
            val currentTime = LocalTime.now()
            val hour = currentTime.hour
           views.setTextViewText(R.id.lblNextYearsBirthDate, ConvertToDefaultNumber.localizationNumbers(context,strNextBirthdayDate))
           views.setTextViewText(R.id.lblHours, ConvertToDefaultNumber.localizationNumbers(context,hour.toString()))
           views.setTextViewText(R.id.lblDay, ConvertToDefaultNumber.localizationNumbers(context,period.days.toString()))
           views.setTextViewText(R.id.lblMonth, ConvertToDefaultNumber.localizationNumbers(context,period.months.toString()))
           views.setTextViewText(R.id.lblYear, ConvertToDefaultNumber.localizationNumbers(context,period.years.toString()))
           views.setTextViewText(R.id.lblYearLabel,context.getString(R.string.strYears))
           views.setTextViewText(R.id.lblMonthLabel,context.getString(R.string.strMonths))
           views.setTextViewText(R.id.lblDayLabel,context.getString(R.string.strDays))
           views.setTextViewText(R.id.lblHoursLabel,context.getString(R.string.strHours))
           views.setTextViewText(R.id.lblAfter,context.getString(R.string.strBirthday_After))
           views.setTextViewText(R.id.lblNextBirthDayTitle,context.getString(R.string.strYou_are))

            // Fills lblCountNextBday on this same views object before it is pushed.
            nextBirthdayRemaningDays(context,views)

            val intent = Intent(context, MainActivity::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetId)
                putExtra("coming_from_widget", true)
            }
            // Every widget uses the same request code, action and component, and extras do not
            // tell PendingIntents apart, so this is one shared PendingIntent. FLAG_UPDATE_CURRENT
            // gives it the extras of the latest call. FLAG_IMMUTABLE is the mutability flag that
            // Android 12 targets require.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            views.setOnClickPendingIntent(R.id.rlNextBday, pendingIntent)


            // The id of the widget drawn last.
            Preference.setString(context, Key.strWidgetId, appWidgetId.toString())
            // Update the widget under the given `appWidgetId`
            appWidgetManager.updateAppWidget(appWidgetId, views)
            Log.e("WidgetUpdate", "Error parsing date: e.message")



        }catch (e: DateTimeParseException) {
            // Handle the parsing exception, if any
            Log.e("WidgetUpdate", "Error parsing date: ${e.message}")
        }
    }

    /**
     * Refresh used for alarm and time-change broadcasts. It builds the same views as
     * updateAppWidget, click handler included, for every placed widget.
     */
    internal fun updateWidgetManually(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

        val views = RemoteViews(context.packageName, R.layout.activity_widgets)
        // These are the same preference reads as in updateAppWidget, and the two must stay in step
        // or the two refresh paths will show different values.
        val strDefaultFormat = Preference.getDateFormat(context, Key.defaultDateFormat)
        val strDateFormate = Preference.getDateFormat(context, Key.dateFormate)
        val strDateOfBirthHome = Preference.getString(context, Key.dateOfBirth)

        try {// Parse the input date string to a LocalDate object using the desired format
            val inputDate = LocalDate.parse(strDateOfBirthHome, DateTimeFormatter.ofPattern(strDefaultFormat))

            // Get the current date
            val currentDate = LocalDate.now()


            // Calculate the period between the birth date and current date
            val period = Period.between(inputDate, currentDate)

            val nextBirthday = getNextBirthdayDate(inputDate, currentDate,context)

            val strNextBirthdayDate = nextBirthday.format(DateTimeFormatter.ofPattern(strDateFormate))

            val currentTime = LocalTime.now()
            val hour = currentTime.hour

            views.setTextViewText(R.id.lblNextYearsBirthDate, ConvertToDefaultNumber.localizationNumbers(context,strNextBirthdayDate))
            views.setTextViewText(R.id.lblHours, ConvertToDefaultNumber.localizationNumbers(context,hour.toString()))
            views.setTextViewText(R.id.lblDay, ConvertToDefaultNumber.localizationNumbers(context,period.days.toString()))
            views.setTextViewText(R.id.lblMonth, ConvertToDefaultNumber.localizationNumbers(context,period.months.toString()))
            views.setTextViewText(R.id.lblYear, ConvertToDefaultNumber.localizationNumbers(context,period.years.toString()))
            views.setTextViewText(R.id.lblYearLabel,context.getString(R.string.strYears))
            views.setTextViewText(R.id.lblMonthLabel,context.getString(R.string.strMonths))
            views.setTextViewText(R.id.lblDayLabel,context.getString(R.string.strDays))
            views.setTextViewText(R.id.lblHoursLabel,context.getString(R.string.strHours))
            views.setTextViewText(R.id.lblAfter,context.getString(R.string.strBirthday_After))
            views.setTextViewText(R.id.lblNextBirthDayTitle,context.getString(R.string.strYou_are))

            nextBirthdayRemaningDays(context,views)

            val intent = Intent(context, MainActivity::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra("coming_from_widget", true)
            }
            // This shares the request-code-0 PendingIntent with updateAppWidget, so a redraw here
            // replaces its extras with ones that lack EXTRA_APPWIDGET_IDS.
            views.setOnClickPendingIntent(R.id.rlNextBday, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

            // Redraws every placed widget, not the appWidgetId parameter; none placed draws nothing.
            appWidgetManager.updateAppWidget(appWidgetManager.getAppWidgetIds(ComponentName(context, AgeCalculatorWidget::class.java)), views)
        } catch (e: DateTimeParseException) {
            // Dates that cannot be parsed leave the widget unchanged
        }

    }

    /**
     * Sets two inexact repeating alarms with the same broadcast intent, told apart only by request
     * codes 0 and 1. Each fires about hourly, starting about an hour from now, and the system may
     * batch them. ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device, and it does not
     * move when the wall clock is set, so clock changes arrive through ACTION_TIME_CHANGED
     * instead.
     */
    private fun scheduleWidgetUpdate(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AgeCalculatorWidget::class.java).apply {
            action = ACTION_UPDATE_WIDGET
        }
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val intervalMillis = AlarmManager.INTERVAL_HOUR
        // startMillis must come from the elapsed-realtime clock to match the alarm type; a
        // wall-clock value would put the first trigger far in the future.
        val startMillis = SystemClock.elapsedRealtime() + intervalMillis

        val secondIntent = Intent(context, AgeCalculatorWidget::class.java).apply {
            action = ACTION_UPDATE_WIDGET
        }

        val requestCode = 1 // Unique request code to distinguish between alarms
        val secondPendingIntent = PendingIntent.getBroadcast(context, requestCode, secondIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, startMillis, intervalMillis, pendingIntent)
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, startMillis, intervalMillis, secondPendingIntent)
    }

    /**
     * cancel finds a PendingIntent by its action, component and request code, so these must match
     * scheduleWidgetUpdate exactly or that alarm keeps running.
     */
    private fun cancelWidgetUpdate(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AgeCalculatorWidget::class.java).apply {
            action = ACTION_UPDATE_WIDGET
        }
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(pendingIntent)
        // The second hourly alarm, scheduled with request code 1.
        alarmManager.cancel(PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
    }

    companion object {
        /**
         * The alarm intents and the check in onReceive must use this same string.
         */
        const val ACTION_UPDATE_WIDGET = "com.sampledev.agecal.ACTION_UPDATE_WIDGET"
    }



    /**
     * Parses the birth date again from preferences, takes today from the clock, and moves the date
     * into this year. If that date has passed or is today, it moves to next year. For example,
     * born 2000-05-10: today 2024-05-10 gives 2025-05-10, and today 2024-03-01 gives 2024-05-10.
     */
    fun getNextBirthdayDate(from: LocalDate, today: LocalDate, context: Context): LocalDate {

        val strDateFormat = Preference.getDateFormat(context, Key.defaultDateFormat)
        val strDateOfBirthEdit = Preference.getString(context, Key.dateOfBirth)

        val originalDate = LocalDate.parse(strDateOfBirthEdit, DateTimeFormatter.ofPattern(strDateFormat))
        val currentDates = LocalDate.now()

        Log.e("====>","===wedgetsdata1===>"+originalDate)
        Log.e("====>","===wedgetsdata===>"+currentDates)
        // withYear puts 29 February on 28 February outside leap years.
        var nextBirthdayDate = originalDate.withYear(currentDates.year)
        Log.e("====>","msggggg===>"+nextBirthdayDate)
        if (nextBirthdayDate.isBefore(currentDates) || nextBirthdayDate.isEqual(currentDates)) {
            nextBirthdayDate = originalDate.withYear(currentDates.year + 1)
        }

        return nextBirthdayDate
    }

    /**
     * The parse pattern comes from getDateFormat called with a literal pattern, not with
     * Key.defaultDateFormat as the other parses use. A DateTimeParseException here reaches the
     * caller's catch.
     */
    fun nextBirthdayRemaningDays(context: Context,views: RemoteViews):RemoteViews{

        val strDateOfBirthEdit = Preference.getString(context, Key.dateOfBirth)
        val strDateFormat = Preference.getDateFormat(context, "yyyy-dd-MM")

        val birthDate = LocalDate.parse(strDateOfBirthEdit, DateTimeFormatter.ofPattern(strDateFormat))
        val currentDate = LocalDate.now()

        val ageInYears = ChronoUnit.YEARS.between(birthDate, currentDate)
        val dateFormatSymbols = DateFormatSymbols.getInstance(Locale.getDefault())

        // Calculate the next birthday date
        var nextBirthdayDate = birthDate.plusYears(ageInYears)
        // Adding ageInYears whole years never goes past today, so the date only moves on when it
        // lands before today. On the birthday itself it stays on today and shows 0 months and 0
        // days, whereas getNextBirthdayDate jumps a year.
        if (nextBirthdayDate.isBefore(currentDate)) {
            nextBirthdayDate = birthDate.plusYears(ageInYears + 1)
        }
        val dayOfWeek = nextBirthdayDate.dayOfWeek
        // For example, Sunday has value 7, giving index 1, and Monday has value 1, giving index 2.
        val nameOfDay = dateFormatSymbols.weekdays[dayOfWeek.value % 7 + 1] // DayOfWeek starts at Monday = 1, weekdays[] at Sunday = 1

        // Takes the first three characters of the full day name in the device locale.
        val dayAbbreviation = nameOfDay.take(3)

        // monthsLeft counts whole months and daysLeft the days left after them. For example, from
        // 2024-03-15 to 2024-05-10 gives 1 month and 25 days, not 56 days.
        val monthsLeft = ChronoUnit.MONTHS.between(currentDate, nextBirthdayDate)
        val daysLeft = calculateRemainingDays(currentDate,nextBirthdayDate)


        val monthsLeftText = ConvertToDefaultNumber.localizationNumbers(context,monthsLeft.toString())
        val daysLeftText = ConvertToDefaultNumber.localizationNumbers(context,daysLeft.toString())

        val longText: CharSequence = monthsLeftText +"  "+context.getString(R.string.strMonths)+"  "+daysLeftText + " "+context.getString(R.string.strDaysWedgets) + "  "+context.getString(R.string.strWeekofDayBracket1) +""+dayAbbreviation+""+context.getString(R.string.strWeekofDayBracket2)
        val spannable = SpannableStringBuilder(longText)

        // indexOf finds the month at the start and the day after the month's number, and each span
        // covers as many characters as the plain number string.
        val startIndexMonthsLeft = longText.indexOf(monthsLeftText, 0, false)
        val startIndexDaysLeft = longText.indexOf(daysLeftText, monthsLeftText.length, false)

        // For example, with 1 month and 25 days the text begins with 1, so the months span covers
        // index 0 to 1, and the days search starts at index 1 and finds 25 after the months label.
        if (startIndexMonthsLeft != -1) {
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannable.setSpan(boldSpan, startIndexMonthsLeft, startIndexMonthsLeft + monthsLeft.toString().length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        if (startIndexDaysLeft != -1) {
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannable.setSpan(boldSpan, startIndexDaysLeft, startIndexDaysLeft + daysLeft.toString().length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        views.setTextViewText(R.id.lblCountNextBday,spannable)

        return views
    }

    /**
     * Returns only the days part of the Period, not the total number of days; the caller reports
     * the months part separately.
     */
    fun calculateRemainingDays(currentDate: LocalDate, nextBirthday: LocalDate): Int {
        val period = Period.between(currentDate, nextBirthday)
        return  period.days
    }

}
