/*
 * Builds display data for an event screen from one date stored under Key.event: a localized
 * day-and-month label and the next ten anniversaries, with the time remaining to each.
 * getDayandMonth parses the stored date and gets the day and month through
 * getDayAndMonthFromBirthDate. It then posts a label made of the day number and the month name.
 * getNext10YearsDate parses the same string with the fixed pattern dd-MM-yyyy and passes it to
 * getNextBirthdays. That method builds ten EventFutureModel rows and publishes them through items,
 * with the helpers below it counting months and days through java.time.
 */
package com.sydatro.agecaclulator.viewmodel

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.ConvertToDefaultNumber
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.model.EventFutureModel

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Month
import java.time.Period
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EventFutureViewModel : ViewModel() {
    val uiTextLiveDataForlblBDayDate = MutableLiveData<String>()
    val uiTextLiveDataForEventName = MutableLiveData<String>()
    private val model = EventFutureModel("","","","","","");
    /**
     * Writable only inside this class; screens observe the read-only items view.
     */
    private val _items = MutableLiveData<List<EventFutureModel>>()
    val items: LiveData<List<EventFutureModel>>
        get() = _items

        fun setBDayDate(lblBDayDate:String){
            uiTextLiveDataForlblBDayDate.postValue(lblBDayDate)
        }
    fun setEventName(lblEventName: String) {
        uiTextLiveDataForEventName.postValue(lblEventName)
    }

        fun getDayAndMonthFromBirthDate(activity: Activity,date: LocalDate): Pair<Int, Month>? {
              val strdobFormat = Preference.getString(activity, Key.event)
              val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
              // The stored event date is parsed with the fixed dd-MM-yyyy pattern, which throws
              // DateTimeParseException if the string has another layout.
              val storedDate = LocalDate.parse(strdobFormat,formatter)

                var birthDate:LocalDate?=null
                try {
                    // storedDate.toString() is ISO yyyy-MM-dd, which LocalDate.parse reads back;
                    // any exception leaves birthDate null, and the method then returns null.
                    birthDate = LocalDate.parse(storedDate.toString())
                }catch (e: Exception){
                    // birthDate stays null
                }
                return birthDate?.let {
                    val day = it.dayOfMonth
                    val month = Month.of(it.monthValue)
                    day to month
                }
            }

        fun getDayandMonth(activity: Activity) {

            val strdobFormat = Preference.getString(activity, Key.event)
            val defaultDateFormat = Preference.getDateFormat(activity, Key.defaultDateFormat)
            val formatter = DateTimeFormatter.ofPattern(defaultDateFormat)
            // The stored string must also match the user's default pattern, or this parse throws
            // before the day and month are read.
            val date = LocalDate.parse(strdobFormat,formatter)

           var dayAndMonth =  getDayAndMonthFromBirthDate(activity,date)

            dayAndMonth?.let {
                // Process the day and month
                val day = it.first
                val month = it.second

                // DateFormatSymbols months are zero-based, so March (value 3) reads index 2;
                // lowercase and then capitalize turn a name such as MARCH into March.
                val monthName = DateFormatSymbols.getInstance(Locale.getDefault()).months[month.value - 1].lowercase().capitalize()
                model.lblBDayDate = ConvertToDefaultNumber.localizationNumbers(activity, "$day $monthName")
                setBDayDate(model.lblBDayDate)
            }?: run {
                println("Invalid date format")
            }

        }
        fun getNext10YearsDate(activity: Activity){
            val dateOfBirth = Preference.getString(activity,Key.event).toString()
            val currentDate = Date()
            // Calculate the next 10 birthdays
            val next10Birthdays = getNextBirthdays( convertStringToDate(dateOfBirth,"dd-MM-yyyy"), currentDate,activity)

            for (age in next10Birthdays) {
            }
        }



    fun convertStringToDate(dateString: String, pattern: String): Date {
        val sdf = SimpleDateFormat(pattern)
        // SimpleDateFormat uses the device locale and throws ParseException when the start of the
        // string does not match the pattern.
        return sdf.parse(dateString)
    }

    fun getNextBirthdays( birthDate: Date,  currentDate: Date, activity: Activity): List<EventFutureModel> {
        val nextBirthdays = mutableListOf<EventFutureModel>()

        val birthDateCalendar = Calendar.getInstance()
        birthDateCalendar.time = birthDate
        // Calendar.MONTH is zero-based, so one is added to compare it with the 1-based
        // LocalDate.monthValue.
        val birthMonth = birthDateCalendar.get(Calendar.MONTH) + 1
        val birthDay = birthDateCalendar.get(Calendar.DAY_OF_MONTH)

        val currentDateCalendar = Calendar.getInstance()
        currentDateCalendar.time = currentDate
        val currentYear = currentDateCalendar.get(Calendar.YEAR)

        val currentLocalDate: LocalDate = currentDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

        val firstBirthdayDate: LocalDate = birthDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

        // Calculate the next birthday year based on the current date
        val nextYear = if (birthMonth < currentLocalDate.monthValue || (birthMonth == currentLocalDate.monthValue && birthDay < currentLocalDate.dayOfMonth)) {
            currentLocalDate.year + 1
        } else {
            currentLocalDate.year
        }

        // withYear turns a 29 February date into 28 February when nextYear is not a leap year.
        val nextBirthday = firstBirthdayDate.withYear(nextYear)

        val locale = getAppLocale()
        val dateFormatSymbols = DateFormatSymbols.getInstance(locale)

        for (i in 0 until 10) {
            // Each row steps one year on from the first upcoming birthday, giving ten consecutive
            // years that start at nextBirthday.year.
            val nextDate = firstBirthdayDate.withYear(nextBirthday.year + i)
            val remainingMonths = calculateRemainingMonths(currentLocalDate, nextDate)
            // For a row from 10 June to 15 August of the following year, the month count is 14 and
            // the day count is 5. This is because the month count includes all whole months, while
            // the day count keeps only the leftover day part.
            val remainingDays = calculateRemainingDays(currentLocalDate, nextDate)

            // weekdays[] is indexed Sunday = 1 .. Saturday = 7, DayOfWeek is Monday = 1 .. Sunday = 7
            val nextdayWeek = dateFormatSymbols.weekdays[nextDate.dayOfWeek.value % 7 + 1]
            // Names longer than nine characters are cut to nine; English names, the longest being
            // Wednesday, fit whole.
            val weekDayStr = nextdayWeek.take(9)
            val year = nextDate.year.toString()

            val months = ConvertToDefaultNumber.localizationNumbers(activity,remainingMonths.toString()) + " " +
                    activity.getString(R.string.strMonths)

            val days = ConvertToDefaultNumber.localizationNumbers( activity,remainingDays.toString()) + " " +
                    activity.getString(R.string.strDays)

            val localizedYear = ConvertToDefaultNumber.localizationNumbers(activity,year)


            // The last two fields are set to the string 0 in every row.
            nextBirthdays.add( EventFutureModel(months,days,weekDayStr,localizedYear,"0","0"))
            _items.value = nextBirthdays
        }

        return nextBirthdays

    }

    fun getAppLocale(): Locale {
        return Locale.getDefault()
    }

    fun calculateRemainingMonths(currentDate: LocalDate, nextDate: LocalDate): Int {
        val daysBetween = ChronoUnit.DAYS.between(currentDate, nextDate)
        // MONTHS.between counts whole months only, dropping any partial month, and is negative
        // when nextDate is earlier.
        var remainingMonths = ChronoUnit.MONTHS.between(currentDate, nextDate).toInt()

        // Adjust months count if the current date is past the day of the birthday
        if (daysBetween < 0) {
            // When nextDate is already past, the negative count moves one step toward zero.
            remainingMonths++
        }
        return remainingMonths
    }

    fun calculateRemainingDays(currentDate: LocalDate, nextDate: LocalDate): Int {
        val period = Period.between(currentDate, nextDate)

        // Only the day part of the period is returned, with whole years and months dropped, so 1
        // year 2 months 5 days yields 5.
        return period.days
    }
}
