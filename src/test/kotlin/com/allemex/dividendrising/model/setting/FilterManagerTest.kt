package com.allemex.dividendrising.model.setting

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FilterManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun everyChoiceIsSavedOnChangeOnlyAndReadBack() {
        val manager = FilterManager(context)
        assertEquals(FilterManager.WatchlistReference.TICKER, manager.watchlistReference)
        assertEquals(FilterManager.WatchlistSorting.ASCENDING, manager.watchlistSorting)
        assertEquals(FilterManager.CalenderFilter.HOLDING_STOCKS, manager.calendarFilter)
        assertEquals(0, manager.dividendAnalyzerVersion)

        assertFalse(manager.saveWatchlistReference(FilterManager.WatchlistReference.TICKER))
        assertFalse(manager.saveWatchlistSorting(FilterManager.WatchlistSorting.ASCENDING))
        assertFalse(manager.saveCalendarFilter(FilterManager.CalenderFilter.HOLDING_STOCKS))
        assertFalse(manager.saveDividendAnalyzerVersion(0))

        // every stored number maps back to its own value
        for (reference in FilterManager.WatchlistReference.values().reversed()) {
            assertTrue(manager.saveWatchlistReference(reference))
            assertEquals(reference, FilterManager(context).watchlistReference)
        }
        for (sorting in FilterManager.WatchlistSorting.values()) {
            assertTrue(manager.saveWatchlistSorting(sorting))
            assertEquals(sorting, FilterManager(context).watchlistSorting)
        }
        for (filter in FilterManager.CalenderFilter.values().reversed()) {
            assertTrue(manager.saveCalendarFilter(filter))
            assertEquals(filter, manager.calendarFilter)
            assertEquals(filter, FilterManager(context).calendarFilter)
        }
        assertTrue(manager.saveDividendAnalyzerVersion(14))
        assertEquals(14, manager.dividendAnalyzerVersion)
        assertEquals(14, FilterManager(context).dividendAnalyzerVersion)
    }

    @Test
    fun unknownStoredNumbersFallBackToTheDefaults() {
        context.getSharedPreferences("com.allemex.dividendrising.model.setting.FilterManager", Context.MODE_PRIVATE)
                .edit()
                .putInt(FilterManager.KEY_WATCHLIST_REFERENCE, 11)
                .putInt(FilterManager.KEY_WATCHLIST_SORTING, 2)
                .putInt(FilterManager.KEY_CALENDAR_FILTER, -1)
                .commit()
        val manager = FilterManager(context)
        assertEquals(FilterManager.WatchlistReference.TICKER, manager.watchlistReference)
        assertEquals(FilterManager.WatchlistSorting.ASCENDING, manager.watchlistSorting)
        assertEquals(FilterManager.CalenderFilter.HOLDING_STOCKS, manager.calendarFilter)
    }
}
