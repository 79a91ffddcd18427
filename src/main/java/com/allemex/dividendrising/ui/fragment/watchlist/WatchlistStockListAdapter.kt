/*
 * Adapts a list of stocks to RecyclerView rows. The isHolding flag chooses between the holding and
 * watching layouts and holders, so every row uses one kind. Binding is left to the holder's bind,
 * and each row also gets a long-click listener that reports its stock. setNewItems replaces the
 * whole list and redraws the rows.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allemex.dividendrising.R
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.setting.PreferenceManager

/********************************
 * Adapter for showing stock list
 ********************************
 *
 * @param items : List of stocks to show
 * @param listener : listener for stock item long click
 *
 * */
class WatchlistStockListAdapter(
	var items: List<StockEntity>,
	var listener: WatchlistLongPressListener,
	private var isHolding: Boolean,
	private val preferenceManager: PreferenceManager
) : RecyclerView.Adapter<WatchlistBaseStockListViewHolder>() {

	/**
	 * viewType is ignored. isHolding is set only by the constructor, so one adapter always builds
	 * one kind of holder.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchlistBaseStockListViewHolder {
		val holder: WatchlistBaseStockListViewHolder
		if (isHolding) {
			// Inflating with the parent and false takes layout params from the RecyclerView
			// without attaching the view; RecyclerView attaches it itself.
			val view = LayoutInflater.from(parent.context).inflate(R.layout.item_stock_holding, parent, false)
			holder = WatchlistHoldingStockListViewHolder(view, preferenceManager)
		} else {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.item_stock_watching, parent, false)
			holder = WatchlistWatchingStockListViewHolder(view, preferenceManager)
		}

		return holder
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun onBindViewHolder(holder: WatchlistBaseStockListViewHolder, position: Int) {
		holder.bind(items[position], isHolding)
		holder.itemView.setOnLongClickListener {
			// Reads items with the position captured at bind time. A full rebind after setNewItems
			// refreshes it. Returning true consumes the long press.
			listener.onItemLongPress(items[position])
			return@setOnLongClickListener true
		}
	}

	fun setNewItems(newItems: List<StockEntity>) {
		items = newItems
		// Rebinds every visible row, since no item-level change is reported.
		notifyDataSetChanged()
	}
}
