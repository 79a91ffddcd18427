/*
 * Binds one month section: its title and a nested RecyclerView of that month's events.
 */
package com.allemex.dividendrising.ui.activity.upcomingbreakdown

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.allemex.dividendrising.R

class UpcomingBreakdownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: UpcomingBreakdownInfo, itemClickListener: UpcomingBreakdownItemClickListener) {
        itemView.findViewById<TextView>(R.id.upcoming_breakdown_info_month_title).text =
            item.date.toStringByMonth()

        // A new item adapter is set on every bind, so a recycled section shows only the new
        // month's events.
        itemView.findViewById<RecyclerView>(R.id.upcoming_breakdown_info_list).adapter =
            UpcomingBreakdownItemAdapter(item.list, itemClickListener)

        // The divider is added only while the nested list has no decorations, so binding a
        // recycled section again does not stack dividers.
        if (itemView.findViewById<RecyclerView>(R.id.upcoming_breakdown_info_list).itemDecorationCount == 0) {
            itemView.findViewById<RecyclerView>(R.id.upcoming_breakdown_info_list)
                .addItemDecoration(
                    DividerItemDecoration(
                        itemView.context,
                        DividerItemDecoration.VERTICAL
                    )
                )
        }
    }
}
