/*
 * Shows a stock's title row, with logo, ticker, company name and sector, all filled from a
 * StockEntity by update. Creation adds nothing beyond the layout, so the row shows only what the
 * layout holds until the first update.
 */
package com.allemex.dividendrising.ui.view.information.stocktitle

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.allemex.dividendrising.R
import com.allemex.dividendrising.base.ui.BaseView
import com.allemex.dividendrising.databinding.ViewStockTitleBinding
import com.allemex.dividendrising.model.database.stock.StockEntity

class StockTitleView : BaseView<ViewStockTitleBinding> {

    /**
     * These constructors pass straight to BaseView, so the view can be built in code or inflated
     * from XML with attributes and styles.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun getLayoutId(): Int = R.layout.view_stock_title

    override fun onCreateView() {
    }

    fun update(stock: StockEntity) {

        val logo = stock.logo
        // A null logo skips the Glide load, so the image view keeps whatever it last showed.
        if (logo != null) {
            Glide.with(binding.stockTitleLogo).load(logo).into(binding.stockTitleLogo)
        }
        binding.stockTitleTicker.text = stock.ticker
        binding.stockTitleCompanyName.text = stock.companyName
        // A null or empty sector falls back to the default_etc string.
        if (stock.sector == null || stock.sector == "") {
            binding.stockTitleSector.text = context.getString(R.string.default_etc)
        } else {
            binding.stockTitleSector.text = stock.sector
        }
    }
}
