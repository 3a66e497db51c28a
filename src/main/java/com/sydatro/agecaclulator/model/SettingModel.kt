/*
 * Holds two mutable String values, both required at construction, with no logic.
 */
package com.sydatro.agecaclulator.model

class SettingModel(
    var lblSetDateFormateLabel: String,
    var lblLanguageName: String,
)
