package com.sydatro.agecaclulator.Utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preference store (Key.PREF_NAME) for every key. The getters differ only in what an
 * unset key reads: getString an empty string (which the date readers' parse errors catch),
 * getDateFormat the default date pattern, getStringOrNull null.
 */
object Preference {

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(Key.PREF_NAME, Context.MODE_PRIVATE)

    fun getString(context: Context, key: String): String? = prefs(context).getString(key, "")

    fun setString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    fun getDateFormat(context: Context, key: String): String =
        prefs(context).getString(key, Key.defaultDateFormat) ?: Key.defaultDateFormat

    fun getStringOrNull(context: Context, key: String): String? = prefs(context).getString(key, null)

    fun getBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    fun setBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    fun getInt(context: Context, key: String, defaultValue: Int): Int = prefs(context).getInt(key, defaultValue)

    fun setInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }
}
