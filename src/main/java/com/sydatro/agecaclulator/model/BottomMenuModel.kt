/*
 * Groups five strings shown together: an image field, counts and a next birth date.
 */
package com.sydatro.agecaclulator.model

class BottomMenuModel(var imgQibla: String, var lblMonthsCount: String, var lblDaysCount: String, var lblCountNextBday: String, var lblNextYearsBirthDate: String)
