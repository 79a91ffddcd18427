/*
 * Callbacks the upcoming-events list fires: one with the tapped event's ticker, one for the
 * placeholder row.
 */
package com.allemex.dividendrising.ui.view.portfolio.upcomingevents

interface UpcomingEventClickListener {
    fun onItemClick(ticker: String)
    fun onEmptyItemClick()
}
