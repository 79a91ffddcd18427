/*
 * Coordinates stock storage, downloading and the observable stock lists. `insertStock`,
 * `updateStockPriceAndShares` and `updateAllStockList` hand stocks to the initial or update
 * downloader. The downloaders call back `onInsertReady` or `onUpdateReady`, which write to the
 * repository. The repository then reports through the `RoomListener` callbacks, where
 * `onUpdateFinished` resets the updater, notifies `refreshFinishedListener` and records the update
 * time. The four `RefreshableLiveData` lists re-query the repository only when `invalidate` runs,
 * and the existence checks read the cached `allStockList` value.
 */
package com.allemex.dividendrising.engine

import android.content.Context
import android.util.Log
import com.allemex.dividendrising.analyzer.dividend.DividendAnalyzer
import com.allemex.dividendrising.base.NewYorkCalendar
import com.allemex.dividendrising.base.RefreshableLiveData
import com.allemex.dividendrising.engine.downloader.EngineInitialDownloader
import com.allemex.dividendrising.engine.downloader.EngineUpdateBaseDownloader
import com.allemex.dividendrising.model.database.stock.RoomListener
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.database.stock.StockRepository
import com.allemex.dividendrising.model.iex.IexManager
import com.allemex.dividendrising.model.listener.OnInsertReadyListener
import com.allemex.dividendrising.model.listener.OnRefreshFinishedListener
import com.allemex.dividendrising.model.listener.OnUpdateReadyListener
import com.allemex.dividendrising.model.setting.SettingsFacade

class Engine(
    context: Context,
    settingsFacade: SettingsFacade
) : RoomListener, OnInsertReadyListener, OnUpdateReadyListener {

    private val iexManager = IexManager()
    /**
     * Passing this engine as the listener routes repository completions into `onInsertFinished`,
     * `onUpdateFinished` and `onDeleteFinished` below.
     */
    private val stockRepository = StockRepository(context, this)

    private val preferenceManager = settingsFacade.preferenceManager
    private val filterManager = settingsFacade.filterManager

    private val calendar = NewYorkCalendar()

    /**
     * Both downloaders share one calendar and one IEX service instance, and both report their
     * results back to this engine.
     */
    private val engineInsert = EngineInitialDownloader(context, calendar, iexManager.service, this)
    private val engineUpdate = EngineUpdateBaseDownloader(context, calendar, iexManager.service, this)

    val allStockList = RefreshableLiveData { stockRepository.selectAllStocks() }
    val holdingStockList = RefreshableLiveData { stockRepository.selectHoldingStocks() }
    val holdingDividendList = RefreshableLiveData { stockRepository.selectHoldingDividends() }
    val watchingStockList = RefreshableLiveData { stockRepository.selectWatchingStocks() }

    var refreshFinishedListener: OnRefreshFinishedListener? = null

    companion object {
        private const val LOG_TAG = "Engine"
    }

    fun invalidate() {
        allStockList.refresh()
        holdingStockList.refresh()
        holdingDividendList.refresh()
        watchingStockList.refresh()
    }

    fun insertStock(ticker: String, purchasedPrice: Double, shares: Double) {
        // A null value, meaning the list is not loaded yet, counts as empty here. Saving the
        // current analyzer version now means a later `updateAllStockList` finds matching versions
        // and takes the plain update path.
        if (allStockList.value.isNullOrEmpty()) {
            Log.d(LOG_TAG, "There is no stock. DividendAnalyzer version from ${filterManager.dividendAnalyzerVersion} to 14")
            filterManager.saveDividendAnalyzerVersion(DividendAnalyzer.VERSION)
        }

        // The lookup relies on the cached list, so while `allStockList` is unloaded even a known
        // ticker goes to `engineInsert`.
        val stockEntity = checkExistingStock(ticker)
        if (stockEntity != null) {
            Log.d(LOG_TAG, "insertStock : $ticker already exists")

            // The copy keeps every other stored field and sets lastStatsUpdateTime to 0L, then goes
            // through the update path rather than a second insert.
            val copiedStock = stockEntity.copy(purchasedPrice = purchasedPrice, fractionalShares = shares, lastStatsUpdateTime = 0L)
            engineUpdate.update(copiedStock)
        } else {
            Log.d(LOG_TAG, "insertStock : $ticker does not exists")

            engineInsert.insert(ticker, purchasedPrice, shares)
        }
    }

    fun deleteStock(ticker: String) {
        stockRepository.deleteStock(ticker)
    }

    fun updateStockPriceAndShares(stock: StockEntity) {
        engineUpdate.update(stock)
    }

    /**
     * Scans linearly and returns the first entry whose ticker matches exactly. It returns null
     * when nothing matches or when the list value is null.
     */
    private fun checkExistingStock(ticker: String): StockEntity? {
        var stockEntity: StockEntity? = null
        val stockList = allStockList.value ?: return null

        for (item in stockList) {
            if (item.ticker == ticker) {
                stockEntity = item
                break
            }
        }
        return stockEntity
    }

    fun updateAllStockList() {
        val stockList = allStockList.value

        // With nothing to update, the listener is still told the refresh finished so that callers
        // waiting on it can end. No last-update time is saved on this path.
        if (stockList.isNullOrEmpty()) {
            refreshFinishedListener?.onRefreshFinished()
            return
        }

        // On a version mismatch the version is saved first, and then every stock is updated with
        // the extra `true` argument. With equal versions the plain overload is used.
        if (filterManager.dividendAnalyzerVersion != DividendAnalyzer.VERSION) {
            Log.d(LOG_TAG, "Update DividendAnalyzer version from ${filterManager.dividendAnalyzerVersion} to 14")
            filterManager.saveDividendAnalyzerVersion(DividendAnalyzer.VERSION)
            engineUpdate.update(stockList, true)
        } else {
            Log.d(LOG_TAG, "Update DividendAnalyzer version is already 14")
            engineUpdate.update(stockList)
        }
    }

    ////////////////////////////////////////
    // RoomListener
    ////////////////////////////////////////

    override fun onInsertFinished() {
        Log.d(LOG_TAG, "onInsertFinished")
    }

    override fun onUpdateFinished() {
        Log.d(LOG_TAG, "onUpdateFinished")

        // The updater is reset before the listener fires, so a refresh started from the callback
        // begins from a reset updater.
        engineUpdate.reset()
        refreshFinishedListener?.onRefreshFinished()

        // The wall-clock time in epoch milliseconds is stored after every completed update,
        // including the empty-list case from `onUpdateReady`.
        val currentTime = System.currentTimeMillis()
        preferenceManager.saveLastUpdateTime(currentTime)
    }

    override fun onDeleteFinished() {
        Log.d(LOG_TAG, "onDeleteFinished")
    }

    ////////////////////////////////////////
    // OnInsertReadyListener
    ////////////////////////////////////////

    override fun onInsertReady(stock: StockEntity) {
        stockRepository.insertStock(stock)
    }

    ////////////////////////////////////////
    // OnUpdateReadyListener
    ////////////////////////////////////////

    override fun onUpdateReady(list: List<StockEntity>) {
        // An empty result skips the repository write but still runs `onUpdateFinished`, so the
        // reset, the notification and the timestamp happen anyway.
        if (list.isNullOrEmpty()) {
            onUpdateFinished()
            return
        }
        stockRepository.updateStockList(list)
    }
}
