/*
 * Holds one dividend's ex and pay dates as year, month and day fields plus an amount and
 * frequency, and builds a new date object on each call.
 */
package com.allemex.dividendrising.model.unit

import com.allemex.dividendrising.analyzer.dividend.DividendFrequency
import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.model.setting.PreferenceManager
import java.io.Serializable

data class UnitDividend(var exYear: Int, var exMonth: Int, var exDay: Int,
                        var payYear: Int, var payMonth: Int, var payDay: Int,
                        var amount: Double,
                        var frequency: DividendFrequency) : Serializable {
    /**
     * Reads the PreferenceManager companion caches, not an instance, so results follow the latest
     * settings; with tax on and a ratio of 0.85, an amount of 2.0 gives 1.7.
     */
    fun taxedAmount() : Double{
        return if (PreferenceManager.CACHE_CALCULATE_TAX)
            amount * PreferenceManager.CACHE_CURRENT_AFTER_TAX_INCOME_RATIO
        else
            amount
    }

    fun exDate() : BaseDate {
        return BaseDate(exYear, exMonth, exDay)
    }

    fun payDate() : BaseDate {
        return BaseDate(payYear, payMonth, payDay)
    }
}
