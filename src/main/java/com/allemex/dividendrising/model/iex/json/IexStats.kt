/*
 * Holds one company's statistics as an immutable value: size, 52-week price range, volume and
 * moving averages, earnings and dividend figures, and price changes over periods from five days up
 * to the maximum.
 */
package com.allemex.dividendrising.model.iex.json

/**
 * Every property is non-nullable with no default, so all 29 values must be supplied when it is
 * built. The three dates stay as unparsed strings. As a data class it compares by value and
 * supports copy.
 */
data class IexStats (
        val companyName : String,
        val marketcap : Long,
        val week52high : Double,
        val week52low : Double,
        val week52change : Double,
        val sharesOutstanding : Long,
        val avg10Volume : Double,
        val avg30Volume : Double,
        val day200MovingAvg : Double,
        val day50MovingAvg : Double,
        val employees : Long,
        val ttmEPS : Double,
        val ttmDividendRate : Double,
        val dividendYield : Double,
        val nextDividendDate : String,
        val exDividendDate : String,
        val nextEarningsDate : String,
        val peRatio : Double,
        val beta : Double,
        val maxChangePercent : Double,
        val year5ChangePercent : Double,
        val year2ChangePercent : Double,
        val year1ChangePercent : Double,
        val ytdChangePercent : Double,
        val month6ChangePercent : Double,
        val month3ChangePercent : Double,
        val month1ChangePercent : Double,
        val day30ChangePercent : Double,
        val day5ChangePercent : Double
)
