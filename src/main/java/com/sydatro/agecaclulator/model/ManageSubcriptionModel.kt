/*
 * Holds three mutable String values, all required at construction, with no logic.
 */
package com.sydatro.agecaclulator.model

class ManageSubcriptionModel(
    var lblPlan: String,
    var lblStratedDate: String,
    var lbllblRenewalDate: String,
)
