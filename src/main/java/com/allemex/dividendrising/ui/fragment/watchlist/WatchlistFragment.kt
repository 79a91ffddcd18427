/*
 * Shows two stock lists, held stocks and watched stocks, and lets the user add stocks and choose
 * how both lists are sorted. Each of three view-model LiveData streams is observed on the view
 * lifecycle: the holding and watching streams rebuild their RecyclerView adapters with lists
 * ordered by sortList, and the full stream is cached only so the watch dialog can reject tickers
 * that already exist. Sorting depends on the reference and direction held by filterManager, which
 * constructView assigns before any listener or observer can call sortList. The sort dialog saves a
 * new choice to filterManager and then re-sorts the items already in both adapters, without
 * waiting for new data.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.allemex.dividendrising.R
import com.allemex.dividendrising.base.ui.BaseFragment
import com.allemex.dividendrising.base.ui.BaseViewModelFactory
import com.allemex.dividendrising.databinding.FragmentWatchlistBinding
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.setting.FilterManager
import com.allemex.dividendrising.model.setting.FilterManager.WatchlistReference
import com.allemex.dividendrising.model.setting.FilterManager.WatchlistSorting
import kotlinx.android.synthetic.main.dialog_stock_insert.view.*
import kotlinx.android.synthetic.main.dialog_stock_sort.view.*
import java.util.Locale

/**
 * Binds FragmentWatchlistBinding to WatchlistViewModel through BaseFragment, which supplies
 * binding and core.
 */
class WatchlistFragment : BaseFragment<FragmentWatchlistBinding, WatchlistViewModel>() {

    companion object {
        /**
         * Tag for the Log.e calls that report a failed LiveData observation in didConstructView.
         */
        private const val LOG_TAG = "WatchlistFragment"
    }

    // Core
    override fun getViewModel(): WatchlistViewModel = binding.viewModel!!
    override fun getFragmentLayoutId(): Int = R.layout.fragment_watchlist
    /**
     * The provider is scoped to this fragment, so the same WatchlistViewModel instance is returned
     * for this fragment while it lives. It is stored in binding.viewModel, and getViewModel's
     * non-null assertion depends on this having run before any call to it.
     */
    override fun constructViewModel() {
        binding.viewModel = ViewModelProvider(
            this,
            BaseViewModelFactory(core)
        ).get(WatchlistViewModel::class.java)
    }

    // Manager
    private lateinit var filterManager: FilterManager

    // variables
    private var allStockList: List<StockEntity>? = null

    /**
     * filterManager is assigned first, because the sort button listener and every sortList call
     * read it, and the lateinit property throws if it is read before assignment.
     */
    override fun constructView(root: View) {
        filterManager = core.settings.filterManager
        setSortButton()

        // Each list gets a vertical divider between rows. Adding the decoration again on a second
        // call would stack a second divider.
        binding.watchlistHoldingStockList.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        binding.watchlistWatchingStockList.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        // Registers the two add-stock dialogs once the lists are configured.
        constructButtons()
    }

    /**
     * Each observation has its own try block, so an IllegalArgumentException from one is logged
     * and the other observers are still registered. Observers tied to viewLifecycleOwner stop
     * receiving updates when the view is destroyed.
     */
    override fun didConstructView() {
        try {
            getViewModel().holdingStockList
                .observe(viewLifecycleOwner) { updateHoldingStockList(it) }
        } catch (e: IllegalArgumentException) {
            Log.e(LOG_TAG, e.localizedMessage ?: "IllegalArgumentException holdingStockList")
        }
        try {
            getViewModel().watchingStockList
                .observe(viewLifecycleOwner) { updateWatchingStockList(it) }
        } catch (e: IllegalArgumentException) {
            Log.e(LOG_TAG, e.localizedMessage ?: "IllegalArgumentException watchingStockList")
        }
        try {
            // allStockList stays null until the first emission. Until then, insertWatchingStock
            // performs no duplicate check.
            getViewModel().allStockList
                .observe(viewLifecycleOwner) { allStockList = it }
        } catch (e: IllegalArgumentException) {
            Log.e(LOG_TAG, e.localizedMessage ?: "IllegalArgumentException allStockList")
        }
    }

