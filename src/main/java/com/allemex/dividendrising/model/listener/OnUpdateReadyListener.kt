/*
 * Single-method callback that receives a whole list of StockEntity objects.
 */
package com.allemex.dividendrising.model.listener

import com.allemex.dividendrising.model.database.stock.StockEntity

interface OnUpdateReadyListener {
    fun onUpdateReady(list: List<StockEntity>)
}
