/*
 * Tests BaseDate, the app's calendar date with a zero-based month. It covers parsing IEX
 * "yyyy-MM-dd" text and printing it back, conversion through a Long, today(), leap years, and
 * ordering at day, month and year granularity. It also checks the range bounds used by
 * isInRangeFromTarget. Expected values come either from literal BaseDate values or from a
 * java.util.Calendar stepped the same way the test expects BaseDate to step.
 */
package com.allemex.dividendrising.base

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class BaseDateTest {

    @Test
    fun iexDatesParseToZeroBasedMonthsAndPrintBack() {
        // The month is stored zero-based, as in Calendar, so "03" becomes 2, and toString adds the
        // one back.
        val date = BaseDate.convertIexDateToBaseDate("2021-03-05")
        assertEquals(BaseDate(2021, 2, 5), date)
        assertEquals("2021-03-05", date.toString())
        // toStringByMonth drops the day and prints the month one-based, so month 11 comes out as
        // "12".
        assertEquals("2021-12", BaseDate(2021, 11, 9).toStringByMonth())
        // lenient parsing rolls over out-of-range days
        assertEquals(BaseDate(2021, 2, 2), BaseDate.convertIexDateToBaseDate("2021-02-30"))
        // Null, empty and unparseable text all give null from both converters instead of an
        // exception.
        for (bad in listOf(null, "", "not a date")) {
            assertNull(BaseDate.convertIexDateToBaseDate(bad))
            assertNull(BaseDate.convertIexDateToLong(bad))
        }
        // A date converted to a Long and back is the same date.
        assertEquals(BaseDate(2021, 2, 5), BaseDate.convertLongToBaseDate(BaseDate.convertIexDateToLong("2021-03-05")))
        assertNull(BaseDate.convertLongToBaseDate(null))

        val now = Calendar.getInstance()
        // today() must match the year, zero-based month and day of a default Calendar.
        assertEquals(BaseDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE)), BaseDate.today())
    }

    @Test
    fun leapYearsFollowTheGregorianRule() {
        // alternating calls also check that the cache never answers for another year
        val expected = mapOf(2024 to true, 2023 to false, 2000 to true, 1900 to false, 2400 to true, 2100 to false)
        // The map is run twice, so every year is asked again after different years have been asked
        // in between.
        for (round in 0..1) {
            for ((year, leap) in expected) {
                // 1900 and 2100 are divisible by 100 but not by 400, so they are not leap years;
                // 2000 and 2400 are divisible by 400, so they are.
                assertEquals("$year", leap, BaseDate.isLeapYear(year))
                // The instance method looks only at the date's own year; June 1 is arbitrary.
                assertEquals("$year", leap, BaseDate(year, 5, 1).isLeapYear())
            }
        }
    }

    @Test
    fun comparisonsRankYearThenMonthThenDay() {
        // d is 15 June 2020, because month 5 is June.
        val d = BaseDate(2020, 5, 15)
        assertTrue(BaseDate(2021, 0, 1).isAfterTarget(d))
        assertTrue(BaseDate(2020, 6, 1).isAfterTarget(d))
        assertTrue(BaseDate(2020, 5, 16).isAfterTarget(d))
        // An earlier year loses even though its month and day are both larger.
        assertFalse(BaseDate(2019, 11, 31).isAfterTarget(d))
        assertFalse(BaseDate(2020, 4, 31).isAfterTarget(d))
        // Comparisons are strict unless includeEqual is set.
        assertFalse(d.isAfterTarget(d))
        assertTrue(d.isAfterTarget(d, includeEqual = true))
        assertTrue(BaseDate(2020, 5, 14).isBeforeTarget(d))
        assertFalse(d.isBeforeTarget(d))

        // by month the day is ignored
        assertFalse(BaseDate(2020, 5, 30).isAfterTargetByMonth(d))
        assertTrue(BaseDate(2020, 5, 1).isAfterTargetByMonth(d, includeEqual = true))
        assertTrue(BaseDate(2021, 0, 1).isAfterTargetByMonth(d))
        assertTrue(BaseDate(2020, 4, 31).isBeforeTargetByMonth(d))
        // by year month and day are ignored
        assertFalse(BaseDate(2020, 11, 31).isAfterTargetByYear(d))
        assertTrue(BaseDate(2020, 0, 1).isAfterTargetByYear(d, includeEqual = true))
        assertTrue(BaseDate(2019, 11, 31).isBeforeTargetByYear(d))

        // sorted() relies on BaseDate's compareTo, and the expected order puts year first, then
        // month, then day.
        val sorted = listOf(BaseDate(2020, 5, 16), d, BaseDate(2019, 11, 31), BaseDate(2020, 6, 1)).sorted()
        assertEquals(listOf(BaseDate(2019, 11, 31), d, BaseDate(2020, 5, 16), BaseDate(2020, 6, 1)), sorted)
        assertEquals(0, d.compareTo(BaseDate(2020, 5, 15)))
    }

    @Test
    fun rangeStartsOneDayAfterThisDateMovedBack() {
        val ranges = mapOf(
            RangeType.RANGE_1Y to (Calendar.YEAR to -1),
            RangeType.RANGE_2Y to (Calendar.YEAR to -2),
            RangeType.RANGE_6M to (Calendar.MONTH to -6),
            RangeType.RANGE_3M to (Calendar.MONTH to -3)
        )
        // For 31 August 2021, Calendar.add clamps the day to the end of the target month. Six
        // months back gives 28 February, plus one day gives 1 March. Three months back gives 31
        // May, so the bound is 1 June. One and two years back give bounds of 1 September 2020 and
        // 1 September 2019.
        val date = BaseDate(2021, 7, 31)
        for ((range, shift) in ranges) {
            val c = Calendar.getInstance()
            // set() changes only the date fields, so c keeps the current time of day from
            // getInstance.
            c.set(date.year, date.month, date.day)
            c.add(shift.first, shift.second)
            c.add(Calendar.DATE, 1)
            val bound = BaseDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE))
            // One day after the bound is inside the range, and one day before it is outside.
            assertTrue("$range", date.isInRangeFromTarget(bound.added(Calendar.DATE, 1), range))
            assertFalse("$range", date.isInRangeFromTarget(bound.added(Calendar.DATE, -1), range))
            // The bound itself is out, even when a shared calendar was last set to a later time of day.
            Thread.sleep(2)
            BaseDate.today()
            assertFalse("$range", date.isInRangeFromTarget(bound, range))
        }
    }
}
