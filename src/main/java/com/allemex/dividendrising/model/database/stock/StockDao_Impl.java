/*
 * Stores StockEntity objects in the SQLite table stock and reads them back through Room. Writes go
 * through an insert adapter, a delete adapter, an update adapter and two shared statements, all
 * built in the constructor. Each write method wraps its work in a transaction on the same
 * RoomDatabase and commits only when no exception is thrown. Reads return LiveData built on the
 * invalidation tracker, so any committed write to stock makes the observed selects run again.
 * Three converter fields flatten the news, dividend and split lists into text columns on write and
 * rebuild them on read, and every bind index and cursor read must follow the 38-column order of
 * the SQL.
 */
package com.allemex.dividendrising.model.database.stock;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allemex.dividendrising.analyzer.dividend.DividendInformation;
import com.allemex.dividendrising.model.database.stock.converter.ConverterDividendInformation;
import com.allemex.dividendrising.model.database.stock.converter.ConverterNews;
import com.allemex.dividendrising.model.database.stock.converter.ConverterSplits;
import com.allemex.dividendrising.model.unit.UnitNews;
import com.allemex.dividendrising.model.unit.UnitSplit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each field is final and assigned once in the constructor, so one instance can serve any number
 * of calls. The adapters and shared statements keep their compiled SQL between those calls instead
 * of preparing it again each time.
 */
public final class StockDao_Impl implements StockDao {
  /**
   * Every transaction, the invalidation tracker behind the LiveData queries and the compilation of
   * every statement in this class go through this one database object.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert and insertList. Its statement is INSERT OR REPLACE, so when a new row clashes
   * with an existing one on a primary key or unique constraint, SQLite deletes the older row and
   * writes the new one instead of failing with a constraint error.
   */
  private final EntityInsertionAdapter<StockEntity> __insertionAdapterOfStockEntity;

  /**
   * Used by delete. Its statement binds only the ticker, so the other fields of the entity passed
   * in have no effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<StockEntity> __deletionAdapterOfStockEntity;

  /**
   * Used by update and updateList. It finds the row by the entity's ticker and rewrites all 38
   * columns from that entity. A caller that means to change one property must pass an entity whose
   * other properties already hold the stored values, or those columns are overwritten as well.
   */
  private final EntityDeletionOrUpdateAdapter<StockEntity> __updateAdapterOfStockEntity;

  /**
   * Backs deleteStock. acquire hands out the cached compiled statement when it is free and a
   * freshly compiled one when it is already in use. Each acquire has to be matched by release so
   * the cached statement becomes free again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStock;

  /**
   * Backs updateStockDelayedPrice, the only write here that changes a single column instead of a
   * whole row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStockDelayedPrice;

  /**
   * The three converters are created by the DAO itself and used in both directions: the bind
   * methods turn each list into one text value, and every select turns the stored text back into a
   * list.
   */
  private final ConverterNews __converterNews = new ConverterNews();

  /**
   * Handles bind index 36, dividendInformationList, on write and the same column on every read.
   */
  private final ConverterDividendInformation __converterDividendInformation = new ConverterDividendInformation();

  /**
   * Handles bind index 38, splitsList, on write and on every read.
   */
  private final ConverterSplits __converterSplits = new ConverterSplits();

