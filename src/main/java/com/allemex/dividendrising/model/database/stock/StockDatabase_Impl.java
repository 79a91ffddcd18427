/*
 * Opens the stock table through Room and hands out one shared StockDao. createOpenHelper passes a
 * RoomOpenHelper delegate to the configured SQLite helper factory, and that helper calls back into
 * the delegate to create, drop, validate and open the schema. onOpen stores the opened database
 * and starts the invalidation tracker built by createInvalidationTracker, which lets the DAO's
 * LiveData queries notice writes. dao builds its StockDao_Impl lazily, and clearAllTables empties
 * the table and then compacts the file.
 */
package com.allemex.dividendrising.model.database.stock;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database for stock.db, as room-compiler 2.2.5 writes it for StockDatabase and StockEntity.
 * A new file is created at version 4; older files are brought up by the migrations in
 * StockDatabase.getInstance and then checked against the table below.
 */
public final class StockDatabase_Impl extends StockDatabase {
  /**
   * Cached DAO; volatile so that a thread which sees it non-null in dao() without taking the lock
   * also sees a fully built object.
   */
  private volatile StockDao _stockDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version that RoomOpenHelper compares with the file's stored version to
    // choose between creating, migrating or plainly opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL follow StockEntity (Kotlin non-null properties and
        // primitives are NOT NULL); the column order is the one StockDao_Impl binds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stock` (`ticker` TEXT NOT NULL, `creationTime` INTEGER NOT NULL, `lastCompanyInformationUpdateTime` INTEGER NOT NULL, `website` TEXT, `industry` TEXT, `sector` TEXT, `lastLogoUpdateTime` INTEGER NOT NULL, `logo` TEXT, `purchasedPrice` REAL NOT NULL, `currentPrice` REAL NOT NULL, `shares` INTEGER NOT NULL, `fractionalShares` REAL NOT NULL, `profitAndLoss` REAL NOT NULL, `profitYield` REAL NOT NULL, `lastStatsUpdateTime` INTEGER NOT NULL, `companyName` TEXT NOT NULL, `employees` INTEGER NOT NULL, `marketCapitalization` INTEGER NOT NULL, `ttmEPS` REAL NOT NULL, `dividendExDate` INTEGER, `dividendPaymentDate` INTEGER, `nextDividendExDate` INTEGER, `nextEarningDate` INTEGER, `beta` REAL, `lastNewsUpdateTime` INTEGER NOT NULL, `newsList` TEXT, `ttmDividendAmount` REAL NOT NULL, `ttmCurrentDividendYield` REAL NOT NULL, `ttmPurchasedDividendYield` REAL NOT NULL, `ttmPayoutRatio` REAL NOT NULL, `peRatio` REAL NOT NULL, `compoundAnnualGrowthRate` REAL, `lastAnnualGrowthRate` REAL, `memo` TEXT NOT NULL, `lastDividendUpdateTime` INTEGER NOT NULL, `dividendInformationList` TEXT, `lastSplitsUpdateTime` INTEGER NOT NULL, `splitsList` TEXT, PRIMARY KEY(`ticker`))");
        // Room's bookkeeping table: a single row under a fixed key holds the identity hash,
        // written in the same step that creates the stock table so a new file is stamped before
        // its first open check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2b9d573fca01eaa2066e0b0cd3ec971')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room falls back to a destructive migration: the table is dropped, each
        // registered callback hears of it, and RoomOpenHelper then calls createAllTables to build
        // an empty table again.
        _db.execSQL("DROP TABLE IF EXISTS `stock`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a brand-new file, so callbacks added on the builder can
        // seed rows into the empty table.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is the handle the base class's transaction and query helpers use;
        // internalInitInvalidationTracker then prepares change tracking on this connection, and
        // only after both do the builder's callbacks see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's FTS content-sync triggers before migrations run; this schema has no FTS
        // table, so normally there are none to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to rebuild after migrating, since the pre-migrate step dropped no triggers this
      // schema needs.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Runs after a migration: the table must then have exactly these columns (order aside),
        // or opening fails with the expected and found schemas.
        final HashMap<String, TableInfo.Column> _columnsStock = new HashMap<String, TableInfo.Column>(38);
        // Arguments are name, declared type, NOT NULL flag, key position and default value. ticker
        // is the only key column, so it alone has position 1 and every other column 0; each NOT
        // NULL flag matches the CREATE statement above, for example purchasedPrice true and beta
        // false.
        _columnsStock.put("ticker", new TableInfo.Column("ticker", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("lastCompanyInformationUpdateTime", new TableInfo.Column("lastCompanyInformationUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("industry", new TableInfo.Column("industry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("sector", new TableInfo.Column("sector", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("lastLogoUpdateTime", new TableInfo.Column("lastLogoUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("purchasedPrice", new TableInfo.Column("purchasedPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("currentPrice", new TableInfo.Column("currentPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("shares", new TableInfo.Column("shares", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("fractionalShares", new TableInfo.Column("fractionalShares", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("profitAndLoss", new TableInfo.Column("profitAndLoss", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("profitYield", new TableInfo.Column("profitYield", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("lastStatsUpdateTime", new TableInfo.Column("lastStatsUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("employees", new TableInfo.Column("employees", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("marketCapitalization", new TableInfo.Column("marketCapitalization", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("ttmEPS", new TableInfo.Column("ttmEPS", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("dividendExDate", new TableInfo.Column("dividendExDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("dividendPaymentDate", new TableInfo.Column("dividendPaymentDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("nextDividendExDate", new TableInfo.Column("nextDividendExDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("nextEarningDate", new TableInfo.Column("nextEarningDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("beta", new TableInfo.Column("beta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("lastNewsUpdateTime", new TableInfo.Column("lastNewsUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("newsList", new TableInfo.Column("newsList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("ttmDividendAmount", new TableInfo.Column("ttmDividendAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("ttmCurrentDividendYield", new TableInfo.Column("ttmCurrentDividendYield", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("ttmPurchasedDividendYield", new TableInfo.Column("ttmPurchasedDividendYield", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("ttmPayoutRatio", new TableInfo.Column("ttmPayoutRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("peRatio", new TableInfo.Column("peRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("compoundAnnualGrowthRate", new TableInfo.Column("compoundAnnualGrowthRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("lastAnnualGrowthRate", new TableInfo.Column("lastAnnualGrowthRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("lastDividendUpdateTime", new TableInfo.Column("lastDividendUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("dividendInformationList", new TableInfo.Column("dividendInformationList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("lastSplitsUpdateTime", new TableInfo.Column("lastSplitsUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStock.put("splitsList", new TableInfo.Column("splitsList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The entity declares no foreign keys or indices, so both expected sets are empty; they
        // still take part in the comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStock = new TableInfo("stock", _columnsStock, _foreignKeysStock, _indicesStock);
        // Reads the table's real columns, foreign keys and indices from the open file, so a
        // migration that, for example, leaves logo as NOT NULL shows up as a mismatch in the
        // returned message.
        final TableInfo _existingStock = TableInfo.read(_db, "stock");
        if (! _infoStock.equals(_existingStock)) {
          return new RoomOpenHelper.ValidationResult(false, "stock(com.allemex.dividendrising.model.database.stock.StockEntity).\n"
                  + " Expected:\n" + _infoStock + "\n"
                  + " Found:\n" + _existingStock);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
      // The identity hash is derived from the schema and kept in room_master_table; a file whose
      // stored hash matches neither value is refused on open.
    }, "b2b9d573fca01eaa2066e0b0cd3ec971", "3d4b542545d3d5d14417f78ef3fcccfb");
    // The file name and context come from the Room builder's configuration, and the callback ties
    // every open of this file to the RoomOpenHelper above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the framework SQLite helper unless the builder sets another; the file itself
    // is only opened when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Writes to "stock" invalidate the table, and every LiveData of StockDao_Impl then re-queries.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no database views exist here, so the empty maps leave stock as the
    // only name the tracker resolves.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stock");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the delete and VACUUM below can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction through the base class, so when it ends the invalidation
      // tracker sees the change and observers of stock re-query to an empty list.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `stock`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing copies the write-ahead log into the main file so the following VACUUM can
      // actually shrink it; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so if the caller had one open around this call
      // the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StockDao dao() {
    // Fast path without a lock once the DAO exists.
    if (_stockDao != null) {
      return _stockDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check still build only
        // one StockDao_Impl.
        if(_stockDao == null) {
          _stockDao = new StockDao_Impl(this);
        }
        return _stockDao;
      }
    }
  }
}
