/*
 * Fills a panel of a stock's valuation and dividend figures from a StockEntity and today's date.
 * update writes price, market cap, beta, EPS, P/E, dividend per share, yield, next earnings and
 * payout ratio, then calls calculateDividendGrowth for the two growth rates. A missing value, or a
 * zero in the dividend, yield and payout fields, shows "-". The payout ratio and growth rates are
 * coloured with the theme's positive and negative colours from preferenceManager or the base text
 * colour. Every branch for these coloured fields sets both text and colour, so a reused view never
 * keeps the colour left by an earlier stock.
 */
package com.allemex.dividendrising.ui.view.information.watchingstockoverview

import android.content.Context
import android.util.AttributeSet
import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RNumber
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.base.ui.BaseView
import com.allemex.dividendrising.databinding.ViewWatchingStockOverviewBinding
import com.allemex.dividendrising.model.database.stock.StockEntity

class WatchingStockOverviewView : BaseView<ViewWatchingStockOverviewBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    override fun getLayoutId(): Int = R.layout.view_watching_stock_overview

    override fun onCreateView() {

    }


    fun update(stock: StockEntity, today: BaseDate) {
        // Colours are resolved on each call, so a theme change shows up on the next update.
        val colorPositive = context.getColor(preferenceManager.colorTheme.positive)
        val colorNegative = context.getColor(preferenceManager.colorTheme.negative)
        val colorBase = context.getColor(R.color.colorText)

        binding.stockInformationCurrentPrice.text = "$ " + RString.doubleToText(stock.currentPrice)
        // Market cap appears twice: as a formatted number, then as text from capToText in the
        // language of the first configured locale.
        binding.stockInformationMarketCap.text = "$ " + RString.format(stock.marketCapitalization, 1, true, false) + " = " + RString.capToText(stock.marketCapitalization, resources.configuration.locales[0].language)
        binding.stockInformationBeta.text = if (stock.beta != null) RString.doubleToText(stock.beta!!) else "-";
        binding.stockInformationEps.text = "$ " + RString.doubleToText(stock.ttmEPS)
        binding.stockInformationPer.text = RString.doubleToText(stock.peRatio)

        // The amount is computed twice, and only an exact 0.0 shows "-".
        if(stock.taxedTtmDividendAmount() != 0.0){
            binding.stockInformationDps.text = "$ " + RNumber.cutOff(stock.taxedTtmDividendAmount(), 4)
        }else{
            binding.stockInformationDps.setText("-")
        }

        // The yield is a fraction, so 0.035 becomes 3.5 before formatting and the " %" suffix.
        if(stock.taxedTtmCurrentDividendYield() != 0.0){
            binding.stockInformationCurrentYield.text = RString.doubleToText(stock.taxedTtmCurrentDividendYield() * 100) + " %";
        }else{
            binding.stockInformationCurrentYield.text = "-"
        }

        // A date is shown only when it passes isAfterTarget against today with the flag set to
        // true. A failing date shows "-", as does a missing one.
        val nextEarningDate = stock.nextEarningBaseDate()
        if (nextEarningDate != null) {
            if(nextEarningDate.isAfterTarget(today, true)){
                binding.stockInformationNextEarnings.text = nextEarningDate.toString()
            }else{
                binding.stockInformationNextEarnings.text = "-"
            }
        } else {
            binding.stockInformationNextEarnings.text = "-"
        }

        // A payout ratio of exactly 0.0 shows "-" in the base colour. Otherwise it is a fraction, so
        // 0.6 shows "60 %" in the base colour and 1.2 shows "120 %" flagged.
        if (stock.ttmPayoutRatio != 0.0){
            binding.stockInformationPayoutRatio.text = RString.doubleToText(stock.ttmPayoutRatio * 100) + " %"
            // Ratios outside 0..100 % are flagged, below 50 % counts as healthy
            if(stock.ttmPayoutRatio < 0 || stock.ttmPayoutRatio > 1.0){
                binding.stockInformationPayoutRatio.setTextColor(colorNegative)
            }else if(stock.ttmPayoutRatio < 0.5){
                binding.stockInformationPayoutRatio.setTextColor(colorPositive)
            }else{
                binding.stockInformationPayoutRatio.setTextColor(colorBase)
            }
        }else{
            binding.stockInformationPayoutRatio.text = "-"
            binding.stockInformationPayoutRatio.setTextColor(colorBase)
        }

        // Growth rates go through their own method, which repeats the colour lookup.
        calculateDividendGrowth(stock)
    }


    /**
     * Shows compoundAnnualGrowthRate and lastAnnualGrowthRate as stored on the entity; nothing is
     * calculated here. Each rate is a fraction shown as a percentage. For example, 0.07 shows 7 in
     * the positive colour, -0.02 shows -2 in the negative colour, exactly 0.0 uses the base
     * colour, and null shows "-" in the base colour.
     */
    private fun calculateDividendGrowth(stock: StockEntity){
        val colorPositive = context.getColor(preferenceManager.colorTheme.positive)
        val colorNegative = context.getColor(preferenceManager.colorTheme.negative)
        val colorBase = context.getColor(R.color.colorText)

        val averageGrowth = stock.compoundAnnualGrowthRate
        if (averageGrowth != null) {
            binding.stockInformationAverageDividendGrowth.text = RString.doubleToText(averageGrowth * 100) + " %"
            if (averageGrowth > 0.0) {
                binding.stockInformationAverageDividendGrowth.setTextColor(colorPositive)
            } else if (averageGrowth < 0.0) {
                binding.stockInformationAverageDividendGrowth.setTextColor(colorNegative)
            } else {
                binding.stockInformationAverageDividendGrowth.setTextColor(colorBase)
            }
        } else {
            binding.stockInformationAverageDividendGrowth.text = "-"
            binding.stockInformationAverageDividendGrowth.setTextColor(colorBase)
        }

        // The previous year's growth follows the same sign-to-colour rule as the average.
        val lastGrowth = stock.lastAnnualGrowthRate
        if (lastGrowth != null) {
            binding.stockInformationPreviousDividendGrowth.text = RString.doubleToText(lastGrowth * 100) + " %"
            if (lastGrowth > 0.0) {
                binding.stockInformationPreviousDividendGrowth.setTextColor(colorPositive)
            } else if (lastGrowth < 0.0) {
                binding.stockInformationPreviousDividendGrowth.setTextColor(colorNegative)
            } else {
                binding.stockInformationPreviousDividendGrowth.setTextColor(colorBase)
            }
        } else {
            binding.stockInformationPreviousDividendGrowth.text = "-"
            binding.stockInformationPreviousDividendGrowth.setTextColor(colorBase)
        }
    }
}
