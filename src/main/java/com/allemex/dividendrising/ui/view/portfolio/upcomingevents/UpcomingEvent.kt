/*
 * Immutable record of one upcoming stock event: its ticker, type, amount, date and an isExpected
 * flag.
 */
package com.allemex.dividendrising.ui.view.portfolio.upcomingevents

import com.allemex.dividendrising.base.BaseDate

data class UpcomingEvent(
    val ticker: String,
    val type: UpcomingEventType,
    val amount: Double,
    val date: BaseDate,
    val isExpected: Boolean
)
