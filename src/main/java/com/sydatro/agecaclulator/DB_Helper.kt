/*
 * Stores future events in a SQLite file: each has a name, a date, an occasion, a notification flag
 * and a reminder date. The file is copied from the app's assets into its databases folder, guarded
 * by a SharedPreferences flag. Each data method opens that file directly at DB_PATH + DB_NAME,
 * runs one query or change, and closes it. The helper's own data.db, created with only an Id
 * column, is not what those methods read or write. copyDatabaseIfNotExists has to run before the
 * data methods, since they open the file read-write without creating it. GetFutureData turns each
 * row into a model with the months and days left until the event's next occurrence, sorted soonest
 * first.
 */
package com.sydatro.agecaclulator

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.sydatro.agecaclulator.model.AddEventsOrBdayModel
import com.sydatro.agecaclulator.viewmodel.AddEventOrBdayViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.time.LocalDate

/**
 * Built on the application context with schema version 1; onCreate and onUpgrade act only on
 * data.db.
 */
class DB_Helper(context: Context) : SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, 1) {

    companion object {
        const val TABLE_NAME = "FutureEventTabel"
        const val column_id = "Id"
        const val column_name = "Name"
        const val column_date = "Date"
        const val column_occasion = "Occasion"
        const val column_NotificationOn = "NotificationOn"

        // For Reminders Before Events
        const val column_Before_Event_NotificationOn = "before_event_notification"

        const val DATABASE_NAME = "data.db"
        /**
         * Paths are built by plain concatenation with DB_NAME, so this value must end with a
         * separator. Set from the app's own data folder when a DB_Helper is created.
         */
        var DB_PATH = "/data/data/com.example.agecal/database/"
        var DB_NAME = "AgeCalculaotrSqlData.db"
        var db: SQLiteDatabase? = null

        // Key of the SharedPreferences flag set once the database has been copied
        const val FLAG_DATABASE_COPIED = "database_copied"
    }

    var context: Context

    init {
        this.context = context
        // DB_PATH is a companion var, so every new instance overwrites it, always with the app's
        // data folder followed by databases/.
        DB_PATH = context.applicationInfo.dataDir + "/databases/"
    }

    override fun onCreate(db: SQLiteDatabase) {
        val query = "CREATE TABLE $TABLE_NAME ($column_id INTEGER PRIMARY KEY AUTOINCREMENT)"
        db.execSQL(query)
    }


    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change drops the table and rebuilds it, so rows in data.db do not survive an
        // upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    fun CopyDataBaseFromAsset() {
        // Throws if no asset is named DB_NAME. FileOutputStream truncates an existing file at the
        // target, so a second copy replaces all stored events.
        val myInput = context.assets.open(DB_NAME)
        val outputFileName = DB_PATH + DB_NAME
        val databaseFolder = File(DB_PATH)
        if (!databaseFolder.exists()) {
            // mkdir makes only the last folder; the app data folder above it already exists.
            databaseFolder.mkdir()
        }
        val myOutput: OutputStream = FileOutputStream(outputFileName)
        val buffer = ByteArray(1024)
        var length = 0
        // read returns -1 at the end, which stops the loop. A 2500-byte asset is written as 1024,
        // 1024 and then 452 bytes.
        while (myInput.read(buffer).also { length = it } > 0) myOutput.write(
            buffer,
            0,
            length
        )
        myOutput.flush()
        myOutput.close()
        myInput.close()
        // The flag is set only after a full copy, so a copy that throws part way leaves it false
        // and the next call copies again.
        context.getSharedPreferences(DATABASE_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(FLAG_DATABASE_COPIED, true).apply()
    }

    fun copyDatabaseIfNotExists() {
        val prefs = context.getSharedPreferences(DATABASE_NAME, Context.MODE_PRIVATE)
        // The flag lives in a preferences file named after DATABASE_NAME and defaults to false, so
        // a fresh install copies.
        val isDatabaseCopied = prefs.getBoolean(FLAG_DATABASE_COPIED, false)

        if (!isDatabaseCopied) {
            CopyDataBaseFromAsset()
        }
    }

    fun InsertFutureData(
        Name: String,
        Date: String,
        Occasion: String,
        notificationEnabled: Int,
        reminderDate: String?
    ): Long {
        val myPath = DB_PATH + DB_NAME
        val db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE)

        val contentValues = ContentValues().apply {
            put(column_name, Name)
            put(column_date, Date)
            put(column_occasion, Occasion)
            put(column_NotificationOn, notificationEnabled)
            // A null reminder is stored as an empty string.
            put(column_Before_Event_NotificationOn, reminderDate ?: "")
        }

