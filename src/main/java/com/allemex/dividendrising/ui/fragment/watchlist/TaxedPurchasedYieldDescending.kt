/*
 * Orders stocks by what taxedTtmPurchasedDividendYield() returns, largest first, because b's
 * result is compared against a's.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import com.allemex.dividendrising.model.database.stock.StockEntity

import kotlin.comparisons.compareValues

class TaxedPurchasedYieldDescending<T> : Comparator<StockEntity> {
    override fun compare(a: StockEntity, b: StockEntity): Int =
        compareValues(b.taxedTtmPurchasedDividendYield(), a.taxedTtmPurchasedDividendYield())
}
