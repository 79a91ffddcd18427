/*
 * The three kinds an upcoming event can be: ex-date, pay date and earning date.
 */
package com.allemex.dividendrising.ui.view.portfolio.upcomingevents

import com.allemex.dividendrising._util.annotations.TypeClass

@TypeClass
enum class UpcomingEventType {
    EX_DATE,
    PAY_DATE,
    EARNING_DATE
}
