/*
 * Refreshes a stock's dividend data from the IEX service and reports back through a listener.
 * loadDividend uses the newest known dividend and the time since the last update to choose one of
 * four paths: skip, fetch only upcoming dividends, fetch a short history window plus upcoming
 * dividends, or fetch five years of history plus upcoming dividends. Short results go to the
 * analyzer's checkNewest, and if that check does not pass, the code falls back to the five-year
 * path. The five-year path rebuilds dividendInformationList on a background dispatcher. Every
 * branch that completes without throwing ends in one onDividendUpdate call for the same stock
 * object.
 */
package com.allemex.dividendrising.engine.downloader

import android.util.Log
import com.allemex.dividendrising.analyzer.dividend.DividendAnalyzer
import com.allemex.dividendrising.analyzer.dividend.DividendAnalyzerCoroutines
import com.allemex.dividendrising.analyzer.dividend.DividendAnalyzerType
import com.allemex.dividendrising.analyzer.dividend.DividendFrequency
import com.allemex.dividendrising.base.NewYorkCalendar
import com.allemex.dividendrising.base.RangeType
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.iex.IexService
import com.allemex.dividendrising.model.iex.json.IexDividend
import com.allemex.dividendrising.model.unit.UnitDividend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EngineUpdateDividendDownloader(
    private val service: IexService,
    private val calendar: NewYorkCalendar,
    private val listener: OnDividendUpdateListener
) {
    /**
     * Built once from calendar.date, so this analyzer keeps the date of construction for as long
     * as this downloader lives.
     */
    private val dividendAnalyzer: DividendAnalyzer = DividendAnalyzer(calendar.date)
    private val dividendAnalyzerCoroutines = DividendAnalyzerCoroutines(calendar)
    /**
     * Main-dispatcher scope, so constructDividendInformationList stores the rebuilt list and calls
     * the listener on the main thread.
     */
    private val coroutines = CoroutineScope(Dispatchers.Main)
    /**
     * Overwritten on each loadDividend call and read only within that same call.
     */
    private var forceDividendUpdate: Boolean = false

    /**
     * The default is the five-year history with a one-day recheck interval, which applies when no
     * dividend information is stored yet.
     */
    fun loadDividend(stock: StockEntity, forceUpdate: Boolean) {
        forceDividendUpdate = forceUpdate
        var range = "5y"
        var timeGap = ONE_DAY
        if (stock.dividendInformationList != null) {
            // Only the entry at index 4 is consulted, and its last history item is treated as the
            // newest dividend, so a non-null list needs at least five entries.
            if (stock.dividendInformationList!![4].dividendHistory.size > 0) {
                val dividend: UnitDividend = stock.dividendInformationList!![4].dividendHistory.last()
                val today = calendar.date
                // The newest ex-date falls in a later month than today (for example ex-month 5
                // against today's month 3 in the same year), so the upcoming dividend is already
                // known; only the next list is requested, at most weekly.
                if (dividend.exYear > today.year ||
                    dividend.exYear == today.year && dividend.exMonth > today.month
                ) {
                    timeGap = ONE_DAY * 7
                    range = "next"
                } else if (dividend.exYear != today.year || dividend.exMonth != today.month ||
                    dividend.exDay <= today.day
                ) {
                    // Reached when the newest ex-date is on or before today, because any later
                    // month was caught above. The stored history may now be missing a payment, so
                    // it is rechecked every half day.
                    timeGap = ONE_DAY / 2 // half day
                    // Each window covers about two payment intervals for the frequency, such as
                    // quarterly → "6m". If the last ex-date is older than that window, the history
                    // looks stale and "5y" is kept.
                    if (dividend.frequency == DividendFrequency.ANNUAL &&
                        dividend.exDate().isInRangeFromTarget(today, RangeType.RANGE_2Y)
                    ) {
                        range = "2y"
                    } else if (dividend.frequency == DividendFrequency.SEMI_ANNUAL &&
                        dividend.exDate().isInRangeFromTarget(today, RangeType.RANGE_1Y)
                    ) {
                        range = "1y"
                    } else if (dividend.frequency == DividendFrequency.QUARTERLY &&
                        dividend.exDate().isInRangeFromTarget(today, RangeType.RANGE_6M)
                    ) {
                        range = "6m"
                    } else if (dividend.frequency == DividendFrequency.MONTHLY &&
                        dividend.exDate().isInRangeFromTarget(today, RangeType.RANGE_3M)
                    ) {
                        range = "3m"
                    } else {
                        // continue to use "5y"
                    }
                } else {
                    // ex-date later in the current month
                    range = "next"
                }
            } else {
                // There is dividend information but no dividend history, so the stock is rechecked
                // only weekly, still with the full "5y" range.
                timeGap = ONE_DAY * 7
            }
        }
        // A forced update ignores both timeGap and range and always takes the five-year path.
        if (forceDividendUpdate) {
            Log.d(LOG_TAG, "${stock.ticker} is forced to update")
            loadFullDividendHistory(stock)
        } else if (System.currentTimeMillis() - stock.lastDividendUpdateTime > timeGap) {
            // Reached only once the interval has passed. For example, with a half-day gap of
            // 43,200,000 ms, a last update 50,000,000 ms ago qualifies.
            if (range == "5y") {
                Log.d(LOG_TAG, "${stock.ticker} downloads full")
                loadFullDividendHistory(stock)
            } else if (range == "next") {
                Log.d(LOG_TAG, "${stock.ticker} downloads next only")
                loadPartialDividendNext(stock, null)
            } else {
                Log.d(LOG_TAG, "${stock.ticker} downloads partially - $range")
                loadPartialDividendHistory(stock, range)
            }
        } else {
            // Even when skipping, the listener is called so the caller always gets exactly one
            // callback.
            Log.d(LOG_TAG, "${stock.ticker} skips download")
            listener.onDividendUpdate(stock)
        }
    }

    /**
     * A null body still moves on to the next request with no history. A network failure returns
     * the stock unchanged without touching lastDividendUpdateTime, so the next loadDividend tries
     * again.
     */
    private fun loadPartialDividendHistory(stock: StockEntity, range: String) {
        val call = service.requestDividendHistory(stock.ticker, range)
        call.enqueue(object : Callback<List<IexDividend>> {
            override fun onResponse(
                call: Call<List<IexDividend>>,
                response: Response<List<IexDividend>>
            ) {
                val list = response.body()
                if (list == null) {
                    Log.e(LOG_TAG, "Load ${stock.ticker} dividend fail : response has no data")
                    loadPartialDividendNext(stock, null)
                    return
                }
                loadPartialDividendNext(stock, list)
            }

            override fun onFailure(call: Call<List<IexDividend>>, t: Throwable) {
                Log.e(LOG_TAG, "Load ${stock.ticker} dividend fail : ${t.localizedMessage}")
                listener.onDividendUpdate(stock)
            }
        })
    }

    /**
     * The timestamp is set on both outcomes before verification, so it stays set even if
     * checkIfStockIsNewest then falls back to the full download.
     */
    private fun loadPartialDividendNext(stock: StockEntity, list: List<IexDividend>?) {
        val call = service.requestDividendNext(stock.ticker)
        call.enqueue(object : Callback<List<IexDividend>> {
            override fun onResponse(
                call: Call<List<IexDividend>>,
                response: Response<List<IexDividend>>
            ) {
                val futureList = response.body()
                stock.lastDividendUpdateTime = System.currentTimeMillis()
                if (futureList == null || futureList.isEmpty()) {
                    Log.e(LOG_TAG, "Load ${stock.ticker} future dividend fail : response has no data")
                    checkIfStockIsNewest(stock, list, null)
                } else {
                    checkIfStockIsNewest(stock, list, futureList)
                }
            }

            override fun onFailure(call: Call<List<IexDividend>>, t: Throwable) {
                Log.e(LOG_TAG, "Load ${stock.ticker} future dividend fail : response has no data")
                stock.lastDividendUpdateTime = System.currentTimeMillis()
                checkIfStockIsNewest(stock, list, null)
            }
        })
    }

    /**
     * The !! holds on the partial path because "next" or a short range is chosen only when
     * dividendInformationList is non-null. This method cannot loop, because the full path never
     * calls back into it.
     */
    private fun checkIfStockIsNewest(
        stock: StockEntity,
        list: List<IexDividend>?,
        futureList: List<IexDividend>?
    ) {
        if (dividendAnalyzer.checkNewest(
                stock.dividendInformationList!!,
                list, futureList, stock.splitsList
            ) == DividendAnalyzerType.VALID_NEWEST
        ) {
            Log.d(LOG_TAG, "${stock.ticker} is newest")
            listener.onDividendUpdate(stock)
        } else {
            Log.d(LOG_TAG, "${stock.ticker} needs full update")
            loadFullDividendHistory(stock)
        }
    }

    /**
     * The same fixed "5y" range as the default; the result always replaces the stored list rather
     * than being checked against it.
     */
    private fun loadFullDividendHistory(stock: StockEntity) {
        val call = service.requestDividendHistory(stock.ticker, "5y")
        call.enqueue(object : Callback<List<IexDividend>> {
            override fun onResponse(
                call: Call<List<IexDividend>>,
                response: Response<List<IexDividend>>
            ) {
                val list = response.body()
                if (list == null) {
                    Log.e(LOG_TAG, "Load ${stock.ticker} dividend fail : response has no data")
                    loadDividendNext(stock, null)
                    return
                }
                loadDividendNext(stock, list)
            }

            override fun onFailure(call: Call<List<IexDividend>>, t: Throwable) {
                Log.e(LOG_TAG, "Load ${stock.ticker} dividend fail : ${t.localizedMessage}")
                // A history failure leaves dividendInformationList and lastDividendUpdateTime
                // untouched.
                listener.onDividendUpdate(stock)
            }
        })
    }

    /**
     * Like loadPartialDividendNext, but its results rebuild the whole list instead of being
     * verified.
     */
    private fun loadDividendNext(stock: StockEntity, list: List<IexDividend>?) {
        val call = service.requestDividendNext(stock.ticker)
        call.enqueue(object : Callback<List<IexDividend>> {
            override fun onResponse(
                call: Call<List<IexDividend>>,
                response: Response<List<IexDividend>>
            ) {
                val futureList = response.body()
                stock.lastDividendUpdateTime = System.currentTimeMillis()
                if (futureList == null || futureList.isEmpty()) {
                    Log.e(
                        LOG_TAG,
                        "Load ${stock.ticker} future dividend fail : response has no data"
                    )
                    constructDividendInformationList(stock, list, null)
                } else {
                    constructDividendInformationList(stock, list, futureList)
                }
            }

            // A failure still rebuilds the list from whatever history arrived, and
            // constructDividendInformationList sets the timestamp.
            override fun onFailure(call: Call<List<IexDividend>>, t: Throwable) {
                Log.e(LOG_TAG, "Load ${stock.ticker} future dividend fail : response has no data")
                constructDividendInformationList(stock, list, null)
            }
        })
    }

    /**
     * The stock is changed after this method has returned, because the work runs inside the
     * launched coroutine.
     */
    private fun constructDividendInformationList(
        stock: StockEntity,
        list: List<IexDividend>?,
        futureList: List<IexDividend>?
    ) {
        coroutines.launch {
            stock.lastDividendUpdateTime = System.currentTimeMillis()
            // analyze runs on the Default dispatcher, and await suspends the main-thread coroutine
            // without blocking it until the new list is ready.
            stock.dividendInformationList = async(Dispatchers.Default) {
                dividendAnalyzerCoroutines.analyze(list, futureList, stock.splitsList)
            }.await()
            // Called only after dividendInformationList has been replaced, so the listener sees
            // the rebuilt data.
            listener.onDividendUpdate(stock)
        }
    }

    @Suppress("unused")
    private fun constructDividendInformationListWithoutCoroutine(
        stock: StockEntity,
        list: MutableList<IexDividend>?,
        futureList: MutableList<IexDividend>?
    ) {
        stock.lastDividendUpdateTime = System.currentTimeMillis()
        stock.dividendInformationList = dividendAnalyzer.constructDividendInformationList(
            list,
            futureList,
            stock.splitsList
        )
        listener.onDividendUpdate(stock)
    }

    /**
     * Receives the same StockEntity that was passed to loadDividend, updated or unchanged
     * depending on the path taken.
     */
    interface OnDividendUpdateListener {
        fun onDividendUpdate(stock: StockEntity)
    }

    companion object {
        private const val LOG_TAG = "EngineUpdateDividendDownloader"
        /**
         * Milliseconds in one day (24 × 60 × 60 × 1000), compared against System.currentTimeMillis
         * differences.
         */
        private const val ONE_DAY = 86_400_000L
    }
}
