/*
 * One month in the breakdown: its year, month index, payments and the period's total.
 */
package com.allemex.dividendrising.ui.activity.monthlybreakdown

data class MonthlyBreakdownInfo(
    val year: Int = 2020,
    val month: Int = 0,
    val itemList: ArrayList<MonthlyBreakdownInfoItem> = ArrayList(0),
    var totalAmount: Double = 0.0
)
