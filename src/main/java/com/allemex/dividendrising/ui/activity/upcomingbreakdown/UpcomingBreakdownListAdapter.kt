/*
 * Top-level adapter with one item_upcoming_breakdown_info row per month group. It hands each row
 * its group and the shared click listener, so taps in the nested lists reach the activity.
 */
package com.allemex.dividendrising.ui.activity.upcomingbreakdown

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allemex.dividendrising.R

class UpcomingBreakdownListAdapter(
    var items: List<UpcomingBreakdownInfo>,
    private val itemClickListener: UpcomingBreakdownItemClickListener
) : RecyclerView.Adapter<UpcomingBreakdownViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UpcomingBreakdownViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val inflatedView = inflater.inflate(R.layout.item_upcoming_breakdown_info, parent, false)
        return UpcomingBreakdownViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: UpcomingBreakdownViewHolder, position: Int) {
        // The listener is passed at bind time rather than stored in the holder, so every month row
        // reports to the same callback.
        holder.bind(items[position], itemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
