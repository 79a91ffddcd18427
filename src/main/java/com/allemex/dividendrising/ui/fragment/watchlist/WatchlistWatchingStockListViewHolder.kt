/*
 * Fills one watchlist row from a StockEntity and makes the row open the stock's information screen
 * when tapped. bind first sets the click listener, then loads or clears the logo through Glide,
 * then writes the price, dividend yield, payout ratio, P/E, compound growth rate and last annual
 * growth rate into the row's text views. Ratios arrive as fractions and are multiplied by 100
 * before RString.doubleToText formats them. A zero ratio or a null growth rate is shown as "-".
 * Growth rates are coloured from the theme held by the preference manager.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.setting.PreferenceManager
import com.allemex.dividendrising.ui.activity.stock.InformationWatchingStockActivity

/**
 * preferenceManager goes to the base class, and bind reads its colorTheme from there to get the
 * positive and negative colour resources.
 */
class WatchlistWatchingStockListViewHolder(itemView: View, preferenceManager: PreferenceManager) :
    WatchlistBaseStockListViewHolder(itemView, preferenceManager) {
    /**
     * Every view is written on each call, including the "-" and default-colour branches, so a
     * recycled row shows nothing left over from the stock it held before.
     */
    override fun bind(item: StockEntity, isHolding: Boolean) {
        // The listener captures this call's item, and rebinding replaces it, so a tap always opens
        // the stock currently shown.
        itemView.setOnClickListener { view: View ->
            run {
                val intent = Intent(
                    view.context.applicationContext,
                    InformationWatchingStockActivity::class.java
                )
                // The key must match the one InformationWatchingStockActivity reads.
                intent.putExtra("com.allemex.dividendrising.ui.activity.stock.STOCK_ITEM", item)
                view.context.startActivity(intent)
            }
        }
        val logo = item.logo
        if (logo != null) {
            Glide.with(itemView)
                .load(logo)
                .into(itemView.findViewById<ImageView>(R.id.item_holdingStock_logo))
        } else {
            // A reused row must not keep the previous stock's logo.
            Glide.with(itemView).clear(itemView.findViewById<ImageView>(R.id.item_holdingStock_logo))
        }
        // The theme holds colour resource ids, so each one is resolved to an actual colour through
        // the context once per bind.
        val colorPositive = itemView.context.getColor(preferenceManager.colorTheme.positive)
        val colorNegative = itemView.context.getColor(preferenceManager.colorTheme.negative)
        val colorDefault = itemView.context.getColor(R.color.colorText)
        itemView.findViewById<TextView>(R.id.item_holdingStock_ticker).text = item.ticker
        // The price has no "-" fallback, so a zero price is still printed as a number after the
        // dollar sign.
        itemView.findViewById<TextView>(R.id.item_watchingStock_currentPrice).text =
            "$ ${RString.doubleToText(item.currentPrice)}"
        // The yield is a fraction: 0.0345 becomes 3.45 before formatting. Exactly 0.0 is shown as
        // "-".
        if (item.taxedTtmCurrentDividendYield() != 0.0) {
            itemView.findViewById<TextView>(R.id.item_watchingStock_currentYield).text =
                "${RString.doubleToText(item.taxedTtmCurrentDividendYield() * 100)} %"
        } else {
            itemView.findViewById<TextView>(R.id.item_watchingStock_currentYield).text = "-"
        }

        // The payout ratio uses the same scaling, so 0.6 is shown as 60 %.
        if (item.ttmPayoutRatio != 0.0) {
            itemView.findViewById<TextView>(R.id.item_watchingStock_payoutRatio).text =
                "${RString.doubleToText(item.ttmPayoutRatio * 100)} %"
        } else {
            itemView.findViewById<TextView>(R.id.item_watchingStock_payoutRatio).text = "-"
        }

        // P/E is printed unscaled and without a percent sign, and a zero value is shown as "-".
        if (item.peRatio != 0.0) {
            itemView.findViewById<TextView>(R.id.item_watchingStock_ttmPER).text =
                RString.doubleToText(item.peRatio)
        } else {
            itemView.findViewById<TextView>(R.id.item_watchingStock_ttmPER).text = "-"
        }

        val cagr = item.compoundAnnualGrowthRate
        // Null means no growth rate. A strictly positive or negative value gets its colour, and
        // exactly zero or null the default one.
        if (cagr != null) {
            // The sign test uses the scaled value: 0.072 becomes 7.2 and gets the positive colour,
            // while -0.01 becomes -1 and gets the negative colour.
            val cagrValue = cagr * 100
            itemView.findViewById<TextView>(R.id.item_watchingStock_cagr).text =
                "${RString.doubleToText(cagrValue)} %"
            if (cagrValue > 0) itemView.findViewById<TextView>(R.id.item_watchingStock_cagr)
                .setTextColor(colorPositive)
            else if (cagrValue < 0) itemView.findViewById<TextView>(R.id.item_watchingStock_cagr)
                .setTextColor(colorNegative)
            else itemView.findViewById<TextView>(R.id.item_watchingStock_cagr).setTextColor(colorDefault)

        } else {
            itemView.findViewById<TextView>(R.id.item_watchingStock_cagr).text = "-"
            // The colour is reset here because a recycled row may still carry a positive or
            // negative colour from an earlier bind.
            itemView.findViewById<TextView>(R.id.item_watchingStock_cagr).setTextColor(colorDefault)
        }

        val lastgr = item.lastAnnualGrowthRate
        // This follows the same rules as the CAGR above: fraction times 100, the default colour
        // at zero or null.
        if (lastgr != null) {
            val lastgrValue = lastgr * 100
            itemView.findViewById<TextView>(R.id.item_watchingStock_lastgr).text =
                "${RString.doubleToText(lastgrValue)} %"
            if (lastgrValue > 0) itemView.findViewById<TextView>(R.id.item_watchingStock_lastgr)
                .setTextColor(colorPositive)
            else if (lastgrValue < 0) itemView.findViewById<TextView>(R.id.item_watchingStock_lastgr)
                .setTextColor(colorNegative)
            else itemView.findViewById<TextView>(R.id.item_watchingStock_lastgr).setTextColor(colorDefault)
        } else {
            itemView.findViewById<TextView>(R.id.item_watchingStock_lastgr).text = "-"
            // The colour is reset for the same reason as for the CAGR view above.
            itemView.findViewById<TextView>(R.id.item_watchingStock_lastgr).setTextColor(colorDefault)
        }
    }
}
