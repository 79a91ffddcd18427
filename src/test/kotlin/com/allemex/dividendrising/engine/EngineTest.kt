/*
 * Drives the Engine held by the MainCore singleton under Robolectric, with IexStandInRule
 * answering the IEX requests. The setup observes all four of the engine's lists and counts their
 * emissions. The tests then check three things: a refresh finishes even with no stocks,
 * invalidate() makes every list emit again, and inserting an unknown ticker adds no row and shows
 * a toast.
 */
package com.allemex.dividendrising.engine

import android.content.Context
import com.allemex.dividendrising.IexStandInRule
import com.allemex.dividendrising.main.MainCore
import com.allemex.dividendrising.model.listener.OnRefreshFinishedListener
import com.allemex.dividendrising.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EngineTest {

    @get:Rule
    val iex = IexStandInRule()

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var engine: Engine
    /**
     * Index i counts emissions of the i-th list in the order observeLists registers them: all
     * stocks, holding stocks, holding dividends, watching stocks.
     */
    private val emissions = IntArray(4)

    @Before
    fun observeLists() {
        engine = MainCore.getInstance(context).engine
        // The screens keep these observed; the engine reads allStockList's cached value.
        listOf(engine.allStockList, engine.holdingStockList, engine.holdingDividendList, engine.watchingStockList)
            .forEachIndexed { i, list -> list.observeForever { emissions[i]++ } }
    }

    @Test
    fun refreshWithNoStocksStillFinishes() {
        // The first load must have produced a non-null, empty list before the refresh is
        // requested.
        waitUntil(message = "empty list") { engine.allStockList.value != null }
        var finished = 0
        engine.refreshFinishedListener = object : OnRefreshFinishedListener {
            override fun onRefreshFinished() { finished++ }
        }

        engine.updateAllStockList()

        // The count is checked straight after the call with no waiting, so the listener must have
        // been called exactly once before updateAllStockList returned.
        assertEquals(1, finished)
    }

    @Test
    fun invalidateMakesAllFourListsEmitAgain() {
        waitUntil(message = "first emissions") { emissions.all { it > 0 } }
        // A copy taken before invalidate; each of the four counters must then rise above its own
        // value.
        val before = emissions.copyOf()

        engine.invalidate()

        waitUntil(message = "new emissions") { emissions.indices.all { emissions[it] > before[it] } }
    }

    @Test
    fun unknownTickerGetsNoRowAndAToast() {
        engine.insertStock("NOPE", 10.0, 1.0)

        waitUntil(message = "toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Load NOPE stats fail : response has no data", ShadowToast.getTextOfLatestToast())
        assertTrue(engine.allStockList.value.orEmpty().isEmpty())
    }
}
