/*
 * Backs the settings screen by building its dialogs and reporting the user's choices through two
 * LiveData fields the screen can observe. There are dialogs for cancelling a subscription, picking
 * a date format and picking a language, plus an intent for sharing the app link. Each dialog
 * method inflates its layout, wires click listeners and shows itself. The listeners save each
 * choice through Preference and the activity's own preference file, copy the label into the shared
 * SettingModel and then post it. A language row tap also restarts MainActivity, so that listener's
 * later steps run while the old activity is finishing.
 */
package com.sydatro.agecaclulator.viewmodel

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sydatro.agecaclulator.Activity.MainActivity
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.Utils.SharedPreferencesHelper
import com.sydatro.agecaclulator.databinding.DailogCalcelSubcriptionBinding
import com.sydatro.agecaclulator.model.SettingModel
import com.sydatro.agecaclulator.view.SettingFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

/**
 * Keeps no Context field; each method that needs views, preferences or an activity takes it as a
 * parameter from its caller.
 */
class SettingViewModel : ViewModel() {

    /**
     * Starts with two empty strings; the date and language listeners overwrite its
     * lblSetDateFormateLabel and lblLanguageName just before posting the same text below.
     */
    val model = SettingModel("","")

    /**
     * Carries the display label of the chosen date format, e.g. the text of
     * R.string.strDateFromate2 after the MM-dd-yyyy row is tapped.
     */
    val uiTextLiveDataSetDateFormateLabel = MutableLiveData<String>()

    fun getUpdateSetDateFormateLabel(lblSetDateFormateLabel:String) {
        // postValue may be called from any thread and delivers on the main thread; if several
        // posts land before delivery, observers see only the last one.
        uiTextLiveDataSetDateFormateLabel.postValue(lblSetDateFormateLabel)
    }

    /**
     * Carries the display name of the chosen language, such as "German", not its code.
     */
    val uiTextLiveDataSetlblLanguageName = MutableLiveData<String>()

    fun getUpdateSetDateSetlblLanguageName(lblLanguageName:String) {
        uiTextLiveDataSetlblLanguageName.postValue(lblLanguageName)
    }

    /**
     * Shows a modal with three tap targets: the close icon and the keep button only dismiss, while
     * the cancel label opens the store's subscription page and then dismisses.
     */
    fun CancleSubcriptionDialog(activity: Activity){
        val context = activity
        val binding: DailogCalcelSubcriptionBinding = DailogCalcelSubcriptionBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        // create() returns the dialog itself, so builder is the AlertDialog that the listeners
        // dismiss and show() displays.
        val builder : AlertDialog = AlertDialog.Builder(context as Context).setView(binding.root).create()


        binding.imgClose.setOnClickListener {
            builder.dismiss()
        }
        binding.btnKeepSubcription.setOnClickListener {
            builder.dismiss()
        }
        binding.lblCalcelSubcription.setOnClickListener {
            openPlaystoreAccount(activity)
            builder.dismiss()
        }
        builder.show()
    }

