package com.allemex.dividendrising.engine

import android.content.Context
import androidx.lifecycle.LiveData
import com.allemex.dividendrising.IexStandInRule
import com.allemex.dividendrising.TestDividend
import com.allemex.dividendrising.analyzer.dividend.DividendFrequency
import com.allemex.dividendrising.main.MainCore
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.listener.OnRefreshFinishedListener
import com.allemex.dividendrising.model.setting.PreferenceManager
import com.allemex.dividendrising.model.unit.UnitDividend
import com.allemex.dividendrising.model.unit.UnitSplit
import com.allemex.dividendrising.sampleStocks
import com.allemex.dividendrising.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import kotlin.math.pow

@RunWith(RobolectricTestRunner::class)
class EngineTest {

    private val stocks = sampleStocks()
    private val acme = stocks[0]
    private val initech = stocks[1]

    @get:Rule
    val iex = IexStandInRule(stocks)

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var engine: Engine
    private val emissions = IntArray(4)

    @Before
    fun observeLists() {
        engine = MainCore.getInstance(context).engine
        // The screens keep these observed; the engine reads allStockList's cached value.
        listOf(engine.allStockList, engine.holdingStockList, engine.holdingDividendList, engine.watchingStockList)
            .forEachIndexed { i, list -> list.observeForever { emissions[i]++ } }
    }

    private fun rows(list: LiveData<List<StockEntity>> = engine.allStockList) = list.value.orEmpty()

    private fun row(ticker: String) = rows().firstOrNull { it.ticker == ticker }

    private fun insert(ticker: String, price: Double, shares: Double): StockEntity {
        engine.insertStock(ticker, price, shares)
        waitUntil(message = "$ticker row") { row(ticker) != null }
        return row(ticker)!!
    }

    private fun unit(d: TestDividend, amount: Double) = UnitDividend(
        d.exDate.year, d.exDate.monthValue - 1, d.exDate.dayOfMonth,
        d.paymentDate.year, d.paymentDate.monthValue - 1, d.paymentDate.dayOfMonth, amount, DividendFrequency.QUARTERLY)

    @Test
    fun insertHoldingStockStoresDownloadedAndComputedFigures() {
        val stock = insert("ACME", 40.0, 10.0)

        assertEquals(acme.companyName, stock.companyName)
        assertEquals(acme.price, stock.currentPrice, 0.0)
        assertEquals(40.0, stock.purchasedPrice, 0.0)
        assertEquals(10.0, stock.fractionalShares, 0.0)
        assertEquals(acme.sector, stock.sector)
        assertEquals(acme.industry, stock.industry)
        assertEquals("${iex.baseUrl}logo/ACME.png", stock.logo)
        val split = acme.splits.single()
        assertEquals(listOf(UnitSplit(split.exDate.year, split.exDate.monthValue - 1, split.exDate.dayOfMonth, 0.5)),
            stock.splitsList)

        // Five yearly periods of split-adjusted payments, then the next year's estimates.
        val periods = acme.periods()
        val info = stock.dividendInformationList!!
        assertEquals(6, info.size)
        for (i in 0..4) {
            assertEquals(periods[i].map { unit(it, acme.adjustedAmount(it)) }, info[i].dividendHistory)
        }
        val sums = periods.map { p -> p.sumOf { acme.adjustedAmount(it) } }
        val estimates = info[5].dividendHistory
        assertEquals(periods[4].map { it.paymentDate.plusYears(1).toString() },
            estimates.map { "%d-%02d-%02d".format(it.payYear, it.payMonth + 1, it.payDay) })
        estimates.forEach { assertEquals(acme.adjustedAmount(periods[4].last()) * 1.05, it.amount, 0.001) }

        val ttm = acme.ttmDividend()
        assertEquals(ttm, stock.ttmDividendAmount, 1e-9)
        assertEquals(ttm / acme.price, stock.ttmCurrentDividendYield, 1e-9)
        assertEquals(ttm / 40.0, stock.ttmPurchasedDividendYield, 1e-9)
        assertEquals(ttm / acme.ttmEPS, stock.ttmPayoutRatio, 1e-9)
        assertEquals(acme.price / acme.ttmEPS, stock.peRatio, 1e-9)
        assertEquals(acme.price - 40.0, stock.profitAndLoss, 1e-9)
        assertEquals((acme.price - 40.0) / 40.0, stock.profitYield, 1e-9)
        assertEquals((sums[4] / sums[0]).pow(0.25) - 1, stock.compoundAnnualGrowthRate!!, 1e-9)
        assertEquals(sums[4] / sums[3] - 1, stock.lastAnnualGrowthRate!!, 1e-9)
    }

