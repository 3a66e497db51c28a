/*
 * Holds the same five String fields as FutureModel plus lblFutureBirthdays, all mutable and
 * required.
 */
package com.sydatro.agecaclulator.model

class EventFutureModel(
    var lblMonth: String,
    var lblDay: String,
    var lblWeekAndDay: String,
    var lblYear: String,
    var lblBDayDate: String,
    var lblFutureBirthdays: String,
)
