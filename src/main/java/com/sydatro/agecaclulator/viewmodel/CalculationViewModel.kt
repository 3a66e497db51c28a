/*
 * Works out an age and next-birthday figures from a birth date and a current date that are stored
 * as strings in Preference and parsed with the stored default date pattern. The calculation
 * methods write localized number strings into the private model and then post them through the
 * matching setter to the LiveData fields that observers read. Some results are also saved back to
 * Preference. Every calculation method needs Key.dateOfBirth and Key.currentDate to have been
 * saved in that pattern first, because a string that does not match makes the parse throw.
 */
package com.sydatro.agecaclulator.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.ConvertToDefaultNumber
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.model.CalculationModel
import com.sydatro.agecaclulator.view.CalCulationFragment
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter.ofPattern
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

class CalculationViewModel : ViewModel() {
    /**
     * The UI reads these fields. They change only through the setters below, each of which posts
     * one localized string.
     */
    val uiTextLiveDataForYearsCount = MutableLiveData<String>()
    val uiTextLiveDataForMonthsCount = MutableLiveData<String>()
    val uiTextLiveDataForDaysCount = MutableLiveData<String>()
    val uiTextLiveDataForCountNextBIrthDay = MutableLiveData<String>()
    val uiTextLiveDataForCountNextBIrthDay2 = MutableLiveData<String>()
    val uiTextLiveDataForCountNextBIrthDay3 = MutableLiveData<String>()
    val uiTextLiveDataForYearsBirthDate = MutableLiveData<String>()
    val uiTextLiveDataForlblTotalYears = MutableLiveData<String>()
    val uiTextLiveDataForTotalMonths = MutableLiveData<String>()
    val uiTextLiveDataForTotalWeeks = MutableLiveData<String>()
    val uiTextLiveDataForlblTotalDays = MutableLiveData<String>()
    val uiTextLiveDataForTotalHours = MutableLiveData<String>()
    val uiTextLiveDataForTotalMinutes = MutableLiveData<String>()
    val uiTextLiveDataForTotalSeconds = MutableLiveData<String>()

    /**
     * Holds the latest localized strings and starts with every field empty. The calculation
     * methods fill a field here first and then post that same value, so the model and the LiveData
     * agree after each run.
     */
    private val model = CalculationModel(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
    )

    /**
     * postValue can be called from any thread and reaches observers later on the main thread. If
     * two values are posted before delivery, only the last one is seen. The other setters work the
     * same way.
     */
    fun setUpdateYearsCount(lblYearsCount: String) {
        uiTextLiveDataForYearsCount.postValue(lblYearsCount)
    }

    fun setMonthsCount(lblMonthsCount: String) {
        uiTextLiveDataForMonthsCount.postValue(lblMonthsCount)
    }

    fun setDaysCount(lblDaysCount: String) {
        uiTextLiveDataForDaysCount.postValue(lblDaysCount)
    }


    fun setCountNextBIrthDay(lblCountNextBday: String) {
        uiTextLiveDataForCountNextBIrthDay.postValue(lblCountNextBday)
    }

    fun setCountNextBIrthDay2(lblCountNextBday2: String) {
        uiTextLiveDataForCountNextBIrthDay2.postValue(lblCountNextBday2)
    }

    fun setCountNextBIrthDay3(lblCountNextBday5: String) {
        uiTextLiveDataForCountNextBIrthDay3.postValue(lblCountNextBday5)
    }

    fun setNextYearsBirthDate(lblNextYearsBirthDate: String) {
        uiTextLiveDataForYearsBirthDate.postValue(lblNextYearsBirthDate)
    }

    fun setTotalYears(lblTotalYears: String) {
        uiTextLiveDataForlblTotalYears.postValue(lblTotalYears)
    }

    fun setTotalMonths(lblTotalMonths: String) {
        uiTextLiveDataForTotalMonths.postValue(lblTotalMonths)
    }

    fun setTotalWeeks(lblTotalWeeks: String) {
        uiTextLiveDataForTotalWeeks.postValue(lblTotalWeeks)
    }

    fun setTotalDays(lblTotalDays: String) {
        uiTextLiveDataForlblTotalDays.postValue(lblTotalDays)
    }

    fun setTotalHours(lblTotalHours: String) {
        uiTextLiveDataForTotalHours.postValue(lblTotalHours)
    }

    fun setTotalMinutes(lblTotalMinutes: String) {
        uiTextLiveDataForTotalMinutes.postValue(lblTotalMinutes)
    }

    fun setTotalSeconds(lblTotalSeconds: String) {
        uiTextLiveDataForTotalSeconds.postValue(lblTotalSeconds)
    }


