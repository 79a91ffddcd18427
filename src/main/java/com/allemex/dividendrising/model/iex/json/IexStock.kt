/*
 * Holds one dated price record for a symbol: open, close, high, low and volume, a u-prefixed set
 * of the same, and change figures.
 */
package com.allemex.dividendrising.model.iex.json

data class IexStock(
    val date: String,
    val open: Double,
    val close: Double,
    val high: Double,
    val low: Double,
    val volume: Long,
    val uOpen: Double,
    val uClose: Double,
    val uHigh: Double,
    val uLow: Double,
    val uVolume: Long,
    val change: Double,
    val changePercent: Double,
    val changeOverTime: Double,
    val symbol: String
)
