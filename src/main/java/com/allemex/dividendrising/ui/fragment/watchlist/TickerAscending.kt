/*
 * Orders stocks by ticker in the natural ordering of its values, using compareValues.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import com.allemex.dividendrising.model.database.stock.StockEntity

import kotlin.comparisons.compareValues

class TickerAscending<T> : Comparator<StockEntity> {
    override fun compare(a: StockEntity, b: StockEntity): Int = compareValues(a.ticker, b.ticker)
}
