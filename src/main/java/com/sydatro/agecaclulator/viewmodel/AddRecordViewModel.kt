/*
 * Holds the state of an add-record form and the dialogs that fill it in. The pickers and the
 * occasion sheet write each choice into the shared `model` first. They then publish it through
 * MutableLiveData so the screen can show it. The chosen occasion's check mark is saved in the
 * activity's private preferences, so the occasion sheet reopens with the last choice.
 * `updateModel` copies the typed fields into `model`, and `performValidation` reads only `model`,
 * so updateModel must run before validation.
 */
package com.sydatro.agecaclulator.viewmodel

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.ConvertToDefaultNumber
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.model.AddRecordModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Lives as an androidx ViewModel, so `model` and the LiveData fields outlive configuration changes
 * of the screen that owns it. Every dialog method takes the Activity as a parameter instead of
 * keeping a reference to it.
 */
class AddRecordViewModel : ViewModel() {

    /**
     * Starts with all five fields empty, so a fresh instance fails `performValidation` at the name
     * check until the form fills it in.
     */
    val model = AddRecordModel("", "", "", "", "")
    /**
     * Holds View visibility constants (VISIBLE or GONE) for the custom-occasion input. It is set
     * with `.value`, which LiveData allows only on the main thread; that holds here because only
     * dialog click listeners and `resetSelections` write it.
     */
    val customOccasionVisibility = MutableLiveData<Int>()

    val uiTextLiveDataEventName = MutableLiveData<String>()
    /**
     * This is a read-only view of uiTextLiveDataEventName, so observers cannot write to it.
     */
    val uiTextLiveDataEnterName: LiveData<String>
        get() = uiTextLiveDataEventName
    val uiTextLiveDataTodaysDate = MutableLiveData<String>()
    val uiTextLiveDataOccasion = MutableLiveData<String>()
    val uiTextLiveDataCustomOccasion = MutableLiveData<String>()
    val uiTextLivelblReminderDate = MutableLiveData<String>()

    /**
     * `postValue` hands the value to the main thread later. If several posts come before it is
     * dispatched, observers see only the last one.
     */
    fun getUpdateSetOccasion(rlOccasion: String) {
        uiTextLiveDataOccasion.postValue(rlOccasion)
    }

    fun getUpdateSetCustomOccasion(rlCustomOccasion: String) {
        uiTextLiveDataCustomOccasion.postValue(rlCustomOccasion)
    }

    fun getTodaysDate(lblEnterDate: String) {
        uiTextLiveDataTodaysDate.postValue(lblEnterDate)
    }

    fun getlblReminderDate(lblReminderDate: String) {
        uiTextLivelblReminderDate.postValue(lblReminderDate)
    }

    /**
     * Empties the four displayed labels only. `model` and the event name keep their values, so
     * validation results do not change after this call.
     */
    fun clearLiveDataValues() {
        uiTextLiveDataTodaysDate.postValue("")
        uiTextLivelblReminderDate.postValue("")
        uiTextLiveDataCustomOccasion.postValue("")
        uiTextLiveDataOccasion.postValue("")
    }

    /**
     * Builds the message from three string resources joined with no separator, so any spacing
     * between them must be in the resources.
     */
    fun showCustomNotificationPopup(activity: Activity) {
        AlertDialog.Builder(activity).apply {
            setTitle(activity.getString(R.string.strNotificationPermission))
            setMessage(
                activity.getString(R.string.strYoumustenablenotificationunderthe) + activity.getString(
                    R.string.strSettingNotificationAgeCalculator
                ) + activity.getString(R.string.strmenuofyourdeviceinordertoreceiveeventreminders)
            )

            setPositiveButton(activity.getString(R.string.strSettings)) { dialog, _ ->
                val intent = Intent()
                // These are the literal values of Settings.ACTION_APP_NOTIFICATION_SETTINGS and
                // Settings.EXTRA_APP_PACKAGE. Passing our package name opens this app's own
                // notification page.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                activity.startActivity(intent)
                dialog.dismiss()
            }

            setNegativeButton(activity.getString(R.string.strCancle)) { dialog, _ ->
                dialog.dismiss()
            }

            create().show()
        }
    }

