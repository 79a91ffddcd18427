/*
 * Feeds one month's events into the nested list. It inflates an item_upcoming_event row per event
 * and passes the tapped row's ticker to the shared click listener.
 */
package com.allemex.dividendrising.ui.activity.upcomingbreakdown

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allemex.dividendrising.R
import com.allemex.dividendrising.ui.view.portfolio.upcomingevents.UpcomingEvent

class UpcomingBreakdownItemAdapter(
    var items: List<UpcomingEvent>,
    private val itemClickListener: UpcomingBreakdownItemClickListener
) : RecyclerView.Adapter<UpcomingBreakdownItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UpcomingBreakdownItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val inflatedView = inflater.inflate(R.layout.item_upcoming_event, parent, false)
        return UpcomingBreakdownItemViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: UpcomingBreakdownItemViewHolder, position: Int) {
        holder.bind(items[position])
        // The click handler reads the item at the position bound here, so it reports the ticker
        // shown in that row. The handler is replaced each time a recycled view is bound again.
        holder.itemView.setOnClickListener { itemClickListener.onItemClick(items[position].ticker) }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
