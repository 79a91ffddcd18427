/*
 * Binds upcoming events into RecyclerView rows, with a fixed cap of seven real rows. getItemCount
 * and onBindViewHolder both use that cap of seven. Taps go to the click listener, with the event's
 * ticker or through the empty-item callback.
 */
package com.allemex.dividendrising.ui.view.portfolio.upcomingevents

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allemex.dividendrising.R

class UpcomingEventsListAdapter(
    var items: List<UpcomingEvent>,
    private val itemClickListener: UpcomingEventClickListener
) : RecyclerView.Adapter<UpcomingEventsViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UpcomingEventsViewHolder {
        return UpcomingEventsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_upcoming_event,
                    parent, false
                )
        )
    }

    override fun onBindViewHolder(
        holder: UpcomingEventsViewHolder,
        position: Int
    ) {
        // At most seven events are shown; the eighth row is an empty placeholder item
        if (position >= 7) {
            holder.setEmpty()
            holder.itemView.setOnClickListener {
                itemClickListener.onEmptyItemClick()
            }
        } else {
            holder.bind(items[position])
            holder.itemView.setOnClickListener {
                // The lambda captures position, so the ticker is read from items when the row is
                // tapped.
                itemClickListener.onItemClick(items[position].ticker)
            }
        }

    }

    /**
     * Example: 10 items give 8 rows, 5 items give 5 rows, and exactly 7 give 7 rows with no
     * placeholder.
     */
    override fun getItemCount() = if (items.size > 7) {
        8
    } else {
        items.size
    }

}
