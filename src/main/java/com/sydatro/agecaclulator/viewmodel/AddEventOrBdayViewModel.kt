/*
 * Backs a screen that lists upcoming events and birthdays: rows come from DB_Helper into the items
 * LiveData, or straight into an AddEventsOrBdayAdapter. Date helpers parse stored text such as "24
 * March 2003, Mon 00:00" into a LocalDate, roll a date to its next yearly occurrence and measure
 * the months and days left. Deleting goes through a confirmation dialog that removes the row in
 * SQLite, cancels two notification ids, sets uiTextLiveDataEnterName and then runs the caller's
 * callback. The last methods convert that same date pattern between the device locale and English.
 */
package com.sydatro.agecaclulator.viewmodel

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sydatro.agecaclulator.Activity.NotificationHelper
import com.sydatro.agecaclulator.Adapter.AddEventsOrBdayAdapter
import com.sydatro.agecaclulator.DB_Helper
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.model.AddEventsOrBdayModel
import com.sydatro.agecaclulator.view.AddEventOrBdayFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

class AddEventOrBdayViewModel : ViewModel() {

    private  val model: AddEventsOrBdayModel = AddEventsOrBdayModel(0,"","","","",0,0,1)

    /**
     * Observers get the value 4 once a deletion is confirmed; nothing else in this class assigns
     * it.
     */
    val uiTextLiveDataEnterName= MutableLiveData<Int>()


    private val _items = MutableLiveData<List<AddEventsOrBdayModel>>()
    val items: LiveData<List<AddEventsOrBdayModel>> get() = _items


    //FeatchfutureData
    fun getFuruteDataFromDB(activity:Activity){
        val futureEvents =DB_Helper(activity).GetFutureData()

        // Assigning value rather than posting means this must run on the main thread.
        _items.value = futureEvents


    }



    //convert string to localDate formate such as 24 MOnthe 2003 , Mon 00:00
    fun convertStringToLocalDate(dateString: String): LocalDate {
        val formatterWithLeadingZero = DateTimeFormatter.ofPattern("dd MMMM yyyy, EEE HH:mm", Locale.ENGLISH)
        val formatterWithoutLeadingZero = DateTimeFormatter.ofPattern("d MMMM yyyy, EEE HH:mm", Locale.ENGLISH)

        // The two-digit day pattern is tried first, so "5 March 2003, Wed 10:00" only matches the
        // second; if both fail, the second exception reaches the caller. Time and weekday are
        // matched but dropped from the result.
        return try {
            LocalDate.parse(dateString.trim(), formatterWithLeadingZero)
        } catch (e: Exception) {
            LocalDate.parse(dateString.trim(), formatterWithoutLeadingZero)
        }
    }

    // get details for see the how much day and month left in future
    fun calculateFutureTimeRemaining(targetDate: LocalDate): Pair<Int, Int> {
        // Only the months and days parts are returned, so a target a year or more away loses its
        // years: from 10 January to 25 March of the same year gives (2, 15).
        val period = Period.between(LocalDate.now(), targetDate)
        val months = period.months // Number of months remaining
        val days = period.days // Remaining days

        return Pair(months, days)
    }


    //Validation Logic if current Month date is go on new year then fetch future date EvenNextDate
    fun getNextEventDay(eventDate: LocalDate, currentDate: LocalDate = LocalDate.now()): LocalDate {
        // A 29 February moved into a non-leap year becomes 28 February.
        val nextEvent = eventDate.withYear(currentDate.year)

        // Example: an event on 10 March with today 15 June 2024 is before June, so the result is
        // 10 March 2025; an event on today's date stays in the current year.
        return if (eventDate.monthValue < currentDate.monthValue ||
            (eventDate.monthValue == currentDate.monthValue && eventDate.dayOfMonth < currentDate.dayOfMonth)) {
            nextEvent.withYear(currentDate.year + 1) // Move to next year if the day has already passed
        } else {
            nextEvent.withYear(currentDate.year) // Otherwise, keep the current year
        }
    }


    //Delete FutureData By Id

    fun DeleteFutureDataById(columnId:Int,activity:Activity,callback: () -> Unit){

        val builder = AlertDialog.Builder(activity)

        builder.setMessage(activity.getString(R.string.strAreyousureyouwanttodeletethisEvents)).setCancelable(false)
            .setPositiveButton(activity.getString(R.string.strDelete)) { dialog, id ->


                val dbPath = DB_Helper.DB_PATH + DB_Helper.DB_NAME
                // The file is opened by path, not through DB_Helper, and columnId is passed as a
                // bound argument for the Id column.
                val db: SQLiteDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE)
                db.delete("FutureEventTabel", "Id = ?", arrayOf(columnId.toString()))


                //Cancel Notification
                uiTextLiveDataEnterName.value=4
                // A row with Id 7 cancels notification ids 8 and 7.
                NotificationHelper.cancelNotification(activity,columnId + 1)
                NotificationHelper.cancelNotification(activity,columnId)
                Log.e("====>","notification=="+columnId )


                // The database is closed before callback runs, so a refresh in the callback sees
                // the row already gone.
                db.close()
                callback()



                dialog.dismiss()


            }.setNegativeButton(activity.getString(R.string.strCancle)) { dialog, id -> dialog.dismiss() }

        val alert = builder.create()
        alert.show()
    }



    //Share
    fun Share(context: AddEventOrBdayFragment, appLink: String):Intent {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, appLink)
        return Intent.createChooser(sendIntent, "Share App Link")
    }



    fun refreshData(activity: Activity, adapter: AddEventsOrBdayAdapter) {
        val dbhelper= DB_Helper(activity)

        // Only the adapter is updated; items keeps its previous list.
        val futureEvents =dbhelper.GetFutureData()

        adapter.updateData(futureEvents)


    }




    @Throws(ParseException::class)
    fun convertDateFormatMMDDYYYYHHMMTOEnglishDateFormat(lblEnterDateString:String):String  {

        if (lblEnterDateString.isBlank()) {
            return "" // Return an empty string for blank input dates.
        }
        // Month and weekday names are read in the device locale, and the output uses English
        // dd-MM-yyyy: on an English device "24 March 2003, Mon 00:00" gives "24-03-2003". Text
        // that does not match throws ParseException.
        val formatWithOurDateFormate = SimpleDateFormat("dd MMMM yyyy, E HH:mm", Locale.getDefault())

        val date= formatWithOurDateFormate.parse(lblEnterDateString)



        val formatWithEnglishFormate = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val englishDate = formatWithEnglishFormate.format(date)
        return englishDate!!

    }




    fun convertDateLanguageDDMMYYYYHHMMToEnglishDateFormat(lblEnterDateString:String):String{

        if (lblEnterDateString.isBlank()) {
            return "" // Return an empty string for blank input dates.
        }

        // The reverse of the method above: names must be English, and the date is rewritten in the
        // same pattern in the device locale.
        val formatWithOurDateFormate = SimpleDateFormat("dd MMMM yyyy, E HH:mm", Locale.ENGLISH)

        val date= formatWithOurDateFormate.parse(lblEnterDateString)




        val deviceLocale= Locale.getDefault()
        val localizedDate = formatDateInLocale(date, deviceLocale)




        return localizedDate
    }



    fun formatDateInLocale(date: Date, locale: Locale): String {
        val dateFormat = SimpleDateFormat("dd MMMM yyyy, E HH:mm", locale)
        return dateFormat.format(date)
    }




}
