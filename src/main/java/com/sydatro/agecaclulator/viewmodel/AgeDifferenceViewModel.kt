/*
 * Holds two people's names and dates for an age-difference screen and pushes them to the view
 * through LiveData. Each date picker formats the chosen day with the user's preferred pattern,
 * localizes its digits, posts it and stores an English dd-MM-yyyy copy in preferences under that
 * person's key. setDefultData and setDefultData2 read those copies back into the same display
 * pattern. performValidation reads only the private model, so updateModel must be called with the
 * current inputs before validating. resetData clears the model and posts empty strings to every
 * field.
 */
package com.sydatro.agecaclulator.viewmodel

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.ConvertToDefaultNumber
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.model.AgeDifferenceModel
import com.sydatro.agecaclulator.view.AgeDifferenceFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AgeDifferenceViewModel : ViewModel() {

    private val model: AgeDifferenceModel = AgeDifferenceModel("","","","")

    /**
     * Name values are exposed read-only through the getters below, while the two date LiveData are
     * public and mutable.
     */
    val uiTextLiveDataFirstPersonName = MutableLiveData<String>()
    val txtFirstPersonName: LiveData<String>
        get() = uiTextLiveDataFirstPersonName

    val uiTextLiveDataFirstPersonDate = MutableLiveData<String>()

    val uiTextLiveDataSecondPersonName = MutableLiveData<String>()
    val txtSecondPersonName: LiveData<String>
        get() = uiTextLiveDataSecondPersonName

    val uiTextLiveDataSecondPersonDate = MutableLiveData<String>()



    // Notify data using setter functions
    fun setFirstPersonDate(txtFirstPersonDate: String) {
        // postValue hands the value to the main thread later, so it can be called from any thread;
        // if several posts land before dispatch, only the last is delivered.
        uiTextLiveDataFirstPersonDate.postValue(txtFirstPersonDate)
    }


    fun setSecondPersonDate(lblSecondPerson: String) {
        uiTextLiveDataSecondPersonDate.postValue(lblSecondPerson)
    }

    /**
     * Posts all four values in one go; in this class it is only used to clear the screen.
     */
    fun resetAllData(
        txtFirstPersonName: String,
        lblFirstPersonDate: String,
        txtSecondPersonName: String,
        lblSecondPersonDate: String
    ) {
        uiTextLiveDataFirstPersonName.postValue(txtFirstPersonName)
        uiTextLiveDataFirstPersonDate.postValue(lblFirstPersonDate)
        uiTextLiveDataSecondPersonName.postValue(txtSecondPersonName)
        uiTextLiveDataSecondPersonDate.postValue(lblSecondPersonDate)
    }


    //region Default Date set set  set/get (Current date)
    fun setDefultData(activity: Activity) {
        // Turns the stored English copy back into the user's pattern: a stored "05-07-1990" with a
        // pattern of "MM/dd/yyyy" shows "07/05/1990". Unlike the picker, the digits here are not
        // localized.
        try {
            val datePattern = Preference.getDateFormat(activity, Key.dateFormate)
            val storedDate = Preference.getString(activity, Key.agedifferenceDate1)
            val simpleDateFormat = SimpleDateFormat(datePattern)
            Log.e("===>", "datefformate===>$storedDate")
            val storedFormat = SimpleDateFormat("dd-MM-yyyy")
            val date = storedFormat.parse(storedDate)
            val formattedDate = simpleDateFormat.format(date)
            model.lblFirstPersonDate = formattedDate
            setFirstPersonDate(model.lblFirstPersonDate)


        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
    //endregion


    //region  DatePickerforFirstPerson
    fun datePickerForFirstPerson(activity: Activity, view: View) {
        // The picker opens on today's date.
        hideKeyboard(view)
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            activity,
            { _, year, monthOfYear, dayOfMonth ->

                val datePattern = Preference.getDateFormat(activity, Key.dateFormate)


                val simpleDateFormat = SimpleDateFormat(datePattern)
                // The month from the picker is zero-based, hence the +1: 5 July 1990 arrives as
                // (1990, 6, 5) and becomes "05/07/1990".
                val selectedDate = String.format("%02d/%02d/%d", dayOfMonth, monthOfYear + 1, year)
                try {
                    val date = simpleDateFormat.format(
                        SimpleDateFormat("dd/MM/yyyy").parse(
                            selectedDate
                        )
                    )


                    // The localized text is stored in the model as well as posted, so
                    // performValidation sees the picked date even before updateModel runs.
                    model.lblFirstPersonDate =
                        ConvertToDefaultNumber.localizationNumbers(activity, date.toString())
                    setFirstPersonDate(model.lblFirstPersonDate)

                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // A separate try block, so the English copy is still saved when the display
                // formatting fails.
                try {
                    var format = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

                    val parsedDate = SimpleDateFormat("dd/MM/yyyy").parse(selectedDate)
                    val englishDate = format.format(parsedDate)

                    // This is the value setDefultData reads back on a later visit.
                    Preference.setString(activity, Key.agedifferenceDate1, englishDate)


                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            },
            year,
            month,
            dayOfMonth
        )
        // Dates after the current moment cannot be chosen.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }
    //endregion

    //region        /***  ******/DatePickerForSecondPerson*******/*******/ ********/

    fun datePickerForSecondPerson(activity: Activity, view: View) {
        hideKeyboard(view)
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        // Same flow as the first picker, but the result goes to the second person's fields and is
        // stored under agedifferenceDate2.
        val datePickerDialog = DatePickerDialog(
            activity,
            { _, year, monthOfYear, dayOfMonth ->

                val datePattern = Preference.getDateFormat(activity, Key.dateFormate)


                val simpleDateFormat = SimpleDateFormat(datePattern)
                val selectedDate = String.format("%02d/%02d/%d", dayOfMonth, monthOfYear + 1, year)
                try {
                    val date = simpleDateFormat.format(
                        SimpleDateFormat("dd/MM/yyyy").parse(
                            selectedDate
                        )
                    )


                    model.lblSecondPersonDate =
                        ConvertToDefaultNumber.localizationNumbers(activity, date.toString())
                    setSecondPersonDate(model.lblSecondPersonDate)

                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                try {
                    var format = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)


                    val parsedDate = SimpleDateFormat("dd/MM/yyyy").parse(selectedDate)
                    val englishDate = format.format(parsedDate)

                    Preference.setString(activity, Key.agedifferenceDate2, englishDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            },
            year,
            month,
            dayOfMonth
        )
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    //endregion

    //region     /*******DefultDate2(CurrentDate)*/set setter getter/ ********/

    fun setDefultData2(activity: Activity) {
        try {
            val datePattern = Preference.getDateFormat(activity, Key.dateFormate)
            // Mirrors setDefultData for the second person, reading the copy saved by
            // datePickerForSecondPerson.
            val storedDate = Preference.getString(activity, Key.agedifferenceDate2)
            val simpleDateFormat = SimpleDateFormat(datePattern)
            Log.e("===>", "datefformate===>$storedDate")
            val storedFormat = SimpleDateFormat("dd-MM-yyyy")
            val date = storedFormat.parse(storedDate)
            val formattedDate = simpleDateFormat.format(date)
            model.lblSecondPersonDate = formattedDate
            setSecondPersonDate(model.lblSecondPersonDate)

        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    //endregion

    //Hide Keyboard


    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Closes the soft keyboard of the view's window so it does not cover the picker dialog.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    //ResetData

    fun resetData() {
        // The model is cleared as well as the screen, so performValidation fails until new input
        // arrives.
        model.txtFirstPersonName = ""
        model.txtSecondPersonName = ""
        model.lblFirstPersonDate = ""
        model.lblSecondPersonDate = ""
        resetAllData(
            model.lblFirstPersonDate, model.txtFirstPersonName,
            model.txtSecondPersonName, model.lblSecondPersonDate,
        )
    }

    fun Share(
        context: AgeDifferenceFragment,
        appLink: String
    ): Intent {

        // The fragment argument is not read; the link is sent as plain text through a chooser with
        // a fixed English title.
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, appLink)

        return Intent.createChooser(sendIntent, "Share App Link")

    }


    /*Validation*/
    fun performValidation(activity: Activity): Boolean {
        // Fields are checked in screen order and only the first blank one raises a toast, so the
        // user sees one message per attempt.
        if (model.txtFirstPersonName.isBlank()) {
            val message = activity.getString(R.string.strPleseEnterFirstPersonName)
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            return false
        }
        if (model.lblFirstPersonDate.isBlank()) {
            val message = activity.getString(R.string.strPleseEnterFirstPersonDate)
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            return false
        }
        if (model.txtSecondPersonName.isBlank()) {
            val message = activity.getString(R.string.strPleseEnterSecondPersonName)
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            return false
        }
        if (model.lblSecondPersonDate.isBlank()) {
            val message = activity.getString(R.string.strPleseEnterSecondPersonDate)
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            return false
        }


        return true
    }


    fun updateModel(
        txtFirstPersonName: String,
        lblFirstPersonDate: String,
        txtSecondPersonName: String,
        lblSecondPersonDate: String
    ) {
        // Overwrites all four fields, including dates the pickers localized, with whatever the
        // view passes in.
        model.txtFirstPersonName = txtFirstPersonName
        model.lblFirstPersonDate = lblFirstPersonDate
        model.txtSecondPersonName = txtSecondPersonName
        model.lblSecondPersonDate = lblSecondPersonDate
    }
}
