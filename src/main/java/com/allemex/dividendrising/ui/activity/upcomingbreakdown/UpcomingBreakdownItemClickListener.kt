/*
 * Callback that carries the ticker of a tapped event row up to the activity.
 */
package com.allemex.dividendrising.ui.activity.upcomingbreakdown

interface UpcomingBreakdownItemClickListener {
    fun onItemClick(ticker: String)
}
