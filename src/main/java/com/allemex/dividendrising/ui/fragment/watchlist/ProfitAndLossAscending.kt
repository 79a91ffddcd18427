/*
 * Orders stocks by profitAndLoss times fractionalShares, smallest first; a stock with 0.0 shares
 * scores 0.0, so 2 shares at -3.0 (-6.0) sort before it.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import com.allemex.dividendrising.model.database.stock.StockEntity

import kotlin.comparisons.compareValues

class ProfitAndLossAscending<T> : Comparator<StockEntity> {
    override fun compare(a: StockEntity, b: StockEntity): Int {
        val aHoldingTotal = a.fractionalShares * a.profitAndLoss
        val bHoldingTotal = b.fractionalShares * b.profitAndLoss

        return compareValues(aHoldingTotal, bHoldingTotal)
    }
}
