/*
 * Builds a bar chart of each holding's trailing-twelve-month dividend income, computed as
 * taxedTtmDividendAmount() times fractionalShares. The view starts hidden, and each update call
 * decides whether to show it. Update works in two passes over the list. The first pass finds the
 * total and the largest holding amount. The second pass turns each positive holding into a Bar
 * scaled against that largest amount. The finished bars are handed to the chart through a new
 * GraphPortion adapter.
 */
package com.allemex.dividendrising.ui.view.portfolio.holdingdividends

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.base.ui.BaseView
import com.allemex.dividendrising.databinding.ViewHoldingDividendsBinding
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.ui.graph.GraphPortion
import com.allemex.dividendrising.ui.graph.bar.Bar
import java.util.Locale

class HoldingDividendsView : BaseView<ViewHoldingDividendsBinding> {
    override fun getLayoutId() = R.layout.view_holding_dividends


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    override fun onCreateView() {
        // Stays hidden until update receives holdings that produce some positive dividend income.
        visibility = View.GONE
    }


    fun update(list: List<StockEntity>) {

        // Hide and return if the list is empty
        if (list.isEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        // TTM max and total
        var totalTtmAmount = 0.0
        var maxTtmAmount = 0.0
        // For example, holdings paying 200 and 50 give a total of 250 and a maximum of 200.
        for (stock in list) {
            totalTtmAmount += stock.taxedTtmDividendAmount() * stock.fractionalShares
            val itemTotalTtmAmount = stock.taxedTtmDividendAmount() * stock.fractionalShares
            if (itemTotalTtmAmount > maxTtmAmount) {
                maxTtmAmount = itemTotalTtmAmount
            }
        }
        // If no holding yields positive income, the view is hidden. This also keeps the divisions
        // below from dividing by zero.
        if (maxTtmAmount <= 0.0 || totalTtmAmount <= 0.0) {
            visibility = View.GONE
            return
        }

        // Create bars
        val bars = ArrayList<Bar>(list.size)
        for (stock in list) {
            val itemTotalTtmAmount = stock.taxedTtmDividendAmount() * stock.fractionalShares
            // Holdings with zero or negative income get no bar, but they still count toward the
            // total.
            if (itemTotalTtmAmount > 0.0) {
                bars.add(
                    Bar(
                        stock.ticker!!.uppercase(Locale.ROOT),
                        "$ " + RString.doubleToText(stock.taxedTtmDividendAmount() * stock.fractionalShares),
                        "${RString.doubleToText(100 * stock.taxedTtmDividendAmount() * stock.fractionalShares / totalTtmAmount)} %",
                        (100 * itemTotalTtmAmount) / maxTtmAmount,
                        0.00
                    )
                )
            }
        }
        // A new adapter replaces the previous one on every update. With the example numbers, the
        // 50 holding shows "20 %" and a bar length of 25, relative to the largest bar at 100.
        binding.holdingDividendsChart.setAdapter(GraphPortion(bars, R.layout.item_bar))

    }


}
