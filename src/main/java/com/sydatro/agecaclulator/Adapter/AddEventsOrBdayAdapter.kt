/*
 * Shows saved events or birthdays as RecyclerView rows, each with a name, an occasion, a converted
 * date and localized remaining months and days, plus icons to delete, edit, toggle a reminder and
 * open the row. Row actions go through one shared AddEventOrBdayViewModel, the DB_Helper database
 * and NotificationHelper. Fragments open by replacing the content of R.id.frame_layout. The
 * reminder toggle keeps the row item, the database flag and the scheduled notification in step,
 * and acts only when notification permission is granted. updateData swaps in a new list, and the
 * purchase flag read at construction limits how many rows are visible.
 */
package com.sydatro.agecaclulator.Adapter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sydatro.agecaclulator.Activity.NotificationHelper
import com.sydatro.agecaclulator.DB_Helper
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.ConvertToDefaultNumber
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.Utils.UtilsAds
import com.sydatro.agecaclulator.model.AddEventsOrBdayModel
import com.sydatro.agecaclulator.view.AddRecordFragment
import com.sydatro.agecaclulator.view.EventFuruteFragment
import com.sydatro.agecaclulator.viewmodel.AddEventOrBdayViewModel
import com.sydatro.agecaclulator.viewmodel.AddRecordViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class AddEventsOrBdayAdapter(
    private var items: List<AddEventsOrBdayModel>, val activity: Activity
) : RecyclerView.Adapter<AddEventsOrBdayAdapter.ViewHolder>() {
    /**
     * One viewmodel instance is shared by every row for date conversion, deletion and refresh.
     */
    val viewmodel = AddEventOrBdayViewModel()
    /**
     * Read once when the adapter is built, and getItemCount uses this stored value, so a later
     * change to the preference is not seen unless this property is reassigned.
     */
    var isPurchase = Preference.getBoolean(activity,Key.strIsPurchase)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate item layout using LayoutInflater
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_events, parent, false)

        // Each time a row view is created, an interstitial ad load starts if no ad is held yet.
        if (UtilsAds.mNormalInterstitialAd == null) {
            UtilsAds.loadAdvertisment(activity)
        }

        return ViewHolder(itemView) // Return the inflated view wrapped in ViewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position]) // Bind data to the view holder
    }


    // Without a purchase only the first three entries are shown
    override fun getItemCount(): Int {
        // For example, with 5 items and no purchase, min(5, 3) gives 3 rows, and with 2 items it
        // gives 2.
        return if (isPurchase) {
            items.size
        } else {
            Math.min(items.size, 3)
        }
}
    // Method to update data
    fun updateData(newDataList: List<AddEventsOrBdayModel>) {
        // The list reference is replaced, not copied, and every row is rebound, but the three-row
        // cap still applies.
        items = newDataList
        notifyDataSetChanged() // Notify adapter about data change
    }

    fun isNeedToShowAlarm(): Boolean {
        // True only when POST_NOTIFICATIONS is granted, and the bell click uses this to choose
        // between toggling the reminder and showing a popup.
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SuspiciousIndentation")
        fun bind(item: AddEventsOrBdayModel) {
            // Update views with data from `item`
            itemView.findViewById<TextView>(R.id.lblEventName).text =
                item.lblEventName

            itemView.findViewById<TextView>(R.id.lblOccasion).text =
                item.lblOccasion + ":"
            itemView.findViewById<TextView>(R.id.lblBirthdate).text =
                viewmodel.convertDateLanguageDDMMYYYYHHMMToEnglishDateFormat(item.lblBirthdate.toString())

            itemView.findViewById<TextView>(R.id.lblRemainingMonths).text = ConvertToDefaultNumber.localizationNumbers(activity,item.lblRemainingMonths.toString())
            itemView.findViewById<TextView>(R.id.lblRemainingDays).text = ConvertToDefaultNumber.localizationNumbers(activity,item.lblRemainingDays.toString())

            val column_id= item.column_id
            // This is a local copy. Toggling changes it, the database and item, so a rebound row
            // shows the toggled state.
            var notificationOn= item.column_NotificationOn

            val imgAlaram = itemView.findViewById<ImageView>(R.id.imgAlaram)
            // Only the value 1 shows the on icon, and any other value shows the off icon.
            if (notificationOn==1){
                imgAlaram.setImageResource(R.drawable.icon_notification_on)
            }
            else {
                imgAlaram.setImageResource(R.drawable.icon_notificaiton)
            }
            itemView.findViewById<ImageView>(R.id.imgDelete).setOnClickListener {
                // Deletes by the row's column_id, and the callback then has the viewmodel refresh
                // this adapter.
                viewmodel.DeleteFutureDataById(item.column_id, activity){
                    viewmodel.refreshData(activity,this@AddEventsOrBdayAdapter)
                }

            }


            itemView.findViewById<LinearLayout>(R.id.llMain).setOnClickListener {
                try {
                    // The date is read back from the text shown in the row, not from item, and
                    // converted by the viewmodel before it is saved to preferences together with
                    // the occasion name.
                    val shownDate = itemView.findViewById<TextView>(R.id.lblBirthdate).text.toString()
                    val eventDate =   viewmodel.convertDateFormatMMDDYYYYHHMMTOEnglishDateFormat(shownDate)


                    Preference.setString(activity, Key.event, eventDate)
                    Preference.setString(activity, Key.occasionName, item.lblOccasion)
                    val fragment = EventFuruteFragment()

                    // Handler() binds to the current thread's looper, so the fragment swap is
                    // posted to the main thread 100 ms after the click.
                    val handler = android.os.Handler()
                    handler.postDelayed({

                        // This local activity shadows the adapter's activity and is taken from the
                        // row view's context.
                        val activity = itemView.context as FragmentActivity
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.frame_layout, fragment)
                        transaction.commit()
                    }, 100)
                } catch (e: Exception) {

                }
            }
            val imgAlaram1 = itemView.findViewById<ImageView>(R.id.imgAlaram)

            var isImage1Visible = true
            imgAlaram1.setOnClickListener {
                // Without notification permission nothing is toggled, and the popup in the else
                // branch is shown instead.
                if (isNeedToShowAlarm()){
                    isImage1Visible = !isImage1Visible


                    // Only 0 turns the reminder on, and any other value, for example 1, takes the
                    // off branch and is set to 0.
                    if (notificationOn==0) {
                        notificationOn =1
                        imgAlaram1.setImageResource(R.drawable.icon_notification_on)
                    // lblBirthdate is the stored English "dd MMMM yyyy, EEE HH:mm", so it is
                    // read in English whatever the app language.
                    val date = SimpleDateFormat("d MMMM yyyy, E HH:mm", Locale.ENGLISH).parse(item.lblBirthdate)
                        val title = item.lblOccasion
                        val body = item.lblEventName + " " + activity.getString(R.string.strReminder) + " " + item.lblOccasion + " " + activity.getString(R.string.strOcurrence)
                        // One id and one date are passed as parallel single-element lists, and the
                        // id is column_id converted to a string.
                        NotificationHelper.sendNotification(activity, listOf(column_id.toString()), listOf(date!!),title,body,"0")
                        // The database flag is written after the notification is scheduled, so the
                        // stored state matches the icon now shown.
                        DB_Helper(activity).updateData(column_id, 1)
                    }
                    else {
                        notificationOn =0
                        imgAlaram1.setImageResource(R.drawable.icon_notificaiton)
                        imgAlaram1.setBackgroundColor(Color.TRANSPARENT)
                        NotificationHelper.cancelNotification(activity,column_id+1)
                        NotificationHelper.cancelNotification(activity,column_id)
                        DB_Helper(activity).updateData(column_id, 0)
                    }
                    item.column_NotificationOn = notificationOn
                }
                else {
                    AddRecordViewModel().showCustomNotificationPopup(activity)
                }


            }
            itemView.findViewById<ImageView>(R.id.imgEdit).setOnClickListener {
                val fragment = AddRecordFragment()
                // Fragment arguments are read back by key, so the reader must use these exact
                // strings, and the reminder date travels under the key
                // column_Before_Event_NotificationOn.
                val bundle = Bundle()
                // Pass data to the fragment
                var strEdit = activity.getString(R.string.strUpdateRecord)
                bundle.putString("UpdateRecord", strEdit)
                bundle.putString("lblOccasion", item.lblOccasion)
                bundle.putInt("item_id", item.column_id)
                bundle.putString("lblEventName", item.lblEventName)
                bundle.putString("lblBirthdate", item.lblBirthdate)
                bundle.putString("column_Before_Event_NotificationOn", item.lblRiminderDate)
                fragment.arguments = bundle
                // Unlike the row click, the edit click casts the adapter's activity and commits
                // the swap at once, with no delay.
                val activity = activity as FragmentActivity
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.replace(R.id.frame_layout, fragment)
                transaction.commit()

            }


        }
    }
}
