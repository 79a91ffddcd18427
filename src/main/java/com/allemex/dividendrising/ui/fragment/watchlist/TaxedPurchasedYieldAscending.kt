/*
 * Orders stocks by what taxedTtmPurchasedDividendYield() returns, smallest first; it is called on
 * both stocks for every comparison.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import com.allemex.dividendrising.model.database.stock.StockEntity

import kotlin.comparisons.compareValues

class TaxedPurchasedYieldAscending<T> : Comparator<StockEntity> {
    override fun compare(a: StockEntity, b: StockEntity): Int =
        compareValues(a.taxedTtmPurchasedDividendYield(), b.taxedTtmPurchasedDividendYield())
}
