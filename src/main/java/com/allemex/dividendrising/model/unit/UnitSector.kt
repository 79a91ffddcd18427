/*
 * Per-sector totals keyed by sector name; amount and profit-and-loss start at zero.
 */
package com.allemex.dividendrising.model.unit

data class UnitSector(val sector: String, var amount: Double = 0.0, var profitAndLoss: Double = 0.0)
