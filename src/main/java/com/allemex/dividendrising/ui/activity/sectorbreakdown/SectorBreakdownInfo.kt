/*
 * One sector row: its aggregated UnitSector, the grand total across all sectors, and the stocks
 * grouped under it.
 */
package com.allemex.dividendrising.ui.activity.sectorbreakdown

import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.unit.UnitSector

data class SectorBreakdownInfo(
    val sector: UnitSector,
    var totalValue: Double = 0.0,
    val stockList: ArrayList<StockEntity> = ArrayList(0)
)