    @Test
    fun watchedStockLandsInTheWatchlistOnly() {
        insert("ACME", 40.0, 10.0)
        insert("INIT", initech.price, 0.0)
        waitUntil(message = "both lists") { rows(engine.watchingStockList).isNotEmpty() && rows(engine.holdingStockList).isNotEmpty() }

        assertEquals(listOf("INIT"), rows(engine.watchingStockList).map { it.ticker })
        assertEquals(listOf("ACME"), rows(engine.holdingStockList).map { it.ticker })
    }

    @Test
    fun existingTickerIsUpdatedWithNewPriceAndShares() {
        val first = insert("ACME", 40.0, 10.0)

        engine.insertStock("ACME", 50.0, 20.0)
        waitUntil(message = "replaced row") { row("ACME")!!.purchasedPrice == 50.0 }

        val stock = row("ACME")!!
        assertEquals(1, rows().size)
        assertEquals(20.0, stock.fractionalShares, 0.0)
        assertEquals(acme.price - 50.0, stock.profitAndLoss, 1e-9)
        // The update path copies the stored row rather than building a new one.
        assertEquals(first.creationTime, stock.creationTime)
        assertEquals(first.dividendInformationList, stock.dividendInformationList)
    }

    @Test
    fun refreshAllTakesNewPricesAndRecordsTheTime() {
        insert("ACME", 40.0, 10.0)
        insert("INIT", 100.0, 3.0)
        iex.write(listOf(acme.copy(price = 61.25), initech))
        var finished = 0
        engine.refreshFinishedListener = object : OnRefreshFinishedListener {
            override fun onRefreshFinished() { finished++ }
        }
        val start = System.currentTimeMillis()

        engine.updateAllStockList()
        waitUntil(message = "new price") { finished == 1 && row("ACME")!!.currentPrice == 61.25 }

        assertEquals(61.25 - 40.0, row("ACME")!!.profitAndLoss, 1e-9)
        assertEquals(initech.price, row("INIT")!!.currentPrice, 0.0)
        assertTrue(PreferenceManager(context).lastUpdateTime in start..System.currentTimeMillis())
    }

    @Test
    fun refreshWithNoStocksStillFinishes() {
        waitUntil(message = "empty list") { engine.allStockList.value != null }
        var finished = 0
        engine.refreshFinishedListener = object : OnRefreshFinishedListener {
            override fun onRefreshFinished() { finished++ }
        }

        engine.updateAllStockList()

        assertEquals(1, finished)
    }

    @Test
    fun editAndDeleteStock() {
        val stock = insert("ACME", 40.0, 10.0)
        insert("INIT", 100.0, 3.0)

        engine.updateStockPriceAndShares(stock.copy(purchasedPrice = 45.0, fractionalShares = 12.5))
        waitUntil(message = "edited row") { row("ACME")!!.purchasedPrice == 45.0 }
        assertEquals(12.5, row("ACME")!!.fractionalShares, 0.0)
        assertEquals(acme.price - 45.0, row("ACME")!!.profitAndLoss, 1e-9)

        engine.deleteStock("ACME")
        waitUntil(message = "deleted row") { row("ACME") == null }
        assertEquals(listOf("INIT"), rows().map { it.ticker })
    }

    @Test
    fun invalidateMakesAllFourListsEmitAgain() {
        waitUntil(message = "first emissions") { emissions.all { it > 0 } }
        val before = emissions.copyOf()

        engine.invalidate()

        waitUntil(message = "new emissions") { emissions.indices.all { emissions[it] > before[it] } }
    }

    @Test
    fun unknownTickerGetsNoRowAndAToast() {
        engine.insertStock("NOPE", 10.0, 1.0)

        waitUntil(message = "toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Load NOPE stats fail : response has no data", ShadowToast.getTextOfLatestToast())
        assertNull(row("NOPE"))
        assertTrue(rows().isEmpty())
    }
}
