/*
 * Groups the fixed strings the app uses as names of stored settings, plus one date pattern.
 * Callers look up stored values by passing one of these; for example, ConvertToDefaultNumber reads
 * LanguageChange.
 */
package com.sydatro.agecaclulator.Utils

/**
 * Persisted data is found under the stored strings, not the property names. Changing a value such
 * as "OccasionNamee" would leave data saved earlier unreachable under the new key.
 */
object Key {
    // Preference Names
    val PREF_NAME = "AppPreferences"

    // Dark Mode and Language
    const val DarkMode = "dark_mode_preference"
    val KEY_SELECTED_LANGUAGE = "selected_language"
    val dateOfBirth = "DateOfBirth"
    val eventDate = "EventDate"
    val onboarding_completed = "onboarding_completed"

    val agedifferenceDate1 = "AgedifferenceDate1"
    val agedifferenceDate2 = "AgedifferenceDate2"
    val currentDate = "CurrentDate"
    val FirstPersonDate = "FirstPersonDate"
    val SecondPersonDate = "SecondPersonDate"
    val firstPersonName = "FirstPersonName"
    val secondPersonName = "SecondPersonName"
    val dateFormate = "DateFormate"
    /**
     * This is a date pattern for formatting, not a key: a two-digit day, a two-digit month and a
     * four-digit year, separated by hyphens.
     */
    val defaultDateFormat ="dd-MM-yyyy"
    val LanguageChange = "LanguageChange"
    val DEviceLanguageChange = "DEviceLanguageChange"
    val hintlabel = "Hintlabel"
    val event = "event"

    val occasionName = "OccasionNamee"
    val nextYearBirthDate = "NextYearBirthDate"
    val days = "days"
    val hours = "hours"
    val totalMoth = "totalMoth"
    val totalYears = "TotalYears"
    val CountNextBday = "CountNextBday"
    val isNotificationCheck = "isNotificationCheck"
    val strIsLifeTimePurchase = "strIsLifeTimePurchase"
    val strIsYearlyPurchase = "strIsYearlyPurchase"
    val strIsMonthlyPurchase = "strIsMonthlyPurchase"
    val  strIsPurchase = "strIsPurchase"
    val  strIsNeedToShowAppOpenAd = "strIsNeedToShowAppOpenAd"
    val strSku = "Sku"
    val strWidgetId = "strWidgetId"
    val strWidgetIdSmall = "strWidgetIdSmall"
    /**
     * Unlike the other members, this is a function rather than a property, but it returns the same
     * string on every call.
     */
    fun isBottomTab() = "isBottomTab"

}
