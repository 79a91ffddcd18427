/*
 * Pins the output of RString's formatters with fixed inputs: whole numbers and decimals with
 * optional commas, padding and clamped decimal places, share counts with at most four decimals,
 * and market caps scaled to English or Korean tiers. Each assertion stands alone, so one formatter
 * can be changed and checked on its own.
 */
package com.allemex.dividendrising._util

import org.junit.Assert.assertEquals
import org.junit.Test

class RStringTest {

    @Test
    fun wholeNumbersGetCommasAndPaddingAroundTheSign() {
        assertEquals("1,234,567", RString.format(1234567L, comma = true))
        assertEquals("1234567", RString.format(1234567))
        // padding counts the sign and the commas against minSize
        assertEquals("-0042", RString.format(-42, 5, zeroPadding = true))
        assertEquals("  -42", RString.format(-42, 5))
        // The seven characters are two zeros plus "1,234"; the padding zeros themselves get no
        // comma.
        assertEquals("001,234", RString.format(1234, 7, comma = true, zeroPadding = true))
        assertEquals("000", RString.format(0, 3, zeroPadding = true))
        // a value wider than minSize is never cut
        assertEquals("12345", RString.format(12345, 2, zeroPadding = true))
    }

    @Test
    fun decimalsAreRoundedToTheClampedPlaces() {
        assertEquals("1,234.50", RString.format(1234.5, 2, comma = true))
        assertEquals("0.05", RString.format(0.05, 2))
        // rounding below one carries into the integer part
        assertEquals("1.00", RString.format(0.996, 2))
        assertEquals("-0.5", RString.format(-0.5, 1))
        // At zero places -1234.5 becomes -1,235, so a half rounds away from zero here, not to the
        // even neighbour 1,234.
        assertEquals("-1,235", RString.format(-1234.5, 0, comma = true))
        // zero (also negative zero) has no sign
        assertEquals("0.000", RString.format(0.0, 3))
        assertEquals("0.00", RString.format(-0.0, 2))
        assertEquals("0", RString.format(0.0, 0))
        // places are clamped to 0..6
        assertEquals("1.500000", RString.format(1.5, 9))
        assertEquals("2", RString.format(1.5, -1))
        assertEquals("1,234,567.89", RString.doubleToText(1234567.891))
    }

    @Test
    fun sharesUseTheFewestDecimalsUpToFour() {
        assertEquals("3", RString.sharesToText(3.0))
        assertEquals("2.5", RString.sharesToText(2.5))
        assertEquals("0.25", RString.sharesToText(0.25))
        assertEquals("0.125", RString.sharesToText(0.125))
        assertEquals("1,234.5678", RString.sharesToText(1234.5678))
        // 0.00005 needs a fifth place, so it is shown at four places, rounded to 0.0001, behind
        // the ≒ mark.
        assertEquals("≒ 0.0001", RString.sharesToText(0.00005))
    }

    @Test
    fun capsUseTheLargestTierStrictlyBelowTheValue() {
        assertEquals("0", RString.capToText(null, "en"))
        assertEquals("1.5 Billion", RString.capToText(1_500_000_000L, "en"))
        // The "fr" case gets the English words too: 2.34 trillion is shown with one decimal as
        // 2.3.
        assertEquals("2.3 Trillion", RString.capToText(2_340_000_000_000L, "fr"))
        assertEquals("2.5 Million", RString.capToText(2_500_000L, "en"))
        // on a boundary the smaller unit is used
        assertEquals("1000.0 Million", RString.capToText(1_000_000_000L, "en"))
        assertEquals("999999", RString.capToText(999_999L, "en"))

        // Korean tiers are 10^12, 10^8 and 10^4 with up to two decimals: 2_346_000_000_000 / 10^12
        // = 2.346 gives 2.35, and 123_456 / 10^4 = 12.3456 gives 12.35.
        assertEquals("2.35 조 달러", RString.capToText(2_346_000_000_000L, "ko"))
        assertEquals("2.5 억 달러", RString.capToText(250_000_000L, "ko"))
        assertEquals("12.35 만 달러", RString.capToText(123_456L, "ko"))
        assertEquals("10000.0 억 달러", RString.capToText(1_000_000_000_000L, "ko"))
        assertEquals("9999", RString.capToText(9_999L, "ko"))
    }
}
