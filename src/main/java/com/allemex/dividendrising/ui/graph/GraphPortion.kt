/*
 * Highlights the first bar with the first-portion drawable and draws all later bars with the
 * second-portion drawable.
 */
package com.allemex.dividendrising.ui.graph

import com.allemex.dividendrising.R
import com.allemex.dividendrising.ui.graph.bar.Bar
import com.allemex.dividendrising.ui.graph.bar.BarGraph
import com.allemex.dividendrising.ui.graph.bar.BarViewHolder

class GraphPortion(items: List<Bar>, layout:Int) : BarGraph(items, layout) {
    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        if (position == 0) {
            holder.bind(items[position], R.drawable.graph_first_portion)
        } else {
            holder.bind(items[position], R.drawable.graph_second_portion)
        }
    }
}
