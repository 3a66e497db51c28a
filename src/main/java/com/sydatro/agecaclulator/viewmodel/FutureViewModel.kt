/*
 * Builds the birthday screens from the birth date and date pattern kept in Preference: a "day
 * Month" label, and a list of the next ten birthdays with the months and days left, the weekday
 * and the year for each. getDayandMonth reduces the stored date to a day and month through
 * getDayAndMonthFromBirthDate, then posts the label to uiTextLiveDataForlblBDayDate.
 * getNext10YearsDate parses the same stored date and hands it to getNextBirthdays, which fills
 * items as it builds each entry. Both paths need Key.dateOfBirth to match the pattern stored under
 * Key.defaultDateFormat.
 */
package com.sydatro.agecaclulator.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.ConvertToDefaultNumber
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.model.FutureModel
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

class FutureViewModel : ViewModel() {

    /**
     * Holds the day-and-month label between getDayandMonth and the post; only lblBDayDate is
     * written here.
     */
    private val model = FutureModel("","","","","")
    /**
     * Fed through postValue, so setBDayDate may be called from any thread.
     */
    val uiTextLiveDataForlblBDayDate = MutableLiveData<String>()

    private val _items = MutableLiveData<List<FutureModel>>()
    val items: LiveData<List<FutureModel>> get() = _items


    fun setBDayDate(lblBDayDate: String) {
        uiTextLiveDataForlblBDayDate.postValue(lblBDayDate)
    }

    /**
     * Re-reads the birth date from preferences, parses it with the stored pattern and returns its
     * day and Month, e.g. 15 March 1990 gives (15, MARCH). A parse failure on the stored text
     * throws before the try; only the ISO round trip inside it falls back to null.
     */
    fun getDayAndMonthFromBirthDate(activity: Activity, date: LocalDate): Pair<Int, Month>? {

        val dateString: String? =
            Preference.getString(activity, Key.dateOfBirth)
        val defaultDateFormat: String? =
            Preference.getDateFormat(activity, Key.defaultDateFormat)

        val formatter = DateTimeFormatter.ofPattern(defaultDateFormat)
        val date = LocalDate.parse(dateString, formatter)

        return try {
            val givenDate = LocalDate.parse(date.toString())
            val day = givenDate.dayOfMonth
            val month = Month.of(givenDate.monthValue)
            Pair(day, month)
        } catch (e: Exception) {
            null
        }
    }
    fun getDayandMonth(activity: Activity) {

        val dateString: String? =
            Preference.getString(activity, Key.dateOfBirth)

        val defaultDateFormat: String? =
            Preference.getDateFormat(activity, Key.defaultDateFormat)

        val formatter = DateTimeFormatter.ofPattern(defaultDateFormat)
        // DateTimeFormatter patterns are case sensitive, and a DateTimeParseException here
        // propagates to the caller.
        val date = LocalDate.parse(dateString, formatter)

        val dayAndMonth = getDayAndMonthFromBirthDate(activity, date)

        if (dayAndMonth != null) {
            val (day, month) = dayAndMonth

            // Get the month name
            val monthName =
                DateFormatSymbols.getInstance(Locale.getDefault()).months[month.value - 1]
            // Month runs 1 to 12 while the months array starts at 0, hence the minus one;
            // lowercasing and then capitalizing turns MARCH into March, giving "15 March" before
            // localizationNumbers.
            model.lblBDayDate = ConvertToDefaultNumber.localizationNumbers(
                activity,
                "$day ${monthName.lowercase(Locale.getDefault()).capitalize()}"
            )
            setBDayDate(model.lblBDayDate)
        } else {
            println("Invalid date format")
        }

    }

    fun getNext10YearsDate(activity: Activity) {

        val dateString: String? = Preference.getString(activity, Key.dateOfBirth)
        val defaultDateFormat: String? = Preference.getDateFormat(activity, Key.defaultDateFormat)

        val birthDate = convertStringToDate(dateString.toString(), defaultDateFormat.toString())
        val currentDate = Date()

        // The returned list goes unused here because getNextBirthdays has already published it
        // through items.
        val nextBirthdays = getNextBirthdays(birthDate, currentDate, activity)
        for (birthday in nextBirthdays) {

        }
    }

