/*
 * Callback that the list adapter invokes with the stock whose row was long-pressed.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import com.allemex.dividendrising.model.database.stock.StockEntity

interface WatchlistLongPressListener {
	fun onItemLongPress(stock: StockEntity)
}
