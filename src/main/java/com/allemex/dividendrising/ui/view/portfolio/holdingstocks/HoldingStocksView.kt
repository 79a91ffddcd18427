/*
 * Shows a bar chart of how a portfolio's market value is split across its stocks, or a cover view
 * when there is nothing to draw. A stock's value is currentPrice times fractionalShares. update
 * sums these values and finds the largest, then builds one Bar per stock with its ticker, dollar
 * value, share of the total and a height scaled to the largest holding, and hands the list to a
 * GraphPortion adapter. reset is the fallback state, used at creation, on an empty list and when
 * the total is not positive.
 */
package com.allemex.dividendrising.ui.view.portfolio.holdingstocks

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RNumber
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.base.ui.BaseView
import com.allemex.dividendrising.databinding.ViewHoldingStocksBinding
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.ui.graph.GraphPortion
import com.allemex.dividendrising.ui.graph.bar.Bar

class HoldingStocksView : BaseView<ViewHoldingStocksBinding> {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun getLayoutId(): Int {
        return R.layout.view_holding_stocks
    }

    /**
     * Starts in the cover state until update supplies stocks.
     */
    override fun onCreateView() {
        reset()
    }



    fun update(list: List<StockEntity>) {
        if (list.isEmpty()){
            reset()
            return
        }

        with(binding) {
            holdingStocksChart.isVisible = true
            holdingStocksTitle.isVisible = true
            holdingStocksCover.isInvisible = true
        }

        //막대 비율을 그리기 위해 미리 총비용과 가장 큰 평가액을 계산해둡니다.
        val barList = ArrayList<Bar>()
        val totalCost = list.sumOf { it.currentPrice * it.fractionalShares }

        var maxHeight = -1.0
        list.forEach {
            if (it.currentPrice * it.fractionalShares > maxHeight){
                maxHeight = it.currentPrice * it.fractionalShares
            }
        }

        // This is checked after the scan. A positive total means at least one stock has a positive
        // value, so maxHeight is above zero and the divisions below stay finite. A zero or
        // negative total falls back to the cover.
        if (totalCost <= 0.0){
            reset()
            return
        }

        list.forEach{
            val itemTotalCost = it.currentPrice * it.fractionalShares
            val percentage = RNumber.divide(100 * itemTotalCost, totalCost)
            // Height is relative to the largest holding, not to the total: with values 300 and 100
            // the bars get heights 100 and 33.3, while their labels read 75 % and 25 %.
            barList.add(Bar(it.ticker, "$ ${RString.doubleToText(itemTotalCost)}", "${RString.doubleToText(percentage)} %", (100 * itemTotalCost) / maxHeight, 0.0))
        }
        binding.holdingStocksChart.adapter = GraphPortion(barList, R.layout.item_bar)
    }

    private fun reset() {
        with(binding) {
            holdingStocksChart.isInvisible = true
            holdingStocksTitle.isInvisible = true
            holdingStocksCover.isVisible = true
        }
    }
}
