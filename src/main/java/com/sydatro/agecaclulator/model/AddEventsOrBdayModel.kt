/*
 * Holds one saved event or birthday entry: its id, names, dates, remaining months and days, and an
 * integer notification setting.
 */
package com.sydatro.agecaclulator.model

class AddEventsOrBdayModel(
    var column_id: Int,
    var lblEventName: String,
    var lblOccasion: String,
    var lblBirthdate: String,
    var lblRiminderDate: String,
    var lblRemainingMonths: Int,
    var lblRemainingDays: Int,
    var column_NotificationOn: Int)
