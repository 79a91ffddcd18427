/*
 * Sums a list of stocks into a total dividend and two dividend yields, and writes them into three
 * text fields. update zeroes five running totals, then adds price times fractional shares and
 * taxed trailing dividend times shares for each stock. It then either shows zeros or calls
 * updateDividends. The totals are fields shared by update, reset and updateDividends. A preference
 * decides whether stocks with no dividend count in the yield denominators.
 */
package com.allemex.dividendrising.ui.view.portfolio.mydividends

import android.content.Context
import android.util.AttributeSet

import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RNumber
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.base.ui.BaseView
import com.allemex.dividendrising.databinding.ViewMyDividendsBinding
import com.allemex.dividendrising.model.database.stock.StockEntity

class MyDividendsView : BaseView<ViewMyDividendsBinding> {

    override fun getLayoutId() = R.layout.view_my_dividends

    private var totalCurrentValue = 0.0
    private var totalPurchasedValue = 0.0
    private var totalDividend = 0.0
    /**
     * These two totals count only stocks whose taxed trailing dividend amount is above zero.
     */
    private var totalCurrentValueWithoutZeroDividend = 0.0
    private var totalPurchasedValueWithoutZeroDividend = 0.0

    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onCreateView() {}

    fun update(list: List<StockEntity>) {
        // An empty list shows zeros at once, without summing anything.
        if (list.isEmpty()) {
            reset()
            return
        }
        // The totals restart on every call, so calling update again does not add to the previous
        // sums.
        totalCurrentValue = 0.0
        totalPurchasedValue = 0.0
        totalDividend = 0.0
        totalCurrentValueWithoutZeroDividend = 0.0
        totalPurchasedValueWithoutZeroDividend = 0.0
        list.forEach {
            totalCurrentValue += (it.currentPrice * it.fractionalShares)
            totalPurchasedValue += (it.purchasedPrice * it.fractionalShares)
            totalDividend += (it.taxedTtmDividendAmount() * it.fractionalShares)
            // Example: A has 10 shares, current 50, purchased 40, dividend 2; B has 5 shares,
            // current 100, no dividend. That gives a current total of 1000, a current total
            // without zero-dividend stocks of 500, and a dividend total of 20.
            if (it.taxedTtmDividendAmount() > 0) {
                totalCurrentValueWithoutZeroDividend += (it.currentPrice * it.fractionalShares)
                totalPurchasedValueWithoutZeroDividend += (it.purchasedPrice * it.fractionalShares)
            }
        }
        // A zero or negative current total shows zeros instead of computing yields.
        if (totalCurrentValue <= 0) {
            reset()
        } else {
            updateDividends()
        }
    }

    private fun reset() {
        totalCurrentValue = 0.0
        totalPurchasedValue = 0.0
        totalDividend = 0.0
        totalCurrentValueWithoutZeroDividend = 0.0
        totalPurchasedValueWithoutZeroDividend = 0.0
        // reset writes fixed zero texts and does not call the number formatter.
        binding.myDividendsDividendAmount.text = "$ 0.00"
        binding.myDividendsCurrentYield.text = "0 %"
        binding.myDividendsPurchasedYield.text = "0 %"
    }

    private fun updateDividends() {
        // The preference is read on each call, so a change shows up on the next update.
        val currentValueToCompute = if (preferenceManager.excludeZeroDividendStock) {
            totalCurrentValueWithoutZeroDividend
        } else {
            totalCurrentValue
        }

        val purchasedValueToCompute = if (preferenceManager.excludeZeroDividendStock) {
            totalPurchasedValueWithoutZeroDividend
        } else {
            totalPurchasedValue
        }
        // With the example, the excluding preference gives 20 over 500, which is 4 %. Without it,
        // 20 over 1000 gives 2 %.
        val currentYield = if (currentValueToCompute != 0.0){
            (RNumber.divide(totalDividend,currentValueToCompute) * 100)
        } else {
            0.0
        }
        // The purchased yield divides the same dividend total by the chosen purchased total. In
        // the example, 20 over 400 gives 5 %.
        val purchasedYield = if (currentValueToCompute != 0.0){
            (RNumber.divide(totalDividend,purchasedValueToCompute) * 100)
        } else {
            0.0
        }
        binding.myDividendsCurrentYield.text = "${RString.doubleToText(currentYield)} %"
        binding.myDividendsPurchasedYield.text = "${RString.doubleToText(purchasedYield)} %"
        binding.myDividendsDividendAmount.text = "$ ${RString.doubleToText(totalDividend)}"
    }

}
