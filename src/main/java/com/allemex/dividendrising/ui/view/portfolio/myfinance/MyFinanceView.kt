/*
 * Shows the portfolio's total current value, total purchased value and profit or loss as an amount
 * and a percent, coloured by sign. It also passes add-stock button taps on to an optional
 * listener. onCreateView first draws zeros and wires the button. update sums price times
 * fractional shares over the list and hands both totals to updateUI, which formats and colours
 * every field.
 */
package com.allemex.dividendrising.ui.view.portfolio.myfinance

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.base.ui.BaseView
import com.allemex.dividendrising.databinding.ViewMyFinanceBinding
import com.allemex.dividendrising.model.database.stock.StockEntity

class MyFinanceView : BaseView<ViewMyFinanceBinding> {

    override fun getLayoutId() = R.layout.view_my_finance


    /**
     * This is set from outside; while it is null, button taps do nothing.
     */
    var listener: MyFinanceAddStockButtonClickedListener? = null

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

    override fun onCreateView() {
        // Drawing zeros first means the fields hold text before any stock list arrives.
        updateUI(0.0, 0.0)
        binding.myFinanceAddStockButton.setOnClickListener {
            listener?.onAddStockButtonClicked()
        }
    }

    fun update(list: List<StockEntity>) {
        if (list.isEmpty()) {
            updateUI(0.0, 0.0)
            return
        }
        // These totals are locals and are rebuilt on every call, so no state is kept between
        // updates.
        var totalCurrentValue = 0.0
        var totalPurchasedValue = 0.0
        list.forEach {
            totalCurrentValue += (it.currentPrice * it.fractionalShares)
            totalPurchasedValue += (it.purchasedPrice * it.fractionalShares)
        }
        updateUI(totalCurrentValue, totalPurchasedValue)
    }

    /**
     * The gain is the current value minus the purchased value, and the yield is the gain as a
     * percent of the purchased value. For example, 1100 and 1000 give 100 and +10 %.
     */
    private fun updateUI(totalCurrentValue: Double, totalPurchasedValue: Double) {
        binding.myFinanceTotalCurrentValue.text ="$ ${RString.doubleToText(totalCurrentValue)}"
        binding.myFinanceTotalPurchasedValue.text ="$ ${RString.doubleToText(totalPurchasedValue)}"
        val gainAmount = totalCurrentValue - totalPurchasedValue
        binding.myFinanceProfitAndLoss.text = "$ ${RString.doubleToText(gainAmount)}"
        // The sign of the gain picks the theme's negative or positive colour resource for both
        // fields. Only the positive branch adds a plus sign in front.
        if (gainAmount < 0) {
            val color = context.getColor(preferenceManager.colorTheme.negative)
            binding.myFinanceProfitYield.text = "${RString.doubleToText(100 * gainAmount / totalPurchasedValue)} %"
            binding.myFinanceProfitYield.setTextColor(color)
            binding.myFinanceProfitAndLoss.setTextColor(color)
        } else if (gainAmount > 0) {
            val color = context.getColor(preferenceManager.colorTheme.positive)
            binding.myFinanceProfitYield.text = "+${RString.doubleToText(100 * gainAmount / totalPurchasedValue)} %"
            binding.myFinanceProfitYield.setTextColor(color)
            binding.myFinanceProfitAndLoss.setTextColor(color)
        } else {
            // A zero gain shows a fixed "0 %" in black without dividing. An empty list therefore
            // never divides by its zero purchased total.
            binding.myFinanceProfitYield.text = "0 %"
            binding.myFinanceProfitYield.setTextColor(Color.BLACK)
            binding.myFinanceProfitAndLoss.setTextColor(Color.BLACK)
        }
    }


}
