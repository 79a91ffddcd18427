/*
 * Callback the finance summary view calls when its add-stock button is tapped.
 */
package com.allemex.dividendrising.ui.view.portfolio.myfinance

interface MyFinanceAddStockButtonClickedListener {
    fun onAddStockButtonClicked()
}
