/*
 * Callback for a tapped calendar row, given only that row's ticker.
 */
package com.allemex.dividendrising.ui.fragment.calendar

interface CalendarItemClickListener {
    fun onItemClick(ticker: String)
}
