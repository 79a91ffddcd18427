/*
 * Tests how PreferenceManager handles the tax settings. Saving them changes a cached after-tax
 * ratio that UnitDividend and StockEntity read for their taxed figures. Building a manager over a
 * stored tax rate outside 0 to 1 resets it to DEFAULT_TAX, both in memory and in the file, and
 * shows a toast only when tax calculation is on. Raw values are written straight into the
 * "PREFERENCE" file the manager reads, to simulate earlier stored state.
 */
package com.allemex.dividendrising.model.setting

import android.content.Context
import com.allemex.dividendrising.R
import com.allemex.dividendrising.analyzer.dividend.DividendFrequency
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.unit.UnitDividend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PreferenceManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

    @Test
    fun taxedFiguresFollowTheCachedTaxSettings() {
        val manager = PreferenceManager(context)
        val dividend = UnitDividend(2024, 0, 1, 2024, 0, 15, 2.0, DividendFrequency.QUARTERLY)
        val stock = StockEntity("TEST", ttmDividendAmount = 4.0, ttmCurrentDividendYield = 0.05, fractionalShares = 10.0)
        // Tax is not switched on yet in this test's fresh preferences, so the amount is untaxed.
        assertEquals(2.0, dividend.taxedAmount(), 0.0)

        manager.saveCalculateTax(true)
        manager.saveCurrentTax(0.3f)
        // With a 30% tax the ratio is 0.7. The dividend 2.0 becomes 1.4, the TTM amount 4.0
        // becomes 2.8, or 28 over 10 shares, and the yield 0.05 becomes 0.035.
        val ratio = 1f - 0.3f
        assertEquals(2.0 * ratio, dividend.taxedAmount(), 1e-9)
        assertEquals(4.0 * ratio, stock.taxedTtmDividendAmount(), 1e-9)
        assertEquals(4.0 * ratio * 10.0, stock.totalTaxedTtmDividendAmount(), 1e-9)
        assertEquals(0.05 * ratio, stock.taxedTtmCurrentDividendYield(), 1e-9)
    }

    @Test
    fun storedTaxOutsideZeroToOneIsResetAndToldOnlyWhenTaxIsOn() {
        // Runs all four combinations of tax on or off with a rate above 1 or below 0.
        for (calculate in listOf(true, false)) {
            for (bad in listOf(1.5f, -0.1f)) {
                // Clearing the toasts makes getLatestToast reflect only this manager's
                // construction.
                ShadowToast.reset()
                prefs.edit().putBoolean("CALCULATE_TAX", calculate).putFloat("CURRENT_TAX", bad).commit()
                val manager = PreferenceManager(context)
                // Construction alone replaces the bad rate: in the field, in the stored file, and
                // in the cached ratio 1 minus DEFAULT_TAX.
                assertEquals(PreferenceManager.DEFAULT_TAX, manager.currentTax, 0f)
                assertEquals(PreferenceManager.DEFAULT_TAX, prefs.getFloat("CURRENT_TAX", 0f), 0f)
                assertEquals(1f - PreferenceManager.DEFAULT_TAX, PreferenceManager.CACHE_CURRENT_AFTER_TAX_INCOME_RATIO, 1e-6f)
                if (calculate) {
                    assertEquals(context.getString(R.string.tax_rate_bug_fix_notification), ShadowToast.getTextOfLatestToast())
                } else {
                    assertNull(ShadowToast.getLatestToast())
                }
            }
        }

        // the ends of the range are kept
        for (edge in listOf(0f, 1f)) {
            ShadowToast.reset()
            prefs.edit().putBoolean("CALCULATE_TAX", true).putFloat("CURRENT_TAX", edge).commit()
            // A rate of 0 gives a ratio of 1 and a rate of 1 gives 0, with no reset toast.
            assertEquals(edge, PreferenceManager(context).currentTax, 0f)
            assertEquals(1f - edge, PreferenceManager.CACHE_CURRENT_AFTER_TAX_INCOME_RATIO, 0f)
            assertNull(ShadowToast.getLatestToast())
        }
    }
}
