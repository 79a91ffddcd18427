/*
 * Downloads a newly added stock's data from the IEX service through a fixed chain of asynchronous
 * Retrofit calls, where each callback starts the next request. The order is stats, real-time
 * price, five-year splits, upcoming split, five-year dividends, upcoming dividend, company details
 * and then logo. One StockEntity is built from the stats response and filled in as it moves along
 * the chain. Splits are resolved before dividends so that the dividend analyzer can read
 * stock.splitsList. Only the stats step can stop the chain; every later step logs its failure,
 * keeps whatever it already has, and moves on, ending with the custom analysis and the listener
 * callback.
 */
package com.allemex.dividendrising.engine.downloader

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.allemex.dividendrising.analyzer.AnalyzerCustom
import com.allemex.dividendrising.analyzer.AnalyzerNews
import com.allemex.dividendrising.analyzer.AnalyzerSplit
import com.allemex.dividendrising.analyzer.dividend.DividendAnalyzer
import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.base.NewYorkCalendar
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.iex.IexService
import com.allemex.dividendrising.model.iex.json.IexCompany
import com.allemex.dividendrising.model.iex.json.IexDividend
import com.allemex.dividendrising.model.iex.json.IexLogo
import com.allemex.dividendrising.model.iex.json.IexSplit
import com.allemex.dividendrising.model.iex.json.IexStats
import com.allemex.dividendrising.model.listener.OnInsertReadyListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Builds one stock record per insert call. The analyzers are fields, so every insert made through
 * the same downloader shares them, along with the calendar passed in.
 */
