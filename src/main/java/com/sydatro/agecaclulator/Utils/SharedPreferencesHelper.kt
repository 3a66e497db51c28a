/*
 * Wraps one private preferences file holding a single nullable language string.
 */
package com.sydatro.agecaclulator.Utils

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesHelper(private val context: Context?) {
    companion object {
        private const val PREF_NAME = "AppPreferences"
        private const val KEY_SELECTED_LANGUAGE = "selected_language"
    }

    /**
     * A null context throws at construction.
     */
    private val sharedPreferences: SharedPreferences = context!!.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Returns null when nothing was stored.
     */
    fun getSelectedLanguage(): String? {
        return sharedPreferences.getString(KEY_SELECTED_LANGUAGE, null)
    }

    /**
     * apply writes asynchronously; passing null removes the key.
     */
    fun setSelectedLanguage(value: String?) {
        sharedPreferences.edit().putString(KEY_SELECTED_LANGUAGE, value).apply()
    }
}
