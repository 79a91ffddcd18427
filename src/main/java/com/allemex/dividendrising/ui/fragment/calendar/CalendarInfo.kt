/*
 * Holds one calendar row: ticker, optional logo, share count, pay-day and expected flags, and
 * dividend details.
 */
package com.allemex.dividendrising.ui.fragment.calendar

import com.allemex.dividendrising.model.unit.UnitDividend

data class CalendarInfo(
    val ticker: String,
    val logo: String?,
    val shares: Double,
    val isPayDay: Boolean,
    val dividendInfo: UnitDividend,
    val isExpected: Boolean
)
