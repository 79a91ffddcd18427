/*
 * Defines the Room database that holds the single stock table at schema version 4 and hands out
 * one shared instance. Opening an older file runs the registered migrations in sequence, so a
 * version-1 file goes through 1→2, 2→3 and 3→4 before the DAO can use it.
 */
package com.allemex.dividendrising.model.database.stock

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [StockEntity::class], version = 4, exportSchema = false)
abstract class StockDatabase : RoomDatabase() {
    abstract fun dao(): StockDao

    companion object {
        private const val LOG_TAG = "StockDatabase"
        private const val DB_NAME = "stock.db"
        @Volatile
        private var instance: StockDatabase? = null
        const val TABLE_NAME = "stock"

        /**
         * Uses double-checked locking. The unlocked test skips the monitor once the database is
         * built, and the second test inside the lock stops two racing threads from both building
         * one. Only the first caller's context is used.
         */
        fun getInstance(context: Context): StockDatabase {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) instance = Room.databaseBuilder(context, StockDatabase::class.java, DB_NAME)
                            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                            .build()
                }
            }
            return instance!!
        }

        /**
         * Adds fractionalShares, copies each row's integer shares into it, then sets shares to 0.
         * For example, shares 5 becomes fractionalShares 5.0 with shares 0.
         */
        private val MIGRATION_1_2 = object: Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d(LOG_TAG, "MIGRATION_1_2")
                database.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN fractionalShares REAL NOT NULL DEFAULT 0.0")
                // The ALTER must run first because the loop writes to the new column.
                val c = database.query("SELECT * FROM $TABLE_NAME")
                while (c.moveToNext()) {
                    val ticker = c.getString(c.getColumnIndexOrThrow("ticker"))
                    val oldShare = c.getLong(c.getColumnIndexOrThrow("shares")).toDouble()
                    database.execSQL("UPDATE $TABLE_NAME SET fractionalShares = ? WHERE ticker = ?", arrayOf<Any?>(oldShare, ticker))
                    database.execSQL("UPDATE $TABLE_NAME SET shares = 0 WHERE ticker = ?", arrayOf<Any?>(ticker))
                    Log.d(LOG_TAG, "$ticker: oldShare=$oldShare")
                }
                c.close()
            }
        }

        /**
         * Both new columns have a default or allow null, so existing rows need no backfill.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d(LOG_TAG, "MIGRATION_2_3")
                database.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN lastSplitsUpdateTime INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN splitsList TEXT")
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d(LOG_TAG, "MIGRATION_3_4")
                database.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN compoundAnnualGrowthRate REAL")
                database.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN lastAnnualGrowthRate REAL")
            }
        }
    }
}
