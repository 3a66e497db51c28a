/*
 * Holds two people's names with a date string for each.
 */
package com.sydatro.agecaclulator.model

class AgeDifferenceModel(var txtFirstPersonName: String, var lblFirstPersonDate: String, var txtSecondPersonName: String, var lblSecondPersonDate: String)
