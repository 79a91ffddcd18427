/*
 * Groups the stocks passed in the intent by sector. For each sector it sums market value (current
 * price times fractional shares) and profit-and-loss. Stocks with a null or empty sector go into
 * one bucket named by R.string.default_etc. Sectors are sorted by name, each is given the grand
 * total value, and the list is shown with dividers. A banner ad is loaded, with its container
 * visibility following TestPreference.hideAds, and the container is hidden if loading fails.
 */
package com.allemex.dividendrising.ui.activity.sectorbreakdown

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.allemex.dividendrising.R
import com.allemex.dividendrising._test.TestPreference
import com.allemex.dividendrising.base.ui.BaseActivity
import com.allemex.dividendrising.databinding.ActivitySectorBreakdownBinding
import com.allemex.dividendrising.main.MainCore
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.unit.UnitSector

class SectorBreakdownActivity : BaseActivity<ActivitySectorBreakdownBinding>() {

    /**
     * Intent key for the input, whose value must be a serializable List<StockEntity>.
     */
    companion object {
        const val STOCK_LIST =
            "com.allemex.dividendrising.ui.activity.sectorbreakdown.STOCK_LIST"
    }

    /**
     * Lazy, so MainCore is looked up with this activity as context only when the adapter is built
     * in onCreate.
     */
    private val preferenceManager by lazy { MainCore.getInstance(this).settings.preferenceManager }

    override fun getLayoutId() = R.layout.activity_sector_breakdown

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.sectorBreakdownMonthlyTitle.setTitle(getText(R.string.default_sector))


        val adRequest = AdRequest.Builder().build()
        binding.sectorBreakdownMonthlyAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // Reapplies the hide flag once an ad arrives.
                hideAds()
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                // A failed load hides the container whatever the flag says.
                binding.sectorBreakdownMonthlyAdContainer.visibility = View.GONE
            }
        }
        binding.sectorBreakdownMonthlyAdView.loadAd(adRequest)
        // Applies the flag at once, before the ad finishes loading.
        hideAds()

        // Unchecked cast; without this extra the non-null cast throws.
        val stockList = intent.getSerializableExtra(STOCK_LIST) as List<StockEntity>

        var totalValue = 0.0
        val sectorList = ArrayList<SectorBreakdownInfo>()

        for (stock in stockList) {
            val value = stock.currentPrice * stock.fractionalShares
            val profitAndLoss = stock.profitAndLoss * stock.fractionalShares
            if (stock.sector != null && stock.sector != "") {
                // Linear search per stock. Two stocks in one sector worth 100 and 50 end up as one
                // entry with amount 150 that holds both stocks.
                var item = sectorList.find { it.sector.sector == stock.sector }
                if (item == null) {
                    item = SectorBreakdownInfo(
                        UnitSector(
                            stock.sector!!,
                            value,
                            profitAndLoss
                        )
                    )
                    item.stockList.add(stock)
                    sectorList.add(item)
                } else {
                    item.sector.amount += value
                    item.sector.profitAndLoss += profitAndLoss
                    item.stockList.add(stock)
                }
            } else {
                // The fallback bucket is matched by its display name, so a stock whose sector text
                // equals that name lands in the same entry.
                var item = sectorList.find { it.sector.sector == getString(R.string.default_etc) }
                if (item == null) {
                    item = SectorBreakdownInfo(
                        UnitSector(
                            getString(R.string.default_etc),
                            value,
                            profitAndLoss
                        )
                    )
                    item.stockList.add(stock)
                    sectorList.add(item)
                } else {
                    item.sector.amount += value
                    item.sector.profitAndLoss += profitAndLoss
                    item.stockList.add(stock)
                }
            }
            // Every stock counts toward the grand total, including those in the fallback bucket.
            totalValue += value
        }

        // Plain string order, so the fallback bucket sorts among the others by its name rather
        // than going last.
        if (sectorList.size > 1) sectorList.sortBy { it.sector.sector }


        for (item in sectorList) {
            // Known only after all stocks are summed, so it is filled in afterwards; e.g. sectors
            // of 150 and 450 each carry 600.
            item.totalValue = totalValue
        }

        binding.sectorBreakdownMonthlyList.run {
            adapter = SectorBreakdownInfoListAdapter(sectorList, preferenceManager)
            addItemDecoration(DividerItemDecoration(this@SectorBreakdownActivity, DividerItemDecoration.VERTICAL))
        }
    }

    private fun hideAds() {
        if (TestPreference.hideAds)
            binding.sectorBreakdownMonthlyAdContainer.visibility = View.GONE
        else binding.sectorBreakdownMonthlyAdContainer.visibility = View.VISIBLE
    }
}
