/*
 * Runs the second onboarding step, which asks for notification permission and then moves on to the
 * third step or straight to the main screen. On Android 13 and later, onCreate requests
 * POST_NOTIFICATIONS if it is not yet granted; the answer comes back later in
 * onRequestPermissionsResult, which shows the settings dialog after a denial. If the permission is
 * already granted, onCreate shows the same dialog at once. The dialog's buttons write a boolean to
 * the "NotificationPreference" shared preferences, while the Skip label writes the
 * onboarding-completed flag that the third screen also writes.
 */
package com.sydatro.agecaclulator.Activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.databinding.ActivityWelcomeSecondScreenBinding

class welcome_Second_screen : AppCompatActivity() {
    private lateinit var binding: ActivityWelcomeSecondScreenBinding
    private var isNotificationPermissionRequested = false
    val currentApiVersion = Build.VERSION.SDK_INT
    /**
     * Request code sent with the permission request and checked again in
     * onRequestPermissionsResult, so only this request's answer triggers the dialog.
     */
    private val NOTIFICATION_PERMISSION_CODE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWelcomeSecondScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupClickListeners()

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip both the request and the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The call returns at once; the user's choice arrives asynchronously in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    NOTIFICATION_PERMISSION_CODE
                )
            } else {
                showCustomNotificationPopup(this)
            }
        }
    }

    /**
     * The message is three string resources joined with no separator added, so any spacing must
     * already be in the resources. Settings opens this app's notification page and stores true;
     * Cancel stores false.
     */
    fun showCustomNotificationPopup(activity: android.app.Activity) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(activity.getString(R.string.strNotificationPermission))
        builder.setMessage(
            activity.getString(
                R.string.strYoumustenablenotificationunderthe
            ) +

                    activity.getString(R.string.strSettingNotificationAgeCalculator) +
                    activity.getString(R.string.strmenuofyourdeviceinordertoreceiveeventreminders)
        )

        builder.setPositiveButton(activity.getString(R.string.strSettings)) { dialog, _ ->
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // EXTRA_APP_PACKAGE tells the system settings screen which app's notification page to
            // open.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(intent)
            dialog.dismiss()
            // True is stored as soon as the user chooses Settings, whether or not they turn
            // notifications on there.
            saveNotificationPreference(true) // Update the preference
        }

        builder.setNegativeButton(activity.getString(R.string.strCancle)) { dialog, _ ->
            saveNotificationPreference(false) // Update preference
            dialog.dismiss()
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * apply() writes to disk in the background, so the value is readable in memory right away but
     * may not yet be on disk.
     */
    private fun saveNotificationPreference(showNotifications: Boolean) {
        val sharedPreferences = getSharedPreferences("NotificationPreference", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("showNotifications", showNotifications)
        editor.apply()
    }


    private fun setupClickListeners() {
        binding.btnNext.setOnClickListener {
            val intent = Intent(this, welcome_Third_screen::class.java)
            intent.putExtra("isNotificationPermissionRequested", isNotificationPermissionRequested)
            startActivity(intent)
            // Finishing removes this screen from the back stack, so Back from the next screen does
            // not return here.
            finish()
        }

        binding.lblSkip.setOnClickListener {

            // Sets the same "onboardingCompleted" flag as the third screen's Calculate button, so
            // skipping also counts as finishing onboarding.
            getSharedPreferences("OnboardingPrefs", MODE_PRIVATE)
                .edit()
                .putBoolean("onboardingCompleted", true)
                .apply()

            val intent = Intent(this, MainActivity::class.java)
            // The flag is sent as the string "1", not a boolean; the third screen sends "0", so
            // the receiver must read it as a String.
            intent.putExtra("isFromSkip", "1")
            intent.putExtra("isFromSplash", true)
            startActivity(intent)
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == NOTIFICATION_PERMISSION_CODE) {
            // An empty grantResults means the request was interrupted, and it is handled as a
            // denial, so the dialog still appears.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Permission was denied
                showCustomNotificationPopup(this)
            }
        }
    }
}
