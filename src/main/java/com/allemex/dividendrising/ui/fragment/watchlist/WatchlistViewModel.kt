/*
 * Passes the watchlist screen's stock lists and its insert, update and delete calls through to the
 * core's engine.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.allemex.dividendrising.main.MainCore
import com.allemex.dividendrising.model.database.stock.StockEntity
import java.util.Locale

class WatchlistViewModel(core: MainCore) : ViewModel() {
	private val engine = core.engine

	/**
	 * lazy fetches each LiveData from the engine on first access and then reuses that same
	 * instance.
	 */
	val allStockList: LiveData<List<StockEntity>> by lazy { engine.allStockList }
	val holdingStockList: LiveData<List<StockEntity>> by lazy { engine.holdingStockList }
	val watchingStockList: LiveData<List<StockEntity>> by lazy { engine.watchingStockList }

	fun updateStockPriceAndShares(stock: StockEntity) {
		engine.updateStockPriceAndShares(stock)
	}

	fun insertStock(ticker: String, purchasedPrice: Double, shares: Double) {
		// Tickers are upper-cased with a fixed English locale, so "abc" becomes "ABC" whatever the
		// device language.
		engine.insertStock(ticker.uppercase(Locale.ENGLISH), purchasedPrice, shares)
	}

	fun deleteStock(ticker: String) {
		engine.deleteStock(ticker)
	}
}
