/*
 * Fills one recycled row view from a CalendarInfo. It loads or clears the logo, picks total or
 * per-share amount labels, formats the taxed amount and both dates, names the frequency, and
 * highlights the date the row is about.
 */
package com.allemex.dividendrising.ui.fragment.calendar

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.analyzer.dividend.DividendFrequency

class CalendarInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: CalendarInfo, showTotalDividends: Boolean) {
        // Clearing when logo is null matters because views are reused; otherwise an earlier row's
        // image would stay.
        item.logo?.let { Glide.with(itemView).load(it).into(itemView.findViewById<ImageView>(R.id.item_calendar_logo)) }
            ?: Glide.with(itemView).clear(itemView.findViewById<ImageView>(R.id.item_calendar_logo))
        // Multiplier for the shown amount: total mode scales the per-share taxed amount by the
        // share count, e.g. 0.25 taxed with 40 shares gives 10, while 1.0 keeps the per-share
        // value.
        val shares =
            if (showTotalDividends) {
                itemView.findViewById<TextView>(R.id.item_amountTitle)
                    .setText(if (item.isExpected) itemView.context.getText(R.string.default_expected_total_amounts) else itemView.context.getText(R.string.default_total_amounts))
                item.shares
            } else {
                itemView.findViewById<TextView>(R.id.item_amountTitle)
                    .setText(if (item.isExpected) itemView.context.getText(R.string.default_expected_amount) else itemView.context.getText(R.string.default_amount))
                1.0
            }

        itemView.findViewById<TextView>(R.id.item_calendar_ticker).text = item.ticker
        itemView.findViewById<TextView>(R.id.item_calendar_amount).text =
            "$ ${RString.doubleToText(item.dividendInfo.taxedAmount() * shares, 4)}"
        // Each month is shifted by +1 before display, so a stored exMonth of 2 is shown as 3;
        // month and day go through RString.format with 2 as the width argument.
        itemView.findViewById<TextView>(R.id.item_calendar_exDate).text =
            "" +
                    item.dividendInfo.exYear + "-" +
                    RString.format(item.dividendInfo.exMonth + 1, 2, false, true) + "-" +
                    RString.format(item.dividendInfo.exDay, 2, false, true)
        itemView.findViewById<TextView>(R.id.item_calendar_payDate).text =
            "" +
                    item.dividendInfo.payYear + "-" +
                    RString.format(item.dividendInfo.payMonth + 1, 2, false, true) + "-" +
                    RString.format(item.dividendInfo.payDay, 2, false, true)
        // Any frequency other than the four listed gets the irregular label.
        itemView.findViewById<TextView>(R.id.item_calendar_frequency).text =
            when (item.dividendInfo.frequency) {
                DividendFrequency.MONTHLY -> itemView.context.getText(R.string.frequency_monthly)
                DividendFrequency.QUARTERLY -> itemView.context.getText(R.string.frequency_quarterly)
                DividendFrequency.SEMI_ANNUAL -> itemView.context.getText(R.string.frequency_semi_annual)
                DividendFrequency.ANNUAL -> itemView.context.getText(R.string.frequency_annual)
                else -> itemView.context.getText(R.string.frequency_irregular)
            }
        // Both date colors are set on every bind because rows are reused: the other date is reset
        // to the normal text color, then the pay date when isPayDay, otherwise the ex date, gets
        // the accent.
        itemView.findViewById<TextView>(if (item.isPayDay) R.id.item_calendar_exDate else R.id.item_calendar_payDate)
            .setTextColor(itemView.context.getColor(R.color.colorText))
        if (item.isPayDay) itemView.findViewById<TextView>(R.id.item_calendar_payDate).setTextColor(
            itemView.context.getColor(
                R.color.colorAccent
            )
        )
        else itemView.findViewById<TextView>(R.id.item_calendar_exDate).setTextColor(itemView.context.getColor(R.color.colorAccent))
    }
}
