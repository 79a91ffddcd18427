/*
 * Renders one month of dividend payments as a list row: a year.month title, the month's after-tax
 * total, that total's share of a larger total held on the item, and a horizontal list of bars with
 * one bar per payment. Payments are sorted by pay date. Each payment's value is its taxed amount
 * times the stock's fractional shares, and the loop also finds the largest payment. The bars and
 * the index of the largest are handed to GraphMonthlyBreakdownInfoItem. Tapping a bar opens
 * InformationHoldingStockActivity for that payment's stock.
 */
package com.allemex.dividendrising.ui.activity.monthlybreakdown

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RNumber
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.ui.activity.stock.InformationHoldingStockActivity
import com.allemex.dividendrising.ui.graph.GraphMonthlyBreakdownInfoItem
import com.allemex.dividendrising.ui.graph.bar.Bar

class MonthlyBreakdownInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: MonthlyBreakdownInfo) {
        // The month is stored counting from 0, so it is shown plus one; month 0 appears as month 1
        // of that year.
        itemView.findViewById<TextView>(R.id.monthly_breakdown_info_month_title).text =
            "${item.year}.${RString.format(item.month + 1, 2, false, true)}"

        // Sorts item.itemList in place, so the caller's list is reordered too; lists of zero or
        // one entry are left alone.
        if (item.itemList.size > 1) {
            item.itemList.sortBy { it.dividendEntity.payDate() }
        }

        // With strict > below, ties keep the earliest payment by date: amounts 3, 5, 5 give
        // maxIndex 1. An empty list or all-zero amounts leave maxIndex 0 and maxAmount 0.0.
        var maxIndex = 0
        var maxAmount = 0.0
        var totalAmount = 0.0

        for (index in item.itemList.indices) {
            val amount = item.itemList[index].dividendEntity.taxedAmount() *
                    item.itemList[index].stockEntity.fractionalShares
            totalAmount += amount
            if (amount > maxAmount) {
                maxIndex = index
                maxAmount = amount
            }
        }
        // maxAmount is the divisor for every bar height, so a zero here would break the bars; the
        // view is then hidden and dashes are shown instead of amounts.
        if (item.totalAmount == 0.0 || maxAmount == 0.0) {
            itemView.findViewById<RecyclerView>(R.id.monthly_breakdown_info_list).visibility =
                View.GONE
            itemView.findViewById<TextView>(R.id.monthly_breakdown_info_amount).text = "-"
            itemView.findViewById<TextView>(R.id.monthly_breakdown_info_portion).text = "-"
            return
        } else {
            itemView.findViewById<TextView>(R.id.monthly_breakdown_info_amount).text =
                "$ ${RString.doubleToText(totalAmount, 3)}"
        }
        // The month's share of item.totalAmount as a percent, e.g. 12.5 of 50.0 gives 25 %.
        itemView.findViewById<TextView>(R.id.monthly_breakdown_info_portion).text = "${
            RString.doubleToText(
                RNumber.divide(
                    100 * totalAmount,
                    item.totalAmount
                )
            )
        } %"

        val myBarList = ArrayList<Bar>(0)

        // This loop variable shadows the bind parameter item, so inside the loop item is a single
        // payment entry.
        for (item in item.itemList) {
            val stockEntity = item.stockEntity
            val amount = item.dividendEntity.taxedAmount() * item.stockEntity.fractionalShares
            // Bar height is scaled so the largest payment is 100, e.g. amounts 5 and 2 give 100
            // and 40. zLabel is the payment's share of the month, e.g. 2 of 7 gives about 28.57 %.
            // extraLabel is the pay date as year-month-day.
            myBarList.add(
                Bar(
                    xLabel = stockEntity.ticker,
                    yLabel = "$ ${RString.doubleToText(amount)}",
                    zLabel = "${RString.doubleToText(RNumber.divide(amount * 100, totalAmount))} %",
                    firstValue = RNumber.divide(amount * 100, maxAmount),
                    0.0,
                    extraLabel =
                    "${item.dividendEntity.payYear}-${RString.format(item.dividendEntity.payMonth + 1, 2, false, true)}-${
                        RString.format(
                            item.dividendEntity.payDay,
                            2,
                            false,
                            true
                        )
                    }"

                ) {
                    // The click lambda captures this iteration's stockEntity, so each bar opens
                    // its own stock.
                    val intent = Intent(
                        itemView.context,
                        InformationHoldingStockActivity::class.java
                    )
                    // The receiving activity must read the stock under this same key string.
                    intent.putExtra("com.allemex.dividendrising.ui.activity.stock.STOCK_ITEM",stockEntity)
                    itemView.context.startActivity(intent)
                }
            )
        }

        itemView.findViewById<RecyclerView>(R.id.monthly_breakdown_info_list).run {
            // Visibility is set back explicitly because a recycled holder may have hidden this
            // list during an earlier bind of an empty month.
            visibility = View.VISIBLE
            setHasFixedSize(true)
            adapter = GraphMonthlyBreakdownInfoItem(
                myBarList,
                R.layout.item_monthly_breakdown_info_item,
                maxIndex
            )
        }
    }
}
