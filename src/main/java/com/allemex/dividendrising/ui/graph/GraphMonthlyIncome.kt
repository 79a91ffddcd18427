/*
 * Shows either actual or estimated monthly income bars, chosen by isEstimated. The base class
 * receives firstItems, but both the count and the binding are overridden to read the list that the
 * flag selects.
 */
package com.allemex.dividendrising.ui.graph

import com.allemex.dividendrising.R
import com.allemex.dividendrising.ui.graph.bar.Bar
import com.allemex.dividendrising.ui.graph.bar.BarGraph
import com.allemex.dividendrising.ui.graph.bar.BarViewHolder

class GraphMonthlyIncome(private val firstItems: List<Bar>, private val secondaryItems: List<Bar>, layout:Int, private var isEstimated: Boolean) : BarGraph(firstItems, layout) {

    /**
     * The count and onBindViewHolder test the same flag, so the positions they use always index
     * the list being shown.
     */
    override fun getItemCount(): Int {
        return if (isEstimated) secondaryItems.size
        else firstItems.size
    }

    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        if (isEstimated) {
            holder.bind(secondaryItems[position], R.drawable.graph_portfolio_estimated_dividend)
        } else {
            holder.bind(firstItems[position], R.drawable.graph_bar)
        }
    }
}
