/*
 * Drives the home screen's two dates: the birth date and the date the age is measured to. Each
 * date picker formats the picked day in the pattern stored under Key.dateFormate, keeps that text
 * in model and posts it to its LiveData. It then stores the same date separately in a fixed
 * English dd-MM-yyyy form. The setDefult methods read those stored strings back into display form,
 * and performValidation checks model.lblDateOfBirth, so a picker or setDefultData must run before
 * it. The class also builds a share chooser and a dialog that leads to the app's notification
 * settings.
 */
package com.sydatro.agecaclulator.viewmodel

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.ConvertToDefaultNumber
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.model.HomeModel
import com.sydatro.agecaclulator.view.HomeFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeViewModel : ViewModel() {

    /**
     * Holds the localized birth and today labels; the blank starting value of the birth label
     * means no date has been chosen yet.
     */
    val model = HomeModel("", "")
    val uiTextLiveData = MutableLiveData<String>()
    /**
     * Only posts the text to uiTextLiveData; postValue lets it run from any thread.
     */
    fun getUpdateDateOfBirthText(lblDateOfBirth: String) {
        uiTextLiveData.postValue(lblDateOfBirth)
    }

    val uiTextLiveDataForTodayDate = MutableLiveData<String>()
    fun setTodayDateText(lblTodayDate: String) {
        uiTextLiveDataForTodayDate.postValue(lblTodayDate)
    }

    fun datePickerForDateOfBirth(activity: Activity) {
        // Initialize a Calendar instance with the current date
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Create a DatePickerDialog with an OnDateSetListener
        val datePickerDialog = DatePickerDialog(
            activity,
            { _, selectedYear, selectedMonth, selectedDay ->

                val dateFormate = Preference.getDateFormat(activity, Key.dateFormate)
                // Display pattern chosen in settings; this SimpleDateFormat uses the default
                // locale.
                val dateFormat = SimpleDateFormat(dateFormate)

                // Handle the selected date here
                // The selectedYear, selectedMonth, and selectedDay represent the chosen date
                val selectedDate = String.format("%02d/%02d/%d", selectedDay, selectedMonth + 1,
                    selectedYear)


                try {
                // Round trip into the display pattern, e.g. with MM/dd/yyyy the text 05/03/1990
                // becomes 03/05/1990.
                val date = dateFormat.format(SimpleDateFormat("dd/MM/yyyy").parse(selectedDate))
                    model.lblDateOfBirth = ConvertToDefaultNumber.localizationNumbers(activity, date)
                    getUpdateDateOfBirthText(model.lblDateOfBirth)
                } catch (e : ParseException) {
                    e.printStackTrace()
                }

                // This try is separate, so a display failure still lets the date be stored;
                // Locale.ENGLISH keeps the stored dd-MM-yyyy text readable by setDefultData
                // whatever the display pattern or locale.
                try {
                val date = SimpleDateFormat("dd-MM-yyyy",  Locale.ENGLISH).format(SimpleDateFormat("dd/MM/yyyy").parse(selectedDate))
                    Preference.setString(activity, Key.dateOfBirth, date)
                } catch (e : ParseException) {
                    e.printStackTrace()
                }

            }, year, month, day
        )

        // Set the maximum date to the current date (disable future dates)
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

        // Show the DatePickerDialog
        datePickerDialog.show()
    }

    /**
     * Restores the birth label from the stored dd-MM-yyyy value; only ParseException is caught, so
     * any other failure from parse propagates.
     */
    fun setDefultData(activity: Activity) {
        try {
            val dateFormate = Preference.getDateFormat(activity, Key.dateFormate)
            val dateFormat = SimpleDateFormat(dateFormate)
            val date = Preference.getString(activity, Key.dateOfBirth)
            Log.e("===>", "datefformate===>" + date)
            // Example: a stored 05-03-1990 with the pattern dd MMM yyyy shows as 05 Mar 1990 in an
            // English locale.
            val displayDate = dateFormat.format(SimpleDateFormat("dd-MM-yyyy").parse(date))
            model.lblDateOfBirth = ConvertToDefaultNumber.localizationNumbers(activity, displayDate)
            getUpdateDateOfBirthText(model.lblDateOfBirth)
        } catch (e : ParseException) {
            e.printStackTrace()
        }
    }


    /**
     * Wraps a plain-text ACTION_SEND carrying appLink in a chooser; the caller must start the
     * returned Intent itself.
     */
    fun Share(context: HomeFragment,appLink :String): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, appLink)
        return Intent.createChooser(shareIntent, "Share App Link")
    }

    fun showCustomNotificationPopup(activity: Activity) {
        // Create an AlertDialog.Builder
        val builder = AlertDialog.Builder(activity)

        // Set the title
        builder.setTitle(activity.getString(R.string.strNotificationPermission))

        // Set the message
        builder.setMessage(activity.getString(R.string.strYoumustenablenotificationunderthe) + activity.getString(R.string.strSettingNotificationAgeCalculator) + activity.getString(R.string.strmenuofyourdeviceinordertoreceiveeventreminders))

        // Set a positive button click listener
        builder.setPositiveButton(activity.getString(R.string.strSettings)) { dialog: DialogInterface, _: Int ->
            val intent = Intent()
            // These strings equal Settings.ACTION_APP_NOTIFICATION_SETTINGS and
            // Settings.EXTRA_APP_PACKAGE, which open this app's own notification page.
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
            activity.startActivity(intent)
            dialog.dismiss()
        }

        // Set a negative button click listener
        builder.setNegativeButton(activity.getString(R.string.strCancle)) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }

        // Create and show the AlertDialog
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Follows the same flow as datePickerForDateOfBirth, but fills lblTodayDate and stores the
     * date under Key.currentDate; the picker is likewise capped at today.
     */
    fun datePickerForTodayDate(activity: Activity) {
        // Initialize a Calendar instance with the current date
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Create a DatePickerDialog with an OnDateSetListener
        val datePickerDialog = DatePickerDialog(
            activity,
            { _, selectedYear, selectedMonth, selectedDay ->

                val dateFormate = Preference.getDateFormat(activity, Key.dateFormate)
                val dateFormat = SimpleDateFormat(dateFormate)

                // Handle the selected date here
                // The selectedYear, selectedMonth, and selectedDay represent the chosen date
                val selectedDate = String.format("%02d/%02d/%d", selectedDay, selectedMonth + 1,
                    selectedYear)


                try {
                    val date = dateFormat.format(SimpleDateFormat("dd/MM/yyyy").parse(selectedDate))
                    model.lblTodayDate = ConvertToDefaultNumber.localizationNumbers(activity, date)
                    setTodayDateText(model.lblTodayDate)
                } catch (e : ParseException) {
                    e.printStackTrace()
                }

                try {
                    // Stored in the fixed English dd-MM-yyyy form that setDefultData2 parses back.
                    val date = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(SimpleDateFormat("dd/MM/yyyy").parse(selectedDate))
                    Preference.setString(activity, Key.currentDate, date)
                } catch (e : ParseException) {
                    e.printStackTrace()
                }

            }, year, month, day
        )

        // Set the maximum date to the current date (disable future dates)
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

        // Show the DatePickerDialog
        datePickerDialog.show()
    }

    /**
     * Restores the today label from Key.currentDate in the current display pattern, with the same
     * ParseException handling as setDefultData.
     */
    fun setDefultData2(activity: Activity) {
        try {
            val dateFormate = Preference.getDateFormat(activity, Key.dateFormate)
            val dateFormat = SimpleDateFormat(dateFormate)
            val date = Preference.getString(activity, Key.currentDate)
            val displayDate = dateFormat.format(SimpleDateFormat("dd-MM-yyyy").parse(date))
            model.lblTodayDate = ConvertToDefaultNumber.localizationNumbers(activity, displayDate)
            setTodayDateText(model.lblTodayDate)
        } catch (e : ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Only the birth label is checked, so a blank lblTodayDate still passes.
     */
    fun performValidation(activity: Activity): Boolean {

        if (model.lblDateOfBirth.isBlank()) {
            val selctDateOfBirth = activity.getString(R.string.strPleaseEnterDateOfBirth)
            Toast.makeText(activity, selctDateOfBirth, Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }


    /**
     * Sets the today label to the current date and stores its canonical form; unlike in the
     * pickers, a ParseException here is not caught.
     */
    fun setCurrentDateInModel(activity: Activity) {

        val dateFormate = Preference.getDateFormat(activity, Key.dateFormate)
        val currentDate = SimpleDateFormat(dateFormate, Locale.getDefault()).format(Date())
        model.lblTodayDate = ConvertToDefaultNumber.localizationNumbers(activity, currentDate)
        setTodayDateText(model.lblTodayDate)
        // The unlocalized text is parsed back with the same pattern to reach dd-MM-yyyy, e.g. with
        // MM/dd/yyyy the text 03/05/2024 becomes 05-03-2024.
        val date = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(SimpleDateFormat(dateFormate).parse(currentDate))
        Preference.setString(activity, Key.currentDate, date)

    }


}
