/*
 * Highlights a single bar of a monthly breakdown. The bar at maxIndex gets the first-portion
 * drawable and every other bar gets the second portion.
 */
package com.allemex.dividendrising.ui.graph

import com.allemex.dividendrising.R
import com.allemex.dividendrising.ui.graph.bar.Bar
import com.allemex.dividendrising.ui.graph.bar.BarGraph
import com.allemex.dividendrising.ui.graph.bar.BarViewHolder

class GraphMonthlyBreakdownInfoItem(items: List<Bar>, layout:Int, private val maxIndex: Int) : BarGraph(items, layout) {
    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        // If maxIndex matches no position, for example -1, no bar is highlighted.
        if (position == maxIndex) {
            holder.bind(items[position], R.drawable.graph_first_portion)
        } else {
            holder.bind(items[position], R.drawable.graph_second_portion)
        }
    }
}
