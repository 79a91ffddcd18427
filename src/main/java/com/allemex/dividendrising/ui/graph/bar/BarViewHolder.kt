/*
 * Writes a Bar into one graph row by setting the progress drawable, the three labels, and the
 * primary and secondary progress on a 0..100 scale.
 */
package com.allemex.dividendrising.ui.graph.bar

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.allemex.dividendrising.R
import kotlin.math.roundToInt

class BarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: Bar, drawable: Int) {
        // The maximum is set before the progress so that values up to 100 map onto the full bar.
        itemView.findViewById<ProgressBar>(R.id.bar_graph).max = 100
        itemView.findViewById<ProgressBar>(R.id.bar_graph).progressDrawable = ContextCompat.getDrawable(itemView.context, drawable)
        itemView.findViewById<TextView>(R.id.bar_xLabel).text = item.xLabel
        itemView.findViewById<TextView>(R.id.bar_yLabel).text = item.yLabel
        itemView.findViewById<TextView>(R.id.bar_zLabel).text = item.zLabel
        // Clamp to 1..100 so that small values still show a visible bar
        itemView.findViewById<ProgressBar>(R.id.bar_graph).progress = if (item.firstValue <= 1) 1 else if (item.firstValue >= 100) 100 else item.firstValue.roundToInt()
        // The secondary value is only rounded, so 42.5 becomes 43. Any bounding is left to the
        // ProgressBar's own limits.
        itemView.findViewById<ProgressBar>(R.id.bar_graph).secondaryProgress = item.secondaryValue.roundToInt()
        // The extra label is written only when it is set, and bars without one leave that view
        // unchanged.
        item.extraLabel?.let {
            itemView.findViewById<TextView>(R.id.bar_extra_1).text = item.extraLabel
        }
        // A listener is attached only when the bar has one.
        item.clickListener?.let {
            itemView.setOnClickListener(item.clickListener)
        }
    }
}
