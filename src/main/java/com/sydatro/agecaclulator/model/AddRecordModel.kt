/*
 * Carries the values entered for a new record: name, date, reminder date, occasion and custom
 * occasion.
 */
package com.sydatro.agecaclulator.model

class AddRecordModel(var lblEnterName: String,
                     var lblEnterDate: String,
                     var lblReminderDate:String,
                     var lblOccasion:String,
                     var lblCustomOccasion:String
)
