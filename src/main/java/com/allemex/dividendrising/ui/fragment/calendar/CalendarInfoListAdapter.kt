/*
 * Adapts a list of CalendarInfo rows for a RecyclerView. One of two row layouts is chosen once for
 * the whole adapter by isExpected, each row is filled by CalendarInfoViewHolder.bind, and a tap
 * reports that row's ticker to the given listener.
 */
package com.allemex.dividendrising.ui.fragment.calendar

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allemex.dividendrising.R

class CalendarInfoListAdapter(
    private val items: ArrayList<CalendarInfo>,
    private val showTotalDividends: Boolean,
    private val isExpected: Boolean,
    private val itemClickListener: CalendarItemClickListener
) : RecyclerView.Adapter<CalendarInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarInfoViewHolder =
        CalendarInfoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if (isExpected) R.layout.item_calendar_expected_schedule else R.layout.item_calendar_schedule,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CalendarInfoViewHolder, position: Int) {
        // The listener is set again on every bind, so a recycled holder reports the position from
        // its latest bind; the isNotEmpty check stops indexing into an emptied list.
        holder.itemView.setOnClickListener {
            if (items.isNotEmpty()) itemClickListener.onItemClick(items[position].ticker)
        }
        holder.bind(items[position], showTotalDividends)
    }
}
