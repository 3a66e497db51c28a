/*
 * Schedules and cancels exact alarms that later fire NotificationReceiver, which shows the
 * notification. sendNotification takes string ids paired by index with full dates and marks each
 * alarm as an event. sendNotificationWithDate takes integer ids with a LocalDate, fires at 11:00
 * on that month and day of the current year, and marks the alarm as not an event. Each alarm's
 * PendingIntent gets a request code derived from its id, and each cancel method rebuilds a
 * PendingIntent with the matching code. Scheduling again with the same id replaces the earlier
 * alarm.
 */
package com.sydatro.agecaclulator.Activity

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

object NotificationHelper {

    /**
     * notificationIds and dates are read at the same index over the range of dates, so
     * notificationIds needs at least as many entries as dates; title and body are shared by every
     * alarm in one call.
     */
    fun sendNotification(
        context: Context,
        notificationIds: List<String>,
        dates: List<Date?>,
        title: String,
        body: String,
        isFromEvent: String
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; NotificationReceiver posts to this same channel id, and
        // calling this again with the same id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "my_channel_id",
                "My Channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // One Intent is refilled on every pass, and each PendingIntent still stays distinct
        // through its request code.
        val notificationIntent = Intent(context, NotificationReceiver::class.java)

        for (i in dates.indices) {
            val date = dates[i]
            val notificationId = notificationIds[i]

            if (date != null) {
                // Create a Calendar object and set the date and time
                val calendar = Calendar.getInstance()
                calendar.time = date

                // Set intent extras
                notificationIntent.putExtra(
                    "notificationId",
                    notificationId
                )
                notificationIntent.putExtra("title", title)
                notificationIntent.putExtra("body", body)
                // This "1" travels through the receiver to MainActivity, which then opens the
                // events tab.
                notificationIntent.putExtra("isFromEvent", "1")

                // Create a unique PendingIntent for each notification with a different request code
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    notificationId.hashCode(), // Use the hashCode of the notification ID as the request code
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                // Get the time in milliseconds from the calendar
                val timeInMillis = calendar.timeInMillis

                // Schedule only if the time is not in the past
                if (timeInMillis >= System.currentTimeMillis()) {
                    // Schedule the notification
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On API 23 and above the alarm may also fire during Doze; a time equal to
                        // now still counts, while any earlier instant goes to the error log below.
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            timeInMillis,
                            pendingIntent
                        )
                    } else {
                        alarmManager.setExact(
                            AlarmManager.RTC_WAKEUP,
                            timeInMillis,
                            pendingIntent
                        )
                    }

                    Log.d(
                        "NotificationHelper",
                        "Notification scheduled successfully. ID: $notificationId"
                    )
                } else {
                    Log.e(
                        "NotificationHelper",
                        "Invalid notification time. Cannot schedule notification."
                    )
                }
            } else {
                Log.e(
                    "NotificationHelper",
                    "Notification date is null for ID $notificationId"
                )
            }
        }
    }


    /**
     * PendingIntent matching ignores extras, so an intent naming only the receiver class is enough
     * to find the alarm. Example: id 42 gives "42".hashCode(), the code sendNotification used for
     * the string id "42".
     */
    fun cancelNotification(context: Context, id: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, NotificationReceiver::class.java)

        // The request code is the hash of the ID as a string, as in sendNotification
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                id.toString().hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        alarmManager.cancel(pendingIntent)
    }

    /**
     * Example: called on 10 March, a date of 1990-07-04 fires on 4 July of this year at 11:00:00.
     * Dates of 1990-02-01, or today's own date after 11:00, are skipped, because the year is never
     * moved forward. Calendar is lenient by default, so 29 February in a non-leap year becomes 1
     * March.
     */
    fun sendNotificationWithDate(
        context: Context,
        notificationData: List<Triple<Int, LocalDate, String>>,
        title: String,
        body: String
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        for ((notificationId, date, gender) in notificationData) {
            // Create a Calendar object and set the date
            val calendar = Calendar.getInstance()
            // Starting from now keeps the current year and the current milliseconds; only month,
            // day, hour, minute and second are overwritten.
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.set(Calendar.MONTH, date.monthValue - 1) // LocalDate months are 1-indexed, Calendar months are 0-indexed
            calendar.set(Calendar.DAY_OF_MONTH, date.dayOfMonth)
            calendar.set(Calendar.HOUR_OF_DAY, 11)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)

            // Check if the date is after the current date
            val currentTime = System.currentTimeMillis()
            val notificationTime = calendar.timeInMillis
            Log.e("====>", "data: $notificationTime")

            // The time must be strictly later than now; unlike sendNotification, nothing is logged
            // when a date is skipped.
            if (notificationTime > currentTime) {
                // Schedule the notification only if the date is after the current date
                val notificationIntent = Intent(context, NotificationReceiver::class.java)
                notificationIntent.putExtra("notificationId", notificationId)
                notificationIntent.putExtra("title", title)
                notificationIntent.putExtra("body", body)
                notificationIntent.putExtra("isFromEvent", "0")

                // Use notificationId as the request code
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    notificationId,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        pendingIntent
                    )
                } else {
                    alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        pendingIntent
                    )
                }
            }
        }
    }


    /**
     * Matching ignores extras and flags, so this finds the alarm that sendNotificationWithDate set
     * for the same id.
     */
    fun cancelNotificationWithDate(context: Context, id: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, NotificationReceiver::class.java)

        // The request code is the ID itself, as in sendNotificationWithDate
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                id.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

        alarmManager.cancel(pendingIntent)
    }
}
