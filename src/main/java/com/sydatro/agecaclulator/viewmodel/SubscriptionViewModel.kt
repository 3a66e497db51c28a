/*
 * Supplies the subscription screen's image list and selected position as LiveData. On construction
 * it sets the position to 0, reads the saved language name from the "Language" preferences, picks
 * the matching event drawable and publishes a two-image array. onImageSelected only changes the
 * position, and the array is never rebuilt, so a language saved later shows only in a new
 * instance.
 */
package com.sydatro.agecaclulator.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sydatro.agecaclulator.R

class SubscriptionViewModel(application: Application) : AndroidViewModel(application) {

    private val _imagesLiveData = MutableLiveData<Array<Int>>()
    val imagesLiveData: LiveData<Array<Int>> get() = _imagesLiveData

    private val _selectedPositionLiveData = MutableLiveData<Int>()
    val selectedPositionLiveData: LiveData<Int> get() = _selectedPositionLiveData

    init {
        // Set with value in init, so observers read position 0 before any selection is made.
        _selectedPositionLiveData.value = 0

        // Retrieve the selected language from SharedPreferences
        val preferences: SharedPreferences = application.getSharedPreferences("Language", Context.MODE_PRIVATE)
        // A missing key reads as "English", and any name not listed below falls to english_event,
        // so languageImage is never unset.
        val language = preferences.getString("LanguageEnglish", "English")

        Log.e("mmmm", "datatata====>$language")

        // Matching is exact and case-sensitive, so for example "german" falls through to
        // english_event.
        val languageImage = when (language) {
            "English" -> R.drawable.english_event
            "German" -> R.drawable.german_event
            "French" -> R.drawable.french_event
            "Spanish" -> R.drawable.spanish_event
            "Portuguese" -> R.drawable.portuguses_event
            "Russian" -> R.drawable.russian_event
            "Turkish" -> R.drawable.turkish_event
            "Arabic" -> R.drawable.arabic_event
            "Bahasa" -> R.drawable.malay_event
            "Bahasa Indonesian" -> R.drawable.indonesian_event
            "Chinese" -> R.drawable.chaines_event
            else -> R.drawable.english_event // Default fallback
        }
        // Index 0 is always img1_purchase and index 1 is the language image, so positions run from
        // 0 to 1.
        _imagesLiveData.value = arrayOf(R.drawable.img1_purchase, languageImage)
    }

    fun onImageSelected(position: Int) {
        _selectedPositionLiveData.value = position
    }


}
