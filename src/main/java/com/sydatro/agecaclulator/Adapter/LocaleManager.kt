package com.sydatro.agecaclulator.Adapter

import android.content.Context
import java.util.Locale

/**
 * Applies a stored language code to the app. The default Locale is set too, since
 * ConvertToDefaultNumber and the date formatters read Locale.getDefault().
 */
object LocaleManager {

    fun setLocale(context: Context, languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        // The activity's resources are updated before its fragments inflate their layouts.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
