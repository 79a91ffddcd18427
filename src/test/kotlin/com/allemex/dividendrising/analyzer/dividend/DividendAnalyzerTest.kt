/*
 * Checks DividendAnalyzer, which turns raw IEX dividends and split records into six
 * DividendInformation periods: five yearly periods of history, oldest first, and a sixth holding
 * the estimated payments of the coming year. The analyzer is built with a New York date that
 * decides which estimates are kept. The tests trace split adjustment, counting by frequency,
 * growth rates, the estimate's amount and dates, moving surplus payments between periods, and
 * checkNewest, which compares a download with stored periods to decide between keeping and
 * rebuilding them.
 */
package com.allemex.dividendrising.analyzer.dividend

import com.allemex.dividendrising._util.RNumber
import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.model.iex.json.IexDividend
import com.allemex.dividendrising.model.unit.UnitSplit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.abs
import kotlin.math.pow

class DividendAnalyzerTest {

    private fun div(ex: String, pay: String, amount: Double, freq: String) = IexDividend(ex, pay, amount, freq)

    // Annual payments 2020..2024, the latest with ex and pay date on 29 February 2024.
    private val annualAmounts = listOf(1.0, 1.1, 1.2, 1.3, 1.4)
    /**
     * Five annual records with amounts 1.0 to 1.4; only the last sits on a leap day, which the
     * estimate a year later cannot keep.
     */
    private val annual = (0..4).map { i ->
        val date = if (i == 4) "2024-02-29" else "${2020 + i}-02-28"
        div(date, date, annualAmounts[i], "annual")
    }

    @Test
    fun annualHistoryGrowsIntoALeapDayEstimateMovedToFirstOfMarch() {
        // Analyzed as of 1 June 2024 (BaseDate months are zero-based), before the estimate's date,
        // so the estimate is kept.
        val result = DividendAnalyzer(BaseDate(2024, 5, 1)).constructDividendInformationList(annual, null, null)!!

        assertEquals(6, result.size)
        for (i in 0..4) {
            assertEquals(listOf(2020 + i), result[i].dividendHistory.map { it.payYear })
            assertEquals(annualAmounts[i], result[i].dividendAmount, 1e-9)
            assertEquals(1, result[i].annualCount)
        }
        // growth from each period to the latest one, annualized
        for (i in 0..3) {
            // For i = 0: (1.4 / 1.0)^(1/4) - 1 ≈ 0.0878 over four years; for i = 3: 1.4 / 1.3 - 1
            // ≈ 0.0769 over one.
            assertEquals((1.4 / annualAmounts[i]).pow(1.0 / (4 - i)) - 1, result[i].annualGrowth!!, 1e-9)
        }
        assertNull(result[4].annualGrowth)

        // 2025 is no leap year: the estimate of 29 February moves to 1 March
        val estimate = result[5].dividendHistory.single()
        assertEquals(BaseDate(2025, 2, 1), estimate.exDate())
        assertEquals(BaseDate(2025, 2, 1), estimate.payDate())
        // The latest amount is raised by the four-year rate: 1.4 × 1.4^0.25 ≈ 1.5229 before
        // RNumber.cutOff to three places.
        val expected = RNumber.cutOff(1.4 * (1.4 / 1.0).pow(0.25), 3)
        assertEquals(expected, estimate.amount, 1e-9)
        assertEquals(expected, result[5].dividendAmount, 1e-9)

        // an estimate not after the New York date is dropped
        val late = DividendAnalyzer(BaseDate(2025, 2, 1)).constructDividendInformationList(annual, null, null)!!
        assertTrue(late[5].dividendHistory.isEmpty())
        assertEquals(0.0, late[5].dividendAmount, 0.0)
    }

    @Test
    fun quarterlyHistoryIsSplitAdjustedBucketedAndCaughtUp() {
        // split-adjusted quarterly amount per year 2020..2024; two 2:1 splits (ratio 0.5)
        val adjusted = listOf(1.0, 1.1, 1.2, 1.3, 1.4)
        // Splits are given newest first: 1 July 2022 and 1 January 2021, each with ratio 0.5.
        val splits = listOf(UnitSplit(2022, 6, 1, 0.5), UnitSplit(2021, 0, 1, 0.5))
        val raw = ArrayList<IexDividend>()
        for (y in 0..4) {
            for (month in listOf("03", "06", "09", "12")) {
                val ex = "${2020 + y}-$month-01"
                // Raw amounts are the adjusted ones divided by the later splits' ratios: before
                // 2021 both splits follow (×4), before 1 July 2022 one does (×2). ISO date strings
                // compare in date order.
                val factor = when {
                    ex < "2021-01-01" -> 4.0
                    ex < "2022-07-01" -> 2.0
                    else -> 1.0
                }
                raw.add(div(ex, "${2020 + y}-$month-15", adjusted[y] * factor, "quarterly"))
            }
        }
        raw.add(div("2022-06-10", "2022-06-20", 1.0, "special")) // becomes OTHER, halved by the split
        raw.add(div("2019-12-01", "2019-12-15", 9.0, "quarterly")) // older than the five periods
        raw.add(div("2019-09-01", "null", 9.0, "quarterly")) // invalid
        raw.add(div("2019-06-01", "junk", 9.0, "quarterly")) // unparseable

        // Analyzed as of 10 January 2025 on shuffled input, so the result must not depend on the
        // input order.
        val result = DividendAnalyzer(BaseDate(2025, 0, 10)).constructDividendInformationList(raw.shuffled(), null, splits)!!

        for (i in 0..4) {
            val quarterly = result[i].dividendHistory.filter { it.frequency == DividendFrequency.QUARTERLY }
            // Each history period holds the four quarterly payments of one calendar year, e.g.
            // 2020 at raw 4.0 × 0.5 × 0.5 = 1.0.
            assertEquals(List(4) { 2020 + i }, quarterly.map { it.payYear })
            quarterly.forEach { assertEquals(adjusted[i], it.amount, 1e-9) }
            assertEquals(4, result[i].quarterlyCount)
            // the special payment is kept in its period but not in the amount
            assertEquals(4 * adjusted[i], result[i].dividendAmount, 1e-9)
        }
        assertEquals(1, result[2].otherCount)
        // The special 1.0 of 2022-06-10 has only the July 2022 split after it, so it becomes 0.5.
        assertEquals(0.5, result[2].dividendHistory.single { it.frequency == DividendFrequency.OTHER }.amount, 1e-9)

        // one raise a year: every estimate catches up by the smallest of the three candidates
        val g = (1.4 / 1.0).pow(0.25)
        // 1.4·g − 1.4 ≈ 0.1229 and (1.4/1.3 − 1)·1.4 ≈ 0.1077; the one nearest zero wins, so each
        // estimate is about 1.5077 before the cut.
        val candidates = listOf(1.4 * g - 1.4, (1.4 / 1.3 - 1) * 1.4)
        val expected = RNumber.cutOff(1.4 + candidates.minByOrNull { abs(it) }!!, 3)
        val estimates = result[5].dividendHistory
        // Estimates keep the ex-months of the latest year, March, June, September and December
        // (zero-based 2, 5, 8, 11), moved to 2025 and paid on the 15th.
        assertEquals(listOf(2, 5, 8, 11), estimates.map { it.exMonth })
        estimates.forEach {
            assertEquals(2025, it.exYear)
            assertEquals(15, it.payDay)
            assertEquals(expected, it.amount, 1e-9)
        }
        assertEquals(4 * expected, result[5].dividendAmount, 1e-9)
    }

