/*
 * Rewrites the ASCII digits 0 to 9 in a string into the digit characters of a language and leaves
 * every other character as it is. The single method first picks a table from the app language
 * saved under Key.LanguageChange. It then picks a second table from the default locale's language
 * code, writing into the same map. Finally it walks the input one character at a time through that
 * map. Both choices are plain string matches made afresh on every call, with nothing cached, so a
 * change to either language shows on the next call.
 */
package com.sydatro.agecaclulator.Utils

import android.content.Context
import android.util.Log
import java.util.Locale

object ConvertToDefaultNumber {
    /**
     * Needs the Context only to read the saved app language. The result always has the same length
     * as value, because each Char maps to exactly one Char. An empty value yields an empty string.
     */
    fun localizationNumbers(context: Context, value: String): String {
        // The saved app language is compared against display names such as "English" or "Arabic".
        // A null result and any name not listed below both fall through to the else branch.
        val appLanguage =
            Preference.getStringOrNull(context, Key.LanguageChange);
// Both language values are written to Logcat at error level on every call.
Log.e("====>", "appLanguage${appLanguage}" )
        // This is the ISO language code of the default Locale, such as "ar" or "hi", not a display
        // name. That is why the second switch matches codes rather than the names used in the
        // first.
        val deviceLanguage = Locale.getDefault().language
        Log.e("=====>", "deviceLanguage${deviceLanguage}" )


        // Keys are the ten ASCII digit characters. The map is only used for lookups, so the
        // insertion order a LinkedHashMap keeps has no effect on the output.
        val numbers: MutableMap<Char, Char> = LinkedHashMap()

        // Every branch writes all ten digit keys, and matching is case-sensitive. The Persian
        // branch matches only the lowercase "persian", so a stored "Persian" takes the else branch
        // and keeps ASCII digits.
        when (appLanguage) {
            "English" -> {
                numbers['1'] = '1'
                numbers['2'] = '2'
                numbers['3'] = '3'
                numbers['4'] = '4'
                numbers['5'] = '5'
                numbers['6'] = '6'
                numbers['7'] = '7'
                numbers['8'] = '8'
                numbers['9'] = '9'
                numbers['0'] = '0'

            }
            "Arabic" -> {
                numbers['1'] = '١' // Arabic 1
                numbers['2'] = '٢' // Arabic 2
                numbers['3'] = '٣'
                numbers['4'] = '٤'
                numbers['5'] = '٥'
                numbers['6'] = '٦'
                numbers['7'] = '٧'
                numbers['8'] = '٨'
                numbers['9'] = '٩'
                numbers['0'] = '٠'

            }
            "Hebrew" -> {
                // Hebrew letters are not positional digits, so Hebrew keeps the ASCII digits.
                numbers['1'] = '1'
                numbers['2'] = '2'
                numbers['3'] = '3'
                numbers['4'] = '4'
                numbers['5'] = '5'
                numbers['6'] = '6'
                numbers['7'] = '7'
                numbers['8'] = '8'
                numbers['9'] = '9'
                numbers['0']='0'

            }
            "Urdu" -> {
                // Urdu uses exactly the same characters as the Arabic branch.
                numbers['1'] = '١'
                numbers['2'] = '٢'
                numbers['3'] = '٣'
                numbers['4'] = '٤'
                numbers['5'] = '٥'
                numbers['6'] = '٦'
                numbers['7'] = '٧'
                numbers['8'] = '٨'
                numbers['9'] = '٩'
                numbers['0'] = '٠'
            }
            "persian" -> {
                numbers['1'] = '۱'
                numbers['2'] = '۲'
                numbers['3'] = '۳'
                numbers['4'] = '۴'
                numbers['5'] = '۵'
                numbers['6'] = '۶'
                numbers['7'] = '۷'
                numbers['8'] = '۸'
                numbers['9'] = '۹'
                numbers['0'] = '۰'

            }
            "Hindi" -> {
                numbers['1'] = '१'
                numbers['2'] = '२'
                numbers['3'] = '३'
                numbers['4'] = '४'
                numbers['5'] = '५'
                numbers['6'] = '६'
                numbers['7'] = '७'
                numbers['8'] = '८'
                numbers['9'] = '९'
                numbers['0'] = '०'
            }
            "Chinese" -> {
                // Each digit maps to one character on its own, with no place values. So "10"
                // becomes "一零" and "2024" becomes "二零二四".
                numbers['1'] = '一'
                numbers['2'] = '二'
                numbers['3'] = '三'
                numbers['4'] = '四'
                numbers['5'] = '五'
                numbers['6'] = '六'
                numbers['7'] = '七'
                numbers['8'] = '八'
                numbers['9'] = '九'
                numbers['0'] = '零'
            }
            "Bangla" -> {
                numbers['1'] = '১'
                numbers['2'] = '২'
                numbers['3'] = '৩'
                numbers['4'] = '৪'
                numbers['5'] = '৫'
                numbers['6'] = '৬'
                numbers['7'] = '৭'
                numbers['8'] = '৮'
                numbers['9'] = '৯'
                numbers['0'] = '০'
            }
            "Korean" -> {
                // Like the Chinese table, this is a digit-by-digit swap, so "15" becomes "일오".
                numbers['1'] = '일' // Korean 1 (Il)
                numbers['2'] = '이' // Korean 2 (I)
                numbers['3'] = '삼' // Korean 3 (Sam)
                numbers['4'] = '사' // Korean 4 (Sa)
                numbers['5'] = '오' // Korean 5 (O)
                numbers['6'] = '육' // Korean 6 (Yuk)
                numbers['7'] = '칠' // Korean 7 (Chil)
                numbers['8'] = '팔' // Korean 8 (Pal)
                numbers['9'] = '구' // Korean 9 (Gu)
                numbers['0'] = '공' // Korean 0 (Gong)
            }
            "Thai" -> {
                numbers['1'] = '๑'
                numbers['2'] = '๒'
                numbers['3'] = '๓'
                numbers['4'] = '๔'
                numbers['5'] = '๕'
                numbers['6'] = '๖'
                numbers['7'] = '๗'
                numbers['8'] = '๘'
                numbers['9'] = '๙'
                numbers['0'] = '๐'
            }
            "Japanese" -> {
                // This table is the same as the Chinese one except for zero, which maps to 〇
                // instead of 零.
                numbers['1'] = '一' // Ichi 1 (Kanji)
                numbers['2'] = '二' // Ni 2 (Kanji)
                numbers['3'] = '三' // San 3 (Kanji)
                numbers['4'] = '四' // Shi 4 (Kanji)
                numbers['5'] = '五' // Go 5 (Kanji)
                numbers['6'] = '六' // Roku 6 (Kanji)
                numbers['7'] = '七' // Nana 7 (Kanji)
                numbers['8'] = '八' // Hachi 8 (Kanji)
                numbers['9'] = '九' // Kyu 9 (Kanji)
                numbers['0'] = '〇' // Rei 0 (Kanji)
            }
           else-> {
                // This is an identity table, so a null or unknown app language leaves the digits
                // unchanged at this stage.
                numbers['1'] = '1'
                numbers['2'] = '2'
                numbers['3'] = '3'
                numbers['4'] = '4'
                numbers['5'] = '5'
                numbers['6'] = '6'
                numbers['7'] = '7'
                numbers['8'] = '8'
                numbers['9'] = '9'
                numbers['0'] = '0'
            }

        }


        // This switch runs after the app-language switch, and every branch here, else included,
        // writes all ten keys. Its table therefore replaces the one chosen above, and the device
        // language alone decides the output. For example, app language "Arabic" on a device
        // reporting "en" gives ASCII digits, because the else branch maps each digit back to
        // itself.
        when (deviceLanguage) {
            "ar" -> {
                numbers['1'] = '١' // Arabic 1
                numbers['2'] = '٢' // Arabic 2
                numbers['3'] = '٣'
                numbers['4'] = '٤'
                numbers['5'] = '٥'
                numbers['6'] = '٦'
                numbers['7'] = '٧'
                numbers['8'] = '٨'
                numbers['9'] = '٩'
                numbers['0'] = '٠'

            }
            "iw" -> {
                // Java's Locale reports Hebrew by the legacy code "iw", which is why that code is
                // matched here. Hebrew letters are not positional digits, so the ASCII digits stay.
                numbers['1'] = '1'
                numbers['2'] = '2'
                numbers['3'] = '3'
                numbers['4'] = '4'
                numbers['5'] = '5'
                numbers['6'] = '6'
                numbers['7'] = '7'
                numbers['8'] = '8'
                numbers['9'] = '9'
                numbers['0']='0'
            }
            "ur" -> {
                numbers['1'] = '١'
                numbers['2'] = '٢'
                numbers['3'] = '٣'
                numbers['4'] = '٤'
                numbers['5'] = '٥'
                numbers['6'] = '٦'
                numbers['7'] = '٧'
                numbers['8'] = '٨'
                numbers['9'] = '٩'
                numbers['0'] = '٠'

            }
            "fa" -> {
                numbers['1'] = '۱'
                numbers['2'] = '۲'
                numbers['3'] = '۳'
                numbers['4'] = '۴'
                numbers['5'] = '۵'
                numbers['6'] = '۶'
                numbers['7'] = '۷'
                numbers['8'] = '۸'
                numbers['9'] = '۹'
                numbers['0'] = '۰'

            }
            "hi" -> {
                numbers['1'] = '१'
                numbers['2'] = '२'
                numbers['3'] = '३'
                numbers['4'] = '४'
                numbers['5'] = '५'
                numbers['6'] = '६'
                numbers['7'] = '७'
                numbers['8'] = '८'
                numbers['9'] = '९'
                numbers['0'] = '०'
            }
            "zh" -> {
                numbers['1'] = '一'
                numbers['2'] = '二'
                numbers['3'] = '三'
                numbers['4'] = '四'
                numbers['5'] = '五'
                numbers['6'] = '六'
                numbers['7'] = '七'
                numbers['8'] = '八'
                numbers['9'] = '九'
                numbers['0'] = '零'
            }
            "bn" -> {
                numbers['1'] = '১'
                numbers['2'] = '২'
                numbers['3'] = '৩'
                numbers['4'] = '৪'
                numbers['5'] = '৫'
                numbers['6'] = '৬'
                numbers['7'] = '৭'
                numbers['8'] = '৮'
                numbers['9'] = '৯'
                numbers['0'] = '০'
            }
            "ko" -> {
                numbers['1'] = '일' // Korean 1 (Il)
                numbers['2'] = '이' // Korean 2 (I)
                numbers['3'] = '삼' // Korean 3 (Sam)
                numbers['4'] = '사' // Korean 4 (Sa)
                numbers['5'] = '오' // Korean 5 (O)
                numbers['6'] = '육' // Korean 6 (Yuk)
                numbers['7'] = '칠' // Korean 7 (Chil)
                numbers['8'] = '팔' // Korean 8 (Pal)
                numbers['9'] = '구' // Korean 9 (Gu)
                numbers['0'] = '공' // Korean 0 (Gong)
            }
            "th" -> {
                numbers['1'] = '๑'
                numbers['2'] = '๒'
                numbers['3'] = '๓'
                numbers['4'] = '๔'
                numbers['5'] = '๕'
                numbers['6'] = '๖'
                numbers['7'] = '๗'
                numbers['8'] = '๘'
                numbers['9'] = '๙'
                numbers['0'] = '๐'
            }
            "ja" -> {
                numbers['1'] = '一' // Ichi 1 (Kanji)
                numbers['2'] = '二' // Ni 2 (Kanji)
                numbers['3'] = '三' // San 3 (Kanji)
                numbers['4'] = '四' // Shi 4 (Kanji)
                numbers['5'] = '五' // Go 5 (Kanji)
                numbers['6'] = '六' // Roku 6 (Kanji)
                numbers['7'] = '七' // Nana 7 (Kanji)
                numbers['8'] = '八' // Hachi 8 (Kanji)
                numbers['9'] = '九' // Kyu 9 (Kanji)
                numbers['0'] = '〇' // Rei 0 (Kanji)
            }
            else-> {
            numbers['1'] = '1'
            numbers['2'] = '2'
            numbers['3'] = '3'
            numbers['4'] = '4'
            numbers['5'] = '5'
            numbers['6'] = '6'
            numbers['7'] = '7'
            numbers['8'] = '8'
            numbers['9'] = '9'
            numbers['0'] = '0'
        }

        }



        // The map holds only ASCII digits, so letters, spaces, separators and digits already in
        // another script get a null lookup and are copied unchanged. For example, with device
        // language "hi", "Age 25" becomes "Age २५".
        val stringBuilder = StringBuilder()
        for (c in value) {
            var newChar = numbers[c]
            if (newChar==null){
                newChar = c
            }
            stringBuilder.append(newChar)
        }
        return stringBuilder.toString()
    }
}
