/*
 * Holds three mutable String values, all required at construction, with no logic.
 */
package com.sydatro.agecaclulator.model

class DifferenceModel(
    var lblFirstPersonName: String,
    var lblSecondPersonName: String,
    var lblTotalDifferenceOfAge: String,
)
