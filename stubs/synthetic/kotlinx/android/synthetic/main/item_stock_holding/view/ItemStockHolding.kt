// Stand-in for the Kotlin Android Extensions synthetic properties (kotlinx.android.synthetic), which
// were removed from Kotlin: each property below is a findViewById of the view id of the same name
// in R.layout.item_stock_holding.
package kotlinx.android.synthetic.main.item_stock_holding.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.allemex.dividendrising.R

/**
 * These getters declare non-null types, so an id missing from the view fails at the property
 * access itself; the Kotlin Android Extensions synthetics have platform types and hand back null
 * instead.
 */
val View.item_holdingStock_logo: ImageView
    get() = findViewById(R.id.item_holdingStock_logo)

val View.item_holdingStock_shares: TextView
    get() = findViewById(R.id.item_holdingStock_shares)

val View.item_holdingStock_profitYield: TextView
    get() = findViewById(R.id.item_holdingStock_profitYield)

val View.item_holdingStock_totalCurrentPrice: TextView
    get() = findViewById(R.id.item_holdingStock_totalCurrentPrice)

val View.item_holdingStock_profitAndLoss: TextView
    get() = findViewById(R.id.item_holdingStock_profitAndLoss)

val View.item_holdingStock_purchasedPrice: TextView
    get() = findViewById(R.id.item_holdingStock_purchasedPrice)

val View.item_holdingStock_purchasedYield: TextView
    get() = findViewById(R.id.item_holdingStock_purchasedYield)

val View.item_holdingStock_totalDividends: TextView
    get() = findViewById(R.id.item_holdingStock_totalDividends)

val View.item_holdingStock_ticker: TextView
    get() = findViewById(R.id.item_holdingStock_ticker)

val View.item_holdingStock_cagr: TextView
    get() = findViewById(R.id.item_holdingStock_cagr)

val View.item_holdingStock_lastgr: TextView
    get() = findViewById(R.id.item_holdingStock_lastgr)

val View.item_watchingStock_currentPrice: TextView
    get() = findViewById(R.id.item_watchingStock_currentPrice)

val View.item_watchingStock_currentYield: TextView
    get() = findViewById(R.id.item_watchingStock_currentYield)

val View.item_watchingStock_payoutRatio: TextView
    get() = findViewById(R.id.item_watchingStock_payoutRatio)

val View.item_watchingStock_ttmPER: TextView
    get() = findViewById(R.id.item_watchingStock_ttmPER)
