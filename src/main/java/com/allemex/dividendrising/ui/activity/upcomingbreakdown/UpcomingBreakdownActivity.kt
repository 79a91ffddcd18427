/*
 * Shows the upcoming dividend and earnings events of the given stocks for the next three months,
 * grouped by month. onCreate starts the banner ad and reads the stock list from the intent. It
 * then collects the ex-dividend, payment and next-earnings events that fall in the window, sorts
 * them by date and puts them into one UpcomingBreakdownInfo group per calendar month.
 * UpcomingBreakdownListAdapter shows the groups and nests an item list inside each month. A tap on
 * any event comes back through one UpcomingBreakdownItemClickListener and opens
 * InformationHoldingStockActivity for that ticker.
 */
package com.allemex.dividendrising.ui.activity.upcomingbreakdown

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.allemex.dividendrising.R
import com.allemex.dividendrising._test.TestPreference
import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.base.ui.BaseActivity
import com.allemex.dividendrising.databinding.ActivityUpcomingBreakdownBinding
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.ui.activity.stock.InformationHoldingStockActivity
import com.allemex.dividendrising.ui.view.portfolio.upcomingevents.UpcomingEvent
import com.allemex.dividendrising.ui.view.portfolio.upcomingevents.UpcomingEventType
import java.util.Calendar

class UpcomingBreakdownActivity : BaseActivity<ActivityUpcomingBreakdownBinding>() {

    companion object {
        /**
         * Intent extra key under which callers must put the List<StockEntity> that onCreate reads.
         */
        const val STOCK_LIST = "com.allemex.dividendrising.ui.activity.upcomingbreakdown." +
                "STOCK_LIST"
    }


    /**
     * Kept after onCreate so that the click listener can map a tapped ticker back to its
     * StockEntity.
     */
    private lateinit var stockList: List<StockEntity>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* ADS! */
        val adRequest = AdRequest.Builder().build()
        // Once an ad loads, hideAds decides whether the container stays visible. If loading fails,
        // the container is hidden whatever the preference says.
        binding.upcomingBreakdownAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                hideAds()
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                binding.upcomingBreakdownAdContainer.visibility = View.GONE
            }
        }
        binding.upcomingBreakdownAdView.loadAd(adRequest)
        // Applies the preference at once, so the container is set before the asynchronous load
        // reports back.
        hideAds()

        /* Getting stock list */
        stockList =
            intent.getSerializableExtra(STOCK_LIST) as List<StockEntity>

        /* Getting and grouping upcoming breakdowns */
        // dates
        val todayDate = BaseDate.today()
        val lastDate = todayDate.added(Calendar.MONTH, 3)

        // Getting the list of events of every stock between today and last date
        val upcomingEventsList = ArrayList<UpcomingEvent>(0)
        // A stock whose dividendInformationList is null adds only its earning date.
        stockList.forEach { stockEntity ->
            if (stockEntity.dividendInformationList != null) {
                // The index of each dividend information entry is kept because events from the
                // entry at index 5 are flagged as expected. The row shows those with the light
                // blue strip and the expected label.
                stockEntity.dividendInformationList!!.forEachIndexed { dividendInfoIndex, dividendInformation ->
                    // Adding the ex-dividend and payment days
                    dividendInformation.dividendHistory.forEach { unitDividend ->
                        val exDividendDate = unitDividend.exDate()
                        // The next event should be (between TODAY and LAST) or (TODAY)
                        if ((exDividendDate.isAfterTarget(
                                todayDate,
                                true
                            )) && (exDividendDate.isBeforeTarget(lastDate))
                        ) {
                            // The amount is the taxed per-share dividend times the fractional
                            // shares held, so 0.25 per share on 12.5 shares gives 3.125.
                            upcomingEventsList.add(
                                UpcomingEvent(
                                    stockEntity.ticker,
                                    UpcomingEventType.EX_DATE,
                                    unitDividend.taxedAmount() * stockEntity.fractionalShares,
                                    exDividendDate,
                                    dividendInfoIndex == 5
                                )
                            )
                        }

                        // The pay date is checked against the window on its own, so a dividend
                        // whose ex-date has passed can still add its payment event.
                        val payDividendDate = unitDividend.payDate()
                        if ((payDividendDate.isAfterTarget(
                                todayDate,
                                true
                            )) && (payDividendDate.isBeforeTarget(lastDate))
                        ) {
                            upcomingEventsList.add(
                                UpcomingEvent(
                                    stockEntity.ticker,
                                    UpcomingEventType.PAY_DATE,
                                    unitDividend.taxedAmount() * stockEntity.fractionalShares,
                                    payDividendDate,
                                    dividendInfoIndex == 5
                                )
                            )
                        }
                    }
                }
            }

            // Adding the next earning date
            stockEntity.nextEarningBaseDate()?.let { earningDate ->
                if ((earningDate.isAfterTarget(todayDate, true)) &&
                    (earningDate.isBeforeTarget(lastDate))
                ) {
                    // Earnings events carry no amount and are never flagged as expected.
                    upcomingEventsList.add(
                        UpcomingEvent(
                            stockEntity.ticker,
                            UpcomingEventType.EARNING_DATE,
                            0.0,
                            earningDate,
                            false
                        )
                    )
                }
            }
        }

        // Sorting of events by date
        if (upcomingEventsList.size > 1) {
            // sortBy needs BaseDate to be comparable. The sort is stable, so events on the same
            // date keep the order they were added in, which follows the stock list order.
            upcomingEventsList.sortBy {
                it.date
            }
        }

        /* Grouping into a new ArrayList */
        val upcomingEventsGroupedList = ArrayList<UpcomingBreakdownInfo>(upcomingEventsList.size)
        // Because the events arrive sorted, groups are created in date order. Each lookup scans
        // the existing groups by both year and month, so the same month in different years stays
        // in separate groups.
        upcomingEventsList.forEach { upcomingEvent ->
            var upcomingInfo =
                upcomingEventsGroupedList.firstOrNull { it.date.year == upcomingEvent.date.year && it.date.month == upcomingEvent.date.month }
            if (upcomingInfo == null) {
                upcomingInfo =
                    UpcomingBreakdownInfo(upcomingEvent.date)
                upcomingEventsGroupedList.add(upcomingInfo)
            }
            upcomingInfo.list.add(upcomingEvent)
        }

        /* Adapter and RecyclerView */
        // Sets grouped list to list to output
        binding.upcomingBreakdownList.adapter = UpcomingBreakdownListAdapter(
            upcomingEventsGroupedList,
            object : UpcomingBreakdownItemClickListener {
                // Takes the first stock with a matching ticker. If no stock matches, the tap does
                // nothing.
                override fun onItemClick(ticker: String) {
                    // Find stockEntity by ticker
                    val stockEntity =
                        stockList.firstOrNull { stockEntityIT -> stockEntityIT.ticker == ticker }
                            ?: return

                    // Prepare intent
                    val intent = Intent(
                        applicationContext,
                        InformationHoldingStockActivity::class.java
                    )
                    intent.putExtra("com.allemex.dividendrising.ui.activity.stock.STOCK_ITEM", stockEntity)
                    startActivity(intent)
                }
            })

        // Sets recycler view divider
        binding.upcomingBreakdownList.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    /**
     * Shows or hides the whole ad container from the test preference. It is called before the ad
     * request completes and again when an ad loads.
     */
    private fun hideAds() {
        if (TestPreference.hideAds) {
            binding.upcomingBreakdownAdContainer.visibility = View.GONE
        } else {
            binding.upcomingBreakdownAdContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Layout resource for this screen, handed to BaseActivity.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_upcoming_breakdown
    }
}
