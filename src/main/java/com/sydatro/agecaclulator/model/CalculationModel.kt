/*
 * Holds fourteen mutable String values with no defaults or logic, so every constructor call must
 * supply all fourteen. As a plain class, two instances compare by identity, not by their contents.
 */
package com.sydatro.agecaclulator.model

class CalculationModel(
    var lblYearsCount: String,
    var lblMonthsCount: String,
    var lblDaysCount: String,
    var lblCountNextBday: String,
    var lblCountNextBday2: String,
    var lblCountNextBday5: String,
    var lblNextYearsBirthDate: String,
    var lblTotalYears: String,
    var lblTotalMonths: String,
    var lblTotalWeeks: String,
    var lblTotalDays: String,
    var lblTotalHours: String,
    var lblTotalMinutes: String,
    var lblTotalSeconds: String,
)
