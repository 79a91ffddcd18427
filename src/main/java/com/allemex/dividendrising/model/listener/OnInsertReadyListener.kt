/*
 * Single-method callback that hands one StockEntity to the implementer.
 */
package com.allemex.dividendrising.model.listener

import com.allemex.dividendrising.model.database.stock.StockEntity

interface OnInsertReadyListener {
    fun onInsertReady(stock: StockEntity)
}
