/*
 * Orders stocks by lastAnnualGrowthRate from largest to smallest, because b's value is compared
 * against a's.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import com.allemex.dividendrising.model.database.stock.StockEntity

import kotlin.comparisons.compareValues

class LastGrowthRateDescending<T> : Comparator<StockEntity> {
    override fun compare(a: StockEntity, b: StockEntity) =
        compareValues(b.lastAnnualGrowthRate, a.lastAnnualGrowthRate)
}
