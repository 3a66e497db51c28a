/*
 * Receives the alarms set by NotificationHelper and posts the notification they describe. The
 * alarm's id, title, body and isFromEvent extras are copied onto an Intent for MainActivity.
 * Tapping the notification opens the app with isFromEvent choosing its first tab, and the
 * notification then disappears.
 */
package com.sydatro.agecaclulator.Activity

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.sydatro.agecaclulator.R

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Extract notification information from the intent
        val notificationId = intent.getStringExtra("notificationId")
        val notificationTitle = intent.getStringExtra("title")
        val notificationBody = intent.getStringExtra("body")
        // A missing id extra leaves notificationId null, and hashCode() on null gives 0 in Kotlin,
        // so such notifications share request code and notification id 0.
        val isFromEvent = intent.getStringExtra("isFromEvent")


        // Create an intent for the pending intent
        val notificationIntent = Intent(context, MainActivity::class.java)
        notificationIntent.putExtra("tabIndexToOpen", 1)
        notificationIntent.putExtra("notificationId", notificationId)
        notificationIntent.putExtra("title", notificationTitle)
        notificationIntent.putExtra("body", notificationBody)
        notificationIntent.putExtra("isFromEvent", isFromEvent)

        // Create a pending intent for the notification; an earlier one with the same id takes
        // this alarm's extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId.hashCode(),
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Build the notification
        val notificationBuilder = NotificationCompat.Builder(context, "my_channel_id").apply {
            // Exactly API 33 uses the second icon with the compat colour lookup; API 21 to 32 and
            // 34 upward use the first icon, and below 21 no accent colour is set.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU){
                color = ContextCompat.getColor(context, R.color.SaveBg)
                setSmallIcon(R.drawable.noti_icon_2)

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                color = context.resources.getColor(R.color.SaveBg)
                setSmallIcon(R.drawable.noti_icon)

            } else {
                setSmallIcon(R.drawable.icon_splash_screen)
            }


            setContentTitle(notificationTitle)
            setContentText(notificationBody)
            // Priority only takes effect below API 26; newer versions take importance from the
            // channel.
            priority = NotificationCompat.PRIORITY_HIGH
            setContentIntent(pendingIntent)
            setAutoCancel(true)
        }

        // Get the notification manager
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notify the user
        notificationManager.notify(notificationId.hashCode(), notificationBuilder.build())
    }
}
