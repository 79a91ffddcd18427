/*
 * A RecyclerView adapter that shows each Bar as one row inflated from the given layout. Subclasses
 * override onBindViewHolder to pick a progress drawable per position.
 */
package com.allemex.dividendrising.ui.graph.bar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allemex.dividendrising.R

open class BarGraph(val items: List<Bar>, val layout: Int) : RecyclerView.Adapter<BarViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarViewHolder {
        // The layout must contain the bar_graph progress bar and the label views that
        // BarViewHolder looks up by id.
        return BarViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * By default every bar gets the plain bar drawable.
     */
    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        holder.bind(items[position], R.drawable.graph_bar)
    }
}
