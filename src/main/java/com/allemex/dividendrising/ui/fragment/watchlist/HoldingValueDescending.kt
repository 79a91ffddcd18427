/*
 * Orders stocks by position value, shares times current price, largest first; for example, 4
 * shares at 70.0 (280.0) come before 10 shares at 25.0 (250.0).
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import com.allemex.dividendrising.model.database.stock.StockEntity

import kotlin.comparisons.compareValues

class HoldingValueDescending<T> : Comparator<StockEntity> {
    override fun compare(a: StockEntity, b: StockEntity): Int {
        val bHoldingTotal = b.fractionalShares * b.currentPrice
        val aHoldingTotal = a.fractionalShares * a.currentPrice

        return compareValues(bHoldingTotal, aHoldingTotal)
    }
}
