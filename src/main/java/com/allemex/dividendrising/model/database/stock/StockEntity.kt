/*
 * Defines the Room row that holds one tracked stock, keyed by its ticker, along with company
 * details, holdings, price stats, news, dividend history and splits. Each group of fields has its
 * own last-update timestamp, which starts at 0 until that group is first filled. The helper
 * methods derive after-tax dividend figures from the stored pre-tax values. They read the tax
 * switch and ratio from PreferenceManager's cached values on every call.
 */
package com.allemex.dividendrising.model.database.stock

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.allemex.dividendrising.analyzer.dividend.DividendInformation
import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.model.database.stock.converter.ConverterDividendInformation
import com.allemex.dividendrising.model.database.stock.converter.ConverterNews
import com.allemex.dividendrising.model.database.stock.converter.ConverterSplits
import com.allemex.dividendrising.model.setting.PreferenceManager
import com.allemex.dividendrising.model.unit.UnitNews
import com.allemex.dividendrising.model.unit.UnitSplit
import java.io.Serializable

/**
 * Because ticker is the primary key, each ticker has at most one row. The three type converters
 * let Room persist the list fields newsList, dividendInformationList and splitsList. Serializable
 * lets a whole entity be passed as one object.
 */
@Entity(tableName = StockDatabase.TABLE_NAME)
@TypeConverters(ConverterNews::class, ConverterDividendInformation::class, ConverterSplits::class)
data class StockEntity(
    // Static information
    // Basic infomration
    @field:PrimaryKey
    val ticker :String,
    val creationTime: Long = System.currentTimeMillis(),

    // Category information
    var lastCompanyInformationUpdateTime : Long = 0,
    var website : String? = null,
    var industry : String? = null,
    var sector : String? = null,

    // Unit information
    // Logo Information
    var lastLogoUpdateTime : Long = 0,
    var logo : String? = null,



    // Dynamic information
    //Stock information
    var purchasedPrice : Double = 0.0,
    var currentPrice : Double = 0.0,
    var shares : Long = 0L,
    var fractionalShares : Double = 0.0,
    var profitAndLoss : Double = 0.0,
    var profitYield : Double = 0.0,

    // Unit information
    // Stats information
    var lastStatsUpdateTime : Long = 0,
    var companyName : String = "-",
    var employees : Long = 0,
    var marketCapitalization : Long = 0,
    var ttmEPS : Double = 0.0,
    var dividendExDate : Long? = null,
    var dividendPaymentDate : Long? = null,
    var nextDividendExDate : Long? = null,
    var nextEarningDate : Long? = null,
    var beta: Double? = null,

    // news information
    var lastNewsUpdateTime : Long = 0,
    var newsList: List<UnitNews>? = null,

    // Calculated information
    // Dividend calculation information
    // Unit information - last dividend (ttm)
    var ttmDividendAmount: Double = 0.0,
    var ttmCurrentDividendYield: Double = 0.0,
    var ttmPurchasedDividendYield: Double = 0.0,
    var ttmPayoutRatio: Double = 0.0,

    // Unit information - pe ratio (ttm)
    var peRatio: Double = 0.0,

    var compoundAnnualGrowthRate: Double? = null,
    var lastAnnualGrowthRate: Double? = null,

    // User Editable information
    // unit information - Memo
    var memo: String = "",

    // Historical information
    // Unit for dividend information
    var lastDividendUpdateTime: Long = 0,
    var dividendInformationList : List<DividendInformation>? = null,

    // Historical information
    // Unit for splits information
    var lastSplitsUpdateTime: Long = 0,
    var splitsList : List<UnitSplit>? = null

) : Serializable {

    /**
     * 次回決算日をBaseDateで返す
     */
    fun nextEarningBaseDate() : BaseDate? = BaseDate.convertLongToBaseDate(nextEarningDate)

    /**
     * 税引後の株合計年間配当額(TTM)
     */
    fun totalTaxedTtmDividendAmount() = taxedTtmDividendAmount() * fractionalShares

    /**
     * 税引後の12か月の1株あたり配当額(TTM)
     */
    fun taxedTtmDividendAmount() = if (PreferenceManager.CACHE_CALCULATE_TAX) {
        // With tax on, the stored pre-tax amount is scaled by the cached ratio, so 2.0 with a
        // ratio of 0.8 gives 1.6. totalTaxedTtmDividendAmount multiplies this result by
        // fractionalShares only, so 10.0 fractional shares gives 16.0.
        ttmDividendAmount * PreferenceManager.CACHE_CURRENT_AFTER_TAX_INCOME_RATIO
    } else {
        // With tax off, the stored value is returned unchanged and the ratio is not read.
        ttmDividendAmount
    }

    /**
     * 税引後の現在の配当利回り(TTM)
     */
    fun taxedTtmCurrentDividendYield() = if (PreferenceManager.CACHE_CALCULATE_TAX) {
        // The same cached ratio scales the yield, so 4.0 with a ratio of 0.8 gives 3.2. The stored
        // field is never modified, so toggling the setting changes results immediately.
        ttmCurrentDividendYield * PreferenceManager.CACHE_CURRENT_AFTER_TAX_INCOME_RATIO
    } else {
        ttmCurrentDividendYield
    }

    /**
     * 税引後の購入時の12か月の配当利回り(TTM)
     */
    fun taxedTtmPurchasedDividendYield() = if (PreferenceManager.CACHE_CALCULATE_TAX) {
        // This applies the same scaling to the yield based on the purchase price rather than the
        // current price.
        ttmPurchasedDividendYield * PreferenceManager.CACHE_CURRENT_AFTER_TAX_INCOME_RATIO
    } else {
        ttmPurchasedDividendYield
    }
}