    @Test
    fun aPaymentBeyondTheRegularCountMovesToTheEarlierPeriod() {
        // five quarterly payments within the latest twelve months: the regular count stays four
        val raw = listOf("2024-12-15", "2024-09-15", "2024-06-15", "2024-03-15", "2024-01-15", "2023-09-15",
                "2023-06-15", "2023-03-15", "2022-12-15", "2022-09-15", "2022-06-15", "2022-03-15")
                .map { div(it, it, 0.5, "quarterly") } +
                div("2021-12-15", "2021-12-15", 2.0, "monthly")
        // Periods end at the latest payment, December 2024, so the 2024 period holds five
        // quarterly payments, one above the count of four; the oldest, 15 January 2024, moves to
        // the 2023 period, which had three.
        val result = DividendAnalyzer(BaseDate(2025, 0, 10)).constructDividendInformationList(raw, null, null)!!

        assertEquals(4, result[4].quarterlyCount)
        assertEquals(BaseDate(2024, 2, 15), result[4].dividendHistory.first().payDate())
        assertEquals(BaseDate(2024, 0, 15), result[3].dividendHistory.last().payDate())
        // The monthly payment of December 2021 lands alone in period 1, the twelve months of 2021,
        // and sets its amount.
        assertEquals(1, result[1].monthlyCount)
        assertEquals(2.0, result[1].dividendAmount, 1e-9)
    }

    @Test
    fun checkNewestComparesTheDownloadWithTheStoredHistory() {
        val analyzer = DividendAnalyzer(BaseDate(2024, 5, 1))
        // The stored periods come from the same annual records, so downloading them again is the
        // baseline VALID_NEWEST case.
        val stored = analyzer.constructDividendInformationList(annual, null, null)!!
        val latest = annual.last()

        assertEquals(DividendAnalyzerType.VALID_NEWEST, analyzer.checkNewest(stored, annual, null, null))
        // a partial download of the newest entries, and a future list repeating the latest one
        assertEquals(DividendAnalyzerType.VALID_NEWEST, analyzer.checkNewest(stored, listOf(latest), listOf(latest), null))
        // A changed amount on the latest record, or a new record in the future list, no longer
        // matches the stored periods, so they must be rebuilt.
        assertEquals(DividendAnalyzerType.VALID_FULL_UPDATE,
                analyzer.checkNewest(stored, listOf(latest.copy(amount = 1.5)), null, null))
        assertEquals(DividendAnalyzerType.VALID_FULL_UPDATE,
                analyzer.checkNewest(stored, annual, listOf(div("2025-02-28", "2025-03-15", 1.5, "annual")), null))
        // a split after the stored history changes the adjusted amounts
        assertEquals(DividendAnalyzerType.VALID_FULL_UPDATE,
                analyzer.checkNewest(stored, annual, null, listOf(UnitSplit(2024, 4, 1, 0.5))))

        // Each record is unusable for one reason: a zero amount, a "null" ex-date, an empty pay
        // date or an unparseable pay date.
        val unusable = listOf(div("2024-01-01", "2024-01-15", 0.0, "annual"), div("null", "2024-01-15", 1.0, "annual"),
                div("2024-01-01", "", 1.0, "annual"), div("2024-01-01", "junk", 1.0, "annual"))
        assertEquals(DividendAnalyzerType.INVALID_IEX_EMPTY, analyzer.checkNewest(stored, null, null, null))
        // A download of only unusable records counts as empty, like a null one, and building
        // periods from it gives null.
        assertEquals(DividendAnalyzerType.INVALID_IEX_EMPTY, analyzer.checkNewest(stored, unusable, emptyList(), null))
        assertNull(analyzer.constructDividendInformationList(unusable, null, null))
    }
}
