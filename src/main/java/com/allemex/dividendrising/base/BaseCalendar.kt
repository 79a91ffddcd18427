/*
 * GregorianCalendar with year, month and day exposed as read/write properties and conversion to
 * and from BaseDate. The no-date constructors start at the current moment. The dated ones change
 * only year, month and day, so the time of day stays at construction time.
 */
package com.allemex.dividendrising.base

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

open class BaseCalendar : GregorianCalendar {

    constructor(): super() {
        reset()
    }

    /**
     * Month is zero-based as in Calendar, so 0 is January.
     */
    constructor(year: Int, month: Int, day: Int): super() {
        set(year, month, day)
    }

    constructor(timeZone: TimeZone): super(timeZone) {
        reset()
    }

    constructor(year: Int, month: Int, day: Int, timeZone: TimeZone): super(timeZone) {
        set(year, month, day)
    }

    var y: Int
        get() = get(Calendar.YEAR)
        set(year) {
            set(Calendar.YEAR, year)
        }

    var m: Int
        get() = get(Calendar.MONTH)
        set(month) {
            set(Calendar.MONTH, month)
        }

    var d: Int
        get() = get(Calendar.DATE)
        set(day) {
            set(Calendar.DATE, day)
        }

    /**
     * Reading builds a BaseDate from the three fields. Assigning copies a date in and leaves the
     * time of day untouched.
     */
    var date: BaseDate
        get() = BaseDate(y, m, d)
        set(date) {
            set(date.year, date.month, date.day)
        }

    fun reset() {
        timeInMillis = System.currentTimeMillis()
    }
}
