/*
 * Orders stocks by position value, shares times current price, smallest first; for example, 10
 * shares at 25.0 (250.0) sort before 4 shares at 70.0 (280.0).
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import com.allemex.dividendrising.model.database.stock.StockEntity

import kotlin.comparisons.compareValues

class HoldingValueAscending<T> : Comparator<StockEntity> {
    override fun compare(a: StockEntity, b: StockEntity): Int {
        val aHoldingTotal = a.fractionalShares * a.currentPrice
        val bHoldingTotal = b.fractionalShares * b.currentPrice

        return compareValues(aHoldingTotal, bHoldingTotal)
    }
}
