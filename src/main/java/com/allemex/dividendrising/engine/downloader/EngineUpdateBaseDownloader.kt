/*
 * Refreshes a batch of stock records from the IEX service by sending each stock through a fixed
 * chain of asynchronous steps: stats, real-time price, splits, next split, dividend history,
 * company info, news, logo, then local custom analysis. Most download steps skip their request
 * while the record's own timestamp is younger than that step's interval. Each response or failure
 * callback moves on to the next step, so a failed request never stops a stock's chain. The
 * dividend step is handed to EngineUpdateDividendDownloader, which resumes the chain through
 * onDividendUpdate. Finished records collect in a shared queue that goes to the listener once
 * every stock in the batch is done; update does not empty that queue, reset does.
 */
package com.allemex.dividendrising.engine.downloader

import android.content.Context
import android.util.Log

import com.allemex.dividendrising._test.TestOption
import com.allemex.dividendrising._test.TestPreference
import com.allemex.dividendrising._util.timechecker.TimeChecker
import com.allemex.dividendrising.analyzer.AnalyzerCustom
import com.allemex.dividendrising.analyzer.AnalyzerNews
import com.allemex.dividendrising.analyzer.AnalyzerSplit
import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.base.NewYorkCalendar
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.iex.IexService
import com.allemex.dividendrising.model.iex.json.IexCompany
import com.allemex.dividendrising.model.iex.json.IexLogo
import com.allemex.dividendrising.model.iex.json.IexSplit
import com.allemex.dividendrising.model.iex.json.IexStats
import com.allemex.dividendrising.model.listener.OnUpdateReadyListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the dividend listener so the dividend downloader can hand each stock back once its
 * dividend step ends.
 */