        // SQLiteDatabase.insert returns the new row id, or -1 on failure.
        val rowId = db.insert(TABLE_NAME, null, contentValues)
        db.close()
        return rowId
    }

    fun GetFutureData(): MutableList<AddEventsOrBdayModel> {
        val events = mutableListOf<AddEventsOrBdayModel>()
        val myPath = DB_PATH + DB_NAME
        val db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE)
        val cursor = db?.rawQuery(
            "SELECT $column_id, $column_name, $column_date, $column_occasion, $column_Before_Event_NotificationOn, $column_NotificationOn FROM $TABLE_NAME",
            null
        )

        cursor?.use {
            if (it.moveToFirst()) {
                // The id column index is looked up once; the other indexes are looked up on every
                // row.
                val columnIndex = it.getColumnIndex(column_id)
                do {
                    val viewModel = AddEventOrBdayViewModel()

                    val id: Int = it.getInt(columnIndex)
                    val name: String = it.getString(it.getColumnIndex(column_name))
                    val date: String = it.getString(it.getColumnIndex(column_date))

                    val occasion: String = it.getString(it.getColumnIndex(column_occasion))

                    val notificationEnabled: Int = it.getInt(it.getColumnIndex(column_NotificationOn))

                    //=========== For Before Reminders ===========//
                    val reminderDate: String = it.getString(it.getColumnIndex(column_Before_Event_NotificationOn))

                    // Known occasions keep their name, anything else counts as Custom
                    val occasionType = occasion?.let { occ ->
                        when (occ) {
                            "Birthday" -> occ
                            "Anniversary" -> occ
                            "Engagement" -> occ
                            else -> "Custom"
                        }
                    } ?: "Custom"

                    var customTime: String? = null
                    if (occasionType == "Custom") {
                        customTime = "Custom"

                    }

                    // Remaining months and days until the next occurrence of the event
                    var dateLocal: LocalDate = viewModel.convertStringToLocalDate(date)

                    Log.e("====-->", "date--->$date")
                    Log.e("====-->", "dateLocal--->$dateLocal")
                    // The pair comes from calculateFutureTimeRemaining, given the next occurrence
                    // of the stored date found by getNextEventDay.
                    val (monthsLeft, daysLeft) = viewModel.calculateFutureTimeRemaining(viewModel.getNextEventDay(dateLocal))

                    val event = AddEventsOrBdayModel(
                        column_id = id,
                        lblEventName = name,
                        lblOccasion = occasion,
                        lblBirthdate = date,
                        lblRiminderDate = reminderDate,
                        lblRemainingMonths = monthsLeft,
                        lblRemainingDays = daysLeft,
                        column_NotificationOn = notificationEnabled

                    )
                    events.add(event)
                } while (it.moveToNext())
            }
        }
        cursor?.close()
        db?.close()
        // Sorts by months left, then days left. For example, (0 months, 20 days) comes before (1,
        // 2), which comes before (1, 5).
        events.sortWith(compareBy({ it.lblRemainingMonths }, { it.lblRemainingDays }))
        return events
    }


    fun updateFutureData(
        id: String,
        name: String,
        notification: Int,
        date: String,
        occasion: String,
        reminderDate: String
    ): Long {
        val myPath = DB_PATH + DB_NAME
        val db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE)

        val updateQuery = (
                "UPDATE $TABLE_NAME SET $column_name = ?, $column_date = ?, $column_NotificationOn = ?, $column_occasion = ?, $column_Before_Event_NotificationOn = ? WHERE $column_id = ?"
                )
        // The bound values follow the placeholder order, with the id last for the WHERE clause.
        db.execSQL(updateQuery, arrayOf<Any>(name, date, notification, occasion, reminderDate, id))
        db.close()
        // Returns 0 whatever the outcome; the number of rows changed is not reported.
        return 0
    }

    /**
     * Returns the number of rows changed, 0 when no row has this id.
     */
    fun updateData(id: Int, notificationOn: Int): Int {
        val myPath = DB_PATH + DB_NAME
        val db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE)

        val contentValues = ContentValues().apply {
            put(column_NotificationOn, notificationOn)
        }
        val rowsUpdated = db.update(TABLE_NAME, contentValues, "$column_id = ?", arrayOf(id.toString()))
        db.close()
        return rowsUpdated
    }

    fun deleteEvent(id: String) {
        val db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE)
        // An id that matches no row deletes nothing and raises no error.
        db.delete(TABLE_NAME, "$column_id = ?", arrayOf(id))
        db.close()
    }
}
