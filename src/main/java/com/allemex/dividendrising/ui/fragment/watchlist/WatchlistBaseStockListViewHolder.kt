/*
 * Abstract base for watchlist row holders: it keeps the row view and a preference manager for
 * subclasses, which each supply bind.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.setting.PreferenceManager

abstract class WatchlistBaseStockListViewHolder(
    val view: View,
    protected val preferenceManager: PreferenceManager
) : RecyclerView.ViewHolder(view) {
    /**
     * Subclasses fill the row from the given stock and holding flag.
     */
    abstract fun bind(item: StockEntity, isHolding:Boolean)
}
