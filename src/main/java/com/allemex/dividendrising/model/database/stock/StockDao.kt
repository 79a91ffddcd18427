/*
 * Room DAO for the stock table that adds filtered reads and ticker-keyed writes to the inherited
 * generic writes. Each read returns LiveData sorted by ticker, which Room re-emits whenever the
 * table changes.
 */
package com.allemex.dividendrising.model.database.stock

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.allemex.dividendrising.model.database.base.BaseDao
import com.allemex.dividendrising.model.database.stock.StockDatabase.Companion.TABLE_NAME

@Dao
interface StockDao : BaseDao<StockEntity> {
    @Query("SELECT * FROM " + StockDatabase.Companion.TABLE_NAME + " ORDER BY ticker ASC")
    fun selectStocks(): LiveData<List<StockEntity>>

    /**
     * Rows with null shares match only selectWatchingStocks.
     */
    @Query("SELECT * FROM " + StockDatabase.Companion.TABLE_NAME + " WHERE shares > 0 order by ticker asc")
    fun selectHoldingStocks(): LiveData<List<StockEntity>>

    /**
     * Filters on dividend alone, so a stock with zero shares still appears here if it pays a
     * dividend.
     */
    @Query("SELECT * FROM " + StockDatabase.Companion.TABLE_NAME + " WHERE yearlyDividendPerShare > 0 ORDER BY " +
            "ticker ASC")
    fun selectHoldingDividends(): LiveData<List<StockEntity>>

    /**
     * The null test is needed because comparing null with 0 in SQL is never true, so shares = 0
     * alone would drop those rows.
     */
    @Query("SELECT * FROM " + StockDatabase.Companion.TABLE_NAME + " WHERE (shares = 0 or shares is null) ORDER BY " +
            "ticker ASC")
    fun selectWatchingStocks(): LiveData<List<StockEntity>>

    /**
     * Changes only delayedPrice for the matching ticker, and an unknown ticker updates no rows.
     */
    @Query("UPDATE $TABLE_NAME SET delayedPrice = :delayedPrice  WHERE ticker = :ticker")
    fun updateStockDelayedPrice(ticker: String, delayedPrice: Double)

    @Query("DELETE FROM " + StockDatabase.Companion.TABLE_NAME + " WHERE ticker = :ticker")
    fun deleteStock(ticker: String)
}
