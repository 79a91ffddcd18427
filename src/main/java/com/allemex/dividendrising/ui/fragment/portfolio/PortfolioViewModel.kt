/*
 * Exposes the engine's three stock lists to the portfolio screen. It also forwards invalidation
 * and stock inserts to the engine, uppercasing the ticker first. Each list is fetched from the
 * engine on its first access and then reused.
 */
package com.allemex.dividendrising.ui.fragment.portfolio

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.allemex.dividendrising.engine.Engine
import com.allemex.dividendrising.main.MainCore
import com.allemex.dividendrising.model.database.stock.StockEntity
import java.util.Locale

class PortfolioViewModel(core: MainCore): ViewModel() {
    private val engine: Engine

    init {
        engine = core.engine
    }

    val allStockList: LiveData<List<StockEntity>> by lazy { engine.allStockList }
    val holdingStockList: LiveData<List<StockEntity>> by lazy { engine.holdingStockList }
    val holdingDividendList: LiveData<List<StockEntity>> by lazy { engine.holdingDividendList }

    fun invalidate() {
        engine.invalidate()
    }

    /*
        Insert
     */

    fun insertStock(ticker: String, purchasedPrice: Double, shares: Double) {
        // Locale.ENGLISH makes the case mapping the same on every device locale, so "msft" becomes
        // "MSFT" even under a locale with a different rule for "i".
        val symbol = ticker.uppercase(Locale.ENGLISH)
        engine.insertStock(ticker = symbol, purchasedPrice = purchasedPrice, shares = shares)
    }
}
