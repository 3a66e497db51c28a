/*
 * Binds FutureModel entries to item_next_10_years_bd rows, copying the month, day, weekday and
 * year strings into the four labels. Like the event list, it marks only the final row by showing
 * imgcircle.
 */
package com.sydatro.agecaclulator.Adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.model.FutureModel

/**
 * items can be replaced from outside, and no notify call is made here when that happens.
 */
class FutureAdapter(var items: List<FutureModel>) : RecyclerView.Adapter<FutureAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_next_10_years_bd, parent, false)

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
        // An empty list never reaches this branch because getItemCount is 0, and with 1 item,
        // position 0 is both first and last and shows the circle.
        if (position==items.size-1){
            holder.itemView.findViewById<ImageView>(R.id.imgcircle).visibility= View.VISIBLE
        }
        else{
            // GONE is set explicitly so that a recycled holder that was last before does not keep
            // its circle.
            holder.itemView.findViewById<ImageView>(R.id.imgcircle).visibility= View.GONE

        }
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        fun bind(item: FutureModel) {
            itemView.findViewById<TextView>(R.id.lblMonth).text = item.lblMonth
            itemView.findViewById<TextView>(R.id.lblDay).text = item.lblDay
            itemView.findViewById<TextView>(R.id.lblWeekAndDay).text = item.lblWeekAndDay
            itemView.findViewById<TextView>(R.id.lblYear).text = item.lblYear
            itemView.findViewById<ImageView>(R.id.imgcircle).imageAlpha
        }
    }
}
