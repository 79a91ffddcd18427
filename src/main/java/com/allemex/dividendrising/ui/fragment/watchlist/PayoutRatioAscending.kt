/*
 * Orders stocks by ttmPayoutRatio from smallest to largest, using compareValues on the two values.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import com.allemex.dividendrising.model.database.stock.StockEntity

import kotlin.comparisons.compareValues

class PayoutRatioAscending<T> : Comparator<StockEntity> {
    override fun compare(a: StockEntity, b: StockEntity): Int =
        compareValues(a.ttmPayoutRatio, b.ttmPayoutRatio)
}
