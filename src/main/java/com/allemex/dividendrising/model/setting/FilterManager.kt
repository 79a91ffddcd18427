/*
 * Persists four settings as ints in a private SharedPreferences file and keeps an in-memory copy
 * of each: watchlist reference, watchlist sorting, calendar filter and a dividend analyzer
 * version. The init block loads every stored int once and turns codes back into enum entries
 * through each enum's find, which falls back to a default for missing or unknown codes. The
 * read-only properties return the in-memory copy without touching preferences. Each save method
 * writes only when the value changes and then updates that copy.
 */
package com.allemex.dividendrising.model.setting

import android.content.Context

import com.allemex.dividendrising._util.annotations.TypeClass

class FilterManager(context: Context) {

    companion object {
        /**
         * Name of the preferences file; changing it would leave settings already stored under the
         * old name unread.
         */
        private const val FILE = "com.allemex.dividendrising.model.setting.FilterManager"
        const val KEY_WATCHLIST_REFERENCE = "WATCHLIST_REFERENCE"
        const val KEY_WATCHLIST_SORTING = "WATCHLIST_SORTING"
        const val KEY_CALENDAR_FILTER = "CALENDAR_FILTER"
        const val KEY_DIVIDEND_ANALYZER = "DIVIDEND_ANALYZER"
    }

    /**
     * Must stay declared above the init block, which reads from it during construction.
     */
    private val prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * Placeholder until the init block replaces it with the stored value or the same default.
     */
    private var watchlistReferenceWritable = WatchlistReference.TICKER
    val watchlistReference: WatchlistReference
        get() = watchlistReferenceWritable
    /**
     * Returns true only when the reference differed and was written. apply() queues the disk write
     * asynchronously, while the new value is in memory at once. Saving TICKER while TICKER is
     * current writes nothing and returns false.
     */
    fun saveWatchlistReference(reference: WatchlistReference): Boolean {
        if (watchlistReference != reference) {
            prefs.edit().also {
                it.putInt(KEY_WATCHLIST_REFERENCE, reference.value)
                it.apply()
            }
            watchlistReferenceWritable = reference
            return true
        }
        return false
    }

    private var watchlistSortingWritable = WatchlistSorting.ASCENDING
    val watchlistSorting: WatchlistSorting
        get() = watchlistSortingWritable
    /**
     * Same pattern: switching from ASCENDING to DESCENDING stores 0 under WATCHLIST_SORTING and
     * returns true, and a repeated call returns false without writing.
     */
    fun saveWatchlistSorting(sorting: WatchlistSorting): Boolean {
        if (watchlistSorting != sorting) {
            prefs.edit().also {
                it.putInt(KEY_WATCHLIST_SORTING, sorting.value)
                it.apply()
            }
            watchlistSortingWritable = sorting
            return true
        }
        return false
    }

    private var calendarFilterWritable = CalenderFilter.HOLDING_STOCKS
    val calendarFilter: CalenderFilter
        get() = calendarFilterWritable
    fun saveCalendarFilter(filter: CalenderFilter): Boolean {
        if (calendarFilter != filter) {
            prefs.edit().also {
                it.putInt(KEY_CALENDAR_FILTER, filter.value)
                it.apply()
            }
            calendarFilterWritable = filter
            return true
        }
        return false
    }

    /**
     * Has no initializer; the init block below supplies it, and it is 0 when nothing has been
     * stored.
     */
    private var dividendAnalyzerVersionWritable: Int
    val dividendAnalyzerVersion: Int
        get() = dividendAnalyzerVersionWritable
    fun saveDividendAnalyzerVersion(version: Int): Boolean {
        if (dividendAnalyzerVersion != version) {
            prefs.edit().also {
                it.putInt(KEY_DIVIDEND_ANALYZER, version)
                it.apply()
            }
            dividendAnalyzerVersionWritable = version
            return true
        }
        return false
    }

    /**
     * Runs after the property initializers above, so these loaded values overwrite the hardcoded
     * defaults.
     */
    init {
        watchlistSortingWritable = WatchlistSorting.find(prefs.getInt(KEY_WATCHLIST_SORTING, WatchlistSorting.ASCENDING.value))
        watchlistReferenceWritable = WatchlistReference.find(prefs.getInt(KEY_WATCHLIST_REFERENCE, WatchlistReference.TICKER.value))
        calendarFilterWritable = CalenderFilter.find(prefs.getInt(KEY_CALENDAR_FILTER, CalenderFilter.HOLDING_STOCKS.value))
        dividendAnalyzerVersionWritable = prefs.getInt(KEY_DIVIDEND_ANALYZER, 0)
    }

    /**
     * The int values are what gets persisted, so renumbering an entry would remap settings already
     * saved.
     */
    @TypeClass
    enum class WatchlistReference(val value: Int) {
        TICKER(0),
        TOTAL_VALUE(1),
        PROFIT_AMOUNT(2),
        PROFIT_YIELD(3),
        CURRENT_YIELD(4),
        PURCHASED_YIELD(5),
        PAYOUT_RATIO(6),
        PER(7),
        CAGR(8),
        LGR(9),
        MARKET_CAP(10);
        companion object {
            /**
             * Maps a stored code back to its entry; any code outside 0..10, such as 11, yields
             * TICKER.
             */
            fun find(value: Int) = when (value) {
                0 -> TICKER
                1 -> TOTAL_VALUE
                2 -> PROFIT_AMOUNT
                3 -> PROFIT_YIELD
                4 -> CURRENT_YIELD
                5 -> PURCHASED_YIELD
                6 -> PAYOUT_RATIO
                7 -> PER
                8 -> CAGR
                9 -> LGR
                10 -> MARKET_CAP
                else -> TICKER
            }
        }
    }

    @TypeClass
    enum class WatchlistSorting(val value: Int) {
        DESCENDING(0),
        ASCENDING(1);
        companion object {
            /**
             * Unknown codes fall back to ASCENDING, matching the default used when nothing is
             * stored, even though ASCENDING's code is 1 rather than 0.
             */
            fun find(value: Int) = when (value) {
                0 -> DESCENDING
                1 -> ASCENDING
                else -> ASCENDING
            }
        }
    }

    @TypeClass
    enum class CalenderFilter(val value: Int) {
        HOLDING_STOCKS(0),
        WATCHING_STOCKS(1),
        ALL_STOCKS(2);
        companion object {
            /**
             * Codes other than 0, 1 or 2 yield HOLDING_STOCKS, the same entry as the initial
             * default.
             */
            fun find(value: Int) = when (value) {
                0 -> HOLDING_STOCKS
                1 -> WATCHING_STOCKS
                2 -> ALL_STOCKS
                else -> HOLDING_STOCKS
            }
        }
    }
}
