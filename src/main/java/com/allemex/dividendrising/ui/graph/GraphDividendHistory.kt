/*
 * Colours the bars of a dividend history by their position alone. The caller must order the items
 * so that expected bars come first, then declared bars, then all the others.
 */
package com.allemex.dividendrising.ui.graph

import com.allemex.dividendrising.R
import com.allemex.dividendrising.ui.graph.bar.Bar
import com.allemex.dividendrising.ui.graph.bar.BarGraph
import com.allemex.dividendrising.ui.graph.bar.BarViewHolder

class GraphDividendHistory(items: List<Bar>, layout:Int, private val declaredNumber: Int, private val expectedNumber: Int) : BarGraph(items, layout) {
    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        // With expectedNumber 2 and declaredNumber 3, positions 0 and 1 get the future-dividend
        // drawable, 2 to 4 get the first portion, and 5 onward get the second portion.
        if (position < expectedNumber) {
            holder.bind(items[position], R.drawable.graph_stock_information_futere_dividend)
        } else if (position < declaredNumber + expectedNumber) {
            holder.bind(items[position], R.drawable.graph_first_portion)
        }
        else {
            holder.bind(items[position], R.drawable.graph_second_portion)
        }
    }
}