    /**
     * Only forwards to the view model. The visible list changes when the observed LiveData emits
     * again, not here.
     */
    internal fun updateStock(stock: StockEntity) {
        getViewModel().updateStockPriceAndShares(stock)
    }

    /**
     * Only the ticker is passed on, so the view model identifies the stock to delete by its ticker
     * alone.
     */
    internal fun deleteStock(stock: StockEntity) {
        getViewModel().deleteStock(stock.ticker)
    }

    /**
     * The ticker is passed exactly as typed, with no case change, together with the already
     * validated price and share count.
     */
    private fun insertStock(ticker: String, purchasedPrice: Double, shares: Double) {
        getViewModel().insertStock(ticker, purchasedPrice, shares)
    }

    private fun insertWatchingStock(ticker: String) {
        // The ticker is upper-cased with Locale.ROOT so the result does not depend on the device
        // language. For example, "ko" becomes "KO" and matches a stored "KO".
        val tickerCaps = ticker.uppercase(Locale.ROOT)
        // If any cached stock, held or watched, already has this ticker, a toast is shown and the
        // early return skips the insert.
        allStockList?.firstOrNull { it.ticker == tickerCaps }?.let {
            Toast.makeText(
                requireContext(),
                "$tickerCaps ${getString(R.string.watchlist_toast_already_exists)}",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Watched stocks are inserted with a purchase price of 0.0 and 0.0 shares. Note that the
        // ticker passed here is the original input, not tickerCaps.
        getViewModel().insertStock(ticker, 0.0, 0.0)
    }

    /**
     * Both add buttons build a new dialog on each click. The dialog view is inflated with a null
     * parent because AlertDialog supplies its own container.
     */
    private fun constructButtons() {
        binding.watchlistAddHoldingStock.setOnClickListener {
            val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.dialog_stock_insert, null)
            val builder = AlertDialog.Builder(requireContext(), R.style.DialogStyle)
            builder.setView(view)
            builder.setTitle(R.string.insert_stock_title)
            // A null listener is passed at first, and the real click handler is attached in
            // setOnShowListener, because the positive button exists only once the dialog is shown.
            // A handler attached there replaces the default behaviour, so the dialog stays open
            // when the input is invalid.
            builder.setPositiveButton(R.string.insert_stock_add, null)
            val dialog = builder.create()
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    // All three fields are checked before the result is decided, so every invalid
                    // field shows its error at the same time instead of one per tap.
                    var error = false
                    // A null, empty or whitespace-only symbol sets the error and uses "" as a
                    // placeholder. Because error is true, that placeholder is never inserted.
                    val symbol = if (view.dialogStockInsert_symbolTextView.text.isNullOrBlank()) {
                        view.dialogStockInsert_symbolTextView.error = getString(R.string.error_ticker)
                        error = true
                        ""
                    } else {
                        view.dialogStockInsert_symbolTextView.text.toString()
                    }
                    val shares = try {
                        view.dialogStockInsert_amountEditText.text.toString().toDouble()
                    } catch (e: NumberFormatException) {
                        view.dialogStockInsert_amountEditText.error = getString(R.string.error_shares)
                        error = true
                        0.0
                    }
                    // The price is parsed the same way, so "150.5" becomes 150.5, and "" sets
                    // error_price.
                    val purchasedPrice = try {
                        view.dialogStockInsert_priceEditText.text.toString().toDouble()
                    } catch (e: NumberFormatException) {
                        view.dialogStockInsert_priceEditText.error = getString(R.string.error_price)
                        error = true
                        0.0
                    }

                    // This check runs only when all fields parsed, and it rejects a price of
                    // exactly 0.0 for a held stock. For example, shares 10 with price 0 shows
                    // error_price_not_zero, while price 0.01 passes.
                    if (!error && !view.dialogStockInsert_amountEditText.text.isBlank() && purchasedPrice == 0.0) {
                        view.dialogStockInsert_priceEditText.error =
                            getString(R.string.error_price_not_zero)
                        error = true
                    }

                    // On success the stock is inserted and the dialog dismissed. If any check
                    // failed, the dialog remains open with its field errors shown.
                    if (!error) {
                        insertStock(symbol, purchasedPrice, shares)
                        dialog.dismiss()
                    }
                }
            }
            dialog.show()
        }
        // A different layout is inflated here, but the symbol field is found through the synthetic
        // dialogStockInsert_symbolTextView property from the dialog_stock_insert import. That
        // lookup works only while dialog_watchingstock_insert keeps a view with that same id.
        binding.watchlistAddWatchingStock.setOnClickListener {
            val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.dialog_watchingstock_insert, null)
            val builder = AlertDialog.Builder(requireContext(), R.style.DialogStyle)
            builder.setView(view)
            builder.setTitle(R.string.insert_stock_title)
            builder.setPositiveButton(R.string.insert_stock_add, null)
            val dialog = builder.create()
            dialog.setOnShowListener {
                // Only the symbol is validated here. Price and shares are fixed at zero by
                // insertWatchingStock.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    var error = false
                    val symbol = if (view.dialogStockInsert_symbolTextView.text.isNullOrBlank()) {
                        view.dialogStockInsert_symbolTextView.error = getString(R.string.error_ticker)
                        error = true
                        ""
                    } else {
                        view.dialogStockInsert_symbolTextView.text.toString()
                    }

                    // The dialog is dismissed even when insertWatchingStock rejects a duplicate.
                    // In that case the toast is the only feedback.
                    if (!error) {
                        insertWatchingStock(symbol)
                        dialog.dismiss()
                    }
                }
            }
            dialog.show()
        }
    }

    // #updateStockList
    private fun updateHoldingStockList(list: List<StockEntity>) {
        // An empty list only hides the RecyclerView and keeps the previous adapter. A later sort
        // confirmation therefore still re-sorts that old adapter's items.
        if (list.isEmpty()) {
            binding.watchlistHoldingStockList.visibility = View.GONE
            return
        }
        binding.watchlistHoldingStockList.visibility = View.VISIBLE
        binding.watchlistHoldingStockList.run {
            visibility = View.VISIBLE
            // A new adapter is built on every emission, with the list ordered by the current sort
            // settings. The long-press listener receives both this RecyclerView and the fragment,
            // and the boolean is the only argument that differs from the watching list's adapter.
            adapter = WatchlistStockListAdapter(
                sortList(list),
                HoldingStockLongPressListener(this, this@WatchlistFragment),
                true,
                core.settings.preferenceManager
            )
        }
    }

    private fun updateWatchingStockList(list: List<StockEntity>) {
        if (list.isEmpty()) {
            binding.watchlistWatchingStockList.visibility = View.GONE
            return
        }
        binding.watchlistWatchingStockList.visibility = View.VISIBLE
        binding.watchlistWatchingStockList.run {
            visibility = View.VISIBLE
            // This mirrors updateHoldingStockList, but passes false and a different long-press
            // listener type.
            adapter = WatchlistStockListAdapter(
                sortList(list),
                UpdateWatchingStockListLongPressListener(this, this@WatchlistFragment),
                false,
                core.settings.preferenceManager
            )
        }
    }

    /**
     * sortList returns a new list and also writes the sort button label, so each call updates the
     * UI. Because both list observers call it, the label is written once per update of either
     * list. If the sorting or reference matches no branch, the input is returned unchanged and the
     * label is left as it was.
     */
    private fun sortList(list: List<StockEntity>): List<StockEntity> {
        // sortedWith returns a new stable-sorted list and leaves the caller's list untouched, so
        // stocks that compare equal keep their incoming order.
        var sortedList = list
        val interpretedSorting: String
        // For example, ASCENDING with TOTAL_VALUE sets the label to the total-value string, " - ",
        // and the ascending string, then orders the list with HoldingValueAscending.
        if (filterManager.watchlistSorting == WatchlistSorting.ASCENDING) {
            interpretedSorting = getString(R.string.default_ascending)
            when {
                filterManager.watchlistReference == WatchlistReference.TICKER -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_ticker)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(TickerAscending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.TOTAL_VALUE -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_total_value)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(HoldingValueAscending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.PROFIT_AMOUNT -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_profit_loss)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(ProfitAndLossAscending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.PROFIT_YIELD -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_profit_yield)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(ProfitYieldAscending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.CURRENT_YIELD -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_current_yield)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(TaxedCurrentYieldAscending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.PURCHASED_YIELD -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_purchased_yield)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(TaxedPurchasedYieldAscending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.PAYOUT_RATIO -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_payout_ratio)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(PayoutRatioAscending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.PER -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_per)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(PeRatioAscending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.CAGR -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_cagr)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(CompoundGrowthRateAscending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.LGR -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_last_gr)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(LastGrowthRateAscending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.MARKET_CAP -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_market_cap)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(MarketCapAscending<StockEntity>())
                }
            }
        } else if (filterManager.watchlistSorting == WatchlistSorting.DESCENDING) {
            interpretedSorting = getString(R.string.default_descending)
            when {
                filterManager.watchlistReference == WatchlistReference.TICKER -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_ticker)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(TickerDescending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.TOTAL_VALUE -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_total_value)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(HoldingValueDescending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.PROFIT_AMOUNT -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_profit_loss)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(ProfitAndLossDescending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.PROFIT_YIELD -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_profit_yield)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(ProfitYieldDescending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.CURRENT_YIELD -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_current_yield)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(TaxedCurrentYieldDescending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.PURCHASED_YIELD -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_purchased_yield)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(TaxedPurchasedYieldDescending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.PAYOUT_RATIO -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_payout_ratio)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(PayoutRatioDescending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.PER -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_per)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(PeRatioDescending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.CAGR -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_cagr)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(CompoundGrowthRateDescending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.LGR -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_last_gr)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(LastGrowthRateDescending<StockEntity>())
                }
                filterManager.watchlistReference == WatchlistReference.MARKET_CAP -> {
                    binding.watchlistSortButtonTextView.text =
                        "${getString(R.string.default_market_cap)} - $interpretedSorting"
                    sortedList = sortedList.sortedWith(MarketCapDescending<StockEntity>())
                }
            }
        }
        return sortedList
    }

    /**
     * The dialog view is inflated fresh on each click, so the radio buttons always start from the
     * saved settings rather than from an earlier, cancelled choice.
     */
    private fun setSortButton() {
        binding.watchlistSortButton.setOnClickListener {
            val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(R.layout.dialog_stock_sort, null)

            // initialize
            when {
                // Checks the radio button for the saved reference. If nothing matches, no button
                // is checked.
                filterManager.watchlistReference == WatchlistReference.TICKER -> {
                    view.dialogStockSort_radioGroup1.check(R.id.dialogStockSort_ticker)
                }
                filterManager.watchlistReference == WatchlistReference.TOTAL_VALUE -> {
                    view.dialogStockSort_radioGroup1.check(R.id.dialogStockSort_totalValue)
                }
                filterManager.watchlistReference == WatchlistReference.PROFIT_AMOUNT -> {
                    view.dialogStockSort_radioGroup1.check(R.id.dialogStockSort_profitAndLoss)
                }
                filterManager.watchlistReference == WatchlistReference.PROFIT_YIELD -> {
                    view.dialogStockSort_radioGroup1.check(R.id.dialogStockSort_profitYield)
                }
                filterManager.watchlistReference == WatchlistReference.CURRENT_YIELD -> {
                    view.dialogStockSort_radioGroup1.check(R.id.dialogStockSort_currentYield)
                }
                filterManager.watchlistReference == WatchlistReference.PURCHASED_YIELD -> {
                    view.dialogStockSort_radioGroup1.check(R.id.dialogStockSort_purchasedYield)
                }
                filterManager.watchlistReference == WatchlistReference.PAYOUT_RATIO -> {
                    view.dialogStockSort_radioGroup1.check(R.id.dialogStockSort_payoutRatio)
                }
                filterManager.watchlistReference == WatchlistReference.PER -> {
                    view.dialogStockSort_radioGroup1.check(R.id.dialogStockSort_per)
                }
                filterManager.watchlistReference == WatchlistReference.CAGR -> {
                    view.dialogStockSort_radioGroup1.check(R.id.dialogStockSort_cagr)
                }
                filterManager.watchlistReference == WatchlistReference.LGR -> {
                    view.dialogStockSort_radioGroup1.check(R.id.dialogStockSort_lgr)
                }
                filterManager.watchlistReference == WatchlistReference.MARKET_CAP -> {
                    view.dialogStockSort_radioGroup1.check(R.id.dialogStockSort_marketCap)
                }
            }
            // The saved direction is preselected the same way. Any other value leaves the second
            // group unchecked.
            if (filterManager.watchlistSorting == WatchlistSorting.DESCENDING) {
                view.dialogStockSort_radioGroup2.check(R.id.dialogStockSort_descending)
            } else if (filterManager.watchlistSorting == WatchlistSorting.ASCENDING) {
                view.dialogStockSort_radioGroup2.check(R.id.dialogStockSort_ascending)
            }

            // create alert
            val builder = AlertDialog.Builder(requireContext(), R.style.DialogStyle)
            builder.setView(view)
            builder.setTitle(R.string.sort_title)
            // The default positive button dismisses the dialog after this handler runs. Cancelling
            // or dismissing without confirming saves nothing.
            builder.setPositiveButton(R.string.default_confirm) { _, _ ->
                val reference: WatchlistReference
                val sortBy: WatchlistSorting
                // The else branch maps both the ticker button and an unchecked group, whose id is
                // -1, to TICKER.
                when (view.dialogStockSort_radioGroup1.checkedRadioButtonId) {
                    R.id.dialogStockSort_totalValue -> reference = WatchlistReference.TOTAL_VALUE
                    R.id.dialogStockSort_profitAndLoss -> reference = WatchlistReference.PROFIT_AMOUNT
                    R.id.dialogStockSort_profitYield -> reference = WatchlistReference.PROFIT_YIELD
                    R.id.dialogStockSort_currentYield -> reference = WatchlistReference.CURRENT_YIELD
                    R.id.dialogStockSort_purchasedYield -> reference = WatchlistReference.PURCHASED_YIELD
                    R.id.dialogStockSort_payoutRatio -> reference = WatchlistReference.PAYOUT_RATIO
                    R.id.dialogStockSort_per -> reference = WatchlistReference.PER
                    R.id.dialogStockSort_cagr -> reference = WatchlistReference.CAGR
                    R.id.dialogStockSort_lgr -> reference = WatchlistReference.LGR
                    R.id.dialogStockSort_marketCap -> reference = WatchlistReference.MARKET_CAP
                    else -> reference = WatchlistReference.TICKER
                }
                // Anything other than the descending button, including no selection, maps to
                // ASCENDING.
                when (view.dialogStockSort_radioGroup2.checkedRadioButtonId) {
                    R.id.dialogStockSort_descending -> sortBy = WatchlistSorting.DESCENDING
                    else -> sortBy = WatchlistSorting.ASCENDING
                }
                // The settings are saved before re-sorting, because sortList reads its reference
                // and direction from filterManager.
                filterManager.saveWatchlistReference(reference)
                filterManager.saveWatchlistSorting(sortBy)

                // The adapter's current items are re-sorted without waiting for new LiveData. A
                // null adapter, meaning no list has been shown yet, is skipped. The cast relies on
                // update*StockList being the only code that sets these adapters.
                binding.watchlistHoldingStockList.adapter?.let {
                    (it as WatchlistStockListAdapter).setNewItems(sortList(it.items))
                }
                binding.watchlistWatchingStockList.adapter?.let {
                    (it as WatchlistStockListAdapter).setNewItems(sortList(it.items))
                }
            }
            // A new AlertDialog is created and shown on each click. It is not reused.
            builder.create().show()
        }
    }
}
