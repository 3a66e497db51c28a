/*
 * Data class of two mutable Strings, so equals, hashCode and copy use both values.
 */
package com.sydatro.agecaclulator.model

data class HomeModel(
    var lblDateOfBirth: String,
    var lblTodayDate: String
)
