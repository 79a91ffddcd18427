/*
 * Orders stocks by profitAndLoss times fractionalShares, largest first; for example, 2 shares at
 * 5.0 (10.0) come before 1 share at 8.0 (8.0).
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import com.allemex.dividendrising.model.database.stock.StockEntity

import kotlin.comparisons.compareValues

class ProfitAndLossDescending<T> : Comparator<StockEntity> {
    override fun compare(a: StockEntity, b: StockEntity): Int {
        val bHoldingTotal = b.fractionalShares * b.profitAndLoss
        val aHoldingTotal = a.fractionalShares * a.profitAndLoss

        return compareValues(bHoldingTotal, aHoldingTotal)
    }
}
