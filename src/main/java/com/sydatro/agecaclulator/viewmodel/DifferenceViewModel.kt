/*
 * Computes the age gap between two people and publishes it as three display strings through
 * LiveData for a screen to observe. getAgeDiffrence reads both birth dates, the date pattern and
 * both names from Preference. It parses the dates and hands everything to ageDifferenceCalculate.
 * That method formats the gap as localized years, months and days and chooses the wording for who
 * is older. It stores each string in the private DifferenceModel and then posts it through the
 * matching setter.
 */
package com.sydatro.agecaclulator.viewmodel

import android.app.Activity
import android.graphics.Typeface
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.ConvertToDefaultNumber
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.model.DifferenceModel

import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

import kotlin.math.abs

class DifferenceViewModel : ViewModel() {
    val uiTextLiveDataForFirstPersonName = MutableLiveData<String>()
    val uiTextLiveDataForlblSecondPersonName = MutableLiveData<String>()
    val uiTextLiveDataForTotalDifferenceOfAge = MutableLiveData<String>()
    val sharedText = MutableLiveData<String>()
    /**
     * Keeps the latest computed label strings; ageDifferenceCalculate writes each field here
     * before posting it.
     */
    private val model = DifferenceModel("","","");
    /**
     *setting text to the views
     * */
    fun setFirstPersonName(lblFirstPersonName:String){
        // postValue hands the value to the main thread, so these setters may be called from any
        // thread, and observers see the value only once the main thread runs.
        uiTextLiveDataForFirstPersonName.postValue(lblFirstPersonName)
    }

    fun setSecondPersonName(lblSecondPersonName:String){
        uiTextLiveDataForlblSecondPersonName.postValue(lblSecondPersonName)
    }

    fun setTotalDifferenceOfAge(lblTotalDifferenceOfAge:String){
        uiTextLiveDataForTotalDifferenceOfAge.postValue(lblTotalDifferenceOfAge)
    }

    /**
     * calculating age difrenece and set it on ui
     * */
    fun ageDifferenceCalculate(activity: Activity, firstPersonName:String, firstPersonBirthDate:LocalDate?, secondPersonName:String, secondPersonBirthDate:LocalDate?){
        val currentDate = LocalDate.now()
        // A null birth date falls back to today. The period is positive when the second date is
        // later, meaning the first person was born earlier: a first date of 1 March and a second
        // of 6 May in the same year give 2 months 5 days.
        val period = Period.between(firstPersonBirthDate?:currentDate, secondPersonBirthDate?:currentDate)
        // Period.between gives every component the same sign, so abs only drops the direction; the
        // direction is read from period again below.
        val years = abs(period.years)
        val months = abs(period.months)
        val days = abs(period.days)
        val typefacee = Typeface.createFromAsset(activity.getAssets(), "satoshi_medium.otf")
        val strYearss = ConvertToDefaultNumber.localizationNumbers(activity,years.toString()) +" " +activity.getString(R.string.strYearss)
        val strMonthss = ConvertToDefaultNumber.localizationNumbers(activity,months.toString()) +" " +activity.getString(R.string.strMonthss)
        val strDayss = ConvertToDefaultNumber.localizationNumbers(activity,days.toString()) +" " +activity.getString(R.string.strDayss)
        // The three localized parts are joined with two spaces, and this string is the same
        // whichever person is older.
        model.lblTotalDifferenceOfAge = "$strYearss  $strMonthss  $strDayss"

        setTotalDifferenceOfAge(model.lblTotalDifferenceOfAge)

        // Because all components share a sign, any positive part means the first person is older
        // and any negative part means the second is; otherwise both birth dates are equal.
        if (period.years > 0 || period.months > 0 || period.days > 0) {
            model.lblFirstPersonName = firstPersonName +" " + activity.getString(R.string.strIs)
            setFirstPersonName(model.lblFirstPersonName)
            model.lblSecondPersonName = activity.getString(R.string.strOlderThan) + " " + secondPersonName
            setSecondPersonName(model.lblSecondPersonName)

        } else if (period.years < 0 || period.months < 0 || period.days < 0) {
            // The names are swapped so the older, second person is named first in the sentence.
            model.lblFirstPersonName = secondPersonName + " " + activity.getString(R.string.strIs)
            setFirstPersonName(model.lblFirstPersonName)
            model.lblSecondPersonName = activity.getString(R.string.strOlderThan) +" " + firstPersonName
            setSecondPersonName(model.lblSecondPersonName)

        }else{
            model.lblFirstPersonName = firstPersonName + " " + activity.getString(R.string.strIs)
            setFirstPersonName(model.lblFirstPersonName)
            model.lblSecondPersonName = activity.getString(R.string.strHaveTheSameAge) + " " + secondPersonName
            setSecondPersonName(model.lblSecondPersonName)

        }
    }

    /**
     *  getting values from sharedpreferences and passing it to ageDifferenceCalculate method
     * */
    fun getAgeDiffrence(activity: Activity) {
        val agedifferenceDate1 = Preference.getString(activity, Key.agedifferenceDate1)
        val agedifferenceDate2 = Preference.getString(activity, Key.agedifferenceDate2)
        val dobFormat = Preference.getDateFormat(activity, Key.defaultDateFormat)
        // Both stored strings must match the chosen pattern; otherwise LocalDate.parse throws
        // DateTimeParseException before any label is posted.
        val firstPersonBirthDate = LocalDate.parse(agedifferenceDate1, DateTimeFormatter.ofPattern(dobFormat))
        val secondPersonBirthDate = LocalDate.parse(agedifferenceDate2, DateTimeFormatter.ofPattern(dobFormat))

        Log.e("nnnnn","====>"+agedifferenceDate1)
        val firstPersonName = Preference.getString(activity,Key.firstPersonName).toString()
        val secondPersonName = Preference.getString(activity,Key.secondPersonName).toString()
        ageDifferenceCalculate(activity,firstPersonName,firstPersonBirthDate,secondPersonName,secondPersonBirthDate)
    }


}
