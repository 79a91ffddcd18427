package com.allemex.dividendrising.ui.fragment.watchlist

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.setting.PreferenceManager
import com.allemex.dividendrising.ui.activity.stock.InformationHoldingStockActivity
import kotlinx.android.synthetic.main.item_stock_holding.view.*

/**
 * Row for a held stock: return, dividend and growth figures, coloured with the theme's positive
 * and negative colours.
 */
class WatchlistHoldingStockListViewHolder(itemView: View, preferenceManager: PreferenceManager) : WatchlistBaseStockListViewHolder(itemView, preferenceManager) {

	override fun bind(item: StockEntity, isHolding: Boolean) {

		// The listener captures this item, so it is set again on every bind as views are recycled.
		itemView.setOnClickListener {
			val intent = Intent(it.context.applicationContext, InformationHoldingStockActivity::class.java)
			intent.putExtra("com.allemex.dividendrising.ui.activity.stock.STOCK_ITEM", item)
			it.context.startActivity(intent)
		}

		// load logo if stock has one, else clear the one a reused row may still show
		item.logo?.let { url ->
			Glide.with(itemView).load(url).into(itemView.item_holdingStock_logo)
		} ?: Glide.with(itemView).clear(itemView.item_holdingStock_logo)

		// get various text color of stock status
		val textColorPositive = itemView.context.getColor(preferenceManager.colorTheme.positive)
		val textColorNegative = itemView.context.getColor(preferenceManager.colorTheme.negative)
		val textColorDefault = itemView.context.getColor(R.color.colorText)

		// set basic stock information
		itemView.item_holdingStock_shares.text = RString.sharesToText(item.fractionalShares)
		// profitYield is a fraction; times 100 gives percent, e.g. 0.125 becomes 12.5 %.
		itemView.item_holdingStock_profitYield.text = "${RString.doubleToText(item.profitYield * 100)} %"

		// set differently by total return status (positive/negative)
		if (item.profitYield < 0) {
			itemView.item_watchingStock_currentPrice.setTextColor(textColorNegative) // current price
			itemView.item_holdingStock_totalCurrentPrice.setTextColor(textColorNegative) // total current price
			itemView.item_holdingStock_profitYield.setTextColor(textColorNegative) // total return yield
			itemView.item_holdingStock_profitAndLoss.setTextColor(textColorNegative) // total return amount
		} else if (item.profitYield > 0) {
			itemView.item_watchingStock_currentPrice.setTextColor(textColorPositive) // current price
			itemView.item_holdingStock_totalCurrentPrice.setTextColor(textColorPositive) // total current price
			itemView.item_holdingStock_profitYield.setTextColor(textColorPositive) // total return yield
			itemView.item_holdingStock_profitAndLoss.setTextColor(textColorPositive) // total return amount
		} else {
			itemView.item_watchingStock_currentPrice.setTextColor(textColorDefault) // current price
			itemView.item_holdingStock_totalCurrentPrice.setTextColor(textColorDefault) // total current price
			itemView.item_holdingStock_profitYield.setTextColor(textColorDefault) // total return yield
			itemView.item_holdingStock_profitAndLoss.setTextColor(textColorDefault) // total return amount
		}

		itemView.item_holdingStock_purchasedPrice.text = "$ ${RString.doubleToText(item.purchasedPrice)}"
		// Total value is shares times current price, e.g. 10 × 55.0 = 550.0.
		itemView.item_holdingStock_totalCurrentPrice.text = "$ ${RString.doubleToText(item.fractionalShares * item.currentPrice)}"
		// 10 shares bought at 50.0 and now at 55.0 give 10 × 5.0 = 50.0.
		itemView.item_holdingStock_profitAndLoss.text = "$ ${RString.doubleToText(item.fractionalShares * (item.currentPrice - item.purchasedPrice))}"

		// calculate dividend information
		val taxedTtmDividendAmount = item.taxedTtmDividendAmount()
		// A taxed TTM dividend of exactly 0.0 is taken as no dividend.
		if (taxedTtmDividendAmount != 0.0) {

			// if dividend amount is not zero, it means stock will have dividend
			itemView.item_holdingStock_purchasedYield.text = "${RString.doubleToText(item.taxedTtmPurchasedDividendYield() * 100)} %"
			// Total dividends are shares times the taxed TTM dividend, e.g. 10 × 2.0 = 20.0.
			itemView.item_holdingStock_totalDividends.text = "$ ${RString.doubleToText(item.fractionalShares * item.taxedTtmDividendAmount())}"

			// set differently by purchasedYield,currentYield status
			if (item.taxedTtmCurrentDividendYield() < item.taxedTtmPurchasedDividendYield()) {
				// The positive colour marks a purchased yield above the current yield; equal
				// yields get the default colour.
				itemView.item_holdingStock_purchasedYield.setTextColor(textColorPositive)
			} else if (item.taxedTtmCurrentDividendYield() > item.taxedTtmPurchasedDividendYield()) {
				itemView.item_holdingStock_purchasedYield.setTextColor(textColorNegative)
			} else {
				itemView.item_holdingStock_purchasedYield.setTextColor(textColorDefault)
			}
		} else {

			// if dividend amount is zero, it means stock doesn't pay dividend
			itemView.item_holdingStock_purchasedYield.text = "-"
			itemView.item_holdingStock_purchasedYield.setTextColor(textColorDefault)
			itemView.item_holdingStock_totalDividends.text = "-"
		}

		itemView.item_holdingStock_ticker.text = item.ticker
		itemView.item_watchingStock_currentPrice.text = "$ ${RString.doubleToText(item.currentPrice)}"

		// calculate current dividend yield
		if (item.taxedTtmCurrentDividendYield() != 0.0) {
			// A current yield of 0.0 is shown as "-".
			itemView.item_watchingStock_currentYield.text = "${RString.doubleToText(item.taxedTtmCurrentDividendYield() * 100)} %"
		} else {
			itemView.item_watchingStock_currentYield.text = "-"
		}

		// calculate payout ratio
		if (item.ttmPayoutRatio != 0.0) {
			itemView.item_watchingStock_payoutRatio.text = "${RString.doubleToText(item.ttmPayoutRatio * 100)} %"
		} else {
			itemView.item_watchingStock_payoutRatio.text = "-"
		}

		// calculate PER
		if (item.peRatio != 0.0) {
			itemView.item_watchingStock_ttmPER.text = RString.doubleToText(item.peRatio)
		} else {
			itemView.item_watchingStock_ttmPER.text = "-"
		}

		// calculate CAGR (compound annual growth rate)
		item.compoundAnnualGrowthRate?.let { cagr ->
			val cagrValue = cagr * 100

			// A null CAGR shows "-"; a zero or null CAGR gets the default colour.
			itemView.item_holdingStock_cagr.text = "${RString.doubleToText(cagrValue)} %"
			if (cagrValue > 0) itemView.item_holdingStock_cagr.setTextColor(textColorPositive)
			else if (cagrValue < 0) itemView.item_holdingStock_cagr.setTextColor(textColorNegative)
			else itemView.item_holdingStock_cagr.setTextColor(textColorDefault)
		} ?: run {
			itemView.item_holdingStock_cagr.text = "-"
			itemView.item_holdingStock_cagr.setTextColor(textColorDefault)
		}

		// calculate last annual growth rate
		item.lastAnnualGrowthRate?.let { lastgr ->
			val lastgrValue = lastgr * 100

			// Same rule as CAGR: null shows "-", zero and null get the default colour.
			itemView.item_holdingStock_lastgr.text = "${RString.doubleToText(lastgrValue)} %"
			if (lastgrValue > 0) itemView.item_holdingStock_lastgr.setTextColor(textColorPositive)
			else if (lastgrValue < 0) itemView.item_holdingStock_lastgr.setTextColor(textColorNegative)
			else itemView.item_holdingStock_lastgr.setTextColor(textColorDefault)
		} ?: run {
			itemView.item_holdingStock_lastgr.text = "-"
			itemView.item_holdingStock_lastgr.setTextColor(textColorDefault)
		}
	}
}
