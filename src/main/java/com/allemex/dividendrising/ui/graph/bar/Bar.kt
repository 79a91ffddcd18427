/*
 * Holds one bar's data: three text labels, a primary and a secondary value for BarViewHolder's
 * progress bar, and an optional extra label and click listener.
 */
package com.allemex.dividendrising.ui.graph.bar

import android.view.View

data class Bar(
    val xLabel: String = "",
    val yLabel: String = "",
    val zLabel: String = "",
    val firstValue: Double = 0.0,
    val secondaryValue: Double = 0.0,
    var extraLabel: String? = null,
    var clickListener: View.OnClickListener? = null,
)
