/*
 * Keeps a home-screen widget showing the user's age in years, months and days, plus the current
 * hour, worked out from the stored birth date read with the stored date pattern. The system's
 * update callback draws each widget id it is given. An hourly alarm and the clock-change broadcast
 * both arrive through onReceive and redraw every placed widget at once. The alarm is started when
 * the first widget is placed and cancelled when the last is removed. Both drawing paths build the
 * same views and the same tap action that opens MainActivity. If the saved birth date does not
 * parse with the saved pattern, nothing is pushed and each widget keeps its last content.
 */
package com.sydatro.agecaclulator.Activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.widget.RemoteViews
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.ConvertToDefaultNumber
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import java.time.LocalDate
import java.time.LocalTime
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class AgeCAlculator_small_Widgets : AppWidgetProvider() {
    companion object {
        /**
         * Action carried by the alarm broadcasts and matched in onReceive. scheduleWidgetUpdate
         * and cancelWidgetUpdate must build intents with this same action, since cancelling finds
         * a PendingIntent by an equal intent.
         */
        const val ACTION_UPDATE_WIDGET = "com.example.agecal.ACTION_UPDATE_WIDGET"
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each id the system passes is drawn on its own; an empty array draws nothing.
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        // Called when the first widget is added.
        scheduleWidgetUpdate(context)
    }

    override fun onDisabled(context: Context) {
        // Called when the last widget is removed.
        cancelWidgetUpdate(context)
        Log.e("====>>>updatedatat>", "onDisabled")
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The time-changed broadcast carries no widget id, so the default 1 is passed.
        // updateWidgetManually draws into every placed widget, not this argument.
        val isClockChanged = intent.action.equals(Intent.ACTION_TIME_CHANGED, ignoreCase = false)

        if (isClockChanged) {
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            updateWidgetManually(context, appWidgetManager, appWidgetId)
        }

        // The base class turns the standard widget broadcasts into onUpdate, onEnabled and
        // onDisabled calls and does nothing with the custom alarm action, which is handled after
        // it.
        super.onReceive(context, intent)

        if (intent.action == ACTION_UPDATE_WIDGET) {
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            updateWidgetManually(context, appWidgetManager, appWidgetId)
        }

    }

    internal fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {

        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.activity_small_wedgets)
        val dob = Preference.getString(context, Key.dateOfBirth)
        val saveSelectedFormat = Preference.getDateFormat(context, Key.defaultDateFormat)

        try {
            val birthDate = LocalDate.parse(dob, DateTimeFormatter.ofPattern(saveSelectedFormat))
            val currentDate = LocalDate.now()
            // Period counts whole years, then whole months, then leftover days. For example, a
            // birth on 20 January with today 5 March of a non-leap year gives 1 month and 13 days.
            // A birth date after today gives negative parts.
            val ageInYearsAndMonths = Period.between(birthDate, currentDate)
            // Hour of the current day, 0 to 23, not an age in hours.
            val hour = LocalTime.now().hour
            views.setTextViewText(R.id.lblHour, ConvertToDefaultNumber.localizationNumbers(context, hour.toString()))
            views.setTextViewText(
                R.id.lblDay,
                ConvertToDefaultNumber.localizationNumbers(context, ageInYearsAndMonths.days.toString())
            )

            views.setTextViewText(
                R.id.lblMonth,
                ConvertToDefaultNumber.localizationNumbers(context, ageInYearsAndMonths.months.toString())
            )

            views.setTextViewText(
                R.id.lblYear,
                ConvertToDefaultNumber.localizationNumbers(context, ageInYearsAndMonths.years.toString())
            )

            //Labels
            views.setTextViewText(R.id.lblYearLabel, context.getString(R.string.stryrs))
            views.setTextViewText(R.id.lblMonth1, context.getString(R.string.strMonths))
            views.setTextViewText(R.id.lblDays, context.getString(R.string.strDays))
            views.setTextViewText(R.id.lblHours, context.getString(R.string.strHours))
            views.setTextViewText(R.id.lblNextBirthDayTitle, context.getString(R.string.strYou_are2))

            //These intents for whole widget.
            val intent = Intent(context, MainActivity::class.java)
            // The extra named appWidgetIds holds a single Int here, not an array.
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intent.putExtra("appWidgetIds", appWidgetId)
            intent.putExtra("coming_from_widget", true)
            // Intent matching ignores extras, so every widget shares this one PendingIntent.
            // FLAG_UPDATE_CURRENT leaves in it the extras of whichever widget was drawn last.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.NextBday, pendingIntent)
            // With several instances, the last one drawn is the one kept.
            Preference.setString(context, Key.strWidgetIdSmall, appWidgetId.toString())
            // Pushes the views to this one id only, unlike updateWidgetManually.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        } catch (e: DateTimeParseException) {
        }
    }

    internal fun updateWidgetManually(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.activity_small_wedgets)
        val saveSelectedFormat = Preference.getDateFormat(context, Key.defaultDateFormat)
        val dob = Preference.getString(context, Key.dateOfBirth)

        try {
            val birthDate = LocalDate.parse(dob, DateTimeFormatter.ofPattern(saveSelectedFormat))
            val currentDate = LocalDate.now()
            val ageInYearsAndMonths = Period.between(birthDate, currentDate)
            val hour = LocalTime.now().hour
            views.setTextViewText(R.id.lblHour, ConvertToDefaultNumber.localizationNumbers(context, hour.toString()))
            views.setTextViewText(
                R.id.lblDay,
                ConvertToDefaultNumber.localizationNumbers(context, ageInYearsAndMonths.days.toString())
            )

            views.setTextViewText(
                R.id.lblMonth,
                ConvertToDefaultNumber.localizationNumbers(context, ageInYearsAndMonths.months.toString())
            )

            views.setTextViewText(
                R.id.lblYear,
                ConvertToDefaultNumber.localizationNumbers(context, ageInYearsAndMonths.years.toString())
            )

            //Labels
            views.setTextViewText(R.id.lblYearLabel, context.getString(R.string.stryrs))
            views.setTextViewText(R.id.lblMonth1, context.getString(R.string.strMonths))
            views.setTextViewText(R.id.lblDays, context.getString(R.string.strDays))
            views.setTextViewText(R.id.lblHours, context.getString(R.string.strHours))
            views.setTextViewText(R.id.lblNextBirthDayTitle, context.getString(R.string.strYou_are2))

            // This intent equals the one in updateAppWidget and uses the same request code.
            // FLAG_UPDATE_CURRENT therefore replaces the shared extras, and after this path a tap
            // carries no appWidgetIds extra.
            val intent = Intent(context, MainActivity::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intent.putExtra("coming_from_widget", true)
            val pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.NextBday, pendingIntent)

            // Draws into every placed widget; the appWidgetId argument is not used here.
            appWidgetManager.updateAppWidget(
                appWidgetManager.getAppWidgetIds(ComponentName(context, AgeCAlculator_small_Widgets::class.java)), views
            )
        } catch (e: DateTimeParseException) {
        }

    }

    private fun scheduleWidgetUpdate(context: Context) {
        // One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
        val interval: Long = 60 * 60 * 1000

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AgeCAlculator_small_Widgets::class.java).apply {
            action = ACTION_UPDATE_WIDGET
        }


        // Pending intent to update the widget
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Time since boot, including sleep and unaffected by wall-clock changes, so the first fire
        // comes one interval from now.
        val elapsedMillis = SystemClock.elapsedRealtime()

        // Create a PendingIntent to trigger the widget update
        val secondIntent = Intent(context, AgeCAlculator_small_Widgets::class.java).apply {
            action = ACTION_UPDATE_WIDGET
        }

        // The different request code makes this a separate PendingIntent from the first, so the
        // system keeps two alarms, each broadcasting ACTION_UPDATE_WIDGET.
        val secondPendingIntent = PendingIntent.getBroadcast(
            context,
            1, // Use a different request code
            secondIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Set the alarm using ELAPSED_REALTIME_WAKEUP
        alarmManager.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            elapsedMillis + interval,
            interval,
            pendingIntent
        )

        // Second alarm with its own request code
        alarmManager.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            elapsedMillis + interval,
            interval,
            secondPendingIntent
        )
    }

    /**
     * Rebuilds PendingIntents equal to the scheduled ones: same component, same action and request
     * codes 0 and 1. Otherwise cancel would match no alarm.
     */
    private fun cancelWidgetUpdate(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AgeCAlculator_small_Widgets::class.java).apply {
            action = ACTION_UPDATE_WIDGET
        }

        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        alarmManager.cancel(pendingIntent)

        // The second alarm, with request code 1
        val secondPendingIntent = PendingIntent.getBroadcast(
            context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        alarmManager.cancel(secondPendingIntent)
    }


}
