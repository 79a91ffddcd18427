/*
 * Exposes the engine's stock LiveData lists to the calendar screen; each is read from core.engine
 * only on first access, and the same object is returned after that.
 */
package com.allemex.dividendrising.ui.fragment.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.allemex.dividendrising.main.MainCore
import com.allemex.dividendrising.model.database.stock.StockEntity

class CalendarViewModel(core: MainCore) : ViewModel() {

    private val engine = core.engine

    val allStockList: LiveData<List<StockEntity>> by lazy {
        engine.allStockList
    }

    val holdingStockList: LiveData<List<StockEntity>> by lazy {
        engine.holdingStockList
    }

    val holdingDividendList: LiveData<List<StockEntity>> by lazy {
        engine.holdingDividendList
    }
}
