/*
 * Pairs a stock with one of its dividend payments so a month's list can show both.
 */
package com.allemex.dividendrising.ui.activity.monthlybreakdown

import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.unit.UnitDividend

data class MonthlyBreakdownInfoItem(
    val stockEntity: StockEntity,
    val dividendEntity: UnitDividend,
)