    fun convertStringToDate(dateString: String, pattern: String): Date {
        val dateFormat = SimpleDateFormat(pattern)
        return dateFormat.parse(dateString)
    }

    /**
     * Starts from the first birthday on or after today, so a birthday that falls today is the
     * first of the ten entries.
     */
    fun getNextBirthdays(
        birthDate: Date,
        currentDate: Date,
        activity: Activity
    ): List<FutureModel> {
        val nextBirthdays = ArrayList<FutureModel>()

        val birthCalendar = Calendar.getInstance()
        birthCalendar.time = birthDate
        val birthMonth = birthCalendar.get(Calendar.MONTH) + 1
        val birthDay = birthCalendar.get(Calendar.DAY_OF_MONTH)

        val currentCalendar = Calendar.getInstance()
        currentCalendar.time = currentDate
        val currentYear = currentCalendar.get(Calendar.YEAR)
        val currentLocalDate = currentDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        var birthdayLocalDate = birthDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

        var year = currentLocalDate.year
        // Check if both Month and date passed then want to add feature year other wise same year.
        if (birthMonth < currentLocalDate.monthValue || (birthMonth == currentLocalDate.monthValue && birthDay < currentLocalDate.dayOfMonth)) {
            // Example: with today 10 May 2024, a birth date of 15 March 1990 gives 2025, while one
            // of 10 May keeps 2024.
            year += 1
        }
        var nextBirthday = birthdayLocalDate.withYear(year)

        for (i in 0 until 10) {

            // Each year is applied to the original birth date; LocalDate.withYear moves 29
            // February to 28 February in non-leap years.
            val nextBirthdayWithYear = birthdayLocalDate.withYear(nextBirthday.year + i)

            val remainingMonths = calculateRemainingMonths(currentLocalDate, nextBirthdayWithYear)
            val remainingDay = calculateRemainingDays(currentLocalDate, nextBirthdayWithYear)

            Log.e("-=====>", "nextBirthdayWithYear====>" + nextBirthdayWithYear)
            // weekdays is indexed by Calendar constants (SUNDAY = 1), DayOfWeek by ISO (MONDAY = 1)
            val weekdayName =
                DateFormatSymbols.getInstance(getAppLocale()).weekdays.get(nextBirthdayWithYear.dayOfWeek.value % 7 + 1)

            val birthdayItem = FutureModel(
                lblMonth = ConvertToDefaultNumber.localizationNumbers(
                    activity,
                    remainingMonths.toString()
                ) + " " + activity.getString(R.string.strMonths),
                lblDay = ConvertToDefaultNumber.localizationNumbers(
                    activity,
                    remainingDay.toString()
                ) + " " + activity.getString(R.string.strDays),
                lblWeekAndDay = weekdayName.take(9),
                lblYear = ConvertToDefaultNumber.localizationNumbers(
                    activity,
                    nextBirthdayWithYear.year.toString()
                ),
                "0"
            )
            nextBirthdays.add(birthdayItem)
            // setValue must run on the main thread; the same growing list is assigned on each
            // pass, so observers end with all ten entries.
            _items.value = nextBirthdays
        }

        return nextBirthdays
    }

    fun getAppLocale(): Locale {
        return Locale.getDefault()
    }

    /**
     * ChronoUnit.MONTHS counts whole months only, e.g. 10 May 2024 to 15 March 2025 gives 10, and
     * to 15 March 2026 gives 22; one is added only when nextBirthday comes before currentDate.
     */
    fun calculateRemainingMonths(currentDate: LocalDate, nextBirthday: LocalDate): Int {
        val daysBetween = ChronoUnit.DAYS.between(currentDate, nextBirthday)
        val monthBetween =
            ChronoUnit.MONTHS.between(currentDate, nextBirthday).toInt()
        if (daysBetween < 0) return monthBetween + 1
        return monthBetween
    }

    /**
     * Returns the days left over after whole years and months, so both spans above give 5 (P10M5D
     * and P1Y10M5D), which pairs with the month count.
     */
    fun calculateRemainingDays(currentDate: LocalDate, nextBirthday: LocalDate): Int {
        val period = Period.between(currentDate, nextBirthday)
        return period.days
    }


}
