/*
 * Immutable calendar date with a zero-based month, ordered field by field, plus helpers that turn
 * yyyy-MM-dd strings and epoch millis into dates. All date arithmetic goes through two
 * BaseCalendar instances held in the companion. Every conversion, added and isInRangeFromTarget
 * reuses and overwrites them, so each call leaves state behind for the next one.
 */
package com.allemex.dividendrising.base

import com.allemex.dividendrising._util.RString
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The defaults give 2020-01-01, because month 0 is January.
 */
data class BaseDate (
        val year: Int = 2020,
        val month: Int = 0,
        val day: Int = 1
): Serializable, Comparable<BaseDate> {

    companion object {
        /**
         * Only years found to be leap are stored, so a hit on this cache means true.
         */
        private var lastLeapCache: Int? = null
        private val calendar1 = BaseCalendar()
        private val calendar2 = BaseCalendar()
        /**
         * The parser uses the default time zone, so "2021-06-15" becomes local midnight of that
         * day.
         */
        private val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        /**
         * Gregorian rule: divisible by 4 but not by 100, or divisible by 400. For example, 1900
         * gives false and 2000 gives true.
         */
        fun isLeapYear(year: Int): Boolean {
            // easy cache
            if (lastLeapCache == null || lastLeapCache != year) {
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                    lastLeapCache = year
                    return true
                }

                return false
            } else {
                return true
            }
        }

        @JvmName("today")
        fun today(): BaseDate {
            BaseDate.calendar1.timeInMillis = System.currentTimeMillis()
            return BaseDate.calendar1.date
        }

        @JvmName("convertIexDateToLong")
        fun convertIexDateToLong(date: String?): Long? {
            // Null, empty or unparsable input gives null before the shared calendar is touched.
            if (date == null || date.isEmpty()) {
                return null
            }

            val d = try {
                format.parse(date)
            } catch (e: Exception) {
                null
            } ?: return null

            val c = BaseDate.calendar1
            c.time = d

            return c.timeInMillis
        }

        @JvmName("convertIexDateToBaseDate")
        fun convertIexDateToBaseDate(date: String?): BaseDate? {
            if (date == null || date.isEmpty()) {
                return null
            }

            val d = try {
                format.parse(date)
            } catch (e: Exception) {
                null
            } ?: return null

            val c = BaseDate.calendar1
            c.time = d

            // "2021-06-15" yields BaseDate(2021, 5, 15), since Calendar months are zero-based.
            return BaseDate(c.y, c.m, c.d)
        }

        @JvmName("convertLongToBaseDate")
        fun convertLongToBaseDate(time: Long?): BaseDate? {
            val c = BaseDate.calendar1
            // A null time returns before the assignment, so the calendar keeps its previous value.
            c.timeInMillis = time ?: return null

            return BaseDate(c.y, c.m, c.d)
        }
    }

    @JvmName("isLeapYear")
    fun isLeapYear(): Boolean {
        return BaseDate.isLeapYear(year)
    }

    /**
     * Compares year, then month, then day. Equal dates count only when includeEqual is set.
     */
    fun isAfterTarget(target: BaseDate, includeEqual: Boolean = false): Boolean {
        return if (includeEqual && this == target) {
            true
        } else if (year > target.year) {
            true
        } else if (year == target.year && month > target.month) {
            true
        } else if (year == target.year && month == target.month && day > target.day) {
            true
        } else {
            false
        }
    }

    /**
     * Swaps receiver and argument, so includeEqual keeps the same meaning.
     */
    fun isBeforeTarget(target: BaseDate, includeEqual: Boolean = false): Boolean {
        return target.isAfterTarget(this, includeEqual)
    }

    /**
     * Day is ignored: 2021-06-30 against 2021-06-01 is false unless includeEqual is set.
     */
    fun isAfterTargetByMonth(target: BaseDate, includeEqual: Boolean = false): Boolean {
        return if (includeEqual && this.year == target.year && month == target.month) {
            true
        } else if (year > target.year) {
            true
        } else if (year == target.year && month > target.month) {
            true
        } else {
            false
        }
    }

    fun isBeforeTargetByMonth(target: BaseDate, includeEqual: Boolean = false): Boolean {
        return target.isAfterTargetByMonth(this, includeEqual)
    }

    fun isAfterTargetByYear(target: BaseDate, includeEqual: Boolean = false): Boolean {
        return if (includeEqual && year == target.year) {
            true
        } else year > target.year
    }

    fun isBeforeTargetByYear(target: BaseDate, includeEqual: Boolean = false): Boolean {
        return target.isAfterTargetByYear(this, includeEqual)
    }

    /**
     * field is a Calendar constant, and Calendar.add clamps overflow: 2021-01-31 plus one MONTH
     * gives 2021-02-28.
     */
    fun added(field: Int, amount: Int): BaseDate {
        val calendar = BaseDate.calendar1
        calendar.date = this
        calendar.add(field, amount)
        return calendar.date
    }

    /**
     * True when target is later than this date moved back by the range and forward one day. With
     * this 2021-06-15 and RANGE_1Y the bound is 2020-06-16, itself out of range. Any other range,
     * including RANGE_2Y, falls back to two years.
     */
    fun isInRangeFromTarget(target: BaseDate, range: RangeType): Boolean {
        val input = BaseDate.calendar1
        val check = BaseDate.calendar2

        input.date = target
        check.date = this

        val field: Int
        val amount: Int

        when (range) {
            RangeType.RANGE_1Y -> {
                field = Calendar.YEAR
                amount = -1
            }

            RangeType.RANGE_6M -> {
                field = Calendar.MONTH
                amount = -6
            }

            RangeType.RANGE_3M -> {
                field = Calendar.MONTH
                amount = -3
            }
            else -> {
                field = Calendar.YEAR
                amount = -2
            }
        }

        // For RANGE_6M with this 2021-08-31, minus six months clamps to 2021-02-28, and plus one
        // day gives 2021-03-01.
        check.add(field, amount)
        check.add(Calendar.DATE, 1)

        // Compared by date alone: the shared calendars keep whatever time of day they last held.
        return input.date.isAfterTarget(check.date)
    }

    /**
     * Month is stored zero-based, so one is added: BaseDate(2021, 5, 3) prints as "2021-06-03".
     */
    override fun toString(): String {
        return "$year-${RString.format(month + 1, 2, comma = false, zeroPadding = true)}-${RString.format(day, 2, comma =  false, zeroPadding = true)}"
    }

    fun toStringByMonth(): String {
        return "$year-${RString.format(month + 1, 2, comma = false, zeroPadding = true)}"
    }

    /**
     * Returns 0 only for data-equal dates and otherwise follows isAfterTarget, so the order agrees
     * with equals.
     */
    override fun compareTo(other: BaseDate): Int {
        return if (this == other) {
            0
        } else if (this.isAfterTarget(other)) {
            1
        } else {
            -1
        }
    }
}
