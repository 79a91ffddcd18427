package com.allemex.dividendrising.ui.view.information.nextdividend

import android.content.Context
import android.util.AttributeSet

import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.base.ui.BaseView
import com.allemex.dividendrising.databinding.ViewNextDividendBinding
import com.allemex.dividendrising.model.database.stock.StockEntity

/**
 * Shows the next dividend of one stock: its ex-date, pay date and taxed amount per share.
 */
class NextDividendView : BaseView<ViewNextDividendBinding> {
    override fun getLayoutId(): Int = R.layout.view_next_dividend

    override fun onCreateView() {

    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The next dividend is the earliest one, recorded or expected, whose ex-date is on or after
     * today. The view is hidden when there is none. preferenceManager is never set on this view;
     * the amount is taxed through UnitDividend.taxedAmount.
     */
    fun update(stock: StockEntity, today: BaseDate) {
        val nextDividend = stock.dividendInformationList
            ?.flatMap { it.dividendHistory }
            ?.filter { it.exDate().isAfterTarget(today, true) }
            ?.minByOrNull { it.exDate() }

        if (nextDividend == null) {
            this.visibility = GONE
            return
        }

        this.visibility = VISIBLE

        binding.viewNextDividendExDate.text = nextDividend.exDate().toString()
        binding.viewNextDividendPayDate.text = nextDividend.payDate().toString()
        binding.viewNextDividendAmount.text = "$ ${RString.doubleToText(nextDividend.taxedAmount(), 4)}"
    }
}
