/*
 * Holds one month's group of upcoming events, dated by the first event added to it.
 */
package com.allemex.dividendrising.ui.activity.upcomingbreakdown

import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.ui.view.portfolio.upcomingevents.UpcomingEvent

data class UpcomingBreakdownInfo(
    val date: BaseDate,
    val list: ArrayList<UpcomingEvent> = ArrayList(0)
)
