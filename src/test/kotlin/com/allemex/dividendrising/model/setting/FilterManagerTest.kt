/*
 * Writes numbers that match no setting into FilterManager's preference file. It then checks that
 * the watchlist reference, the watchlist sorting and the calendar filter each fall back to a
 * default value.
 */
package com.allemex.dividendrising.model.setting

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FilterManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun unknownStoredNumbersFallBackToTheDefaults() {
        // The file name is FilterManager's full class name, and commit() writes synchronously, so
        // the values are stored before the manager reads them.
        context.getSharedPreferences("com.allemex.dividendrising.model.setting.FilterManager", Context.MODE_PRIVATE)
                .edit()
                .putInt(FilterManager.KEY_WATCHLIST_REFERENCE, 11)
                .putInt(FilterManager.KEY_WATCHLIST_SORTING, 2)
                .putInt(FilterManager.KEY_CALENDAR_FILTER, -1)
                .commit()
        val manager = FilterManager(context)
        // The stored 11, 2 and -1 fall back to TICKER, ASCENDING and HOLDING_STOCKS.
        assertEquals(FilterManager.WatchlistReference.TICKER, manager.watchlistReference)
        assertEquals(FilterManager.WatchlistSorting.ASCENDING, manager.watchlistSorting)
        assertEquals(FilterManager.CalenderFilter.HOLDING_STOCKS, manager.calendarFilter)
    }
}
