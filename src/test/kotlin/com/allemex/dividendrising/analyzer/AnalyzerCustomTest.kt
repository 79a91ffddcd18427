/*
 * Checks AnalyzerCustom.analyze, which fills a StockEntity's TTM dividend, yields, payout and P/E
 * ratios and its two growth rates from the stock's prices and its DividendInformation periods. The
 * tests build six periods, the last being the estimate, from UnitDividend payments dated relative
 * to the current New York month, so the expectations hold whatever day the tests run. Tax is
 * switched off before each test so amounts are summed as given.
 */
package com.allemex.dividendrising.analyzer

import com.allemex.dividendrising.analyzer.dividend.DividendFrequency
import com.allemex.dividendrising.analyzer.dividend.DividendInformation
import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.base.NewYorkCalendar
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.setting.PreferenceManager
import com.allemex.dividendrising.model.unit.UnitDividend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.util.Calendar

class AnalyzerCustomTest {

    private val calendar = NewYorkCalendar()
    /**
     * Day 1 of the current New York month, so every payment built from it also falls on day 1.
     */
    private val thisMonth = BaseDate(calendar.y, calendar.m, 1)

    /**
     * Both the ex-date and the pay date are day 1 of the month [monthsFromNow] away; in March, -11
     * gives 1 April of the year before.
     */
    private fun paid(monthsFromNow: Int, amount: Double, freq: DividendFrequency = DividendFrequency.QUARTERLY): UnitDividend {
        val pay = thisMonth.added(Calendar.MONTH, monthsFromNow)
        return UnitDividend(pay.year, pay.month, 1, pay.year, pay.month, pay.day, amount, freq)
    }

    /**
     * Each history becomes its own DividendInformation; the ArrayList copy keeps the period's list
     * apart from the argument.
     */
    private fun periods(vararg histories: List<UnitDividend>) =
            histories.map { DividendInformation(ArrayList(it)) }

    @Before
    fun taxOff() {
        // The flag is static and shared by every test in the process, so it is set again before
        // each one.
        PreferenceManager.CACHE_CALCULATE_TAX = false
    }

    @Test
    fun ttmCoversTheTwelveMonthsEndingThisMonthAndDrivesTheRatios() {
        val stock = StockEntity("TEST", purchasedPrice = 40.0, currentPrice = 50.0, ttmEPS = 6.0)
        stock.dividendInformationList = periods(
                listOf(paid(-12, 100.0)), // same month last year: outside
                listOf(paid(-11, 1.0)),
                emptyList(), emptyList(),
                listOf(paid(0, 2.0), paid(1, 200.0)), // a later month: outside
                listOf(paid(0, 400.0))) // the estimated period is not read
        AnalyzerCustom(calendar).analyze(stock)

        // Only the payments at -11 (1.0) and 0 (2.0) fall in the window, so TTM is 3; they sit in
        // periods 1 and 4, so the window crosses period boundaries.
        val ttm = 3.0
        assertEquals(ttm, stock.ttmDividendAmount, 1e-9)
        // Profit per share is current minus purchased price, 50 - 40 = 10, and its yield is over
        // the purchase price, 0.25; P/E is 50 / 6 ≈ 8.33.
        assertEquals(10.0, stock.profitAndLoss, 1e-9)
        assertEquals(10.0 / 40.0, stock.profitYield, 1e-9)
        assertEquals(ttm / 50.0, stock.ttmCurrentDividendYield, 1e-9)
        assertEquals(ttm / 40.0, stock.ttmPurchasedDividendYield, 1e-9)
        assertEquals(ttm / 6.0, stock.ttmPayoutRatio, 1e-9)
        assertEquals(50.0 / 6.0, stock.peRatio, 1e-9)

        // zero divisors give zero, and no list gives no TTM
        val empty = StockEntity("ZERO", currentPrice = 50.0)
        // This stock has no dividend list, no purchase price and no EPS, so every ratio with one
        // of these as divisor comes out as 0.
        AnalyzerCustom(calendar).analyze(empty)
        assertEquals(0.0, empty.ttmDividendAmount, 0.0)
        assertEquals(0.0, empty.profitYield, 0.0)
        assertEquals(0.0, empty.ttmPayoutRatio, 0.0)
        assertEquals(0.0, empty.peRatio, 0.0)
    }

    @Test
    fun growthIsReadForTheFrequencyOfTheFirstEstimate() {
        for (freq in listOf(DividendFrequency.ANNUAL, DividendFrequency.SEMI_ANNUAL,
                DividendFrequency.QUARTERLY, DividendFrequency.MONTHLY)) {
            // Periods 0..3 only carry growth rates; period 4 gives a payment this month so TTM is
            // not zero, and period 5 is the estimate whose frequency picks the growth field that
            // is read.
            val list = periods(emptyList(), emptyList(), emptyList(), emptyList(),
                    listOf(paid(0, 1.0, freq)), listOf(paid(1, 1.0, freq)))
            // entry 0 has no growth, so the first found is entry 1; the last year's is entry 3
            for ((i, growth) in listOf(null, 0.05, 0.07, 0.1).withIndex()) {
                // the other frequencies carry decoys
                list[i].annualGrowth = if (freq == DividendFrequency.ANNUAL) growth else 9.0
                list[i].semiAnnualGrowth = if (freq == DividendFrequency.SEMI_ANNUAL) growth else 9.0
                list[i].quarterlyGrowth = if (freq == DividendFrequency.QUARTERLY) growth else 9.0
                list[i].monthlyGrowth = if (freq == DividendFrequency.MONTHLY) growth else 9.0
            }
            val stock = StockEntity("TEST", dividendInformationList = list)
            AnalyzerCustom(calendar).analyze(stock)
            // The message names the frequency, so a failure shows which pass of the loop broke.
            assertEquals("$freq", 0.05, stock.compoundAnnualGrowthRate!!, 0.0)
            assertEquals("$freq", 0.1, stock.lastAnnualGrowthRate!!, 0.0)
        }

        // an irregular first estimate clears both rates
        val other = StockEntity("OTHER", compoundAnnualGrowthRate = 0.2, lastAnnualGrowthRate = 0.3,
                dividendInformationList = periods(emptyList(), emptyList(), emptyList(), emptyList(),
                        listOf(paid(0, 1.0)), listOf(paid(1, 1.0, DividendFrequency.OTHER))))
        // An OTHER estimate sets both rates to null even though the entity starts with 0.2 and
        // 0.3.
        AnalyzerCustom(calendar).analyze(other)
        assertNull(other.compoundAnnualGrowthRate)
        assertNull(other.lastAnnualGrowthRate)

        // no TTM dividends, or no estimate, leave the rates as they were
        for (list in listOf(
                periods(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), listOf(paid(1, 1.0))),
                periods(emptyList(), emptyList(), emptyList(), emptyList(), listOf(paid(0, 1.0)), emptyList()))) {
            // The first list has no payment in the TTM window (period 4 empty), the second no
            // estimate (period 5 empty); in both cases the rates keep their starting values.
            val kept = StockEntity("KEPT", compoundAnnualGrowthRate = 0.2, lastAnnualGrowthRate = 0.3,
                    dividendInformationList = list)
            AnalyzerCustom(calendar).analyze(kept)
            assertEquals(0.2, kept.compoundAnnualGrowthRate!!, 0.0)
            assertEquals(0.3, kept.lastAnnualGrowthRate!!, 0.0)
        }
    }
}
