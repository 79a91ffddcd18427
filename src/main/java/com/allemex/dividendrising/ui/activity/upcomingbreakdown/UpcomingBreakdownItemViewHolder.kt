/*
 * Renders one upcoming event row: the ticker, a type label, two color strips, the date and, for
 * dividend events, the amount. The event type and the expected flag choose the label and the
 * colors. Every branch sets each piece of state that differs between types, because a recycled row
 * keeps whatever the previous bind left.
 */
package com.allemex.dividendrising.ui.activity.upcomingbreakdown

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.ui.view.portfolio.upcomingevents.UpcomingEvent
import com.allemex.dividendrising.ui.view.portfolio.upcomingevents.UpcomingEventType

class UpcomingBreakdownItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: UpcomingEvent) {
        // Turns the filled layout on and the empty placeholder off, since this holder only ever
        // binds a real event.
        itemView.findViewById<LinearLayout>(R.id.item_upcomingEvent_empty).visibility =
            View.INVISIBLE
        itemView.findViewById<LinearLayout>(R.id.item_upcomingEvent_nonEmpty).visibility =
            View.VISIBLE

        // Resolved once per bind and reused by the branches below.
        val colorAccent = itemView.context.getColor(R.color.colorAccent)
        val colorDarkBlue = itemView.context.getColor(R.color.colorDarkBlue)
        val colorLightBlue = itemView.context.getColor(R.color.colorLightBlue)
        val colorGreen = itemView.context.getColor(R.color.colorGreen)

        itemView.findViewById<TextView>(R.id.item_upcomingEvent_ticker).text = item.ticker

        when (item.type) {
            UpcomingEventType.EX_DATE -> {
                // Each branch sets the amount container's visibility itself, because a recycled
                // row may still be GONE from an earnings event.
                itemView.findViewById<LinearLayout>(R.id.item_upcomingEvent_amountContainer).visibility =
                    View.VISIBLE

                // A confirmed ex-date gets a dark blue second strip and an expected one gets light
                // blue. The first strip stays dark blue in both cases, so the event type can still
                // be read.
                if (!item.isExpected) {
                    itemView.findViewById<TextView>(R.id.item_upcomingEvent_type).text =
                        itemView.context.getString(R.string.upcoming_exDividend_day)
                    itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color2)
                        .setBackgroundColor(colorDarkBlue)
                } else {
                    itemView.findViewById<TextView>(R.id.item_upcomingEvent_type).text =
                        itemView.context.getString(R.string.upcoming_expected_exDividend_day)
                    itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color2)
                        .setBackgroundColor(colorLightBlue)
                }
                itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color1)
                    .setBackgroundColor(colorDarkBlue)
            }
            UpcomingEventType.PAY_DATE -> {
                itemView.findViewById<LinearLayout>(R.id.item_upcomingEvent_amountContainer).visibility =
                    View.VISIBLE

                // Payments follow the same pattern as ex-dates, with the accent color in place of
                // dark blue.
                if (!item.isExpected) {
                    itemView.findViewById<TextView>(R.id.item_upcomingEvent_type).text =
                        itemView.context.getString(R.string.upcoming_payment_day)
                    itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color2)
                        .setBackgroundColor(colorAccent)
                } else {
                    itemView.findViewById<TextView>(R.id.item_upcomingEvent_type).text =
                        itemView.context.getString(R.string.upcoming_expected_payment_day)
                    itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color2)
                        .setBackgroundColor(colorLightBlue)
                }
                itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color1)
                    .setBackgroundColor(colorAccent)
            }
            UpcomingEventType.EARNING_DATE -> {
                // Earnings have no amount, so the container is hidden. Both strips are green, and
                // only the expected earnings label is used.
                itemView.findViewById<LinearLayout>(R.id.item_upcomingEvent_amountContainer).visibility =
                    View.GONE

                itemView.findViewById<TextView>(R.id.item_upcomingEvent_type).text =
                    itemView.context.getString(R.string.upcoming_expected_earning_day)
                itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color1)
                    .setBackgroundColor(colorGreen)
                itemView.findViewById<FrameLayout>(R.id.item_upcomingEvent_color2)
                    .setBackgroundColor(colorGreen)
            }
        }

        itemView.findViewById<TextView>(R.id.item_upcomingEvent_typeValue).text =
            item.date.toString()
        // Set for every type. For earnings the value is 0.0, but it sits inside the hidden
        // container.
        itemView.findViewById<TextView>(R.id.item_upcomingEvent_amountValue).text =
            "$ ${RString.doubleToText(item.amount)}"
    }
}
