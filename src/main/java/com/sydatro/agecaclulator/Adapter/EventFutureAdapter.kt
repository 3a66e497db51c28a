/*
 * Binds a list of EventFutureModel entries to rows of item_next_10_years_bd, filling the month,
 * day, weekday and year labels straight from each model. onBindViewHolder also shows the imgcircle
 * image on the last position only.
 */
package com.sydatro.agecaclulator.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.model.EventFutureModel

/**
 * items is a public var, and assigning a new list does not by itself notify the adapter.
 */
class EventFutureAdapter(var items: List<EventFutureModel>) : RecyclerView.Adapter<EventFutureAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate item layout using LayoutInflater
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_next_10_years_bd, parent, false)

        return ViewHolder(itemView) // Return the inflated view wrapped in ViewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Bind data to the view holder
        holder.bind(items[position])

        // Handle circle image visibility only for the last item
        if (position == items.size - 1) {
            holder.itemView.findViewById<ImageView>(R.id.imgcircle).visibility = View.VISIBLE
        } else {
            // Hiding it explicitly matters because a recycled holder can keep VISIBLE from an
            // earlier last row, and with 4 items only position 3 shows the circle.
            holder.itemView.findViewById<ImageView>(R.id.imgcircle).visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = items.size
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: EventFutureModel) {
            itemView.findViewById<TextView>(R.id.lblMonth).text = item.lblMonth
            itemView.findViewById<TextView>(R.id.lblDay).text = item.lblDay
            itemView.findViewById<TextView>(R.id.lblWeekAndDay).text = item.lblWeekAndDay
            itemView.findViewById<TextView>(R.id.lblYear).text = item.lblYear
        }
    }
}
