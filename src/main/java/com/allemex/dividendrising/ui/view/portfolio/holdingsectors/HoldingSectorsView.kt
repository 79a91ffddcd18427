/*
 * Groups holdings by sector, using currentPrice times fractionalShares as each holding's value,
 * and shows one bar per sector, largest first. Update copies the incoming list into stockList,
 * totals the value per sector, sorts the sectors, and builds bars scaled to the largest one. The
 * breakdown button is wired once in onCreateView. When tapped, it sends whatever stockList holds
 * at that moment to SectorBreakdownActivity. An empty list hides the view without touching
 * stockList, so the button keeps the previous holdings.
 */
package com.allemex.dividendrising.ui.view.portfolio.holdingsectors

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RNumber
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.base.ui.BaseView
import com.allemex.dividendrising.databinding.ViewHoldingSectorsBinding
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.unit.UnitSector
import com.allemex.dividendrising.ui.activity.sectorbreakdown.SectorBreakdownActivity
import com.allemex.dividendrising.ui.graph.GraphPortion
import com.allemex.dividendrising.ui.graph.bar.Bar
import java.util.ArrayList
import java.util.Locale

class HoldingSectorsView : BaseView<ViewHoldingSectorsBinding> {
    override fun getLayoutId() = R.layout.view_holding_sectors
    /**
     * Holds the holdings from the last non-empty update. It is the same instance the button
     * listener captures, which is why it is refilled in place rather than reassigned.
     */
    private val stockList: ArrayList<StockEntity> = ArrayList(0)


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    override fun onCreateView() {
        visibility = View.GONE
        setSectorsBreakdownButton()
    }


    fun update(list: List<StockEntity>) {

        // Hide and return if the list is empty
        if (list.isEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        // This step must run before the early return for sectors with no positive value. Otherwise
        // the button would send stale holdings.
        stockList.clear()
        stockList.addAll(list)

        // Calculate sectors
        val sectorsList = ArrayList<UnitSector>()
        var totalAmount = 0.0
        for (stock in list) {
            // Holdings with a null or empty sector are pooled under the localized default_etc
            // label. Each lookup scans sectorsList linearly.
            if (stock.sector == null || stock.sector == "") {
                val sector = sectorsList.firstOrNull { it.sector == context.getString(R.string.default_etc) }
                if (sector != null) {
                    sector.amount += stock.currentPrice * stock.fractionalShares
                } else {
                    sectorsList.add(UnitSector(context.getString(R.string.default_etc), stock.currentPrice * stock.fractionalShares))
                }
            } else {
                val sector = sectorsList.firstOrNull { it.sector == stock.sector }
                if (sector != null) {
                    sector.amount += stock.currentPrice * stock.fractionalShares
                } else {
                    sectorsList.add(UnitSector(stock.sector!!, stock.currentPrice * stock.fractionalShares))
                }
            }
            // The total includes every holding, matching the sums placed into the sector buckets.
            totalAmount += stock.currentPrice * stock.fractionalShares
        }
        // Sorting puts the largest sector first. For example, Tech 300 and Energy 100 give the
        // order Tech, Energy, with a total of 400.
        if (sectorsList.size > 1) { sectorsList.sortByDescending { it.amount } }
        val maxAmount = sectorsList.maxByOrNull { it.amount }?.amount
        // The view is hidden when the largest sector value is zero or negative.
        if (maxAmount == null || maxAmount <= 0.0) { visibility = View.GONE; return }

        // Create bars
        val bars = ArrayList<Bar>(sectorsList.size)
        for (unitSector in sectorsList) {
            bars.add(
                Bar(
                    unitSector.sector!!.uppercase(Locale.ROOT),
                    "",
                    "${RString.doubleToText(100 * unitSector.amount / totalAmount)} %",
                    RNumber.divide(100 * unitSector.amount, maxAmount),
                    0.00
                )
            )
        }
        binding.holdingSectorsChart.setAdapter(GraphPortion(bars, R.layout.item_bar))

    }


    private fun setSectorsBreakdownButton() {
        binding.holdingSectorsSectorsBreakdownActivityButton.setOnClickListener {
            // The intent uses the application context, but startActivity is called on the clicked
            // view's own context.
            val intent = Intent(it.context.applicationContext, SectorBreakdownActivity::class.java)
            // java.util.ArrayList implements Serializable. The receiving activity must read the
            // extra with this same key.
            intent.putExtra("com.allemex.dividendrising.ui.activity.sectorbreakdown.STOCK_LIST", stockList)
            it.context.startActivity(intent)
        }
    }


}