class EngineInitialDownloader(
    private val context: Context,
    private val calendar: NewYorkCalendar,
    private val service: IexService,
    private val listener: OnInsertReadyListener
) {

    companion object {
        private const val LOG_TAG = "EngineInitialDownloader"
    }

    /**
     * Given the calendar's date when the downloader is constructed, not when insert is called.
     */
    private val dividendAnalyzer = DividendAnalyzer(calendar.date)
    private val newsAnalyzer = AnalyzerNews()
    private val splitAnalyzer = AnalyzerSplit()
    private val customAnalyzer = AnalyzerCustom(calendar)

    /**
     * Returns at once without a result. The finished entity arrives later through
     * listener.onInsertReady, and never arrives if the stats step fails. The calendar is reset
     * before any request starts, so the custom analysis at the end of the chain sees the state set
     * here.
     */
    fun insert(ticker: String, purchasedPrice: Double, shares: Double) {
        calendar.reset()
        loadStats(ticker, purchasedPrice, shares)
    }

    private fun loadStats(ticker: String, purchasedPrice: Double, shares: Double) {
        service.requestStats(ticker).enqueue(object : Callback<IexStats> {
            override fun onResponse(call: Call<IexStats>, response: Response<IexStats>) {
                // Retrofit gives a null body for non-2xx responses and for empty bodies, so both
                // cases land in this branch.
                val data = response.body()
                if (data == null) {
                    Log.e(LOG_TAG, "Load $ticker stats fail : response has no data")
                    // Stats is the only step that shows a Toast, because it is the only step whose
                    // failure ends the chain without calling the listener.
                    Toast.makeText(context, "Load $ticker stats fail : " +
                            "response has no data",
                        Toast.LENGTH_SHORT
                    )
                    .show()
                } else {
                    // StockEntity takes a non-null String companyName, so a stats response without
                    // one cannot become an entity and the insert is dropped here.
                    if (data.companyName == null) {
                        Log.e(LOG_TAG, "Load $ticker stats fail : company name is null")
                    } else {
                        val currentTime = System.currentTimeMillis()
                        val companyName: String = data.companyName
                        val employees = data.employees
                        val marketCap = data.marketcap
                        val EPS = data.ttmEPS
                        // The three IEX date fields are stored as Long values produced by
                        // BaseDate.convertIexDateToLong.
                        val exDividendDate = BaseDate.convertIexDateToLong(data.exDividendDate)
                        val nextDividendDate = BaseDate.convertIexDateToLong(data.nextDividendDate)
                        val nextEarningsDate = BaseDate.convertIexDateToLong(data.nextEarningsDate)
                        val PERatio = data.peRatio
                        val beta = data.beta
                        // Only purchasedPrice and shares come from the caller; every other value
                        // here comes from the stats response. Fields not set here keep the
                        // entity's defaults until later steps fill them.
                        val stock = StockEntity(
                            ticker = ticker,
                            purchasedPrice = purchasedPrice,
                            fractionalShares = shares,
                            lastStatsUpdateTime = currentTime,
                            companyName = companyName,
                            employees = employees,
                            marketCapitalization = marketCap,
                            ttmEPS = EPS,
                            dividendExDate = exDividendDate,
                            nextDividendExDate = nextDividendDate,
                            nextEarningDate = nextEarningsDate,
                            beta = beta,
                            peRatio = PERatio)

                        // Passes the same entity instance down the chain; every later step mutates
                        // it in place.
                        loadRealTimePrice(stock)
                    }
                }
            }

            override fun onFailure(call: Call<IexStats>, t: Throwable) {
                Log.e(LOG_TAG, "Load $ticker stats fail : " +
                        t.localizedMessage)
                Toast.makeText(context, "Load $ticker stats fail", Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    private fun loadRealTimePrice(stock: StockEntity) {
        service.requestRealTimePrice(stock.ticker).enqueue(object : Callback<Double?> {
            override fun onResponse(call: Call<Double?>, response: Response<Double?>) {
                val data = response.body()
                // A missing price leaves currentPrice at its current value, and the chain still
                // continues to splits.
                if (data == null) {
                    Log.e(LOG_TAG, "Load " + stock.ticker + " price fail : " +
                            "response has no data")
                } else {
                    stock.currentPrice = data
                }
                loadSplits(stock)
            }

            override fun onFailure(call: Call<Double?>, t: Throwable) {
                Log.e(LOG_TAG, "Load " + stock.ticker + " price fail : " +
                        t.localizedMessage)
                loadSplits(stock)
            }
        })
    }

    private fun loadSplits(stock: StockEntity) {
        // Requests the past five years of splits. The result is forwarded as is, including null,
        // to be combined with the upcoming split in the next step.
        service.requestSplits(stock.ticker, "5y").enqueue(object : Callback<List<IexSplit>?> {
            override fun onResponse(call: Call<List<IexSplit>?>, response: Response<List<IexSplit>?>
            ) {
                val data = response.body()
                if (data == null) {
                    Log.e(LOG_TAG, "Load " + stock.ticker + " splits fail : " +
                            "response has no data")
                }
                loadSplitsNext(stock, data)
            }

            override fun onFailure(call: Call<List<IexSplit>?>, t: Throwable) {
                Log.e(LOG_TAG, "Load " + stock.ticker + " splits fail : " +
                        t.localizedMessage)
                // A failed history request is treated like a missing body: null is forwarded so
                // the split analysis still runs.
                loadSplitsNext(stock, null)
            }
        })
    }

    private fun loadSplitsNext(stock: StockEntity, list: List<IexSplit>?) {
        service.requestSplitsNext(stock.ticker).enqueue(object : Callback<List<IexSplit>?> {
            override fun onResponse(call: Call<List<IexSplit>?>, response: Response<List<IexSplit>?>
            ) {
                val data = response.body()
                // Set whenever a response arrives, even an empty one, but not in onFailure, so the
                // timestamp marks the last answered request.
                stock.lastSplitsUpdateTime = System.currentTimeMillis()
                // Only the first upcoming split is used. If the service returns two, the second is
                // ignored; if it returns none, the analyzer gets null for it.
                if (data.isNullOrEmpty()) {
                    Log.e(LOG_TAG, "Load " + stock.ticker + " next splits fail : " +
                            "response has no data")
                    // The history list may itself be null here, so splitAnalyzer.analyze can
                    // receive null for both arguments.
                    stock.splitsList = splitAnalyzer.analyze(list, null)
                } else {
                    stock.splitsList = splitAnalyzer.analyze(list, data.first())
                }
                loadDividendHistory(stock)
            }

            override fun onFailure(call: Call<List<IexSplit>?>, t: Throwable) {
                Log.e(LOG_TAG, "Load " + stock.ticker + " next splits fail : " +
                        t.localizedMessage)
                stock.splitsList = splitAnalyzer.analyze(list, null)
                loadDividendHistory(stock)
            }
        })
    }

    /**
     * Must run after loadSplitsNext, because the dividend step reads stock.splitsList, which is
     * assigned only there.
     */
    private fun loadDividendHistory(stock: StockEntity) {
        service.requestDividendHistory(stock.ticker, "5y").enqueue(object : Callback<List<IexDividend>?> {
            override fun onResponse(
                call: Call<List<IexDividend>?>,
                response: Response<List<IexDividend>?>
            ) {
                val data = response.body()
                if (data == null) {
                    Log.e(LOG_TAG, "Load " + stock.ticker + " dividend fail : " +
                            "response has no data")
                    // The update time is stamped even when the body is missing, but the onFailure
                    // path below leaves it unchanged.
                    stock.lastDividendUpdateTime = System.currentTimeMillis()
                    loadDividendNext(stock, null)
                } else {
                    stock.lastDividendUpdateTime = System.currentTimeMillis()
                    loadDividendNext(stock, data)
                }
            }

            override fun onFailure(call: Call<List<IexDividend>?>, t: Throwable) {
                Log.e(LOG_TAG, "Load " + stock.ticker + " dividend fail : " +
                        t.localizedMessage)
                loadDividendNext(stock, null)
            }
        })
    }

    private fun loadDividendNext(stock: StockEntity, list: List<IexDividend>?) {
        service.requestDividendNext(stock.ticker).enqueue(object : Callback<List<IexDividend>?> {
            override fun onResponse(
                call: Call<List<IexDividend>?>,
                response: Response<List<IexDividend>?>
            ) {
                val data = response.body()
                // Unlike the split step, the whole non-empty upcoming list is passed on, not just
                // its first item.
                if (data.isNullOrEmpty()) {
                    Log.e(LOG_TAG, "Load " + stock.ticker + " future dividend fail : " +
                            "response has no data")
                    // History, upcoming dividends and splits are combined in one call. Any of the
                    // first two can be null, depending on which earlier requests failed.
                    stock.dividendInformationList =
                        dividendAnalyzer.constructDividendInformationList(list, null, stock.splitsList)
                    loadCompanyInfo(stock)
                } else {
                    stock.dividendInformationList =
                        dividendAnalyzer.constructDividendInformationList(list, data, stock.splitsList)
                    loadCompanyInfo(stock)
                }
            }

            override fun onFailure(call: Call<List<IexDividend>?>, t: Throwable) {
                Log.e(LOG_TAG, "Load " + stock.ticker + " future dividend fail : " +
                        "response has no data")
                stock.dividendInformationList =
                    dividendAnalyzer.constructDividendInformationList(list, null, stock.splitsList)
                loadCompanyInfo(stock)
            }
        })
    }

    /**
     * Only website, industry and sector are copied from the company response. The update time is
     * stamped even for an empty body, but not when the call fails.
     */
    private fun loadCompanyInfo(stock: StockEntity) {
        service.requestCompany(stock.ticker).enqueue(object : Callback<IexCompany?> {
            override fun onResponse(call: Call<IexCompany?>, response: Response<IexCompany?>) {
                val data = response.body()
                if (data == null) {
                    Log.e(LOG_TAG, "Load " + stock.ticker + " sector fail : " +
                            "response has no data")
                    stock.lastCompanyInformationUpdateTime = System.currentTimeMillis()
                    loadNews(stock)
                } else {
                    stock.lastCompanyInformationUpdateTime = System.currentTimeMillis()
                    stock.website = data.website
                    stock.industry = data.industry
                    stock.sector = data.sector
                    loadNews(stock)
                }
            }

            override fun onFailure(call: Call<IexCompany?>, t: Throwable) {
                Log.e(LOG_TAG, "Load " + stock.ticker + " sector fail : " +
                        t.localizedMessage)
                loadNews(stock)
            }
        })
    }

    /**
     * No request is made for news; the list is cleared and the chain moves straight on to the
     * logo.
     */
    private fun loadNews(stock: StockEntity) {
        stock.newsList = null
        loadLogo(stock)
    }

    private fun loadLogo(stock: StockEntity) {
        service.requestLogo(stock.ticker).enqueue(object : Callback<IexLogo?> {
            override fun onResponse(call: Call<IexLogo?>, response: Response<IexLogo?>) {
                val data = response.body()
                if (data == null) {
                    Log.e(LOG_TAG, "Load " + stock.ticker + " logo fail : " +
                            "response has no data")
                    stock.lastLogoUpdateTime = System.currentTimeMillis()
                    calculateCustoms(stock)
                } else {
                    stock.lastLogoUpdateTime = System.currentTimeMillis()
                    // Only the logo's URL string is kept on the entity, not the image itself.
                    stock.logo = data.url
                    calculateCustoms(stock)
                }

            }

            override fun onFailure(call: Call<IexLogo?>, t: Throwable) {
                Log.e(LOG_TAG, "Load " + stock.ticker + " logo fail : " +
                        t.localizedMessage)
                calculateCustoms(stock)
            }
        })
    }

    /**
     * The last link of the chain, reached from every path of the logo step. customAnalyzer runs on
     * the finished entity before the listener receives it.
     */
    private fun calculateCustoms(stock: StockEntity) {
        customAnalyzer.analyze(stock)

        listener.onInsertReady(stock)
    }
}
