/*
 * Binds one sector row: it shows the sector title, the sector's dollar amount, its share of all
 * holdings, and its profit and loss with a yield coloured by sign. Below these it shows a nested
 * bar list with one bar per stock. Figures come from the SectorBreakdownInfo item and colours come
 * from the PreferenceManager theme. Tapping a bar opens InformationHoldingStockActivity for that
 * bar's stock. When the guard below fails, every figure becomes a gray dash and the bar list is
 * hidden.
 */
package com.allemex.dividendrising.ui.activity.sectorbreakdown

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RNumber
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.model.setting.PreferenceManager
import com.allemex.dividendrising.ui.activity.stock.InformationHoldingStockActivity
import com.allemex.dividendrising.ui.graph.GraphPortion
import com.allemex.dividendrising.ui.graph.bar.Bar

/**
 * preferenceManager is read on every bind, so rows that are bound after a theme change pick up the
 * new colours.
 */
class SectorBreakdownInfoViewHolder(itemView: View, private val preferenceManager: PreferenceManager) : RecyclerView.ViewHolder(itemView) {

    /**
     * A RecyclerView hands used holders back for other items, so both branches set the text of all
     * four figure views on each call.
     */
    fun bind(item: SectorBreakdownInfo) {
        itemView.findViewById<TextView>(R.id.sector_breakdown_info_sector_title).text = item.sector.sector
        val colorPositive = itemView.context.getColor(preferenceManager.colorTheme.positive)
        val colorNegative = itemView.context.getColor(preferenceManager.colorTheme.negative)
        // Used when the yield is exactly zero, and for the dashes in the fallback branch.
        val gray = itemView.context.getColor(R.color.colorText)

        val bars = mutableListOf<Bar>()

        // === Top Portion
        val maxValue = item.stockList.maxOfOrNull { it.currentPrice * it.fractionalShares }
        // This is the cost basis, the sum of shares times purchase price, and it is the divisor
        // for the yield. For example, 10 shares bought at 20 add 200.
        val totalInvestment = item.stockList.sumOf { it.fractionalShares * it.purchasedPrice }

        // maxValue is null only for an empty stockList. The other checks keep every divisor below
        // non-zero; failing any of them hides the bar list and shows "-" for every figure instead.
        if (maxValue != null && item.sector.amount != 0.0 && item.totalValue != 0.0 && totalInvestment != 0.0) {
            itemView.findViewById<TextView>(R.id.sector_breakdown_info_amount).text =
                "$ ${RString.doubleToText(item.sector.amount)}"
            itemView.findViewById<TextView>(R.id.sector_breakdown_info_portion).text =
                "${RString.doubleToText(RNumber.divide(100 * item.sector.amount, item.totalValue))} %"

            itemView.findViewById<TextView>(R.id.sector_breakdown_info_profitAndLoss).text =
                "$ ${RString.doubleToText(item.sector.profitAndLoss)}"
            // Profit as a percentage of cost. For example, profitAndLoss 30 over totalInvestment
            // 200 gives 15 %.
            val profitYield = RNumber.divide(100 * item.sector.profitAndLoss, totalInvestment)
            itemView.findViewById<TextView>(R.id.sector_breakdown_info_profitYield).text =
                "${RString.doubleToText(profitYield)} %"

            // Both profit views share one colour, chosen by the yield's sign. A yield of exactly
            // 0.0 falls through to gray.
            when {
                profitYield > 0.0 -> {
                    itemView.findViewById<TextView>(R.id.sector_breakdown_info_profitAndLoss).setTextColor(colorPositive)
                    itemView.findViewById<TextView>(R.id.sector_breakdown_info_profitYield).setTextColor(colorPositive)
                }
                profitYield < 0.0 -> {
                    itemView.findViewById<TextView>(R.id.sector_breakdown_info_profitAndLoss).setTextColor(colorNegative)
                    itemView.findViewById<TextView>(R.id.sector_breakdown_info_profitYield).setTextColor(colorNegative)
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.sector_breakdown_info_profitAndLoss).setTextColor(gray)
                    itemView.findViewById<TextView>(R.id.sector_breakdown_info_profitYield).setTextColor(gray)
                }
            }


            // === SectorBreakdownPortion
            item.stockList.forEach { stock ->
                val total = stock.currentPrice * stock.fractionalShares
                // This is the numerator for both percentages below. Holdings worth 200 and 50 in a
                // sector amount of 250 give zLabels of 80 % and 20 %, and firstValues of 100 and
                // 25, so the largest bar is always 100.
                val portion = 100 * total
                bars.add(
                    Bar(
                        xLabel = stock.ticker,
                        yLabel = "$ ${RString.doubleToText(total)}",
                        zLabel = "${RString.doubleToText(RNumber.divide(portion, item.sector.amount))} %",
                        firstValue = RNumber.divide(portion, maxValue),
                        secondaryValue = 0.0,
                        clickListener = View.OnClickListener {
                            // The stock is passed as an extra under STOCK_ITEM, and the opened
                            // activity reads it back with getSerializableExtra.
                            itemView.context.startActivity(Intent(itemView.context, InformationHoldingStockActivity::class.java).apply {
                                putExtra(InformationHoldingStockActivity.STOCK_ITEM, stock)
                            })
                        }
                    )
                )
            }

            // === Bar
            itemView.findViewById<RecyclerView>(R.id.sector_breakdown_info_list).apply {
                // Set back to VISIBLE because a reused row may have been hidden by the else
                // branch.
                visibility = View.VISIBLE
                setHasFixedSize(true)
                // The adapter is rebuilt from this item's local bars list on each bind, so bars
                // from a previous item never carry over.
                adapter = GraphPortion(bars, R.layout.item_bar)
            }
        } else {
            itemView.findViewById<RecyclerView>(R.id.sector_breakdown_info_list).visibility = View.GONE
            // The amount's text colour is not set in either branch.
            itemView.findViewById<TextView>(R.id.sector_breakdown_info_amount).text = "-"
            // A reused row drops the figures and colours of the sector it showed before.
            for (id in listOf(R.id.sector_breakdown_info_portion, R.id.sector_breakdown_info_profitAndLoss, R.id.sector_breakdown_info_profitYield)) {
                itemView.findViewById<TextView>(id).apply { text = "-"; setTextColor(gray) }
            }
        }
    }
}
