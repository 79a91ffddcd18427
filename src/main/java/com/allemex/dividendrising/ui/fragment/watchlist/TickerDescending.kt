/*
 * Orders stocks by ticker in the reverse of its natural ordering, because b is compared against a.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import com.allemex.dividendrising.model.database.stock.StockEntity

import kotlin.comparisons.compareValues

class TickerDescending<T> : Comparator<StockEntity> {
    override fun compare(a: StockEntity, b: StockEntity) = compareValues(b.ticker, a.ticker)
}