class EngineUpdateBaseDownloader(
        private val context: Context,
        private val calendar: NewYorkCalendar,
        private val service: IexService,
        private val listener: OnUpdateReadyListener
) : EngineUpdateDividendDownloader.OnDividendUpdateListener {

    companion object {
        private const val LOG_TAG = "EngineUpdateBaseDownloader"
        /**
         * Recomputed from TestPreference on every update call; it lives in the companion object,
         * so all instances share one value.
         */
        private var force_download_everything_but_dividends = false

        // Minimum age (ms) before each kind of data is downloaded again
        private const val UPDATE_INTERVAL_STATS = 43200000L
        /**
         * In hours, the intervals are 12 for stats, 168 for splits, and 24 for info and logo;
         * 604800000 / 3600000 = 168.
         */
        private const val UPDATE_INTERVAL_SPLITS = 604800000L
        private const val UPDATE_INTERVAL_INFO = 86400000L
        private const val UPDATE_INTERVAL_LOGO = 86400000L

        /**
         * Sent as the range argument of the primary splits request only; the next-split request
         * takes no range.
         */
        private const val IEX_SPLIT_RANGE = "5y"
        /**
         * Only the starting capacity of the queue; the list still grows past 100 entries.
         */
        private const val STOCK_FULL_COUNT = 100
    }

    /**
     * Created on first use in addUpdateQueue and set back to null only by reset, so a second batch
     * without reset adds to the first batch's list.
     */
    private var updateQueue: ArrayList<StockEntity>? = null
    /**
     * Counts stocks that have reached the end of the chain; the batch is done when it equals
     * totalStockCount.
     */
    private var checkStockCount = 0
    private var totalStockCount = 0

    /**
     * Passing this makes the dividend downloader call onDividendUpdate, which is how control
     * returns to this chain.
     */
    private val dividendUpdater = EngineUpdateDividendDownloader(service, calendar, this)
    private val newsAnalyzer = AnalyzerNews()
    internal val splitAnalyzer = AnalyzerSplit()
    private val customAnalyzer = AnalyzerCustom(calendar)

    private var timeChecker = TimeChecker(LOG_TAG)
    private var isUpdateStatus = false
    /**
     * Set only by the two-argument update and cleared only by reset, so it stays in force for
     * later single-argument calls until then.
     */
    private var downloadFullDividend = false

    /**
     * Makes a batch of one, so the listener fires as soon as this single stock finishes.
     */
    fun update(stock: StockEntity) {
        update(listOf(stock))
    }

    fun update(list: List<StockEntity>, dividendAnalyzerVersionUpdated: Boolean) {
        // True forces a full dividend download for every stock in this batch.
        downloadFullDividend = dividendAnalyzerVersionUpdated
        update(list)
    }

    /**
     * With three stocks, totalStockCount becomes 3 and the listener fires on the third completion,
     * whatever the order. Callbacks can finish in any order, so the queue follows completion
     * order, not list order. An empty list sets the total to 0, no stock ever completes, and the
     * listener is never called.
     */
    fun update(list: List<StockEntity>) {
        force_download_everything_but_dividends =
                TestPreference.downloadOption == TestOption.DOWNLOAD_EVERYTHING ||
                        TestPreference.downloadOption == TestOption.DOWNLOAD_EVERYTHING_BUT_DIVIDEND

        isUpdateStatus = true
        totalStockCount = list.size
        checkStockCount = 0
        calendar.reset()
        timeChecker.start(true)
        for (it in list) {
            updateSingleStock(it)
        }
    }

    private fun updateSingleStock(stockEntity: StockEntity) {
        loadStats(stockEntity)
    }

    /**
     * With the stats last saved 10 hours ago, the age is 36000000 ms, which is at most 43200000,
     * so the request is skipped. A timestamp of 0 always gives an age past the limit.
     */
    private fun loadStats(stockEntity: StockEntity) {
        if (!force_download_everything_but_dividends &&
                System.currentTimeMillis() - stockEntity.lastStatsUpdateTime <= UPDATE_INTERVAL_STATS) {
            loadRealTimePrice(stockEntity.copy())
            return
        }

        service.requestStats(stockEntity.ticker).enqueue(object : Callback<IexStats> {
            override fun onResponse(call: Call<IexStats>, response: Response<IexStats>) {
                val data = response.body()
                if (data == null) {
                    Log.e(LOG_TAG, "Load ${stockEntity.ticker} stats fail : response has no data")
                    loadRealTimePrice(stockEntity.copy())
                } else {
                    // A missing company name rejects the whole response, so no stats field is
                    // taken from it.
                    if (data.companyName == null) {
                        Log.e(LOG_TAG, "Load ${stockEntity.ticker} stats fail : company name is null")
                        loadRealTimePrice(stockEntity.copy())
                    } else {
                        // The timestamp moves only on this path; after a null body, a missing name
                        // or a failure it stays old, so the next update tries again.
                        val newStockEntity = stockEntity.copy(
                                lastStatsUpdateTime = System.currentTimeMillis(),
                                companyName = data.companyName,
                                employees = data.employees,
                                marketCapitalization = data.marketcap,
                                ttmEPS = data.ttmEPS,
                                dividendExDate = BaseDate.convertIexDateToLong(data.exDividendDate),
                                nextDividendExDate = BaseDate.convertIexDateToLong(data.nextDividendDate),
                                nextEarningDate = BaseDate.convertIexDateToLong(data.nextEarningsDate),
                                peRatio = data.peRatio,
                                beta = data.beta
                        )
                        loadRealTimePrice(newStockEntity)
                    }
                }
            }

            override fun onFailure(call: Call<IexStats>, t: Throwable) {
                Log.e(LOG_TAG, "Load ${stockEntity.ticker} stats fail : ${t.localizedMessage}")
                loadRealTimePrice(stockEntity.copy())
            }
        })
    }

    /**
     * No interval applies here, so the price is requested on every run. On failure or an empty
     * body the old currentPrice is kept.
     */
    private fun loadRealTimePrice(stockEntity: StockEntity) {
        service.requestRealTimePrice(stockEntity.ticker).enqueue(object : Callback<Double> {
            override fun onFailure(call: Call<Double>, t: Throwable) {
                Log.e(LOG_TAG, "Load ${stockEntity.ticker} price fail : ${t.localizedMessage}")
                loadSplits(stockEntity)
            }

            override fun onResponse(call: Call<Double>, response: Response<Double>) {
                val data = response.body()
                if (data == null) {
                    Log.e(LOG_TAG, "Load ${stockEntity.ticker} price fail : response has no data")
                    loadSplits(stockEntity)
                } else {
                    stockEntity.currentPrice = data
                    loadSplits(stockEntity)
                }
            }
        })
    }

    /**
     * Skipping here also skips the next-split request, since the chain jumps straight to
     * dividends.
     */
    private fun loadSplits(stockEntity: StockEntity) {
        if (!force_download_everything_but_dividends &&
                System.currentTimeMillis() - stockEntity.lastSplitsUpdateTime <= UPDATE_INTERVAL_SPLITS) {
            loadDividendHistory(stockEntity)
            return
        }

        service.requestSplits(stockEntity.ticker, IEX_SPLIT_RANGE).enqueue(object : Callback<List<IexSplit>> {
            override fun onResponse(call: Call<List<IexSplit>>, response: Response<List<IexSplit>>) {
                val splits = response.body()
                if (splits == null) {
                    Log.e(LOG_TAG, "Load ${stockEntity.ticker} splits fail : response has no data")
                }
                // The primary list is passed on even when null, so the next-split request always
                // runs once splits are due.
                loadSplitsNext(stockEntity, splits)
            }

            override fun onFailure(call: Call<List<IexSplit>>, t: Throwable) {
                Log.e(LOG_TAG, "Load ${stockEntity.ticker} splits fail : ${t.localizedMessage}")
                loadSplitsNext(stockEntity, null)
            }
        })
    }

    /**
     * Only the first element of the next-split response is used. Any response, even an empty one,
     * sets the timestamp, so the next retry waits a full week. A failed request leaves the
     * timestamp unchanged so the next run retries.
     */
    private fun loadSplitsNext(stockEntity: StockEntity, primarySplits: List<IexSplit>?) {
        service.requestSplitsNext(stockEntity.ticker).enqueue(object : Callback<List<IexSplit>> {
            override fun onResponse(call: Call<List<IexSplit>>, response: Response<List<IexSplit>>) {
                val nextSplits = response.body()
                stockEntity.lastSplitsUpdateTime = System.currentTimeMillis()
                if (nextSplits == null || nextSplits.isEmpty()) {
                    Log.e(LOG_TAG, "Load ${stockEntity.ticker} next splits fail : response has no data")
                    stockEntity.splitsList = splitAnalyzer.analyze(primarySplits, null)
                } else {
                    stockEntity.splitsList = splitAnalyzer.analyze(primarySplits, nextSplits.first())
                }
                loadDividendHistory(stockEntity)
            }

            override fun onFailure(call: Call<List<IexSplit>>, t: Throwable) {
                Log.e(LOG_TAG, "Load ${stockEntity.ticker} next splits fail : ${t.localizedMessage}")
                stockEntity.splitsList = splitAnalyzer.analyze(primarySplits, null)
                loadDividendHistory(stockEntity)
            }
        })
    }

    /**
     * Dividend history
     */
    private fun loadDividendHistory(stockEntity: StockEntity) {
        // A full dividend reload happens when the analyzer-version flag is set or a test option
        // asks for dividends; DOWNLOAD_EVERYTHING_BUT_DIVIDEND is the one test option that turns
        // it off.
        val forceDividendUpdate = downloadFullDividend ||
                TestPreference.downloadOption == TestOption.DOWNLOAD_EVERYTHING ||
                TestPreference.downloadOption == TestOption.DOWNLOAD_ONLY_DIVIDEND
        dividendUpdater.loadDividend(stockEntity, forceDividendUpdate)
    }

    /**
     * Company info
     */
    override fun onDividendUpdate(stock: StockEntity) {
        // The stock received here is the one the dividend downloader hands back, and all later
        // steps work on it.
        loadCompanyInfo(stock)
    }

    private fun loadCompanyInfo(stockEntity: StockEntity) {
        if (!force_download_everything_but_dividends &&
                System.currentTimeMillis() - stockEntity.lastCompanyInformationUpdateTime <= UPDATE_INTERVAL_INFO) {
            loadNews(stockEntity)
            return
        }

        service.requestCompany(stockEntity.ticker).enqueue(object : Callback<IexCompany> {
            override fun onResponse(call: Call<IexCompany>, response: Response<IexCompany>) {
                val data = response.body()
                if (data == null) {
                    Log.e(LOG_TAG, "Load ${stockEntity.ticker} sector fail : response has no data")
                    // An empty body still sets the timestamp, so no new request is made for 24
                    // hours; a failed request leaves it alone and the next run retries.
                    stockEntity.lastCompanyInformationUpdateTime = System.currentTimeMillis()
                } else {
                    stockEntity.lastCompanyInformationUpdateTime = System.currentTimeMillis()
                    stockEntity.website = data.website
                    stockEntity.industry = data.industry
                    stockEntity.sector = data.sector
                }
                loadNews(stockEntity)
            }

            override fun onFailure(call: Call<IexCompany>, t: Throwable) {
                Log.e(LOG_TAG, "Load ${stockEntity.ticker} sector fail : ${t.localizedMessage}")
                loadNews(stockEntity)
            }
        })
    }

    /**
     * News are not downloaded; the list is cleared.
     */
    private fun loadNews(stockEntity: StockEntity) {
        // Runs on every update, so any earlier news list is dropped before the record reaches the
        // listener.
        stockEntity.newsList = null
        loadLogo(stockEntity)
    }

    private fun loadLogo(stockEntity: StockEntity) {
        if (!force_download_everything_but_dividends &&
                System.currentTimeMillis() - stockEntity.lastLogoUpdateTime <= UPDATE_INTERVAL_LOGO) {
            calculateCustoms(stockEntity)
            return
        }

        service.requestLogo(stockEntity.ticker).enqueue(object : Callback<IexLogo> {
            override fun onResponse(call: Call<IexLogo>, response: Response<IexLogo>) {
                val data = response.body()
                if (data == null) {
                    Log.e(LOG_TAG, "Load ${stockEntity.ticker} logo fail : response has no data")
                    // As with company info, an empty body stamps the time but a failure does not,
                    // so only failures are retried on the next run.
                    stockEntity.lastLogoUpdateTime = System.currentTimeMillis()
                } else {
                    stockEntity.lastLogoUpdateTime = System.currentTimeMillis()
                    stockEntity.logo = data.url
                }
                calculateCustoms(stockEntity)
            }

            override fun onFailure(call: Call<IexLogo>, t: Throwable) {
                Log.e(LOG_TAG, "Load ${stockEntity.ticker} logo fail : ${t.localizedMessage}")
                calculateCustoms(stockEntity)
            }
        })
    }

    /**
     * Local calculate.
     */
    private fun calculateCustoms(stockEntity: StockEntity) {
        // Runs last, after every downloaded field is in place, so the analysis sees this run's
        // stats, price, splits and dividends.
        customAnalyzer.analyze(stockEntity)
        addUpdateQueue(stockEntity)
    }

    /**
     * Add to update queue.
     */
    private fun addUpdateQueue(stockEntity: StockEntity) {
        if (updateQueue == null)
            updateQueue = ArrayList(STOCK_FULL_COUNT)
        checkStockCount++
        updateQueue!!.add(stockEntity)
        // Checked after each completion; only the completion that brings the count up to the batch
        // size delivers the queue and stops the timer.
        if (checkStockCount == totalStockCount) {
            timeChecker.stop(true)
            listener.onUpdateReady(updateQueue!!)
        }
    }

    /**
     * Clears the queue and the dividend flag; the counters are not touched here, since update sets
     * them again.
     */
    fun reset() {
        updateQueue = null
        isUpdateStatus = false
        downloadFullDividend = false
    }
}
