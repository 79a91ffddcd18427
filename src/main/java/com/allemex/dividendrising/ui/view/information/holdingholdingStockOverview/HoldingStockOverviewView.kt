/*
 * Fills a holding's overview panel from a StockEntity: prices, market cap, beta, purchase data,
 * profit, shares, earnings, dividends, payout ratio and dividend growth. update writes each text
 * field and shows "-" where a value is null or zero, or where the earnings date fails the date
 * check. It colors fields using the positive and negative colors of preferenceManager.colorTheme,
 * falling back to colorText. It finishes by calling calculateDividendGrowth, which treats the two
 * growth rates the same way.
 */
package com.allemex.dividendrising.ui.view.information.holdingholdingStockOverview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RNumber
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.base.ui.BaseView
import com.allemex.dividendrising.databinding.ViewHoldingStockOverviewBinding
import com.allemex.dividendrising.model.database.stock.StockEntity

class HoldingStockOverviewView : BaseView<ViewHoldingStockOverviewBinding> {
    override fun getLayoutId(): Int = R.layout.view_holding_stock_overview

    override fun onCreateView() {

    }

    /**
     * These forward to BaseView so the view can be created in code or inflated from XML with any
     * style arguments.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Theme colors are looked up on each call, so a changed colorTheme takes effect on the next
     * update; percentages are held as fractions and multiplied by 100 before formatting.
     */
    @SuppressLint("SetTextI18n")
    fun update(stock: StockEntity, today: BaseDate) {
        val colorPositive = context.getColor(preferenceManager.colorTheme.positive)
        val colorNegative = context.getColor(preferenceManager.colorTheme.negative)
        val colorDefault = context.getColor(R.color.colorText)

        binding.holdingStockOverviewCurrentPrice.text = "$ ${RString.doubleToText(stock.currentPrice)}"
        // Market cap shows both a formatted number and the wording RString.capToText returns for
        // the first locale's language.
        binding.holdingStockOverviewMarketCap.text =
            "$ ${RString.format(stock.marketCapitalization, 1, true, false)} = ${RString.capToText(
                stock.marketCapitalization,
                resources.configuration.locales[0].language
            )}"
        binding.holdingStockOverviewBeta.text = stock.beta?.let{ RString.doubleToText(it) } ?: "-"
        binding.holdingStockOverviewPurchasedPrice.text = "$ ${RString.doubleToText(stock.purchasedPrice)}"
        binding.holdingStockOverviewProfitYield.text = "${RString.doubleToText(stock.profitYield * 100)} %"
        // Profit and loss and total value are per-share figures scaled by fractionalShares, e.g.
        // 2.0 times 3.5 shares gives 7.0.
        binding.holdingStockOverviewProfitAndLoss.text = "$ ${RString.doubleToText(stock.profitAndLoss * stock.fractionalShares)}"
        binding.holdingStockOverviewTotalValue.text = "$ ${RString.doubleToText(stock.currentPrice * stock.fractionalShares)}"
        binding.holdingStockOverviewShares.text = RString.sharesToText(stock.fractionalShares)

        // At exactly zero these four views get the default color.
        if (stock.profitAndLoss > 0.0) {
            // The sign of profitAndLoss alone decides the color, so current price and total value
            // take the holding's gain or loss color.
            binding.holdingStockOverviewCurrentPrice.setTextColor(colorPositive)
            binding.holdingStockOverviewProfitAndLoss.setTextColor(colorPositive)
            binding.holdingStockOverviewProfitYield.setTextColor(colorPositive)
            binding.holdingStockOverviewTotalValue.setTextColor(colorPositive)
        } else if (stock.profitAndLoss < 0.0) {
            binding.holdingStockOverviewCurrentPrice.setTextColor(colorNegative)
            binding.holdingStockOverviewProfitAndLoss.setTextColor(colorNegative)
            binding.holdingStockOverviewProfitYield.setTextColor(colorNegative)
            binding.holdingStockOverviewTotalValue.setTextColor(colorNegative)
        } else {
            binding.holdingStockOverviewCurrentPrice.setTextColor(colorDefault)
            binding.holdingStockOverviewProfitAndLoss.setTextColor(colorDefault)
            binding.holdingStockOverviewProfitYield.setTextColor(colorDefault)
            binding.holdingStockOverviewTotalValue.setTextColor(colorDefault)
        }

        binding.holdingStockOverviewEps.text = "$ ${RString.doubleToText(stock.ttmEPS)}"
        binding.holdingStockOverviewPer.text = RString.doubleToText(stock.peRatio)

        // A zero taxed TTM dividend shows "-" for both fields; otherwise the total is the
        // per-share amount times shares, e.g. 0.5 × 10 = 5.0, passed to RNumber.cutOff with 4.
        if (stock.taxedTtmDividendAmount() != 0.0) {
            binding.holdingStockOverviewTotalDividends.text = "$ ${RNumber.cutOff(stock.taxedTtmDividendAmount() * stock.fractionalShares, 4)}"
            binding.holdingStockOverviewDps.text = "$ ${RNumber.cutOff(stock.taxedTtmDividendAmount(), 4)}"
        } else {
            binding.holdingStockOverviewTotalDividends.text = "-"
            binding.holdingStockOverviewDps.text = "-"
        }

        // A zero yield likewise shows "-" instead of 0 %.
        if (stock.taxedTtmCurrentDividendYield() != 0.0) {
            binding.holdingStockOverviewCurrentYield.text = "${RString.doubleToText(stock.taxedTtmCurrentDividendYield() * 100)} %"
        } else {
            binding.holdingStockOverviewCurrentYield.text = "-"
        }

        // The date is shown only if it exists and isAfterTarget(today, true) holds; a null date or
        // one that fails the check shows "-".
        val nextEarning = stock.nextEarningBaseDate()
        if (nextEarning != null) {
            if (nextEarning.isAfterTarget(today, true)){
                binding.holdingStockOverviewNextEarnings.text = nextEarning.toString()
            } else {
                binding.holdingStockOverviewNextEarnings.text = "-"
            }
        } else {
            binding.holdingStockOverviewNextEarnings.text = "-"
        }

        // Zero is treated as no data and shows in the default color.
        if (stock.ttmPayoutRatio == 0.0) {
            binding.holdingStockOverviewPayoutRatio.text = "-"
            binding.holdingStockOverviewPayoutRatio.setTextColor(colorDefault)
        } else {
            binding.holdingStockOverviewPayoutRatio.text = "${RString.doubleToText(stock.ttmPayoutRatio * 100)} %"

            // Ratios below zero or above 1.0 get the negative color, under 0.5 the positive one,
            // and 0.5 to 1.0 the default; e.g. 0.3 is positive, 0.8 default and 1.2 negative.
            if (stock.ttmPayoutRatio < 0.0 || stock.ttmPayoutRatio > 1.0) {
                binding.holdingStockOverviewPayoutRatio.setTextColor(colorNegative)
            } else {
                if (stock.ttmPayoutRatio < 0.5) {
                    binding.holdingStockOverviewPayoutRatio.setTextColor(colorPositive)
                } else {
                    binding.holdingStockOverviewPayoutRatio.setTextColor(colorDefault)
                }
            }
        }

        // Purchased yield is shown even when zero, unlike current yield.
        binding.holdingStockOverviewPurchasedYield.text = "${RString.doubleToText(stock.taxedTtmPurchasedDividendYield() * 100)} %"

        calculateDividendGrowth(stock)
    }

    /**
     * Resolves the theme colors again rather than receiving them from update. Both the compound
     * annual and the last annual growth rate follow one rule: null shows "-" in the default color;
     * otherwise the fraction is shown times 100 and colored by sign, e.g. 0.05 shows 5 in the
     * positive color.
     */
    private fun calculateDividendGrowth(stock: StockEntity) {
        val colorPositive = context.getColor(preferenceManager.colorTheme.positive)
        val colorNegative = context.getColor(preferenceManager.colorTheme.negative)
        val colorDefault = context.getColor(R.color.colorText)
        val growthRate = stock.compoundAnnualGrowthRate

        if (growthRate == null) {
            binding.holdingStockOverviewAverageDividendGrowth.text = "-"
            binding.holdingStockOverviewAverageDividendGrowth.setTextColor(colorDefault)
        } else {
            binding.holdingStockOverviewAverageDividendGrowth.text = "${RString.doubleToText(growthRate * 100)} %"

            // Exactly zero falls through to the default color.
            if (growthRate > 0) {
                binding.holdingStockOverviewAverageDividendGrowth.setTextColor(colorPositive)
            } else if (growthRate < 0) {
                binding.holdingStockOverviewAverageDividendGrowth.setTextColor(colorNegative)
            } else {
                binding.holdingStockOverviewAverageDividendGrowth.setTextColor(colorDefault)
            }
        }

        // lastAnnualGrowthRate gets the same null, scaling and sign handling as the compound rate.
        val previousGrowthRate = stock.lastAnnualGrowthRate

        if (previousGrowthRate == null) {
            binding.holdingStockOverviewPreviousDividendGrowth.text = "-"
            binding.holdingStockOverviewPreviousDividendGrowth.setTextColor(colorDefault)
        } else {
            binding.holdingStockOverviewPreviousDividendGrowth.text = "${RString.doubleToText(previousGrowthRate * 100)} %"

            if (previousGrowthRate > 0) {
                binding.holdingStockOverviewPreviousDividendGrowth.setTextColor(colorPositive)
            } else if (previousGrowthRate < 0) {
                binding.holdingStockOverviewPreviousDividendGrowth.setTextColor(colorNegative)
            } else {
                binding.holdingStockOverviewPreviousDividendGrowth.setTextColor(colorDefault)
            }
        }
    }
}
