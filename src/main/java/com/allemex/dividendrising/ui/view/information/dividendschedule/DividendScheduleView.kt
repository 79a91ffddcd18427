/*
 * Shows a stock's dividend payments as a bar list covering six annual entries. update first scans
 * every payment for the largest taxed amount to scale the bars. It then builds one Bar per
 * payment, tags it paid, declared or expected against today, and passes the reversed bars with the
 * declared and expected counts to a GraphDividendHistory adapter.
 */
package com.allemex.dividendrising.ui.view.information.dividendschedule

import android.content.Context
import android.util.AttributeSet

import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RNumber
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.base.ui.BaseView
import com.allemex.dividendrising.databinding.ViewDividnedScheduleBinding
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.ui.graph.GraphDividendHistory
import com.allemex.dividendrising.ui.graph.bar.Bar

class DividendScheduleView : BaseView<ViewDividnedScheduleBinding> {
    override fun getLayoutId(): Int = R.layout.view_dividned_schedule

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
     * infoList needs at least six entries, since indices 0 to 5 are read with no size check.
     */
    fun update(stock: StockEntity, today: BaseDate) {
        val infoList = stock.dividendInformationList

        if (infoList == null) {
            this.visibility = GONE
            return
        }

        this.visibility = VISIBLE

        var historyListHolder = ArrayList<Bar>()
        // Starts at -1.0 so any real amount replaces it; a year with no payments yields -1.0 and
        // never wins.
        var maxValueHolder = -1.0

        // The schedule always covers the first six annual entries
        for (annualCount in 0..5) {
            val info = infoList[annualCount]
            val maxValue = info.dividendHistory.maxByOrNull {
                it.taxedAmount()
            }?.taxedAmount() ?: -1.0

            if (maxValue > maxValueHolder) {
                maxValueHolder = maxValue
            }
        }

        var expectedCount = 0
        var scheduledCount = 0
        for (annualCount in 0..5) {
            val annualInfo = infoList[annualCount]
            for (history in annualInfo.dividendHistory) {

                val supportText: String
                // Status depends on payDate: a date before today means paid; otherwise entries 0
                // to 4 count as declared and entry 5 as expected.
                if (history.payDate().isBeforeTarget(today)) {
                    supportText = context.getString(R.string.default_paid)
                } else if (annualCount < 5) {
                    supportText = context.getString(R.string.default_declared)
                    scheduledCount++
                } else {
                    supportText = context.getString(R.string.default_expected)
                    expectedCount++
                }

                // Bar height is the amount as a percentage of the largest payment, e.g. 0.2 with a
                // maximum of 0.8 passes 20.0 and 0.8 to RNumber.divide.
                historyListHolder.add(Bar(
                    history.exDate().toString(),
                    "$ ${RString.doubleToText(history.taxedAmount(), 4)}",
                    history.payDate().toString(),
                    RNumber.divide(history.taxedAmount() * 100, maxValueHolder),
                    0.0,
                    supportText
                ))
            }
        }

        // The list is reversed so the last-built bar comes first, and scheduledCount carries the
        // declared total.
        binding.dividendScheduleScheduleList.adapter = GraphDividendHistory(
            historyListHolder.asReversed(),
            R.layout.item_dividend_history,
            scheduledCount,
            expectedCount
        )
    }
}
