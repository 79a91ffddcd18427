/*
 * Builds dividend analysis results for coroutine callers: each analyze call creates its own
 * DividendAnalyzer from the shared calendar's current date, then hands it the three input lists.
 */
package com.allemex.dividendrising.analyzer.dividend

import com.allemex.dividendrising._util.annotations.MultiThreadSafe
import com.allemex.dividendrising.base.NewYorkCalendar
import com.allemex.dividendrising.model.iex.json.IexDividend
import com.allemex.dividendrising.model.unit.UnitSplit
import kotlinx.coroutines.sync.Mutex

class DividendAnalyzerCoroutines(private val newYorkCalendar: NewYorkCalendar) {

    /**
     * One mutex per instance, shared by every analyze call on it.
     */
    private val mutex = Mutex()

    @MultiThreadSafe
    suspend fun analyze(
        runningDividendList: List<IexDividend>?,
        futureDividendList: List<IexDividend>?,
        unitSplitList: List<UnitSplit>?,

        ): List<DividendInformation>? {

        // only reading the current date is guarded by the lock
        mutex.lock()
        val dividendAnalyzer = DividendAnalyzer(newYorkCalendar.date)
        mutex.unlock()
        // Runs outside the lock, so concurrent calls can analyze in parallel.
        return dividendAnalyzer.constructDividendInformationList(
            runningDividendList,
            futureDividendList,
            unitSplitList
        )
    }
}