    /**
     * Chains two dialogs: choosing a date opens a time picker. Only when a time is set are the
     * label, the model and the stored event date updated. Cancelling either dialog changes
     * nothing.
     */
    fun ShowEnterDatePicker(activity: Activity, view: View) {
        hideKeyboard(view)
        val calendar = Calendar.getInstance()
        // The calendar keeps today's date for the date picker's start. Its hour and minute are
        // fixed at 9:30 and used only as the time picker's initial value.
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 30)
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            activity, { _, pickedYear, pickedMonth, pickedDay ->
                val timePickerDialog =
                    TimePickerDialog(
                        activity,
                        TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                            val dateFormat = SimpleDateFormat(
                                "${Preference.getDateFormat(activity, Key.dateFormate)}   HH:mm",
                                Locale.getDefault()
                            )
                            val pickedDateTime = Calendar.getInstance()
                            // This indexed assignment calls Calendar.set(year, month, day,
                            // hourOfDay, minute). The month is the picker's zero-based value,
                            // passed through unchanged. Seconds and milliseconds keep the current
                            // time's values, but the pattern does not print them.
                            pickedDateTime[pickedYear, pickedMonth, pickedDay, hourOfDay] = minute
                            val formattedDateTime = dateFormat.format(pickedDateTime.time)
                            val localizedDateTime = ConvertToDefaultNumber.localizationNumbers(
                                activity,
                                formattedDateTime
                            )

                            // The model is written before the label is posted, so the model and
                            // the LiveData hold the same localized text.
                            model.lblEnterDate = localizedDateTime
                            getTodaysDate(model.lblEnterDate)

                            // The unlocalized date is stored for later parsing
                            Preference.setString(activity, Key.eventDate, formattedDateTime)

                            Log.e("====>", "Date and Time: $formattedDateTime")
                        },
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        false
                    )
                timePickerDialog.show()
            }, year, month, day
        )
        datePickerDialog.show()
    }

    /**
     * Follows the same date-then-time flow as `ShowEnterDatePicker`, with the same 9:30 start
     * time. It differs only in the target: it fills `lblReminderDate` and saves nothing to
     * preferences.
     */
    fun showReminderDateDateTimePicker(activity: Activity, view: View) {
        hideKeyboard(view)
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 30)
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            activity, { _, pickedYear, pickedMonth, pickedDay ->
                val timePickerDialog =
                    TimePickerDialog(
                        activity,
                        TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                            val dateFormat = SimpleDateFormat(
                                "${Preference.getDateFormat(activity, Key.dateFormate)}   HH:mm",
                                Locale.getDefault()
                            )
                            val pickedDateTime = Calendar.getInstance()
                            pickedDateTime[pickedYear, pickedMonth, pickedDay, hourOfDay] = minute
                            val formattedDateTime = dateFormat.format(pickedDateTime.time)
                            val localizedDateTime = ConvertToDefaultNumber.localizationNumbers(
                                activity,
                                formattedDateTime
                            )
                            model.lblReminderDate = localizedDateTime
                            getlblReminderDate(model.lblReminderDate)

                            Log.e("====>", "Date and Time: $formattedDateTime")
                        },
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        false
                    )
                timePickerDialog.show()
            }, year, month, day
        )
        datePickerDialog.show()
    }

    /**
     * Each call inflates a fresh bottom sheet, so check marks set by a click do not carry over in
     * the views. They come back only through the saved booleans read just before `show()`.
     */
    fun SetOccasion(inflater: LayoutInflater, activity: Activity) {
        // With a null root, the layout's own root layout params are not applied. The sheet's
        // content view supplies the sizing instead.
        val view = inflater.inflate(R.layout.dailog_occasion, null)
        val bottomSheetDialog =
            BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setContentView(view)
        // Views are looked up on the dialog and may be null. Every later use goes through `?.`, so
        // a row missing from the layout is just skipped.
        val lblCancel: TextView? = bottomSheetDialog.findViewById(R.id.lblCancel)
        val rlBirthday: RelativeLayout? = bottomSheetDialog.findViewById(R.id.rlBirthday)
        val rlAnniversary: RelativeLayout? = bottomSheetDialog.findViewById(R.id.rlAnniversary)
        val rlEngagement: RelativeLayout? = bottomSheetDialog.findViewById(R.id.rlEngagement)
        val rlCustom: RelativeLayout? = bottomSheetDialog.findViewById(R.id.rlCustom)
        val imgCheck1: ImageView? = bottomSheetDialog.findViewById(R.id.imgCheck1)
        val imgCheck2: ImageView? = bottomSheetDialog.findViewById(R.id.imgCheck2)
        val imgCheck3: ImageView? = bottomSheetDialog.findViewById(R.id.imgCheck3)
        val imgCheck4: ImageView? = bottomSheetDialog.findViewById(R.id.imgCheck4)

        // Remembers which occasion check mark is shown between openings
        val sharedPreferences: SharedPreferences = activity.getPreferences(Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        rlBirthday?.setOnClickListener {
            val lblBirthday = activity.getString(R.string.strBirthdayOccasion)
            model.lblOccasion = lblBirthday
            getUpdateSetOccasion(model.lblOccasion)

            imgCheck1?.visibility = View.VISIBLE
            imgCheck2?.visibility = View.INVISIBLE
            imgCheck3?.visibility = View.INVISIBLE
            imgCheck4?.visibility = View.INVISIBLE
            // All four keys are written on every choice, so exactly one is true afterwards.
            // `apply()` saves them asynchronously.
            editor.putBoolean("imgCheck1", true)
            editor.putBoolean("imgCheck2", false)
            editor.putBoolean("imgCheck3", false)
            editor.putBoolean("imgCheck4", false)
            editor.apply()
            // Choosing a fixed occasion hides the custom-occasion input. `lblCustomOccasion` keeps
            // any earlier text, but validation ignores it unless the occasion is the custom one.
            customOccasionVisibility.value = View.GONE
            bottomSheetDialog.dismiss()
        }

        rlAnniversary?.setOnClickListener {
            val lblAnniversary = activity.getString(R.string.strAnniversaryOccasion)
            model.lblOccasion = lblAnniversary
            getUpdateSetOccasion(model.lblOccasion)

            imgCheck1?.visibility = View.INVISIBLE
            imgCheck2?.visibility = View.VISIBLE
            imgCheck3?.visibility = View.INVISIBLE
            imgCheck4?.visibility = View.INVISIBLE
            editor.putBoolean("imgCheck1", false)
            editor.putBoolean("imgCheck2", true)
            editor.putBoolean("imgCheck3", false)
            editor.putBoolean("imgCheck4", false)
            editor.apply()
            customOccasionVisibility.value = View.GONE

            bottomSheetDialog.dismiss()
        }

        rlEngagement?.setOnClickListener {
            val lblEngagement = activity.getString(R.string.strEngagementOccasion)
            model.lblOccasion = lblEngagement
            getUpdateSetOccasion(model.lblOccasion)
            imgCheck1?.visibility = View.INVISIBLE
            imgCheck2?.visibility = View.INVISIBLE
            imgCheck3?.visibility = View.VISIBLE
            imgCheck4?.visibility = View.INVISIBLE
            editor.putBoolean("imgCheck1", false)
            editor.putBoolean("imgCheck2", false)
            editor.putBoolean("imgCheck3", true)
            editor.putBoolean("imgCheck4", false)
            editor.apply()
            customOccasionVisibility.value = View.GONE
            bottomSheetDialog.dismiss()
        }

        // Unlike the other three rows, this one shows the custom-occasion input, so the user can
        // type the occasion's name.
        rlCustom?.setOnClickListener {
            val lblCustom = activity.getString(R.string.strCustomOccasion)
            model.lblOccasion = lblCustom
            getUpdateSetOccasion(model.lblOccasion)
            imgCheck1?.visibility = View.INVISIBLE
            imgCheck2?.visibility = View.INVISIBLE
            imgCheck3?.visibility = View.INVISIBLE
            imgCheck4?.visibility = View.VISIBLE
            editor.putBoolean("imgCheck1", false)
            editor.putBoolean("imgCheck2", false)
            editor.putBoolean("imgCheck3", false)
            editor.putBoolean("imgCheck4", true)
            editor.apply()
            if (lblCustom == activity.getString(R.string.strCustomOccasion)) {
                customOccasionVisibility.value = View.VISIBLE
            } else {
                customOccasionVisibility.value = View.GONE
                model.lblCustomOccasion = ""
            }
            bottomSheetDialog.dismiss()
        }

        lblCancel?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        // When nothing has been saved yet, only imgCheck1 defaults to true. So the sheet first
        // opens with the birthday row checked, matching `resetSelections`.
        val imgCheck1State = sharedPreferences.getBoolean("imgCheck1", true)
        val imgCheck2State = sharedPreferences.getBoolean("imgCheck2", false)
        val imgCheck3State = sharedPreferences.getBoolean("imgCheck3", false)
        val imgCheck4State = sharedPreferences.getBoolean("imgCheck4", false)

        // Unchecked marks are restored as GONE, while the click handlers use INVISIBLE. GONE also
        // removes the icon's space from the row layout.
        imgCheck1?.visibility = if (imgCheck1State) View.VISIBLE else View.GONE
        imgCheck2?.visibility = if (imgCheck2State) View.VISIBLE else View.GONE
        imgCheck3?.visibility = if (imgCheck3State) View.VISIBLE else View.GONE
        imgCheck4?.visibility = if (imgCheck4State) View.VISIBLE else View.GONE

        bottomSheetDialog.show()
    }

    /**
     * Puts the occasion back to birthday in the model, the displayed label and the saved check
     * marks. It also hides and clears the custom occasion. Name, date and reminder are left as
     * they are.
     */
    fun resetSelections(activity: Activity) {
        val sharedPreferences: SharedPreferences = activity.getPreferences(Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        val lblBirthday = activity.getString(R.string.strBirthdayOccasion)
        model.lblOccasion = lblBirthday
        getUpdateSetOccasion(model.lblOccasion)
        customOccasionVisibility.value = View.GONE
        model.lblCustomOccasion = ""
        editor.putBoolean("imgCheck1", true)
        editor.putBoolean("imgCheck2", false)
        editor.putBoolean("imgCheck3", false)
        editor.putBoolean("imgCheck4", false)
        editor.apply()
    }

    /**
     * Passing 0 as flags hides the keyboard whatever way it was opened. It needs a view attached
     * to a window so that the window token is present.
     */
    fun hideKeyboard(view: View) {
        val context = view.context
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Does not touch `lblReminderDate`, which only the reminder picker sets. The pickers' earlier
     * date text is replaced by whatever is passed here.
     */
    fun updateModel(
        lblEnterName: String,
        lblEnterDate: String,
        lblOccasion: String,
        lblCustomOccasion: String
    ) {
        model.lblEnterName = lblEnterName
        model.lblEnterDate = lblEnterDate
        model.lblOccasion = lblOccasion
        model.lblCustomOccasion = lblCustomOccasion
    }

    /**
     * Checks name, date, occasion and then custom occasion, in that order. The first failure shows
     * a toast and returns false, so only one message appears. For example, a name of "  " is
     * blank, so the name toast shows and the date is never checked.
     */
    fun performValidation(activity: Activity): Boolean {
        if (model.lblEnterName.isBlank()) {
            Toast.makeText(
                activity,
                activity.getString(R.string.strPleaseEnterName),
                Toast.LENGTH_SHORT
            )
                .show()
            return false
        }
        if (model.lblEnterDate.isBlank()) {
            Toast.makeText(
                activity,
                activity.getString(R.string.strPleaseEnterDate),
                Toast.LENGTH_SHORT
            )
                .show()
            return false
        }

        if (model.lblOccasion.isBlank()) {
            Toast.makeText(
                activity,
                activity.getString(R.string.strPleaseEnterOccasion),
                Toast.LENGTH_SHORT
            )
                .show()
            return false
        }

        // The custom occasion is required only when the occasion equals the localized custom
        // label. It is compared as a string resource because no occasion id is stored.
        if (model.lblOccasion == activity.getString(R.string.strCustomOccasion)) {
            if (model.lblCustomOccasion.isBlank()) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.strPleaseEnterCustomOccasion),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }

        return true
    }
}