  /**
   * The adapters and shared statements below keep only the database and the way to build their
   * SQL. The SQL is compiled on first use, so constructing the DAO does no database work.
   */
  public StockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockEntity = new EntityInsertionAdapter<StockEntity>(__db) {
      @Override
      public String createQuery() {
        // The 38 column names and the 38 placeholders must stay in the same order as the indices
        // used in bind. Adding a column means adding a name, a placeholder and a bind call at the
        // matching position, or every later value shifts into the wrong column.
        return "INSERT OR REPLACE INTO `stock` (`ticker`,`creationTime`,`lastCompanyInformationUpdateTime`,`website`,`industry`,`sector`,`lastLogoUpdateTime`,`logo`,`purchasedPrice`,`currentPrice`,`shares`,`fractionalShares`,`profitAndLoss`,`profitYield`,`lastStatsUpdateTime`,`companyName`,`employees`,`marketCapitalization`,`ttmEPS`,`dividendExDate`,`dividendPaymentDate`,`nextDividendExDate`,`nextEarningDate`,`beta`,`lastNewsUpdateTime`,`newsList`,`ttmDividendAmount`,`ttmCurrentDividendYield`,`ttmPurchasedDividendYield`,`ttmPayoutRatio`,`peRatio`,`compoundAnnualGrowthRate`,`lastAnnualGrowthRate`,`memo`,`lastDividendUpdateTime`,`dividendInformationList`,`lastSplitsUpdateTime`,`splitsList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockEntity value) {
        // A null ticker is stored as SQL NULL. The delete and update statements and both shared
        // statements find rows with ticker = ?, and a comparison with NULL is never true in SQL. A
        // row stored with a null ticker therefore cannot be changed or removed through any of
        // them.
        if (value.getTicker() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTicker());
        }
        // The time fields, prices and counts are primitives and are bound with no null branch, so
        // their columns always receive a number. Only the String, boxed Long and boxed Double
        // properties can produce NULL.
        stmt.bindLong(2, value.getCreationTime());
        stmt.bindLong(3, value.getLastCompanyInformationUpdateTime());
        if (value.getWebsite() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWebsite());
        }
        if (value.getIndustry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIndustry());
        }
        if (value.getSector() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSector());
        }
        stmt.bindLong(7, value.getLastLogoUpdateTime());
        if (value.getLogo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogo());
        }
        // profitAndLoss and profitYield at indices 13 and 14 are bound as the entity holds them
        // and are not computed here. Their stored values are whatever the caller set before the
        // write, independent of the two prices bound just before them.
        stmt.bindDouble(9, value.getPurchasedPrice());
        stmt.bindDouble(10, value.getCurrentPrice());
        // shares is bound as an integer, while fractionalShares at index 12 is a double. The
        // filters and sort keys of the select queries read only fractionalShares, never shares.
        stmt.bindLong(11, value.getShares());
        stmt.bindDouble(12, value.getFractionalShares());
        stmt.bindDouble(13, value.getProfitAndLoss());
        stmt.bindDouble(14, value.getProfitYield());
        stmt.bindLong(15, value.getLastStatsUpdateTime());
        if (value.getCompanyName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCompanyName());
        }
        stmt.bindLong(17, value.getEmployees());
        stmt.bindLong(18, value.getMarketCapitalization());
        stmt.bindDouble(19, value.getTtmEPS());
        // The four date values are boxed Long, so a missing date is stored as SQL NULL and the
        // selects read it back as null rather than as a number.
        if (value.getDividendExDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getDividendExDate());
        }
        if (value.getDividendPaymentDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getDividendPaymentDate());
        }
        if (value.getNextDividendExDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getNextDividendExDate());
        }
        if (value.getNextEarningDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getNextEarningDate());
        }
        // beta is a boxed Double and follows the same rule: null becomes SQL NULL, and any other
        // value is stored as a double.
        if (value.getBeta() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getBeta());
        }
        stmt.bindLong(25, value.getLastNewsUpdateTime());
        // The converter reduces the news list to one string before binding. A null result goes in
        // as SQL NULL, and anything else, including an empty string, goes in as text.
        final String _tmp = __converterNews.fromUnitNews(value.getNewsList());
        if (_tmp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp);
        }
        // The ttm figures and peRatio are primitive doubles and are always stored as numbers.
        // ttmDividendAmount at index 27 is the value that selectHoldingDividends multiplies by
        // fractionalShares to sort.
        stmt.bindDouble(27, value.getTtmDividendAmount());
        stmt.bindDouble(28, value.getTtmCurrentDividendYield());
        stmt.bindDouble(29, value.getTtmPurchasedDividendYield());
        stmt.bindDouble(30, value.getTtmPayoutRatio());
        stmt.bindDouble(31, value.getPeRatio());
        // Both growth rates are boxed Double values and may be stored as NULL, unlike the
        // neighbouring ratios, which are primitives and always hold a number.
        if (value.getCompoundAnnualGrowthRate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindDouble(32, value.getCompoundAnnualGrowthRate());
        }
        if (value.getLastAnnualGrowthRate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindDouble(33, value.getLastAnnualGrowthRate());
        }
        // memo is bound as a parameter rather than placed in the SQL text, so quotes or semicolons
        // in it are stored as ordinary characters.
        if (value.getMemo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMemo());
        }
        stmt.bindLong(35, value.getLastDividendUpdateTime());
        // Same pattern as the news list at index 26. The value bound here is the one
        // selectHoldingDividends later tests with IS NOT NULL.
        final String _tmp_1 = __converterDividendInformation.fromDividendInformationList(value.getDividendInformationList());
        if (_tmp_1 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_1);
        }
        stmt.bindLong(37, value.getLastSplitsUpdateTime());
        // Last value of the insert. After it all 38 placeholders are bound, and the adapter runs
        // the statement once for each entity it is given.
        final String _tmp_2 = __converterSplits.fromUnitSplit(value.getSplitsList());
        if (_tmp_2 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfStockEntity = new EntityDeletionOrUpdateAdapter<StockEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `stock` WHERE `ticker` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockEntity value) {
        // Because only the ticker is bound, two entity objects with the same ticker delete the
        // same row whatever their other fields hold. An entity whose ticker is not stored deletes
        // nothing.
        if (value.getTicker() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTicker());
        }
      }
    };
    this.__updateAdapterOfStockEntity = new EntityDeletionOrUpdateAdapter<StockEntity>(__db) {
      @Override
      public String createQuery() {
        // The statement has 38 SET placeholders and one WHERE placeholder. SET ticker and WHERE
        // ticker receive the same value, so a row's ticker never changes through it. With OR
        // REPLACE, if the new values clash with another row on a unique constraint, SQLite removes
        // that other row instead of aborting the update.
        return "UPDATE OR REPLACE `stock` SET `ticker` = ?,`creationTime` = ?,`lastCompanyInformationUpdateTime` = ?,`website` = ?,`industry` = ?,`sector` = ?,`lastLogoUpdateTime` = ?,`logo` = ?,`purchasedPrice` = ?,`currentPrice` = ?,`shares` = ?,`fractionalShares` = ?,`profitAndLoss` = ?,`profitYield` = ?,`lastStatsUpdateTime` = ?,`companyName` = ?,`employees` = ?,`marketCapitalization` = ?,`ttmEPS` = ?,`dividendExDate` = ?,`dividendPaymentDate` = ?,`nextDividendExDate` = ?,`nextEarningDate` = ?,`beta` = ?,`lastNewsUpdateTime` = ?,`newsList` = ?,`ttmDividendAmount` = ?,`ttmCurrentDividendYield` = ?,`ttmPurchasedDividendYield` = ?,`ttmPayoutRatio` = ?,`peRatio` = ?,`compoundAnnualGrowthRate` = ?,`lastAnnualGrowthRate` = ?,`memo` = ?,`lastDividendUpdateTime` = ?,`dividendInformationList` = ?,`lastSplitsUpdateTime` = ?,`splitsList` = ? WHERE `ticker` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockEntity value) {
        // Indices 1 to 38 repeat the insert adapter's bind exactly, with the same null handling
        // and converters. Only the trailing index 39 is new.
        if (value.getTicker() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTicker());
        }
        // creationTime is written from the entity like every other column. An entity built with a
        // different creationTime therefore replaces the stored one, because the update rewrites
        // the whole row.
        stmt.bindLong(2, value.getCreationTime());
        stmt.bindLong(3, value.getLastCompanyInformationUpdateTime());
        if (value.getWebsite() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWebsite());
        }
        if (value.getIndustry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIndustry());
        }
        if (value.getSector() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSector());
        }
        stmt.bindLong(7, value.getLastLogoUpdateTime());
        if (value.getLogo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogo());
        }
        stmt.bindDouble(9, value.getPurchasedPrice());
        stmt.bindDouble(10, value.getCurrentPrice());
        stmt.bindLong(11, value.getShares());
        stmt.bindDouble(12, value.getFractionalShares());
        stmt.bindDouble(13, value.getProfitAndLoss());
        stmt.bindDouble(14, value.getProfitYield());
        stmt.bindLong(15, value.getLastStatsUpdateTime());
        if (value.getCompanyName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCompanyName());
        }
        stmt.bindLong(17, value.getEmployees());
        stmt.bindLong(18, value.getMarketCapitalization());
        stmt.bindDouble(19, value.getTtmEPS());
        if (value.getDividendExDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getDividendExDate());
        }
        if (value.getDividendPaymentDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getDividendPaymentDate());
        }
        if (value.getNextDividendExDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getNextDividendExDate());
        }
        if (value.getNextEarningDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getNextEarningDate());
        }
        if (value.getBeta() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getBeta());
        }
        stmt.bindLong(25, value.getLastNewsUpdateTime());
        // The news, dividend and split lists are converted again on every update, even when only a
        // single number changed, because the statement rewrites all three text columns each time.
        final String _tmp = __converterNews.fromUnitNews(value.getNewsList());
        if (_tmp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp);
        }
        stmt.bindDouble(27, value.getTtmDividendAmount());
        stmt.bindDouble(28, value.getTtmCurrentDividendYield());
        stmt.bindDouble(29, value.getTtmPurchasedDividendYield());
        stmt.bindDouble(30, value.getTtmPayoutRatio());
        stmt.bindDouble(31, value.getPeRatio());
        if (value.getCompoundAnnualGrowthRate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindDouble(32, value.getCompoundAnnualGrowthRate());
        }
        if (value.getLastAnnualGrowthRate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindDouble(33, value.getLastAnnualGrowthRate());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMemo());
        }
        stmt.bindLong(35, value.getLastDividendUpdateTime());
        final String _tmp_1 = __converterDividendInformation.fromDividendInformationList(value.getDividendInformationList());
        if (_tmp_1 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_1);
        }
        stmt.bindLong(37, value.getLastSplitsUpdateTime());
        final String _tmp_2 = __converterSplits.fromUnitSplit(value.getSplitsList());
        if (_tmp_2 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_2);
        }
        // Index 39 fills the WHERE clause with the same ticker bound at index 1. For a null ticker
        // the clause becomes ticker = NULL, which is never true, so no row is updated.
        if (value.getTicker() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTicker());
        }
      }
    };
    this.__preparedStmtOfDeleteStock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // These SQL strings use unquoted names, unlike the adapter SQL, but they address the same
        // table stock and its ticker column.
        final String _query = "DELETE FROM stock WHERE ticker = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStockDelayedPrice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The price placeholder comes first and the ticker second, and updateStockDelayedPrice
        // binds its arguments in that order.
        final String _query = "UPDATE stock SET currentPrice = ? WHERE ticker = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one entity in its own transaction. If the insert throws, setTransactionSuccessful is
   * never reached, endTransaction rolls the change back and the exception reaches the caller. On
   * success, endTransaction commits and the stock table is marked changed for the observed
   * selects.
   */
  @Override
  public void insert(final StockEntity obj) {
    // Throws when the current thread is inside a suspending Room transaction, because this method
    // opens its own blocking transaction instead of joining that one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStockEntity.insert(obj);
      // Marks success only after the write returns. Doing this before the write would let a write
      // that fails halfway still be committed by endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so that every begun transaction is ended exactly once, committed or
      // rolled back, whatever happened inside the try.
      __db.endTransaction();
    }
  }

  /**
   * All elements are written in one transaction, so either every row is stored or, if any insert
   * throws, none are. An empty list commits without changing anything. If two elements clash on a
   * key, the later one in iteration order replaces the earlier one, as INSERT OR REPLACE dictates.
   */
  @Override
  public void insertList(final List<? extends StockEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the same adapter as insert. Passing the whole list lets it reuse one compiled
      // statement for every element instead of acquiring one per row.
      __insertionAdapterOfStockEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns how many rows were removed, and this method discards that count. Deleting an
   * entity whose ticker is not stored therefore ends without an error or any other sign.
   */
  @Override
  public void delete(final StockEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only getTicker is read from obj. A null obj fails with a NullPointerException inside the
      // adapter's bind, and the finally block then rolls the transaction back.
      __deletionAdapterOfStockEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An entity whose ticker has no row updates nothing. Unlike insert, update never creates a row,
   * and the caller gets no count to tell the two cases apart.
   */
  @Override
  public void update(final StockEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the 39-parameter statement once for obj, and the change is rolled back with the
      // transaction if that throws.
      __updateAdapterOfStockEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple binds and runs the update once per element inside this single transaction. A
   * failure on the third element, for example, also undoes the updates already run for the first
   * two.
   */
  @Override
  public void updateList(final List<? extends StockEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in insertList, the whole list shares one compiled statement that is rebound for each
      // element.
      __updateAdapterOfStockEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes a row by ticker without needing a whole entity. The statement is acquired and bound
   * before the transaction begins, and it is released in the finally block so it becomes free
   * again even when execution throws. Without that release, later calls would keep receiving
   * freshly compiled statements instead of the cached one.
   */
  @Override
  public void deleteStock(final String ticker) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStock.acquire();
    // A null ticker is bound as NULL, and ticker = NULL matches no row, so the call deletes
    // nothing.
    if (ticker == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, ticker);
    }
    // The delete runs in its own transaction, and committing that transaction is what lets the
    // observed selects see the row disappear on their next run.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStock.release(_stmt);
    }
  }

  /**
   * Sets currentPrice for one ticker and leaves every other column as stored, including
   * profitAndLoss and profitYield, which keep their old values until a full update writes them.
   * The selects observe the whole stock table, so even this one-column write makes each observed
   * select run again and rebuild every entity.
   */
  @Override
  public void updateStockDelayedPrice(final String ticker, final double delayedPrice) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStockDelayedPrice.acquire();
    // The SET value goes to index 1 and the WHERE value to index 2, following the SQL string. For
    // a ticker t and a delayedPrice of 12.5, the row whose ticker equals t gets currentPrice 12.5
    // and no other column changes.
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, delayedPrice);
    _argIndex = 2;
    // The NULL rule from deleteStock applies here too: a null ticker updates no row.
    if (ticker == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ticker);
    }
    __db.beginTransaction();
    try {
      // Rows matched by the WHERE clause get the new price. If none match, the statement still
      // succeeds and commits an unchanged table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, in the finally block, so the shared statement is freed
      // whether or not the update succeeded.
      __preparedStmtOfUpdateStockDelayedPrice.release(_stmt);
    }
  }

  /**
   * Returns every stored stock, with the largest fractionalShares * currentPrice first. For
   * example, 5.0 shares at 20.0 give 100.0 and come before 2.0 shares at 40.0, which give 80.0.
   * Stocks with 0.0 shares all give 0.0, sit after every positive product, and have no defined
   * order among themselves.
   */
  @Override
  public LiveData<List<StockEntity>> selectStocks() {
    // SQLite computes the sort key for every row at query time and stores neither product. A write
    // that changes either column therefore changes the order on the next run.
    final String _sql = "SELECT * FROM stock ORDER BY fractionalShares * currentPrice DESC";
    // The query has no parameters, hence the 0. The same pooled statement object serves every
    // rerun of call and goes back to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData ties the query to the stock table. While the LiveData has an active observer,
    // call runs on Room's query executor and runs again after each committed change to that table.
    // The false argument means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"stock"}, false, new Callable<List<StockEntity>>() {
      @Override
      public List<StockEntity> call() throws Exception {
        // maybeCopy is false, so the cursor is used as the database returns it. The null signal
        // means the query cannot be cancelled once it has started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is found by name once per run, before any row is read.
          // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
          // table that no longer matches this mapping fails the whole query instead of producing
          // half-filled entities.
          final int _cursorIndexOfTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "ticker");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfLastCompanyInformationUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCompanyInformationUpdateTime");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
          final int _cursorIndexOfSector = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
          final int _cursorIndexOfLastLogoUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogoUpdateTime");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfPurchasedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedPrice");
          final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPrice");
          final int _cursorIndexOfShares = CursorUtil.getColumnIndexOrThrow(_cursor, "shares");
          final int _cursorIndexOfFractionalShares = CursorUtil.getColumnIndexOrThrow(_cursor, "fractionalShares");
          final int _cursorIndexOfProfitAndLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "profitAndLoss");
          final int _cursorIndexOfProfitYield = CursorUtil.getColumnIndexOrThrow(_cursor, "profitYield");
          final int _cursorIndexOfLastStatsUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStatsUpdateTime");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmployees = CursorUtil.getColumnIndexOrThrow(_cursor, "employees");
          final int _cursorIndexOfMarketCapitalization = CursorUtil.getColumnIndexOrThrow(_cursor, "marketCapitalization");
          final int _cursorIndexOfTtmEPS = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmEPS");
          final int _cursorIndexOfDividendExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendExDate");
          final int _cursorIndexOfDividendPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendPaymentDate");
          final int _cursorIndexOfNextDividendExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextDividendExDate");
          final int _cursorIndexOfNextEarningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextEarningDate");
          final int _cursorIndexOfBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "beta");
          final int _cursorIndexOfLastNewsUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNewsUpdateTime");
          final int _cursorIndexOfNewsList = CursorUtil.getColumnIndexOrThrow(_cursor, "newsList");
          final int _cursorIndexOfTtmDividendAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmDividendAmount");
          final int _cursorIndexOfTtmCurrentDividendYield = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmCurrentDividendYield");
          final int _cursorIndexOfTtmPurchasedDividendYield = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmPurchasedDividendYield");
          final int _cursorIndexOfTtmPayoutRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmPayoutRatio");
          final int _cursorIndexOfPeRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "peRatio");
          final int _cursorIndexOfCompoundAnnualGrowthRate = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundAnnualGrowthRate");
          final int _cursorIndexOfLastAnnualGrowthRate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAnnualGrowthRate");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfLastDividendUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDividendUpdateTime");
          final int _cursorIndexOfDividendInformationList = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendInformationList");
          final int _cursorIndexOfLastSplitsUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSplitsUpdateTime");
          final int _cursorIndexOfSplitsList = CursorUtil.getColumnIndexOrThrow(_cursor, "splitsList");
          // Sized to the row count up front. A table with no rows yields an empty list, never
          // null.
          final List<StockEntity> _result = new ArrayList<StockEntity>(_cursor.getCount());
          // Rows arrive already sorted by the ORDER BY, and adding them one after another keeps
          // that order in the returned list.
          while (_cursor.moveToNext()) {
            final StockEntity _item;
            final String _tmpTicker;
            // Every String, Long and Double column is tested with isNull before it is read, so SQL
            // NULL becomes Java null. The primitive columns read below have no such test.
            if (_cursor.isNull(_cursorIndexOfTicker)) {
              _tmpTicker = null;
            } else {
              _tmpTicker = _cursor.getString(_cursorIndexOfTicker);
            }
            final long _tmpCreationTime;
            // creationTime and the other primitive columns are read straight into long or double.
            // The bind methods never write NULL to them, so these reads need no null branch.
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            final long _tmpLastCompanyInformationUpdateTime;
            _tmpLastCompanyInformationUpdateTime = _cursor.getLong(_cursorIndexOfLastCompanyInformationUpdateTime);
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpIndustry;
            if (_cursor.isNull(_cursorIndexOfIndustry)) {
              _tmpIndustry = null;
            } else {
              _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
            }
            final String _tmpSector;
            if (_cursor.isNull(_cursorIndexOfSector)) {
              _tmpSector = null;
            } else {
              _tmpSector = _cursor.getString(_cursorIndexOfSector);
            }
            final long _tmpLastLogoUpdateTime;
            _tmpLastLogoUpdateTime = _cursor.getLong(_cursorIndexOfLastLogoUpdateTime);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final double _tmpPurchasedPrice;
            _tmpPurchasedPrice = _cursor.getDouble(_cursorIndexOfPurchasedPrice);
            final double _tmpCurrentPrice;
            _tmpCurrentPrice = _cursor.getDouble(_cursorIndexOfCurrentPrice);
            final long _tmpShares;
            _tmpShares = _cursor.getLong(_cursorIndexOfShares);
            final double _tmpFractionalShares;
            _tmpFractionalShares = _cursor.getDouble(_cursorIndexOfFractionalShares);
            final double _tmpProfitAndLoss;
            _tmpProfitAndLoss = _cursor.getDouble(_cursorIndexOfProfitAndLoss);
            final double _tmpProfitYield;
            _tmpProfitYield = _cursor.getDouble(_cursorIndexOfProfitYield);
            final long _tmpLastStatsUpdateTime;
            _tmpLastStatsUpdateTime = _cursor.getLong(_cursorIndexOfLastStatsUpdateTime);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final long _tmpEmployees;
            _tmpEmployees = _cursor.getLong(_cursorIndexOfEmployees);
            final long _tmpMarketCapitalization;
            _tmpMarketCapitalization = _cursor.getLong(_cursorIndexOfMarketCapitalization);
            final double _tmpTtmEPS;
            _tmpTtmEPS = _cursor.getDouble(_cursorIndexOfTtmEPS);
            // A boxed Long is needed here because a primitive long cannot hold the null that an
            // absent date is stored as.
            final Long _tmpDividendExDate;
            if (_cursor.isNull(_cursorIndexOfDividendExDate)) {
              _tmpDividendExDate = null;
            } else {
              _tmpDividendExDate = _cursor.getLong(_cursorIndexOfDividendExDate);
            }
            final Long _tmpDividendPaymentDate;
            if (_cursor.isNull(_cursorIndexOfDividendPaymentDate)) {
              _tmpDividendPaymentDate = null;
            } else {
              _tmpDividendPaymentDate = _cursor.getLong(_cursorIndexOfDividendPaymentDate);
            }
            final Long _tmpNextDividendExDate;
            if (_cursor.isNull(_cursorIndexOfNextDividendExDate)) {
              _tmpNextDividendExDate = null;
            } else {
              _tmpNextDividendExDate = _cursor.getLong(_cursorIndexOfNextDividendExDate);
            }
            final Long _tmpNextEarningDate;
            if (_cursor.isNull(_cursorIndexOfNextEarningDate)) {
              _tmpNextEarningDate = null;
            } else {
              _tmpNextEarningDate = _cursor.getLong(_cursorIndexOfNextEarningDate);
            }
            final Double _tmpBeta;
            if (_cursor.isNull(_cursorIndexOfBeta)) {
              _tmpBeta = null;
            } else {
              _tmpBeta = _cursor.getDouble(_cursorIndexOfBeta);
            }
            final long _tmpLastNewsUpdateTime;
            _tmpLastNewsUpdateTime = _cursor.getLong(_cursorIndexOfLastNewsUpdateTime);
            // Holds the raw newsList text, or null for SQL NULL. The converter on the next lines
            // decides what list the entity receives in either case.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNewsList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNewsList);
            }
            final List<UnitNews> _tmpNewsList;
            // Conversion runs once per row on every rerun, so the cost of decoding news, dividend
            // and split text grows with both the number of stocks and the length of each stored
            // list.
            _tmpNewsList = __converterNews.toUnitNews(_tmp);
            final double _tmpTtmDividendAmount;
            _tmpTtmDividendAmount = _cursor.getDouble(_cursorIndexOfTtmDividendAmount);
            final double _tmpTtmCurrentDividendYield;
            _tmpTtmCurrentDividendYield = _cursor.getDouble(_cursorIndexOfTtmCurrentDividendYield);
            final double _tmpTtmPurchasedDividendYield;
            _tmpTtmPurchasedDividendYield = _cursor.getDouble(_cursorIndexOfTtmPurchasedDividendYield);
            final double _tmpTtmPayoutRatio;
            _tmpTtmPayoutRatio = _cursor.getDouble(_cursorIndexOfTtmPayoutRatio);
            final double _tmpPeRatio;
            _tmpPeRatio = _cursor.getDouble(_cursorIndexOfPeRatio);
            final Double _tmpCompoundAnnualGrowthRate;
            if (_cursor.isNull(_cursorIndexOfCompoundAnnualGrowthRate)) {
              _tmpCompoundAnnualGrowthRate = null;
            } else {
              _tmpCompoundAnnualGrowthRate = _cursor.getDouble(_cursorIndexOfCompoundAnnualGrowthRate);
            }
            final Double _tmpLastAnnualGrowthRate;
            if (_cursor.isNull(_cursorIndexOfLastAnnualGrowthRate)) {
              _tmpLastAnnualGrowthRate = null;
            } else {
              _tmpLastAnnualGrowthRate = _cursor.getDouble(_cursorIndexOfLastAnnualGrowthRate);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final long _tmpLastDividendUpdateTime;
            _tmpLastDividendUpdateTime = _cursor.getLong(_cursorIndexOfLastDividendUpdateTime);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDividendInformationList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDividendInformationList);
            }
            final List<DividendInformation> _tmpDividendInformationList;
            // Rebuilds the dividend list from the text stored at bind index 36. What a NULL column
            // turns into is decided by the converter.
            _tmpDividendInformationList = __converterDividendInformation.toDividendInformationList(_tmp_1);
            final long _tmpLastSplitsUpdateTime;
            _tmpLastSplitsUpdateTime = _cursor.getLong(_cursorIndexOfLastSplitsUpdateTime);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSplitsList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSplitsList);
            }
            final List<UnitSplit> _tmpSplitsList;
            _tmpSplitsList = __converterSplits.toUnitSplit(_tmp_2);
            // The arguments must follow the constructor's parameter order, which here matches the
            // column order of the insert. Neighbours of the same type, such as two doubles, could
            // be swapped without a compile error and would silently exchange their values.
            _item = new StockEntity(_tmpTicker,_tmpCreationTime,_tmpLastCompanyInformationUpdateTime,_tmpWebsite,_tmpIndustry,_tmpSector,_tmpLastLogoUpdateTime,_tmpLogo,_tmpPurchasedPrice,_tmpCurrentPrice,_tmpShares,_tmpFractionalShares,_tmpProfitAndLoss,_tmpProfitYield,_tmpLastStatsUpdateTime,_tmpCompanyName,_tmpEmployees,_tmpMarketCapitalization,_tmpTtmEPS,_tmpDividendExDate,_tmpDividendPaymentDate,_tmpNextDividendExDate,_tmpNextEarningDate,_tmpBeta,_tmpLastNewsUpdateTime,_tmpNewsList,_tmpTtmDividendAmount,_tmpTtmCurrentDividendYield,_tmpTtmPurchasedDividendYield,_tmpTtmPayoutRatio,_tmpPeRatio,_tmpCompoundAnnualGrowthRate,_tmpLastAnnualGrowthRate,_tmpMemo,_tmpLastDividendUpdateTime,_tmpDividendInformationList,_tmpLastSplitsUpdateTime,_tmpSplitsList);
            _result.add(_item);
          }
          // The list is returned only after every row is mapped. An exception in any row discards
          // the whole result.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a converter throws.
          _cursor.close();
        }
      }

      // Gives the pooled RoomSQLiteQuery back when this Callable is garbage-collected, which
      // happens only after the LiveData that holds it is unreachable. Until then the statement
      // stays reserved for reruns.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Keeps only rows with fractionalShares strictly above 0.0: a position of 0.5 is included, while
   * 0.0 and any negative value are not. The order uses the same product as selectStocks, so 3.0
   * shares at 50.0, giving 150.0, come before 10.0 shares at 12.0, giving 120.0.
   */
  @Override
  public LiveData<List<StockEntity>> selectHoldingStocks() {
    final String _sql = "SELECT * FROM stock WHERE fractionalShares > 0.0 ORDER BY fractionalShares * currentPrice DESC";
    // A new pooled statement is acquired on each call of this method, so every LiveData it returns
    // owns its own statement until that LiveData's Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only the stock table. A change that lowers a position to 0.0 reruns the query and
    // drops that stock from the next emitted list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"stock"}, false, new Callable<List<StockEntity>>() {
      @Override
      public List<StockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name, not by position, so the order of columns that SELECT *
          // returns does not matter; only the names must match.
          final int _cursorIndexOfTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "ticker");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfLastCompanyInformationUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCompanyInformationUpdateTime");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
          final int _cursorIndexOfSector = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
          final int _cursorIndexOfLastLogoUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogoUpdateTime");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfPurchasedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedPrice");
          final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPrice");
          final int _cursorIndexOfShares = CursorUtil.getColumnIndexOrThrow(_cursor, "shares");
          final int _cursorIndexOfFractionalShares = CursorUtil.getColumnIndexOrThrow(_cursor, "fractionalShares");
          final int _cursorIndexOfProfitAndLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "profitAndLoss");
          final int _cursorIndexOfProfitYield = CursorUtil.getColumnIndexOrThrow(_cursor, "profitYield");
          final int _cursorIndexOfLastStatsUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStatsUpdateTime");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmployees = CursorUtil.getColumnIndexOrThrow(_cursor, "employees");
          final int _cursorIndexOfMarketCapitalization = CursorUtil.getColumnIndexOrThrow(_cursor, "marketCapitalization");
          final int _cursorIndexOfTtmEPS = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmEPS");
          final int _cursorIndexOfDividendExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendExDate");
          final int _cursorIndexOfDividendPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendPaymentDate");
          final int _cursorIndexOfNextDividendExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextDividendExDate");
          final int _cursorIndexOfNextEarningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextEarningDate");
          final int _cursorIndexOfBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "beta");
          final int _cursorIndexOfLastNewsUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNewsUpdateTime");
          final int _cursorIndexOfNewsList = CursorUtil.getColumnIndexOrThrow(_cursor, "newsList");
          final int _cursorIndexOfTtmDividendAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmDividendAmount");
          final int _cursorIndexOfTtmCurrentDividendYield = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmCurrentDividendYield");
          final int _cursorIndexOfTtmPurchasedDividendYield = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmPurchasedDividendYield");
          final int _cursorIndexOfTtmPayoutRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmPayoutRatio");
          final int _cursorIndexOfPeRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "peRatio");
          final int _cursorIndexOfCompoundAnnualGrowthRate = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundAnnualGrowthRate");
          final int _cursorIndexOfLastAnnualGrowthRate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAnnualGrowthRate");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfLastDividendUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDividendUpdateTime");
          final int _cursorIndexOfDividendInformationList = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendInformationList");
          final int _cursorIndexOfLastSplitsUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSplitsUpdateTime");
          final int _cursorIndexOfSplitsList = CursorUtil.getColumnIndexOrThrow(_cursor, "splitsList");
          final List<StockEntity> _result = new ArrayList<StockEntity>(_cursor.getCount());
          // moveToNext returns false at once on an empty cursor, so holding no positions yields an
          // empty list.
          while (_cursor.moveToNext()) {
            final StockEntity _item;
            final String _tmpTicker;
            if (_cursor.isNull(_cursorIndexOfTicker)) {
              _tmpTicker = null;
            } else {
              _tmpTicker = _cursor.getString(_cursorIndexOfTicker);
            }
            final long _tmpCreationTime;
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            final long _tmpLastCompanyInformationUpdateTime;
            _tmpLastCompanyInformationUpdateTime = _cursor.getLong(_cursorIndexOfLastCompanyInformationUpdateTime);
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpIndustry;
            if (_cursor.isNull(_cursorIndexOfIndustry)) {
              _tmpIndustry = null;
            } else {
              _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
            }
            final String _tmpSector;
            if (_cursor.isNull(_cursorIndexOfSector)) {
              _tmpSector = null;
            } else {
              _tmpSector = _cursor.getString(_cursorIndexOfSector);
            }
            final long _tmpLastLogoUpdateTime;
            _tmpLastLogoUpdateTime = _cursor.getLong(_cursorIndexOfLastLogoUpdateTime);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final double _tmpPurchasedPrice;
            _tmpPurchasedPrice = _cursor.getDouble(_cursorIndexOfPurchasedPrice);
            final double _tmpCurrentPrice;
            _tmpCurrentPrice = _cursor.getDouble(_cursorIndexOfCurrentPrice);
            // shares is read but plays no part in this method's filter. A row with shares above 0
            // and fractionalShares of 0.0 is left out.
            final long _tmpShares;
            _tmpShares = _cursor.getLong(_cursorIndexOfShares);
            final double _tmpFractionalShares;
            _tmpFractionalShares = _cursor.getDouble(_cursorIndexOfFractionalShares);
            final double _tmpProfitAndLoss;
            _tmpProfitAndLoss = _cursor.getDouble(_cursorIndexOfProfitAndLoss);
            final double _tmpProfitYield;
            _tmpProfitYield = _cursor.getDouble(_cursorIndexOfProfitYield);
            final long _tmpLastStatsUpdateTime;
            _tmpLastStatsUpdateTime = _cursor.getLong(_cursorIndexOfLastStatsUpdateTime);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final long _tmpEmployees;
            _tmpEmployees = _cursor.getLong(_cursorIndexOfEmployees);
            final long _tmpMarketCapitalization;
            _tmpMarketCapitalization = _cursor.getLong(_cursorIndexOfMarketCapitalization);
            final double _tmpTtmEPS;
            _tmpTtmEPS = _cursor.getDouble(_cursorIndexOfTtmEPS);
            final Long _tmpDividendExDate;
            if (_cursor.isNull(_cursorIndexOfDividendExDate)) {
              _tmpDividendExDate = null;
            } else {
              _tmpDividendExDate = _cursor.getLong(_cursorIndexOfDividendExDate);
            }
            final Long _tmpDividendPaymentDate;
            if (_cursor.isNull(_cursorIndexOfDividendPaymentDate)) {
              _tmpDividendPaymentDate = null;
            } else {
              _tmpDividendPaymentDate = _cursor.getLong(_cursorIndexOfDividendPaymentDate);
            }
            final Long _tmpNextDividendExDate;
            if (_cursor.isNull(_cursorIndexOfNextDividendExDate)) {
              _tmpNextDividendExDate = null;
            } else {
              _tmpNextDividendExDate = _cursor.getLong(_cursorIndexOfNextDividendExDate);
            }
            final Long _tmpNextEarningDate;
            if (_cursor.isNull(_cursorIndexOfNextEarningDate)) {
              _tmpNextEarningDate = null;
            } else {
              _tmpNextEarningDate = _cursor.getLong(_cursorIndexOfNextEarningDate);
            }
            final Double _tmpBeta;
            if (_cursor.isNull(_cursorIndexOfBeta)) {
              _tmpBeta = null;
            } else {
              _tmpBeta = _cursor.getDouble(_cursorIndexOfBeta);
            }
            final long _tmpLastNewsUpdateTime;
            _tmpLastNewsUpdateTime = _cursor.getLong(_cursorIndexOfLastNewsUpdateTime);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNewsList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNewsList);
            }
            final List<UnitNews> _tmpNewsList;
            // News text is decoded for every holding on each rerun, even when only some other
            // column of the table changed.
            _tmpNewsList = __converterNews.toUnitNews(_tmp);
            final double _tmpTtmDividendAmount;
            _tmpTtmDividendAmount = _cursor.getDouble(_cursorIndexOfTtmDividendAmount);
            final double _tmpTtmCurrentDividendYield;
            _tmpTtmCurrentDividendYield = _cursor.getDouble(_cursorIndexOfTtmCurrentDividendYield);
            final double _tmpTtmPurchasedDividendYield;
            _tmpTtmPurchasedDividendYield = _cursor.getDouble(_cursorIndexOfTtmPurchasedDividendYield);
            final double _tmpTtmPayoutRatio;
            _tmpTtmPayoutRatio = _cursor.getDouble(_cursorIndexOfTtmPayoutRatio);
            final double _tmpPeRatio;
            _tmpPeRatio = _cursor.getDouble(_cursorIndexOfPeRatio);
            final Double _tmpCompoundAnnualGrowthRate;
            if (_cursor.isNull(_cursorIndexOfCompoundAnnualGrowthRate)) {
              _tmpCompoundAnnualGrowthRate = null;
            } else {
              _tmpCompoundAnnualGrowthRate = _cursor.getDouble(_cursorIndexOfCompoundAnnualGrowthRate);
            }
            final Double _tmpLastAnnualGrowthRate;
            if (_cursor.isNull(_cursorIndexOfLastAnnualGrowthRate)) {
              _tmpLastAnnualGrowthRate = null;
            } else {
              _tmpLastAnnualGrowthRate = _cursor.getDouble(_cursorIndexOfLastAnnualGrowthRate);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final long _tmpLastDividendUpdateTime;
            _tmpLastDividendUpdateTime = _cursor.getLong(_cursorIndexOfLastDividendUpdateTime);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDividendInformationList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDividendInformationList);
            }
            final List<DividendInformation> _tmpDividendInformationList;
            _tmpDividendInformationList = __converterDividendInformation.toDividendInformationList(_tmp_1);
            final long _tmpLastSplitsUpdateTime;
            _tmpLastSplitsUpdateTime = _cursor.getLong(_cursorIndexOfLastSplitsUpdateTime);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSplitsList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSplitsList);
            }
            final List<UnitSplit> _tmpSplitsList;
            _tmpSplitsList = __converterSplits.toUnitSplit(_tmp_2);
            // Each row becomes a new StockEntity on every rerun, so observers receive new objects
            // each time rather than updated ones.
            _item = new StockEntity(_tmpTicker,_tmpCreationTime,_tmpLastCompanyInformationUpdateTime,_tmpWebsite,_tmpIndustry,_tmpSector,_tmpLastLogoUpdateTime,_tmpLogo,_tmpPurchasedPrice,_tmpCurrentPrice,_tmpShares,_tmpFractionalShares,_tmpProfitAndLoss,_tmpProfitYield,_tmpLastStatsUpdateTime,_tmpCompanyName,_tmpEmployees,_tmpMarketCapitalization,_tmpTtmEPS,_tmpDividendExDate,_tmpDividendPaymentDate,_tmpNextDividendExDate,_tmpNextEarningDate,_tmpBeta,_tmpLastNewsUpdateTime,_tmpNewsList,_tmpTtmDividendAmount,_tmpTtmCurrentDividendYield,_tmpTtmPurchasedDividendYield,_tmpTtmPayoutRatio,_tmpPeRatio,_tmpCompoundAnnualGrowthRate,_tmpLastAnnualGrowthRate,_tmpMemo,_tmpLastDividendUpdateTime,_tmpDividendInformationList,_tmpLastSplitsUpdateTime,_tmpSplitsList);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a throwing converter does not leave the cursor open; the
          // exception then propagates out of call.
          _cursor.close();
        }
      }

      // Releases this method's own pooled statement. Each LiveData returned by selectHoldingStocks
      // frees its statement separately.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Mapping, observation and cleanup are the same as in selectHoldingStocks; only the WHERE and
   * ORDER BY clauses differ.
   */
  @Override
  public LiveData<List<StockEntity>> selectHoldingDividends() {
    // A row is included only when dividendInformationList is not SQL NULL. That column is NULL
    // only when ConverterDividendInformation.fromDividendInformationList returned null at write time. If
    // the converter turns an empty list into a non-null string, such a stock still appears here.
    // The sort key fractionalShares * ttmDividendAmount puts the larger payer first. For example,
    // 10.0 shares at 1.50 give 15.0 and rank ahead of 40.0 shares at 0.25, which give 10.0.
    final String _sql = "SELECT * FROM stock WHERE fractionalShares > 0.0 AND dividendInformationList IS NOT NULL ORDER BY fractionalShares * ttmDividendAmount DESC";
    // There are no parameters, so the statement is acquired with 0 arguments and needs no binding
    // before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any committed change to stock reruns the query. A change to ttmDividendAmount,
    // fractionalShares or dividendInformationList can alter both which stocks appear and their
    // order.
    return __db.getInvalidationTracker().createLiveData(new String[]{"stock"}, false, new Callable<List<StockEntity>>() {
      @Override
      public List<StockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "ticker");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfLastCompanyInformationUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCompanyInformationUpdateTime");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
          final int _cursorIndexOfSector = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
          final int _cursorIndexOfLastLogoUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogoUpdateTime");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfPurchasedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedPrice");
          final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPrice");
          final int _cursorIndexOfShares = CursorUtil.getColumnIndexOrThrow(_cursor, "shares");
          final int _cursorIndexOfFractionalShares = CursorUtil.getColumnIndexOrThrow(_cursor, "fractionalShares");
          final int _cursorIndexOfProfitAndLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "profitAndLoss");
          final int _cursorIndexOfProfitYield = CursorUtil.getColumnIndexOrThrow(_cursor, "profitYield");
          final int _cursorIndexOfLastStatsUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStatsUpdateTime");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmployees = CursorUtil.getColumnIndexOrThrow(_cursor, "employees");
          final int _cursorIndexOfMarketCapitalization = CursorUtil.getColumnIndexOrThrow(_cursor, "marketCapitalization");
          final int _cursorIndexOfTtmEPS = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmEPS");
          final int _cursorIndexOfDividendExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendExDate");
          final int _cursorIndexOfDividendPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendPaymentDate");
          final int _cursorIndexOfNextDividendExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextDividendExDate");
          final int _cursorIndexOfNextEarningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextEarningDate");
          final int _cursorIndexOfBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "beta");
          final int _cursorIndexOfLastNewsUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNewsUpdateTime");
          final int _cursorIndexOfNewsList = CursorUtil.getColumnIndexOrThrow(_cursor, "newsList");
          // The ttmDividendAmount read from this column is the same value the ORDER BY multiplies
          // by fractionalShares, so the ranking key can be recomputed from each returned entity.
          final int _cursorIndexOfTtmDividendAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmDividendAmount");
          final int _cursorIndexOfTtmCurrentDividendYield = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmCurrentDividendYield");
          final int _cursorIndexOfTtmPurchasedDividendYield = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmPurchasedDividendYield");
          final int _cursorIndexOfTtmPayoutRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmPayoutRatio");
          final int _cursorIndexOfPeRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "peRatio");
          final int _cursorIndexOfCompoundAnnualGrowthRate = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundAnnualGrowthRate");
          final int _cursorIndexOfLastAnnualGrowthRate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAnnualGrowthRate");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfLastDividendUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDividendUpdateTime");
          final int _cursorIndexOfDividendInformationList = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendInformationList");
          final int _cursorIndexOfLastSplitsUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSplitsUpdateTime");
          final int _cursorIndexOfSplitsList = CursorUtil.getColumnIndexOrThrow(_cursor, "splitsList");
          // Presized from getCount, which can be smaller than what selectStocks gets for the same
          // table because of the two WHERE conditions.
          final List<StockEntity> _result = new ArrayList<StockEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StockEntity _item;
            final String _tmpTicker;
            if (_cursor.isNull(_cursorIndexOfTicker)) {
              _tmpTicker = null;
            } else {
              _tmpTicker = _cursor.getString(_cursorIndexOfTicker);
            }
            final long _tmpCreationTime;
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            final long _tmpLastCompanyInformationUpdateTime;
            _tmpLastCompanyInformationUpdateTime = _cursor.getLong(_cursorIndexOfLastCompanyInformationUpdateTime);
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpIndustry;
            if (_cursor.isNull(_cursorIndexOfIndustry)) {
              _tmpIndustry = null;
            } else {
              _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
            }
            final String _tmpSector;
            if (_cursor.isNull(_cursorIndexOfSector)) {
              _tmpSector = null;
            } else {
              _tmpSector = _cursor.getString(_cursorIndexOfSector);
            }
            final long _tmpLastLogoUpdateTime;
            _tmpLastLogoUpdateTime = _cursor.getLong(_cursorIndexOfLastLogoUpdateTime);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final double _tmpPurchasedPrice;
            _tmpPurchasedPrice = _cursor.getDouble(_cursorIndexOfPurchasedPrice);
            final double _tmpCurrentPrice;
            _tmpCurrentPrice = _cursor.getDouble(_cursorIndexOfCurrentPrice);
            final long _tmpShares;
            _tmpShares = _cursor.getLong(_cursorIndexOfShares);
            final double _tmpFractionalShares;
            _tmpFractionalShares = _cursor.getDouble(_cursorIndexOfFractionalShares);
            final double _tmpProfitAndLoss;
            _tmpProfitAndLoss = _cursor.getDouble(_cursorIndexOfProfitAndLoss);
            final double _tmpProfitYield;
            _tmpProfitYield = _cursor.getDouble(_cursorIndexOfProfitYield);
            final long _tmpLastStatsUpdateTime;
            _tmpLastStatsUpdateTime = _cursor.getLong(_cursorIndexOfLastStatsUpdateTime);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final long _tmpEmployees;
            _tmpEmployees = _cursor.getLong(_cursorIndexOfEmployees);
            final long _tmpMarketCapitalization;
            _tmpMarketCapitalization = _cursor.getLong(_cursorIndexOfMarketCapitalization);
            final double _tmpTtmEPS;
            _tmpTtmEPS = _cursor.getDouble(_cursorIndexOfTtmEPS);
            final Long _tmpDividendExDate;
            if (_cursor.isNull(_cursorIndexOfDividendExDate)) {
              _tmpDividendExDate = null;
            } else {
              _tmpDividendExDate = _cursor.getLong(_cursorIndexOfDividendExDate);
            }
            final Long _tmpDividendPaymentDate;
            if (_cursor.isNull(_cursorIndexOfDividendPaymentDate)) {
              _tmpDividendPaymentDate = null;
            } else {
              _tmpDividendPaymentDate = _cursor.getLong(_cursorIndexOfDividendPaymentDate);
            }
            final Long _tmpNextDividendExDate;
            if (_cursor.isNull(_cursorIndexOfNextDividendExDate)) {
              _tmpNextDividendExDate = null;
            } else {
              _tmpNextDividendExDate = _cursor.getLong(_cursorIndexOfNextDividendExDate);
            }
            final Long _tmpNextEarningDate;
            if (_cursor.isNull(_cursorIndexOfNextEarningDate)) {
              _tmpNextEarningDate = null;
            } else {
              _tmpNextEarningDate = _cursor.getLong(_cursorIndexOfNextEarningDate);
            }
            final Double _tmpBeta;
            if (_cursor.isNull(_cursorIndexOfBeta)) {
              _tmpBeta = null;
            } else {
              _tmpBeta = _cursor.getDouble(_cursorIndexOfBeta);
            }
            final long _tmpLastNewsUpdateTime;
            _tmpLastNewsUpdateTime = _cursor.getLong(_cursorIndexOfLastNewsUpdateTime);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNewsList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNewsList);
            }
            final List<UnitNews> _tmpNewsList;
            // News is decoded here too, because every select maps all 38 columns into the entity,
            // whatever the list is used for.
            _tmpNewsList = __converterNews.toUnitNews(_tmp);
            final double _tmpTtmDividendAmount;
            _tmpTtmDividendAmount = _cursor.getDouble(_cursorIndexOfTtmDividendAmount);
            final double _tmpTtmCurrentDividendYield;
            _tmpTtmCurrentDividendYield = _cursor.getDouble(_cursorIndexOfTtmCurrentDividendYield);
            final double _tmpTtmPurchasedDividendYield;
            _tmpTtmPurchasedDividendYield = _cursor.getDouble(_cursorIndexOfTtmPurchasedDividendYield);
            final double _tmpTtmPayoutRatio;
            _tmpTtmPayoutRatio = _cursor.getDouble(_cursorIndexOfTtmPayoutRatio);
            final double _tmpPeRatio;
            _tmpPeRatio = _cursor.getDouble(_cursorIndexOfPeRatio);
            final Double _tmpCompoundAnnualGrowthRate;
            if (_cursor.isNull(_cursorIndexOfCompoundAnnualGrowthRate)) {
              _tmpCompoundAnnualGrowthRate = null;
            } else {
              _tmpCompoundAnnualGrowthRate = _cursor.getDouble(_cursorIndexOfCompoundAnnualGrowthRate);
            }
            final Double _tmpLastAnnualGrowthRate;
            if (_cursor.isNull(_cursorIndexOfLastAnnualGrowthRate)) {
              _tmpLastAnnualGrowthRate = null;
            } else {
              _tmpLastAnnualGrowthRate = _cursor.getDouble(_cursorIndexOfLastAnnualGrowthRate);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final long _tmpLastDividendUpdateTime;
            _tmpLastDividendUpdateTime = _cursor.getLong(_cursorIndexOfLastDividendUpdateTime);
            // The WHERE clause excludes NULL in this column, so in this method the isNull branch
            // is not taken and the converter always receives stored text.
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDividendInformationList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDividendInformationList);
            }
            final List<DividendInformation> _tmpDividendInformationList;
            // Every entity from this method therefore carries a dividend list rebuilt from
            // non-null text, though its length depends on what was stored.
            _tmpDividendInformationList = __converterDividendInformation.toDividendInformationList(_tmp_1);
            final long _tmpLastSplitsUpdateTime;
            _tmpLastSplitsUpdateTime = _cursor.getLong(_cursorIndexOfLastSplitsUpdateTime);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSplitsList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSplitsList);
            }
            final List<UnitSplit> _tmpSplitsList;
            _tmpSplitsList = __converterSplits.toUnitSplit(_tmp_2);
            // Same constructor order as in the other selects. Adding a column requires changing
            // all four copies of this mapping as well as both bind methods.
            _item = new StockEntity(_tmpTicker,_tmpCreationTime,_tmpLastCompanyInformationUpdateTime,_tmpWebsite,_tmpIndustry,_tmpSector,_tmpLastLogoUpdateTime,_tmpLogo,_tmpPurchasedPrice,_tmpCurrentPrice,_tmpShares,_tmpFractionalShares,_tmpProfitAndLoss,_tmpProfitYield,_tmpLastStatsUpdateTime,_tmpCompanyName,_tmpEmployees,_tmpMarketCapitalization,_tmpTtmEPS,_tmpDividendExDate,_tmpDividendPaymentDate,_tmpNextDividendExDate,_tmpNextEarningDate,_tmpBeta,_tmpLastNewsUpdateTime,_tmpNewsList,_tmpTtmDividendAmount,_tmpTtmCurrentDividendYield,_tmpTtmPurchasedDividendYield,_tmpTtmPayoutRatio,_tmpPeRatio,_tmpCompoundAnnualGrowthRate,_tmpLastAnnualGrowthRate,_tmpMemo,_tmpLastDividendUpdateTime,_tmpDividendInformationList,_tmpLastSplitsUpdateTime,_tmpSplitsList);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before call hands its list back, so no entity depends on the
          // cursor afterwards.
          _cursor.close();
        }
      }

      // Frees this query's statement once its Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns stocks whose fractionalShares equals exactly 0.0, which are the rows
   * selectHoldingStocks leaves out unless the value is negative. A row holding -1.0 appears in
   * neither list, only in selectStocks. The test is an exact comparison on a REAL, so a leftover
   * such as 0.0001 counts as held, not watched.
   */
  @Override
  public LiveData<List<StockEntity>> selectWatchingStocks() {
    final String _sql = "SELECT * FROM stock WHERE fractionalShares = 0.0 ORDER BY fractionalShares * currentPrice DESC";
    // The statement again has 0 parameters; the constant 0.0 in the SQL needs no binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // When a watched stock gains shares through an insert or update, the next rerun drops it from
    // this list and selectHoldingStocks picks it up, since both observe the same table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"stock"}, false, new Callable<List<StockEntity>>() {
      @Override
      public List<StockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "ticker");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfLastCompanyInformationUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCompanyInformationUpdateTime");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
          final int _cursorIndexOfSector = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
          final int _cursorIndexOfLastLogoUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogoUpdateTime");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfPurchasedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedPrice");
          final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPrice");
          final int _cursorIndexOfShares = CursorUtil.getColumnIndexOrThrow(_cursor, "shares");
          final int _cursorIndexOfFractionalShares = CursorUtil.getColumnIndexOrThrow(_cursor, "fractionalShares");
          final int _cursorIndexOfProfitAndLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "profitAndLoss");
          final int _cursorIndexOfProfitYield = CursorUtil.getColumnIndexOrThrow(_cursor, "profitYield");
          final int _cursorIndexOfLastStatsUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStatsUpdateTime");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmployees = CursorUtil.getColumnIndexOrThrow(_cursor, "employees");
          final int _cursorIndexOfMarketCapitalization = CursorUtil.getColumnIndexOrThrow(_cursor, "marketCapitalization");
          final int _cursorIndexOfTtmEPS = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmEPS");
          final int _cursorIndexOfDividendExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendExDate");
          final int _cursorIndexOfDividendPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendPaymentDate");
          final int _cursorIndexOfNextDividendExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextDividendExDate");
          final int _cursorIndexOfNextEarningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextEarningDate");
          final int _cursorIndexOfBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "beta");
          final int _cursorIndexOfLastNewsUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNewsUpdateTime");
          final int _cursorIndexOfNewsList = CursorUtil.getColumnIndexOrThrow(_cursor, "newsList");
          final int _cursorIndexOfTtmDividendAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmDividendAmount");
          final int _cursorIndexOfTtmCurrentDividendYield = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmCurrentDividendYield");
          final int _cursorIndexOfTtmPurchasedDividendYield = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmPurchasedDividendYield");
          final int _cursorIndexOfTtmPayoutRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ttmPayoutRatio");
          final int _cursorIndexOfPeRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "peRatio");
          final int _cursorIndexOfCompoundAnnualGrowthRate = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundAnnualGrowthRate");
          final int _cursorIndexOfLastAnnualGrowthRate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAnnualGrowthRate");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfLastDividendUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDividendUpdateTime");
          final int _cursorIndexOfDividendInformationList = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendInformationList");
          final int _cursorIndexOfLastSplitsUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSplitsUpdateTime");
          final int _cursorIndexOfSplitsList = CursorUtil.getColumnIndexOrThrow(_cursor, "splitsList");
          // An empty table, or one that holds only stocks with shares, gives an empty list.
          final List<StockEntity> _result = new ArrayList<StockEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StockEntity _item;
            final String _tmpTicker;
            if (_cursor.isNull(_cursorIndexOfTicker)) {
              _tmpTicker = null;
            } else {
              _tmpTicker = _cursor.getString(_cursorIndexOfTicker);
            }
            final long _tmpCreationTime;
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            final long _tmpLastCompanyInformationUpdateTime;
            _tmpLastCompanyInformationUpdateTime = _cursor.getLong(_cursorIndexOfLastCompanyInformationUpdateTime);
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpIndustry;
            if (_cursor.isNull(_cursorIndexOfIndustry)) {
              _tmpIndustry = null;
            } else {
              _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
            }
            final String _tmpSector;
            if (_cursor.isNull(_cursorIndexOfSector)) {
              _tmpSector = null;
            } else {
              _tmpSector = _cursor.getString(_cursorIndexOfSector);
            }
            final long _tmpLastLogoUpdateTime;
            _tmpLastLogoUpdateTime = _cursor.getLong(_cursorIndexOfLastLogoUpdateTime);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final double _tmpPurchasedPrice;
            _tmpPurchasedPrice = _cursor.getDouble(_cursorIndexOfPurchasedPrice);
            final double _tmpCurrentPrice;
            // currentPrice is read as a plain double. updateStockDelayedPrice changes only this
            // column, yet the rerun it causes rebuilds the whole list.
            _tmpCurrentPrice = _cursor.getDouble(_cursorIndexOfCurrentPrice);
            final long _tmpShares;
            _tmpShares = _cursor.getLong(_cursorIndexOfShares);
            final double _tmpFractionalShares;
            _tmpFractionalShares = _cursor.getDouble(_cursorIndexOfFractionalShares);
            final double _tmpProfitAndLoss;
            _tmpProfitAndLoss = _cursor.getDouble(_cursorIndexOfProfitAndLoss);
            final double _tmpProfitYield;
            _tmpProfitYield = _cursor.getDouble(_cursorIndexOfProfitYield);
            final long _tmpLastStatsUpdateTime;
            _tmpLastStatsUpdateTime = _cursor.getLong(_cursorIndexOfLastStatsUpdateTime);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final long _tmpEmployees;
            _tmpEmployees = _cursor.getLong(_cursorIndexOfEmployees);
            final long _tmpMarketCapitalization;
            _tmpMarketCapitalization = _cursor.getLong(_cursorIndexOfMarketCapitalization);
            final double _tmpTtmEPS;
            _tmpTtmEPS = _cursor.getDouble(_cursorIndexOfTtmEPS);
            final Long _tmpDividendExDate;
            if (_cursor.isNull(_cursorIndexOfDividendExDate)) {
              _tmpDividendExDate = null;
            } else {
              _tmpDividendExDate = _cursor.getLong(_cursorIndexOfDividendExDate);
            }
            final Long _tmpDividendPaymentDate;
            if (_cursor.isNull(_cursorIndexOfDividendPaymentDate)) {
              _tmpDividendPaymentDate = null;
            } else {
              _tmpDividendPaymentDate = _cursor.getLong(_cursorIndexOfDividendPaymentDate);
            }
            final Long _tmpNextDividendExDate;
            if (_cursor.isNull(_cursorIndexOfNextDividendExDate)) {
              _tmpNextDividendExDate = null;
            } else {
              _tmpNextDividendExDate = _cursor.getLong(_cursorIndexOfNextDividendExDate);
            }
            final Long _tmpNextEarningDate;
            if (_cursor.isNull(_cursorIndexOfNextEarningDate)) {
              _tmpNextEarningDate = null;
            } else {
              _tmpNextEarningDate = _cursor.getLong(_cursorIndexOfNextEarningDate);
            }
            final Double _tmpBeta;
            if (_cursor.isNull(_cursorIndexOfBeta)) {
              _tmpBeta = null;
            } else {
              _tmpBeta = _cursor.getDouble(_cursorIndexOfBeta);
            }
            final long _tmpLastNewsUpdateTime;
            _tmpLastNewsUpdateTime = _cursor.getLong(_cursorIndexOfLastNewsUpdateTime);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNewsList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNewsList);
            }
            final List<UnitNews> _tmpNewsList;
            // newsList is decoded here the same way as in the other selects, through the one
            // converter instance this DAO owns.
            _tmpNewsList = __converterNews.toUnitNews(_tmp);
            final double _tmpTtmDividendAmount;
            _tmpTtmDividendAmount = _cursor.getDouble(_cursorIndexOfTtmDividendAmount);
            final double _tmpTtmCurrentDividendYield;
            _tmpTtmCurrentDividendYield = _cursor.getDouble(_cursorIndexOfTtmCurrentDividendYield);
            final double _tmpTtmPurchasedDividendYield;
            _tmpTtmPurchasedDividendYield = _cursor.getDouble(_cursorIndexOfTtmPurchasedDividendYield);
            final double _tmpTtmPayoutRatio;
            _tmpTtmPayoutRatio = _cursor.getDouble(_cursorIndexOfTtmPayoutRatio);
            final double _tmpPeRatio;
            _tmpPeRatio = _cursor.getDouble(_cursorIndexOfPeRatio);
            final Double _tmpCompoundAnnualGrowthRate;
            if (_cursor.isNull(_cursorIndexOfCompoundAnnualGrowthRate)) {
              _tmpCompoundAnnualGrowthRate = null;
            } else {
              _tmpCompoundAnnualGrowthRate = _cursor.getDouble(_cursorIndexOfCompoundAnnualGrowthRate);
            }
            final Double _tmpLastAnnualGrowthRate;
            if (_cursor.isNull(_cursorIndexOfLastAnnualGrowthRate)) {
              _tmpLastAnnualGrowthRate = null;
            } else {
              _tmpLastAnnualGrowthRate = _cursor.getDouble(_cursorIndexOfLastAnnualGrowthRate);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final long _tmpLastDividendUpdateTime;
            _tmpLastDividendUpdateTime = _cursor.getLong(_cursorIndexOfLastDividendUpdateTime);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDividendInformationList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDividendInformationList);
            }
            final List<DividendInformation> _tmpDividendInformationList;
            _tmpDividendInformationList = __converterDividendInformation.toDividendInformationList(_tmp_1);
            final long _tmpLastSplitsUpdateTime;
            _tmpLastSplitsUpdateTime = _cursor.getLong(_cursorIndexOfLastSplitsUpdateTime);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSplitsList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSplitsList);
            }
            final List<UnitSplit> _tmpSplitsList;
            // splitsList is the last column read, and the entity is built only after all 38 values
            // are in local variables.
            _tmpSplitsList = __converterSplits.toUnitSplit(_tmp_2);
            _item = new StockEntity(_tmpTicker,_tmpCreationTime,_tmpLastCompanyInformationUpdateTime,_tmpWebsite,_tmpIndustry,_tmpSector,_tmpLastLogoUpdateTime,_tmpLogo,_tmpPurchasedPrice,_tmpCurrentPrice,_tmpShares,_tmpFractionalShares,_tmpProfitAndLoss,_tmpProfitYield,_tmpLastStatsUpdateTime,_tmpCompanyName,_tmpEmployees,_tmpMarketCapitalization,_tmpTtmEPS,_tmpDividendExDate,_tmpDividendPaymentDate,_tmpNextDividendExDate,_tmpNextEarningDate,_tmpBeta,_tmpLastNewsUpdateTime,_tmpNewsList,_tmpTtmDividendAmount,_tmpTtmCurrentDividendYield,_tmpTtmPurchasedDividendYield,_tmpTtmPayoutRatio,_tmpPeRatio,_tmpCompoundAnnualGrowthRate,_tmpLastAnnualGrowthRate,_tmpMemo,_tmpLastDividendUpdateTime,_tmpDividendInformationList,_tmpLastSplitsUpdateTime,_tmpSplitsList);
            _result.add(_item);
          }
          // The list is handed back to the LiveData that createLiveData built, which posts it to
          // observers; the select method itself never waits on the query.
          return _result;
        } finally {
          // Runs on the executor thread that ran the query, before the list reaches any observer.
          _cursor.close();
        }
      }

      // Same release as in the other selects; each of the four LiveData queries returns its own
      // statement separately.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because no converter has to be supplied from outside: the three this DAO
   * uses are created in its own field initializers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
