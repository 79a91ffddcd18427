/*
 * Orders stocks by compoundAnnualGrowthRate from largest to smallest, because b is passed to
 * compareValues before a.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import com.allemex.dividendrising.model.database.stock.StockEntity

import kotlin.comparisons.compareValues

class CompoundGrowthRateDescending<T> : Comparator<StockEntity> {
    override fun compare(a: StockEntity, b: StockEntity) =
        compareValues(b.compoundAnnualGrowthRate, a.compoundAnnualGrowthRate)
}