    private fun openPlaystoreAccount(
        activity: Activity,
    ) {
        // The SKU saved under Key.strSku becomes the sku query parameter of the subscriptions URL.
        var strSkuName = Preference.getString((activity as Context?)!!,
            Key.strSku
        )
        // ACTION_VIEW on an https link lets the store app or a browser open it; with no handler,
        // startActivity throws ActivityNotFoundException, which becomes a short toast.
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions" +
                            "?sku=" + strSkuName + "&package=" + "com.example.agecal"),
                ),
            )
        } catch (e: ActivityNotFoundException) {
            // alert when playstore is not open and cant open the browser
            Toast.makeText(
                (activity as Context?)!!,
                "Cant open the browser",
                Toast.LENGTH_SHORT,
            ).show()
            // The exception is only logged, and the caller's dismiss still runs afterwards.
            e.printStackTrace()
        }
    }




    fun DateFormateBottomSheetDailog(inflater: LayoutInflater, activity: Activity){

        val view = inflater.inflate(R.layout.dailog_date_formate, null)
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
        dialog.setContentView(view)

        // dialog.findViewById returns null for an id absent from the layout, so every use below
        // goes through ?. and a missing view is skipped.
        val rldateFormate1 = dialog.findViewById<RelativeLayout>(R.id.rldateFormate1)
        val rldateFormate2 = dialog.findViewById<RelativeLayout>(R.id.rldateFormate2)
        val rldateFormate3 = dialog.findViewById<RelativeLayout>(R.id.rldateFormate3)
        val lblCancel = dialog.findViewById<TextView>(R.id.lblCancel)

        val imgBack1 = dialog.findViewById<ImageView>(R.id.imgBack1)
        val imgBack2 = dialog.findViewById<ImageView>(R.id.imgBack2)
        val imgBack3 = dialog.findViewById<ImageView>(R.id.imgBack3)
        // Four marks exist for three rows; each row's handler hides imgBack4, so it shows only if
        // a stored imgBack4_visible is true.
        val imgBack4 = dialog.findViewById<ImageView>(R.id.imgBack4)

        // getPreferences opens a file private to this activity's class, apart from the "MyPrefs"
        // file used by setLocaleAndRestart; the one editor below is shared by all three row
        // listeners.
        val sharedPreference = activity.getPreferences(Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()

        // Only the pattern string is stored: dd is the day of month, MM the month number, yyyy the
        // four-digit year.
        rldateFormate1?.setOnClickListener {
            Preference.setString(
                activity,
                Key.dateFormate,
                "dd-MM-yyyy"
            )
            Preference.setString(activity,Key.hintlabel,
                activity.getString(R.string.strDateFromate)
            )

            // The label is read back from Preference, so the posted text is what was stored; a
            // null result becomes the text "null" through toString().
            var hintLabel = Preference.getStringOrNull(
                activity,
                Key.hintlabel
            )
            model.lblSetDateFormateLabel = hintLabel.toString()

            getUpdateSetDateFormateLabel(model.lblSetDateFormateLabel)

            imgBack1?.visibility = View.VISIBLE
            imgBack2?.visibility = View.INVISIBLE
            imgBack3?.visibility = View.INVISIBLE
            imgBack4?.visibility = View.INVISIBLE
            // The booleans mirror the visibilities just set so the next opening restores the same
            // mark; apply writes them asynchronously.
            editor.putBoolean("imgBack1_visible", true)
            editor.putBoolean("imgBack2_visible", false)
            editor.putBoolean("imgBack3_visible", false)
            editor.putBoolean("imgBack4_visible", false)
            editor.apply()
            dialog.dismiss()
        }

        // Same steps as the first row, with MM-dd-yyyy, the strDateFromate2 label and the second
        // mark.
        rldateFormate2?.setOnClickListener {
            Preference.setString(
                activity,
                Key.dateFormate,
                "MM-dd-yyyy"
            )
            Preference.setString(activity,Key.hintlabel,
                activity.getString(R.string.strDateFromate2)
            )

            var hintLabel = Preference.getStringOrNull(
                activity,
                Key.hintlabel
            )
            model.lblSetDateFormateLabel = hintLabel.toString()
            getUpdateSetDateFormateLabel(model.lblSetDateFormateLabel)

            imgBack1?.visibility = View.INVISIBLE
            imgBack2?.visibility = View.VISIBLE
            imgBack3?.visibility = View.INVISIBLE
            imgBack4?.visibility = View.INVISIBLE
            editor.putBoolean("imgBack1_visible", false)
            editor.putBoolean("imgBack2_visible", true)
            editor.putBoolean("imgBack3_visible", false)
            editor.putBoolean("imgBack4_visible", false)
            editor.apply()
            dialog.dismiss()
        }
        // Same steps again with yyyy-MM-dd, the strDateFromate3 label and the third mark.
        rldateFormate3?.setOnClickListener {
            Preference.setString(
                activity,
                Key.dateFormate,
                "yyyy-MM-dd"
            )
            Preference.setString(activity,Key.hintlabel,
                activity.getString(R.string.strDateFromate3)
            )

            var hintLabel = Preference.getStringOrNull(
                activity,
                Key.hintlabel
            )
            model.lblSetDateFormateLabel = hintLabel.toString()
            getUpdateSetDateFormateLabel(model.lblSetDateFormateLabel)

            imgBack1?.visibility = View.INVISIBLE
            imgBack2?.visibility = View.INVISIBLE
            imgBack3?.visibility = View.VISIBLE
            imgBack4?.visibility = View.INVISIBLE
            editor.putBoolean("imgBack1_visible", false)
            editor.putBoolean("imgBack2_visible", false)
            editor.putBoolean("imgBack3_visible", true)
            editor.putBoolean("imgBack4_visible", false)
            editor.apply()
            dialog.dismiss()
        }

        lblCancel?.setOnClickListener {
            dialog.dismiss()
        }
        // Restores marks saved by an earlier tap; with nothing stored, the defaults show the first
        // row's mark alone.
        val isVisible1 = sharedPreference.getBoolean("imgBack1_visible", true)
        val isVisible2 = sharedPreference.getBoolean("imgBack2_visible", false)
        val isVisible3 = sharedPreference.getBoolean("imgBack3_visible", false)
        val isVisible4 = sharedPreference.getBoolean("imgBack4_visible", false)

        imgBack1?.visibility = if (isVisible1) View.VISIBLE else View.INVISIBLE
        imgBack2?.visibility = if (isVisible2) View.VISIBLE else View.INVISIBLE
        imgBack3?.visibility = if (isVisible3) View.VISIBLE else View.INVISIBLE
        imgBack4?.visibility = if (isVisible4) View.VISIBLE else View.INVISIBLE


        dialog.show()
    }

    /**
     * Builds a plain-text send intent carrying appLink and wraps it in a chooser; nothing is
     * launched here, so the caller must start the result.
     */
    fun Share(context : SettingFragment,appLink: String): Intent {

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, appLink)

        return Intent.createChooser(shareIntent, "Share App Link")
    }


    /**
     * Saves the language code through SharedPreferencesHelper and records R.id.home as
     * "selectedMenuItem" in "MyPrefs". It then starts a fresh MainActivity and finishes the
     * current one.
     */
    private fun setLocaleAndRestart(activity: Activity, language: String) {
        val sharedPreferencesHelper = SharedPreferencesHelper(activity)
        sharedPreferencesHelper.setSelectedLanguage(language)
        // Restart the activity to reflect the language change
        val refresh = Intent(activity, MainActivity::class.java)
        val prefs = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        val selectedMenuItemId = R.id.home
        // apply updates the in-memory preferences at once, so the value is readable from "MyPrefs"
        // before the new activity starts.
        editor.putInt("selectedMenuItem", selectedMenuItemId)
        editor.apply()
        activity.startActivity(refresh)
        // finish() only schedules the activity's end; control returns to the click handler, whose
        // remaining steps still run.
        activity.finish()

    }
    /**
     * Shows a bottom sheet of 32 language rows with one check mark; a tap restarts the main screen
     * in that language and posts its display name.
     */
    fun Setlanguage(inflater: LayoutInflater, activity: Activity) {
        val view = inflater.inflate(R.layout.dailog_change_language, null)
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
        dialog.setContentView(view)
        // Tapping outside the sheet dismisses it with no change.
        dialog.setCanceledOnTouchOutside(true)
        val context = activity

        val lblCancel = dialog.findViewById<TextView>(R.id.lblCancel)

        // mapOf keeps insertion order, so a key's position is its row index: "en" is 0, "de" is 5,
        // "cs" is 31.
        val languageMapping = mapOf(
            "en" to "English",
            "hi" to "Hindi",
            "ar" to "Arabic",
            "fr" to "French",
            "in" to "Bahasa Indonesian",
            "de" to "German",
            "es" to "Spanish",
            "pt" to "Portuguese",
            "pl" to "Polish",
            "it" to "Italiano",
            "ru" to "Russian",
            "nl" to "Dutch",
            "tr" to "Turkish",
            "ur" to "Urdu",
            "bn" to "Bangla",
            "ms" to "Bahasa ",
            "zh" to "Chinese",
            "ja" to "Japanese",
            "ko" to "Korean",
            "th" to "Thai",
            "fa" to "persian",
            "da" to "Danish",
            "sv" to "Swedish",
            "fi" to "Finnish",
            "el" to "Greek",
            "ro" to "Romanian",
            "vi" to "Vietnamese",
            "uk" to "Ukrainian",
            "iw" to "Hebrew",
            "no" to "Norwegian",
            "hu" to "Hungarian",
            "cs" to "Czech",

        )
        // Maps each code to itself, so the lookup below acts as a membership test on the supported
        // codes.
        val languageCodes = mapOf(
            "en" to "en",
            "hi" to "hi",
            "ar" to "ar",
            "fr" to "fr",
            "in" to "in",
            "de" to "de",
            "es" to "es",
            "pt" to "pt",
            "pl" to "pl",
            "it" to "it",
            "ru" to "ru",
            "nl" to "nl",
            "tr" to "tr",
            "ur" to "ur",
            "bn" to "bn",
            "ms" to "ms",
            "zh" to "zh",
            "ja" to "ja",
            "ko" to "ko",
            "th" to "th",
            "fa" to "fa",
            "da" to "da",
            "sv" to "sv",
            "fi" to "fi",
            "el" to "el",
            "ro" to "ro",
            "vi" to "vi",
            "uk" to "uk",
            "iw" to "iw",
            "no" to "no",
            "hu" to "hu",
            "cs" to "cs",
        )

        // Position i here is the row for the ith key of languageMapping; reordering one list
        // without the other sends taps to the wrong language.
        val rlViews = listOf(
            R.id.rlEnglish,
            R.id.rlHindi,
            R.id.rlArabic,
            R.id.rlFrench,
            R.id.rlBahasaIndonesia,
            R.id.rlGerman,
            R.id.rlSpanish,
            R.id.rlPortuguese,
            R.id.rlPolish,
            R.id.rlItaliano,
            R.id.rlRussian,
            R.id.rlDutch,
            R.id.rlTurkish,
            R.id.rlUrdu,
            R.id.rlBangla,
            R.id.rlBahasa,
            R.id.rlChinese,
            R.id.rlJapanese,
            R.id.rlKorean,
            R.id.rlThai,
            R.id.rlSwahili,
            R.id.rlDanish,
            R.id.rlSwedish,
            R.id.rlFinnish,
            R.id.rlGreek,
            R.id.rlRomanian,
            R.id.rlVietnamese,
            R.id.rlUkrainian,
            R.id.rlHebrew,
            R.id.rlNorwegian,
            R.id.rlHungarian,
            R.id.rlCzech,
        )

        // imgBack(i+1) is row i's check mark, and the stored preference keys use the same
        // one-based numbering.
        val imgBackViews = listOf(
            R.id.imgBack1,
            R.id.imgBack2,
            R.id.imgBack3,
            R.id.imgBack4,
            R.id.imgBack5,
            R.id.imgBack6,
            R.id.imgBack7,
            R.id.imgBack8,
            R.id.imgBack9,
            R.id.imgBack10,
            R.id.imgBack11,
            R.id.imgBack12,
            R.id.imgBack13,
            R.id.imgBack14,
            R.id.imgBack15,
            R.id.imgBack16,
            R.id.imgBack17,
            R.id.imgBack18,
            R.id.imgBack19,
            R.id.imgBack20,
            R.id.imgBack21,
            R.id.imgBack22,
            R.id.imgBack23,
            R.id.imgBack24,
            R.id.imgBack25,
            R.id.imgBack26,
            R.id.imgBack27,
            R.id.imgBack28,
            R.id.imgBack29,
            R.id.imgBack30,
            R.id.imgBack31,
            R.id.imgBack32,
        )

        // mapNotNull drops ids not found in the sheet, so one missing view would shift every later
        // row and mark against the languageMapping keys.
        val rlViewList = rlViews.mapNotNull { dialog.findViewById<RelativeLayout>(it) }
        val imgBackList = imgBackViews.mapNotNull { dialog.findViewById<ImageView>(it) }

        val sharedPreference = activity.getPreferences(Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()

        // Set the initial selected language and imgBack states
        val defaultLanguage = "en" // English is the default
        val currentLocale = Locale.getDefault()
        val currentLanguage = currentLocale.language
        // A device locale missing from languageCodes falls back to "en". The result overwrites
        // Key.LanguageChange each time the dialog opens, so the check mark follows the device
        // locale rather than the last stored value.
        val selectedLanguage = languageCodes[currentLanguage] ?: defaultLanguage
        // This stores the code, e.g. "de"; a later row tap overwrites the same key with a display
        // name such as "German".
        Preference.setString(context, Key.LanguageChange, selectedLanguage)
        val currentSelectedLanguage = Preference.getStringOrNull(context, Key.LanguageChange)
        // Example: locale "de" gives index 5, so only imgBack6 shows and "imgBack6" is stored
        // true; an unsupported locale such as "sw" falls back to "en" and index 0.
        var selectedIndex = languageMapping.keys.indexOf(currentSelectedLanguage)
        if (selectedIndex == -1) {
            // If the current locale's language is not found in the mapping, select the default language (English)
            selectedIndex = languageMapping.keys.indexOf(defaultLanguage)
        }

        // Show only the selected language's imgBack and store each state
        imgBackList.forEachIndexed { bbackIndex, imgBack ->
            imgBack.visibility = if (bbackIndex == selectedIndex) View.VISIBLE else View.INVISIBLE
            // The keys "imgBack1" to "imgBack32" differ from the date sheet's "imgBackN_visible"
            // keys, so both sheets can share one activity preference file without clashing.
            editor.putBoolean("imgBack${bbackIndex + 1}", bbackIndex == selectedIndex)
        }
        editor.apply()

        // Set click listeners for the rlViews
        rlViewList.forEachIndexed {index, rlView ->
            val imgBack = imgBackList[index]
            // elementAtOrNull gives null past the 32nd key, and that row's listener then does
            // nothing.
            val language = languageMapping.keys.elementAtOrNull(index)

            // Each listener captures its own index and language, so the row at index 5 always
            // applies "de".
            rlView.setOnClickListener {
                if (language != null) {
                    // Runs first, so the restart is already requested before the name is stored
                    // and posted below.
                    setLocaleAndRestart(activity, language)
                    // language came from languageMapping's own keys, so the lookup is non-null and
                    // the stored value is the display name, e.g. "German".
                    Preference.setString(context, Key.LanguageChange, languageMapping[language].toString())

                    var languageName = Preference.getStringOrNull(context, Key.LanguageChange)
                    model.lblLanguageName = languageName.toString()
                    getUpdateSetDateSetlblLanguageName(model.lblLanguageName)

                    // Same one-mark rule as at opening: only the tapped row's mark shows, and only
                    // its key is stored true.
                    imgBackList.forEachIndexed { lanIndex, lanimgBack ->
                        lanimgBack.visibility = if (index == lanIndex) View.VISIBLE else View.INVISIBLE
                        // Update the imgBack state when rlView is clicked
                        editor.putBoolean("imgBack${lanIndex + 1}", index == lanIndex)
                    }
                    editor.apply()

                    dialog.dismiss()
                }
            }
        }
        // Cancel only closes the sheet; the locale-derived code written at opening stays in
        // preferences.
        lblCancel?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
