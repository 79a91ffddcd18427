/*
 * Holds one split entry with the two fields requestSplits filters for.
 */
package com.allemex.dividendrising.model.iex.json

data class IexSplit(
    val exDate: String,
    val ratio: Double
)
