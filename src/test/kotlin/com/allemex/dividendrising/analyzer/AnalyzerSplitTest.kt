/*
 * Checks AnalyzerSplit.analyze, which merges a split history and an optional next split into one
 * UnitSplit list, newest first, or gives null when nothing is usable. UnitSplit months are
 * zero-based, so "2020-08-31" becomes UnitSplit(2020, 7, 31).
 */
package com.allemex.dividendrising.analyzer

import com.allemex.dividendrising.model.iex.json.IexSplit
import com.allemex.dividendrising.model.unit.UnitSplit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AnalyzerSplitTest {

    private val analyzer = AnalyzerSplit()

    @Test
    fun historyIsSortedNewestFirstWithoutDuplicatesOrUnusableSplits() {
        val history = listOf(
                IexSplit("2018-01-10", 0.5),
                IexSplit("2020-08-31", 0.25),
                IexSplit("2018-01-10", 0.2), // same date again: the first record is kept
                IexSplit("2019-05-01", 0.0), // zero ratio
                IexSplit("null", 0.5),
                IexSplit("not a date", 0.5))
        // Of the six records only two survive: the repeated 2018-01-10 keeps ratio 0.5, and the
        // zero ratio, the "null" date and the unparseable date are dropped.
        assertEquals(listOf(UnitSplit(2020, 7, 31, 0.25), UnitSplit(2018, 0, 10, 0.5)), analyzer.analyze(history, null))
    }

    @Test
    fun nextSplitGoesFirstUnlessTheHistoryAlreadyHoldsIt() {
        val history = listOf(IexSplit("2020-08-31", 0.25))
        assertEquals(listOf(UnitSplit(2021, 2, 1, 0.5), UnitSplit(2020, 7, 31, 0.25)),
                analyzer.analyze(history, IexSplit("2021-03-01", 0.5)))
        // With the same date as a history entry, the history's ratio 0.25 stays and the next
        // split's 0.5 is not added.
        assertEquals(listOf(UnitSplit(2020, 7, 31, 0.25)), analyzer.analyze(history, IexSplit("2020-08-31", 0.5)))
        assertEquals(listOf(UnitSplit(2021, 2, 1, 0.5)), analyzer.analyze(null, IexSplit("2021-03-01", 0.5)))
        // zero-ratio or "null"-dated next splits are ignored
        assertEquals(listOf(UnitSplit(2020, 7, 31, 0.25)), analyzer.analyze(history, IexSplit("2021-03-01", 0.0)))
        assertEquals(listOf(UnitSplit(2020, 7, 31, 0.25)), analyzer.analyze(history, IexSplit("null", 0.5)))
    }

    @Test
    fun nothingUsableGivesNull() {
        // The result is null, not an empty list, for null or empty input and for input whose
        // records are all dropped.
        assertNull(analyzer.analyze(null, null))
        assertNull(analyzer.analyze(emptyList(), null))
        assertNull(analyzer.analyze(listOf(IexSplit("2020-08-31", 0.0)), IexSplit("null", 0.5)))
        assertNull(analyzer.analyze(listOf(IexSplit("not a date", 0.5)), null))
    }
}
