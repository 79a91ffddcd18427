/*
 * Builds a date-sorted list of dividend and earnings events falling within one month of today from
 * the held stocks, and shows it in a RecyclerView. If there are no such events, the whole view is
 * hidden instead. update saves a copy of the stocks in stockList, collects and sorts the events,
 * and installs a new UpcomingEventsListAdapter. The adapter's click callbacks read stockList to
 * open a stock screen or the breakdown screen.
 */
package com.allemex.dividendrising.ui.view.portfolio.upcomingevents

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import com.allemex.dividendrising.R
import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.base.ui.BaseView
import com.allemex.dividendrising.databinding.ViewUpcomingDividendsBinding
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.ui.activity.stock.InformationHoldingStockActivity
import com.allemex.dividendrising.ui.activity.upcomingbreakdown.UpcomingBreakdownActivity
import java.util.Calendar

class UpcomingEventsView : BaseView<ViewUpcomingDividendsBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Holds a copy of the last non-empty input so the click listener can find stocks after update
     * returns, even if the caller's list later changes.
     */
    private val stockList: ArrayList<StockEntity> = ArrayList(0)

    /**
     * The view starts hidden and only becomes visible when update finds at least one event.
     */
    override fun onCreateView() {
        visibility = View.GONE
        binding.upcomingDividendUpcomingEventsList.addItemDecoration(
                DividerItemDecoration(context, LinearLayout.VERTICAL))
    }

    fun update(list: List<StockEntity>) {

        if (list.isEmpty()) {
            visibility = View.GONE
            return
        }

        stockList.clear()
        for (s in list) {
            stockList.add(s)
        }

        val todayDate = BaseDate.today()
        // Upper end of the window: one Calendar.MONTH after today, as computed by BaseDate.added.
        val nextMonth = todayDate.added(Calendar.MONTH, 1)

        var eventList: ArrayList<UpcomingEvent> = ArrayList(0)

        for (stock in list) {

            stock.dividendInformationList?.let {
                // index is the position within dividendInformationList, and only entries at
                // position 5 are flagged as expected.
                for ((index, item) in it.withIndex()) {
                    for (dividend in item.dividendHistory) {

                        // Each dividend can give two events, one for its ex-date and one for its
                        // pay date. Each is kept only if it passes the same check against
                        // todayDate and nextMonth.
                        dividend.exDate().let { exDate ->
                            if (exDate.isAfterTarget(todayDate, true) &&
                                    exDate.isBeforeTarget(nextMonth)) {
                                // The amount is shares times the taxed amount per share; for
                                // example, 2.5 fractional shares at 0.40 gives 1.0.
                                eventList.add(UpcomingEvent(
                                        stock.ticker,
                                        UpcomingEventType.EX_DATE,
                                        stock.fractionalShares * dividend.taxedAmount(),
                                        exDate,
                                        (index == 5)
                                ))
                            }
                        }

                        dividend.payDate().let { payDate ->
                            if (payDate.isAfterTarget(todayDate, true) &&
                                    payDate.isBeforeTarget(nextMonth)) {
                                eventList.add(UpcomingEvent(
                                        stock.ticker,
                                        UpcomingEventType.PAY_DATE,
                                        stock.fractionalShares * dividend.taxedAmount(),
                                        payDate,
                                        (index == 5)
                                ))
                            }
                        }
                    }
                }
            }

            // If nextEarningBaseDate is null, the stock adds no earnings event. Earnings events
            // carry 0.0 and are never marked expected.
            stock.nextEarningBaseDate()?.let {
                if (it.isAfterTarget(todayDate, true) &&
                        it.isBeforeTarget(nextMonth)) {
                    eventList.add(UpcomingEvent(
                            stock.ticker,
                            UpcomingEventType.EARNING_DATE,
                            0.0,
                            it,
                            false
                    ))
                }
            }
        }
        // Stocks were present, but none had a date inside the window, so the card stays hidden.
        if (eventList.isEmpty()) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        // sortBy is stable, so events on the same date keep insertion order: stock order, with a
        // dividend's ex-date before its pay date.
        if (eventList.size > 1) eventList.sortBy { it.date }

        binding.upcomingDividendUpcomingEventsList.adapter = UpcomingEventsListAdapter(
                eventList,
                object : UpcomingEventClickListener {
                    override fun onItemClick(ticker: String) {

                        // The ticker is matched against stockList. With duplicate tickers the
                        // first match opens, and an unknown ticker does nothing.
                        val stock = stockList.firstOrNull { it.ticker == ticker }
                        if (stock == null) return

                        val intent = Intent(context, InformationHoldingStockActivity::class.java)
                        intent.putExtra("com.allemex.dividendrising.ui.activity.stock.STOCK_ITEM", stock)
                        context.startActivity(intent)
                    }

                    override fun onEmptyItemClick() {
                        // The breakdown screen receives the whole saved stockList, not only the
                        // stocks that produced events.
                        val intent = Intent(context, UpcomingBreakdownActivity::class.java)
                        intent.putExtra("com.allemex.dividendrising.ui.activity.upcomingbreakdown.STOCK_LIST", stockList)
                        context.startActivity(intent)
                    }
                }
        )
    }

    override fun getLayoutId(): Int = R.layout.view_upcoming_dividends
}
