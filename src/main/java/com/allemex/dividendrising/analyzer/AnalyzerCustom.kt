/*
 * Computes per-stock metrics in place on a StockEntity from the injected NewYorkCalendar's current
 * year and month. analyze sums trailing-twelve-month dividends from the first five dividend
 * information entries, derives profit, yields, payout and P/E ratios through RNumber.divide, then
 * calls calculateDividendGrowth. That helper reads the payment frequency from the sixth entry and
 * copies the matching growth fields into the stock.
 */
package com.allemex.dividendrising.analyzer

import com.allemex.dividendrising._util.RNumber
import com.allemex.dividendrising.analyzer.dividend.DividendFrequency
import com.allemex.dividendrising.base.NewYorkCalendar
import com.allemex.dividendrising.model.database.stock.StockEntity

class AnalyzerCustom(private val calendar: NewYorkCalendar) {

    fun analyze(stock: StockEntity) {
        val year : Int = calendar.y
        val month : Int = calendar.m
        var dividendAmount = 0.0

        if(stock.dividendInformationList != null) {
            // Indexes 0 through 4 are read directly, so a non-null list must hold at least five
            // entries.
            for(i in 0..4) {
                for(dividend in stock.dividendInformationList!![i].dividendHistory) {
                    // Trailing-twelve-month window: with year 2021 and month 3, payments in 2021
                    // months up to 3 and 2020 months after 3 are counted.
                    if((dividend.payYear == year && dividend.payMonth <= month)
                        || (dividend.payYear == year - 1 && dividend.payMonth > month)) {
                        dividendAmount += dividend.amount
                    }
                }
            }
        }

        stock.profitAndLoss = stock.currentPrice - stock.purchasedPrice
        stock.profitYield = RNumber.divide(stock.profitAndLoss, stock.purchasedPrice)

        stock.ttmDividendAmount = dividendAmount

        stock.ttmCurrentDividendYield = RNumber.divide(dividendAmount, stock.currentPrice)
        stock.ttmPurchasedDividendYield = RNumber.divide(dividendAmount, stock.purchasedPrice)
        stock.ttmPayoutRatio = RNumber.divide(dividendAmount, stock.ttmEPS)

        stock.peRatio = RNumber.divide(stock.currentPrice, stock.ttmEPS)

        calculateDividendGrowth(stock)
    }

    private fun calculateDividendGrowth(stock: StockEntity) {
        val dividendInformationList = stock.dividendInformationList

        // Either early return leaves compoundAnnualGrowthRate and lastAnnualGrowthRate at their
        // previous values.
        if(dividendInformationList == null) return
        if(stock.taxedTtmDividendAmount() == 0.0) return

        var compoundAnnualGrowth : Double? = null
        var lastAnnualGrowth : Double? = null

        // Needs a sixth entry; a null or empty history there also leaves the growth fields
        // untouched.
        val lastDividendHistory = dividendInformationList[5].dividendHistory?.firstOrNull() ?: return
        when(lastDividendHistory.frequency) {
            DividendFrequency.ANNUAL -> {
                var i = 0
                // Scans entries 0 to 3 and keeps the first non-null growth; every branch below
                // repeats this with its own field.
                while(true) {
                    compoundAnnualGrowth = dividendInformationList[i].annualGrowth
                    if(compoundAnnualGrowth != null || i >= 3) break
                    i++
                }
                // The last growth always comes from entry 3, wherever the search above stopped.
                lastAnnualGrowth = dividendInformationList[3].annualGrowth

            }

            DividendFrequency.SEMI_ANNUAL -> {
                var i = 0
                while(true) {
                    compoundAnnualGrowth = dividendInformationList[i].semiAnnualGrowth
                    if(compoundAnnualGrowth != null || i >= 3) break
                    i++
                }
                lastAnnualGrowth = dividendInformationList[3].semiAnnualGrowth
            }

            DividendFrequency.QUARTERLY -> {
                var i = 0
                while(true) {
                    compoundAnnualGrowth = dividendInformationList[i].quarterlyGrowth
                    if(compoundAnnualGrowth != null || i >= 3) break
                    i++
                }
                lastAnnualGrowth = dividendInformationList[3].quarterlyGrowth
            }

            DividendFrequency.MONTHLY -> {
                var i = 0
                while(true) {
                    compoundAnnualGrowth = dividendInformationList[i].monthlyGrowth
                    if(compoundAnnualGrowth != null || i >= 3) break
                    i++
                }
                lastAnnualGrowth = dividendInformationList[3].monthlyGrowth
            }

            else -> {}
        }

        // Any other frequency arrives here with both values null, overwriting stored rates.
        stock.compoundAnnualGrowthRate = compoundAnnualGrowth
        stock.lastAnnualGrowthRate = lastAnnualGrowth
    }

}
