/*
 * Fills one row of the upcoming-events list from an UpcomingEvent, or switches the row to its
 * empty placeholder. bind uses the event type and its isExpected flag to choose the label, the two
 * colour bars and whether the amount is shown. setEmpty only swaps which of the two containers is
 * visible. RecyclerView reuses holders, so both methods set the visibility of both containers
 * every time.
 */
package com.allemex.dividendrising.ui.view.portfolio.upcomingevents

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RString

class UpcomingEventsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: UpcomingEvent) {

        // This undoes an earlier setEmpty on a reused holder. INVISIBLE keeps the hidden
        // container's space in the layout.
        itemView.findViewById<LinearLayout>(R.id.item_upcomingEvent_empty).visibility = View.INVISIBLE
        itemView.findViewById<LinearLayout>(R.id.item_upcomingEvent_nonEmpty).visibility = View.VISIBLE

        // The colours are resolved on every bind from the row's own context.
        val accentColor = itemView.context.getColor(R.color.colorAccent)
        val darkColor = itemView.context.getColor(R.color.colorDarkBlue)
        val lightColor = itemView.context.getColor(R.color.colorLightBlue)
        val earningColor = itemView.context.getColor(R.color.colorGreen)

        itemView.findViewById<TextView>(R.id.item_upcomingEvent_ticker).text = item.ticker

        // color1 marks the event type and color2 marks confirmed versus expected. Ex-dates use
        // dark blue and pay dates the accent colour, and either one switches color2 to light blue
        // when isExpected is true.
        if (item.type == UpcomingEventType.EX_DATE) {

            // The amount container is made visible again because a reused holder may last have
            // shown an earnings row.
            itemView.findViewById<LinearLayout>(R.id.item_upcomingEvent_amountContainer).visibility = View.VISIBLE

            if (!item.isExpected) {
                itemView.findViewById<TextView>(R.id.item_upcomingEvent_type).text = itemView.context.getString(R.string.upcoming_exDividend_day)
                itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color2).setBackgroundColor(darkColor)
            } else {
                itemView.findViewById<TextView>(R.id.item_upcomingEvent_type).text = itemView.context.getString(R.string.upcoming_expected_exDividend_day)
                itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color2).setBackgroundColor(lightColor)
            }
            itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color1).setBackgroundColor(darkColor)

        } else if (item.type == UpcomingEventType.PAY_DATE) {

            itemView.findViewById<LinearLayout>(R.id.item_upcomingEvent_amountContainer).visibility = View.VISIBLE

            if (!item.isExpected) {
                itemView.findViewById<TextView>(R.id.item_upcomingEvent_type).text = itemView.context.getString(R.string.upcoming_payment_day)
                itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color2).setBackgroundColor(accentColor)
            } else {
                itemView.findViewById<TextView>(R.id.item_upcomingEvent_type).text = itemView.context.getString(R.string.upcoming_expected_payment_day)
                itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color2).setBackgroundColor(lightColor)
            }
            itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color1).setBackgroundColor(accentColor)

        } else if (item.type == UpcomingEventType.EARNING_DATE) {

            // Earnings rows hide the amount, but the amount text below is still set from the
            // event's amount.
            itemView.findViewById<LinearLayout>(R.id.item_upcomingEvent_amountContainer).visibility = View.GONE

            itemView.findViewById<TextView>(R.id.item_upcomingEvent_type).text = itemView.context.getString(R.string.upcoming_expected_earning_day)
            itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color1).setBackgroundColor(earningColor)
            itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color2).setBackgroundColor(earningColor)
        }

        // The date text is whatever the date type's toString returns.
        itemView.findViewById<TextView>(R.id.item_upcomingEvent_typeValue).text = item.date.toString()
        // The amount is formatted by RString.doubleToText and prefixed with "$ ".
        itemView.findViewById<TextView>(R.id.item_upcomingEvent_amountValue).text = "$ ${RString.doubleToText(item.amount)}"
    }

    /**
     * Shows the placeholder and hides the data container. The views inside the data container keep
     * whatever an earlier bind set.
     */
    fun setEmpty() {
        itemView.findViewById<LinearLayout>(R.id.item_upcomingEvent_empty).visibility = View.VISIBLE
        itemView.findViewById<LinearLayout>(R.id.item_upcomingEvent_nonEmpty).visibility = View.INVISIBLE
    }
}
