/*
 * Builds a twelve-month table of dividend payments for the stocks passed in the intent: the past
 * twelve months, or the coming twelve when the estimated flag is set. onCreate starts the banner
 * ad, reads the extras, creates twelve MonthlyBreakdownInfo slots starting the month after the
 * current New York month, and files each non-OTHER payment into a slot by its pay year and month.
 * Every slot then gets the period's total, and the list goes to MonthlyBreakdownInfoListAdapter.
 */
package com.allemex.dividendrising.ui.activity.monthlybreakdown

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.allemex.dividendrising.R
import com.allemex.dividendrising._test.TestPreference
import com.allemex.dividendrising.analyzer.dividend.DividendFrequency
import com.allemex.dividendrising.base.NewYorkCalendar
import com.allemex.dividendrising.base.ui.BaseActivity
import com.allemex.dividendrising.databinding.ActivityMonthlyBreakdownBinding
import com.allemex.dividendrising.model.database.stock.StockEntity

class MonthlyBreakdownActivity : BaseActivity<ActivityMonthlyBreakdownBinding>() {

    private val calendar = NewYorkCalendar()
    override fun getLayoutId(): Int {
        return R.layout.activity_monthly_breakdown
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val adRequest = AdRequest.Builder().build()
        binding.monthlyBreakdownMonthlyAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                hideAds()
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                binding.monthlyBreakdownMonthlyAdContainer.visibility = View.GONE
            }

        }
        binding.monthlyBreakdownMonthlyAdView.loadAd(adRequest)
        // Applies the test preference before the load finishes; onAdLoaded applies it again, and a
        // failed load hides the container either way.
        hideAds()

        var isEstimated =
            intent.getBooleanExtra(
                "com.allemex.dividendrising.ui.activity.monthlybreakdown.IS_ESTIMATED",
                false
            )
        // The list extra must be present, because a missing one casts null to a non-null List and
        // throws.
        var stockList =
            intent.getSerializableExtra(
                "com.allemex.dividendrising.ui.activity.monthlybreakdown.STOCK_LIST"
            ) as List<StockEntity>
        // m is treated as 0..11. The first slot is the month after m one year back, so for m = 3
        // it starts at month 4 of y - 1, and for m = 11 it rolls over to month 0 of y.
        var y = calendar.y
        var m = calendar.m
        var lastYear = y - 1
        var nextYear = lastYear
        var nextMonth = m + 1
        if (m == 11) {
            nextYear = y
            nextMonth = 0
        }

        if (isEstimated) {
            binding.monthlyBreakdownMonthlyTitle.title =
                getText(R.string.activity_breakdown_monthly_estimated_dividends)
            var arrayList = ArrayList<MonthlyBreakdownInfo>(0)
            var i = 0

            // Adding one to nextYear moves the window a year ahead, so for m = 3 the slots run
            // from month 4 of y to month 3 of y + 1.
            while (i <= 11) { // init arrayList, one year ahead
                arrayList.add(MonthlyBreakdownInfo(nextYear + 1, nextMonth))
                nextMonth += 1
                i += 1
                if (nextMonth == 12) {
                    nextMonth = 0
                    nextYear += 1
                }
            }

            var totalAmount = 0.0
            stockList.forEach { stock ->
                var dl = stock.dividendInformationList
                // Each stock's dividendInformationList must be non-null, or this throws.
                dl!!.forEach {


                    it.dividendHistory.forEach {
                        // The label returns from the innermost forEach, so only this payment is
                        // skipped.
                        if (it.frequency == DividendFrequency.OTHER) return@forEach
                        // Payments later this year go to index payMonth - m - 1, and payments next
                        // year up to month m go to payMonth + 11 - m. With m = 3, month 5 of y
                        // lands at index 1 and month 2 of y + 1 at index 10, which matches the
                        // slot labels.
                        if (it.payYear == y && it.payMonth > m) {
                            totalAmount += it.taxedAmount() * stock.fractionalShares
                            var array = arrayList[it.payMonth - m - 1].itemList
                            array.add(MonthlyBreakdownInfoItem(stock, it))
                        } else if (it.payYear == y + 1 && it.payMonth <= m) {
                            totalAmount += it.taxedAmount() * stock.fractionalShares
                            var array = arrayList[it.payMonth + 12 - m - 1].itemList
                            array.add(MonthlyBreakdownInfoItem(stock, it))
                        }
                    }
                }
            }

            // Every slot receives the sum for all twelve months, not the sum for its own month.
            arrayList.forEach {
                it.totalAmount = totalAmount
            }

            binding.monthlyBreakdownMonthlyList.adapter =
                MonthlyBreakdownInfoListAdapter(arrayList)
        } else {
            binding.monthlyBreakdownMonthlyTitle.title =
                getText(R.string.activity_breakdown_monthly_dividends)
            var arrayList = ArrayList<MonthlyBreakdownInfo>(0)
            var i = 0
            while (i <= 11) { // init arrayList
                arrayList.add(MonthlyBreakdownInfo(nextYear, nextMonth))
                nextMonth += 1
                i += 1
                if (nextMonth == 12) {
                    nextYear += 1
                    nextMonth = 0
                }
            }

            var totalAmount = 0.0
            stockList.forEach { stock ->
                var dl = stock.dividendInformationList
                dl!!.forEach {


                    it.dividendHistory.forEach {
                        if (it.frequency == DividendFrequency.OTHER) return@forEach
                        // Same indexing as the estimated branch, moved a year back: payments from
                        // lastYear after month m, then payments from this year up to and including
                        // m.
                        if (it.payYear == lastYear && it.payMonth > m) {
                            totalAmount += it.taxedAmount() * stock.fractionalShares
                            var array = arrayList[it.payMonth - m - 1].itemList
                            array.add(MonthlyBreakdownInfoItem(stock, it))
                        } else if (it.payYear == y && it.payMonth <= m) {
                            totalAmount += it.taxedAmount() * stock.fractionalShares
                            var array = arrayList[it.payMonth + 12 - m - 1].itemList
                            array.add(MonthlyBreakdownInfoItem(stock, it))
                        }
                    }
                }
            }

            arrayList.forEach {
                it.totalAmount = totalAmount
            }

            binding.monthlyBreakdownMonthlyList.adapter =
                MonthlyBreakdownInfoListAdapter(arrayList)
        }
        binding.monthlyBreakdownMonthlyList.setHasFixedSize(true)
        binding.monthlyBreakdownMonthlyList.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    /**
     * The container is visible unless TestPreference.hideAds is set. This runs once at creation
     * and again after each successful ad load.
     */
    private fun hideAds() {
        if (TestPreference.hideAds) {
            binding.monthlyBreakdownMonthlyAdContainer.visibility = View.GONE
        } else {
            binding.monthlyBreakdownMonthlyAdContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Callers put extras under these keys, and onCreate reads the same strings as literals, so
     * both must change together.
     */
    companion object {
        public const val IS_ESTIMATED =
            "com.allemex.dividendrising.ui.activity.monthlybreakdown.IS_ESTIMATED"
        public const val STOCK_LIST =
            "com.allemex.dividendrising.ui.activity.monthlybreakdown.STOCK_LIST"
    }
}