    /**
     * Wraps a plain-text ACTION_SEND carrying appLink in a chooser titled "Share App Link". The
     * caller has to start the returned intent.
     */
    fun Share(context: CalCulationFragment, appLink: String): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, appLink)
        return Intent.createChooser(intent, "Share App Link")
    }

    /**
     * Splits the span from the birth date to the stored current date into calendar years, months
     * and days. For example, 1990-03-15 to 2024-01-10 gives 33 years, 9 months and 26 days, and
     * total months of 33 × 12 + 9 = 405. The result is negative if the birth date comes after the
     * current date. Both branches then post and save the same set of values.
     */
    fun countOfYearMonthDays(activity: Activity): Period {
        val date1 = Preference.getString(activity, Key.dateOfBirth)
        val date2 = Preference.getString(activity, Key.currentDate)

        Log.e("===>", "date331====>" + date1)
        Log.e("===>", "date332====>" + date2)

        val formatter = Preference.getDateFormat(activity, Key.defaultDateFormat)

        val  bidiFormatter = BidiFormatter.getInstance();
        val isRtl: Boolean = bidiFormatter.isRtlContext();
        // In a right-to-left context, only the birth date string goes through unicodeWrap with
        // FIRSTSTRONG_LTR before parsing. The current date is parsed as it was stored.
        if(isRtl) {
            val bidiFormatter1 = BidiFormatter.getInstance(null);
            val ltrDate1 = bidiFormatter1.unicodeWrap(date1, TextDirectionHeuristics.FIRSTSTRONG_LTR);
            Log.e("LTR===>", "date332====>" + ltrDate1)
            val period = Period.between(
                LocalDate.parse(ltrDate1, ofPattern(formatter)),
                LocalDate.parse(date2, ofPattern(formatter))
            )
            // Whole months across the span: years times 12 plus the leftover months, not counting
            // the days.
            val monthsOfYears = (period.years * 12 + period.months)
            model.lblYearsCount =
                ConvertToDefaultNumber.localizationNumbers(activity, "${period.years}")
            model.lblMonthsCount =
                ConvertToDefaultNumber.localizationNumbers(activity, "${period.months}")
            model.lblDaysCount =
                ConvertToDefaultNumber.localizationNumbers(activity, "${period.days}")
            // The total in years is the same figure as the years component.
            model.lblTotalYears =
                ConvertToDefaultNumber.localizationNumbers(activity, "${period.years}")
            model.lblTotalMonths =
                ConvertToDefaultNumber.localizationNumbers(activity, "$monthsOfYears")

            setUpdateYearsCount(model.lblYearsCount)
            setMonthsCount(model.lblMonthsCount)
            setDaysCount(model.lblDaysCount)
            setTotalYears(model.lblTotalYears)
            setTotalMonths(model.lblTotalMonths)
            // Key.totalMoth receives the month component (9 in the example), not monthsOfYears.
            Preference.setString(activity, Key.days, model.lblDaysCount)
            Preference.setString(activity, Key.totalYears, model.lblTotalYears)
            Preference.setString(activity, Key.totalMoth, model.lblMonthsCount)

            // Hours from the start of the stored current date until now, saved as an unlocalized
            // number.
            val hours = getCurrentDayHours(date2.toString(), formatter)
            Preference.setString(activity, Key.hours, hours.toString())
            Log.e("===>", "hours=======>" + hours)
            return period
        }
        else {
        // The same steps as the right-to-left branch, except that the birth date is parsed without
        // wrapping.
        Log.e("LTR===>", "date332====>" + date1)
        val period = Period.between(
            LocalDate.parse(date1, ofPattern(formatter)),
            LocalDate.parse(date2, ofPattern(formatter))
        )
        val monthsOfYears = (period.years * 12 + period.months)
        model.lblYearsCount =
            ConvertToDefaultNumber.localizationNumbers(activity, "${period.years}")
        model.lblMonthsCount =
            ConvertToDefaultNumber.localizationNumbers(activity, "${period.months}")
        model.lblDaysCount =
            ConvertToDefaultNumber.localizationNumbers(activity, "${period.days}")
        model.lblTotalYears =
            ConvertToDefaultNumber.localizationNumbers(activity, "${period.years}")
        model.lblTotalMonths =
            ConvertToDefaultNumber.localizationNumbers(activity, "$monthsOfYears")

        setUpdateYearsCount(model.lblYearsCount)
        setMonthsCount(model.lblMonthsCount)
        setDaysCount(model.lblDaysCount)
        setTotalYears(model.lblTotalYears)
        setTotalMonths(model.lblTotalMonths)
        Preference.setString(activity, Key.days, model.lblDaysCount)
        Preference.setString(activity, Key.totalYears, model.lblTotalYears)
        Preference.setString(activity, Key.totalMoth, model.lblMonthsCount)

        val hours = getCurrentDayHours(date2.toString(), formatter)
        Preference.setString(activity, Key.hours, hours.toString())
        Log.e("===>", "hours=======>" + hours)
        return period
    }}

    /**
     * Parses the date with SimpleDateFormat in the default locale, so a date-only pattern gives
     * local midnight. It then divides the absolute millisecond gap to now by 3,600,000 and
     * truncates the result. At 14:30 on the same day this is 52,200,000 ms, which gives 14. A date
     * in the future also gives a positive count, and an unparseable string throws ParseException.
     */
    fun getCurrentDayHours(date: String, dateFormat: String): Int {
        val currentDate = Date()
        val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
        val parsedDate = formatter.parse(date)
        val difference = Math.abs(currentDate.time - parsedDate.time)
        val hoursBetween = (difference / (1000 * 60 * 60)).toInt()
        return hoursBetween
    }

    /**
     * Computes totals from birth date to current date in days, weeks, hours, minutes and seconds,
     * posts them, and returns the raw millisecond difference. Both strings are parsed with the
     * stored pattern and the locale argument.
     */
    fun totalCountOfBirthDate(
        activity: Activity, formatter: String = "dd/MM/yyyy",
        locale: Locale = Locale.getDefault(),
    ): Long {
        val dateOfBirth = Preference.getString(activity, Key.dateOfBirth)
        val currentDate = Preference.getString(activity, Key.currentDate)
        val datePattern = Preference.getDateFormat(activity, Key.defaultDateFormat)
        val sdf = SimpleDateFormat(datePattern, locale)

        // Both instants are midnights in the default time zone, so the hour, minute and second
        // totals come from real elapsed time and not from the day count.
        val date1 = sdf.parse(dateOfBirth.toString())
        val date2 = sdf.parse(currentDate.toString())

        // Negative when the stored birth date is after the current date. The time units below
        // truncate toward zero, e.g. 90,061,000 ms gives 90,061 s, 25 h and 1,501 min.
        val differenceInMilli = date2.time - date1.time
        val differenceInSecond = differenceInMilli / 1000
        val differenceInHours = differenceInSecond / 3600
        // Days come from the calendar dates, so a 23- or 25-hour day at a daylight-saving change
        // still counts as one day.
        val differenceInDays = ChronoUnit.DAYS.between(
            LocalDate.parse(dateOfBirth, ofPattern(datePattern)), LocalDate.parse(currentDate, ofPattern(datePattern))
        )
        val differenceInMinutes = differenceInSecond / 60
        // Weeks are whole weeks of calendar days, truncated. For example, 12,345 days gives 1,763
        // weeks, and the remaining 4 days are dropped.
        val differenceInWeeks = differenceInDays / 7

        model.lblTotalDays =
            ConvertToDefaultNumber.localizationNumbers(activity, "$differenceInDays")
        model.lblTotalWeeks =
            ConvertToDefaultNumber.localizationNumbers(activity, "$differenceInWeeks")
        model.lblTotalHours =
            ConvertToDefaultNumber.localizationNumbers(activity, "$differenceInHours")
        model.lblTotalMinutes =
            ConvertToDefaultNumber.localizationNumbers(activity, "$differenceInMinutes")
        model.lblTotalSeconds =
            ConvertToDefaultNumber.localizationNumbers(activity, "$differenceInSecond")

        setTotalDays(model.lblTotalDays)
        setTotalWeeks(model.lblTotalWeeks)
        setTotalHours(model.lblTotalHours)
        setTotalMinutes(model.lblTotalMinutes)
        setTotalSeconds(model.lblTotalSeconds)
        return differenceInMilli
    }

    /**
     * Finds the next birthday on or after the current date and returns text built from the months
     * and leftover days until then, plus a short weekday name. The same pieces are also posted
     * separately. If the birthday falls on the current date, it counts as the next birthday, so
     * the result is 0 months and 0 days.
     */
    fun nextBirthdayRemaningDays(context: Context): String {
        val date1 = Preference.getString(context, Key.dateOfBirth)
        val date2 = Preference.getString(context, Key.currentDate)

        val formatter = Preference.getDateFormat(context, Key.defaultDateFormat)

        val startDate = ofPattern(formatter).let { LocalDate.parse(date1, it) }
        val currentDate = ofPattern(formatter).let { LocalDate.parse(date2, it) }

        // Whole years already lived. Adding them to the birth date gives the latest anniversary
        // that is not after the current date, unless it falls before it. For example, with a
        // 1990-03-15 birth date and a 2024-01-10 current date, years is 33, 2023-03-15 is before
        // 2024-01-10, and so the next birthday becomes 2024-03-15.
        val years = ChronoUnit.YEARS.between(startDate, currentDate)
        val dateFormatSymbols = DateFormatSymbols.getInstance(Locale.getDefault())
        var nextBirthday = startDate.plusYears(years)
        if (nextBirthday.isBefore(currentDate)) {
            nextBirthday = startDate.plusYears(years + 1)
        }
        // DayOfWeek runs Monday=1..Sunday=7, DateFormatSymbols weekdays run Sunday=1..Saturday=7
        val dayOfWeekInt = nextBirthday.dayOfWeek.value % 7 + 1
        // weekdays is indexed 1 to 7, and take(3) keeps the first three characters of the name.
        // For example, Friday has value 5, and 5 % 7 + 1 = 6, which selects Friday.
        val dayOfWeek = dateFormatSymbols.weekdays[dayOfWeekInt].take(3)
        // Whole months until the birthday, with the days left over from calculateRemainingDays. In
        // the example, 2024-01-10 to 2024-03-15 gives 2 months and 5 days.
        val months = ChronoUnit.MONTHS.between(currentDate, nextBirthday)
        val remainingDays = calculateRemainingDays(currentDate, nextBirthday)
        val countOfNextBirthDay = ConvertToDefaultNumber.localizationNumbers(context, "$months")
        val countDayOfNextBHirthDay =
            ConvertToDefaultNumber.localizationNumbers(context, "$remainingDays")
        // The month and day labels and the brackets around the weekday come from string resources.
        // The three model fields hold the same pieces separately, each with extra spaces.
        val nextBirthdayText =
            "$countOfNextBirthDay   " + context.getString(R.string.strMonth) + " $countDayOfNextBHirthDay " + context.getString(
                R.string.strDay
            ) + " " + context.getString(R.string.strWeekofDayBracket1)+ dayOfWeek+ context.getString(R.string.strWeekofDayBracket2)
        model.lblCountNextBday = "$countOfNextBirthDay "
        model.lblCountNextBday2 = "$countDayOfNextBHirthDay "
        model.lblCountNextBday5 = " "+ context.getString(R.string.strWeekofDayBracket1)+ dayOfWeek+ context.getString(R.string.strWeekofDayBracket2)

        setCountNextBIrthDay(model.lblCountNextBday)
        setCountNextBIrthDay2(model.lblCountNextBday2)
        setCountNextBIrthDay3(model.lblCountNextBday5)
        return nextBirthdayText
    }

    /**
     * Returns only the days component of the Period and not the total days between the dates. For
     * example, 2 months and 5 days returns 5.
     */
    fun calculateRemainingDays(currentDate: LocalDate, nextBirthday: LocalDate): Int {
        val period = Period.between(currentDate, nextBirthday)
        return period.days
    }

    /**
     * The dates it compares are read from Preference and parsed again with the stored pattern.
     */
    fun getNextBirthdayDate(from: LocalDate, today: LocalDate, context: Context): LocalDate {
        val formatter = Preference.getDateFormat(context, Key.defaultDateFormat)

        val date1 = Preference.getString(context, Key.dateOfBirth)
        val date2 = Preference.getString(context, Key.currentDate)

        val from = ofPattern(formatter).let { LocalDate.parse(date1, it) }
        val today = ofPattern(formatter).let { LocalDate.parse(date2, it) }
        val thisYear = today.year
        // withYear turns 29 February into 28 February in a year that is not a leap year.
        var nextBirthday = from.withYear(thisYear)
        // Unlike nextBirthdayRemaningDays, a birthday equal to today moves to next year. With a
        // birth date of 15 March and today 15 March 2024, the result is 15 March 2025.
        if (nextBirthday.isBefore(today) || nextBirthday.isEqual(today)) {
            nextBirthday = from.withYear(thisYear + 1)
        }
        return nextBirthday
    }

    /**
     * Parses with the stored default pattern but formats the next birthday with the separate
     * display pattern saved under Key.dateFormate. The formatted date is saved to Preference
     * before its digits are localized, so Preference holds the unlocalized form, while the posted
     * value is the localized one.
     */
    fun nextBirthdayDate(activity: Activity) {
        val formatter = Preference.getDateFormat(activity, Key.defaultDateFormat)
        val displayPattern = Preference.getDateFormat(activity, Key.dateFormate)
        val originalDate = Preference.getString(activity, Key.dateOfBirth)
        val currentDate = Preference.getString(activity, Key.currentDate)

        val originalDateTime = LocalDate.parse(originalDate, ofPattern(formatter))
        val currentDateTime = LocalDate.parse(currentDate, ofPattern(formatter))

        val nextBirthdayDate = getNextBirthdayDate(originalDateTime, currentDateTime, activity)
        val nextYearBirthDay = nextBirthdayDate.format(ofPattern(displayPattern))
        Log.e("====><>", "-=====>" + nextYearBirthDay)
        Preference.setString(activity, Key.nextYearBirthDate, nextYearBirthDay)
        model.lblNextYearsBirthDate =
            ConvertToDefaultNumber.localizationNumbers(activity, nextYearBirthDay)
        setNextYearsBirthDate(model.lblNextYearsBirthDate)
    }

}
