/*
 * Turns yyyy-MM-dd text into a millisecond time or a BaseDate, and yields null for null, empty or
 * unparseable input. Both methods share one formatter and one BaseCalendar. Each call sets the
 * calendar's time before reading it back, so calls must not interleave.
 */
package com.allemex.dividendrising.model.iex

import com.allemex.dividendrising.base.BaseCalendar
import com.allemex.dividendrising.base.BaseDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class IexDateConverter {
    private val calendar = BaseCalendar()
    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    fun convertIexDateToLong(date: String?): Long? {
        // Checked before parsing, so blank input never touches the shared calendar.
        if (date.isNullOrEmpty()) return null

        return try {
            val parsedDate: Date = format.parse(date!!) ?: return null
            calendar.time = parsedDate
            return calendar.getTimeInMillis()
        } catch (ex: Exception) {
            null
        }
    }

    fun convertIexDateToBaseDate(date : String?): BaseDate? {
        if (date.isNullOrEmpty()) return null

        return try {
            val parsedDate: Date = format.parse(date!!) ?: return null
            calendar.time = parsedDate
            BaseDate(calendar.y, calendar.m, calendar.d)
        } catch (ex: Exception) {
            null
        }
    }
}
