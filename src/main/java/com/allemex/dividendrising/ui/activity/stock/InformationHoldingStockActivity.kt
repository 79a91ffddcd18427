/*
 * Shows the details of one held stock that arrives in the starting intent, with a banner ad above
 * them. onCreate reads the StockEntity and titles the screen with its company name. It then starts
 * an ad load and hands the stock to five views, giving the same today date to the three that take
 * one. hideAds sets the ad container's visibility once in onCreate and again when an ad loads,
 * while a failed load hides the container.
 */
package com.allemex.dividendrising.ui.activity.stock

import android.os.Bundle
import android.view.View

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.allemex.dividendrising.R
import com.allemex.dividendrising._test.TestPreference
import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.base.ui.BaseActivity
import com.allemex.dividendrising.databinding.ActivityInformationHoldingStockBinding
import com.allemex.dividendrising.main.MainCore
import com.allemex.dividendrising.model.database.stock.StockEntity

class InformationHoldingStockActivity : BaseActivity<ActivityInformationHoldingStockBinding>() {

    companion object {
        /**
         * The extra key under which a StockEntity must be put before this activity starts.
         */
        const val STOCK_ITEM = "com.allemex.dividendrising.ui.activity.stock.STOCK_ITEM"
    }

    /**
     * Taken once when the activity is constructed, so the overview, schedule and next-dividend
     * views all see the same day.
     */
    private val today = BaseDate.today()
    /**
     * Read on first use in onCreate, once the activity is attached to its context.
     */
    private val preferenceManager by lazy { MainCore.getInstance(this).settings.preferenceManager }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the extra is missing or is not a StockEntity.
        val stock = intent.getSerializableExtra(STOCK_ITEM) as StockEntity
        title = stock.companyName

        val adRequest = AdRequest.Builder().build()
        binding.stockInformationAdView.adListener = object: AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // Reapplies the preference, which also shows the container again when hideAds is
                // false.
                hideAds()
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                // A failed load hides the container whatever TestPreference.hideAds says.
                binding.stockInformationAdContainer.visibility = View.GONE
            }
        }
        binding.stockInformationAdView.loadAd(adRequest)
        // Applied at once so the container follows TestPreference.hideAds before any callback
        // arrives.
        hideAds()

        binding.holdingStockInformationStockTitle.update(stock)
        // Assigned before update, so the overview already holds the manager when update runs.
        binding.holdingStockInformationOverview.preferenceManager = preferenceManager
        binding.holdingStockInformationOverview.update(stock, today)
        binding.holdingStockInformationDividendSchedule.update(stock, today)
        binding.holdingStockInformationNextDividend.update(stock, today)
        binding.holdingStockInformationRecentNews.update(stock)
    }

    private fun hideAds() {
        if (TestPreference.hideAds) {
            binding.stockInformationAdContainer.visibility = View.GONE
        } else {
            binding.stockInformationAdContainer.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId() = R.layout.activity_information_holding_stock
}
