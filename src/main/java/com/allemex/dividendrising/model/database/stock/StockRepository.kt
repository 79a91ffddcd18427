/*
 * Wraps the stock DAO for callers. Reads pass straight through as Room LiveData, while each write
 * runs in its own AsyncTask and then reports to the single RoomListener. A write call returns at
 * once, the DAO work runs on a background thread, and the matching listener callback fires on the
 * main thread only after that work completes.
 */
package com.allemex.dividendrising.model.database.stock

import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.LiveData

class StockRepository(private val context: Context, private val listener: RoomListener) {
    private val LOG_TAG = "StockRepository"

    /**
     * Lazy, so the database is not opened until the first read or write.
     */
    private val dao: StockDao by lazy {
        StockDatabase.getInstance(context).dao()
    }

    /**
     * Only the first vararg element is used, since each public method passes exactly one argument.
     */
    private class InsertTask(private val dao: StockDao, private val listener: RoomListener) : AsyncTask<StockEntity, Unit, Unit>() {
        override fun doInBackground(vararg entity: StockEntity) {
            dao.insert(entity[0])
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            listener.onInsertFinished()
        }
    }

    fun insertStock(stock: StockEntity?) {
        // A null stock returns without starting a task, so no listener callback fires.
        stock ?: return
        // Each call needs a fresh task because an AsyncTask instance can be executed only once.
        InsertTask(dao, listener).execute(stock)
    }

    private class InsertListTask(private val dao: StockDao, private val listener: RoomListener) : AsyncTask<List<StockEntity>, Unit, Unit>() {
        override fun doInBackground(vararg lists: List<StockEntity>) {
            dao.insertList(lists[0])
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            listener.onInsertFinished()
        }
    }

    fun insertStockList(list: List<StockEntity>?) {
        list ?: return
        InsertListTask(dao, listener).execute(list)
    }

    private class UpdateTask(private val dao: StockDao, private val listener: RoomListener) : AsyncTask<StockEntity, Unit, Unit>() {
        override fun doInBackground(vararg entity: StockEntity) {
            dao.update(entity[0])
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            listener.onUpdateFinished()
        }
    }

    fun updateStock(stock: StockEntity?) {
        stock?:return
        UpdateTask(dao, listener).execute(stock)
    }

    private class UpdateListTask(private val dao: StockDao, private val listener: RoomListener) : AsyncTask<List<StockEntity>, Unit, Unit>() {
        override fun doInBackground(vararg lists: List<StockEntity>) {
            dao.updateList((lists[0]))
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            listener.onUpdateFinished()
        }
    }

    fun updateStockList(list: List<StockEntity>?) {
        list?:return
        UpdateListTask(dao, listener).execute(list)
    }

    private class DeleteTask(private val dao: StockDao, private val listener: RoomListener) : AsyncTask<String, Unit, Unit>() {
        override fun doInBackground(vararg tickers: String) {
            dao.deleteStock(tickers[0])
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            listener.onDeleteFinished()
        }
    }

    /**
     * The delete matches on ticker, so it removes every row with that ticker, and onDeleteFinished
     * fires even when no row matched.
     */
    fun deleteStock(ticker: String) {
        DeleteTask(dao, listener).execute(ticker)
    }

    /**
     * There is no task here because Room runs LiveData queries on its own background executor once
     * they are observed.
     */
    fun selectAllStocks(): LiveData<List<StockEntity>> {
        return dao.selectStocks()
    }

    fun selectHoldingStocks(): LiveData<List<StockEntity>> {
        return dao.selectHoldingStocks()
    }

    fun selectHoldingDividends(): LiveData<List<StockEntity>> {
        return dao.selectHoldingDividends()
    }

    fun selectWatchingStocks(): LiveData<List<StockEntity>> {
        return dao.selectWatchingStocks()
    }
}
