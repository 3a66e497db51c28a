/*
 * Holds five mutable String values, each required at construction, with no logic.
 */
package com.sydatro.agecaclulator.model

class FutureModel(
    var lblMonth: String,
    var lblDay: String,
    var lblWeekAndDay: String,
    var lblYear: String,
    var lblBDayDate: String,
)
