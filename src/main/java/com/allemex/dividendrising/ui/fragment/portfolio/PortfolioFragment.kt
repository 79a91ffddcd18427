/*
 * Runs the portfolio screen. It builds a PortfolioViewModel and hands the shared preference
 * manager and the add-stock listener to the child views. It then observes the view model's three
 * stock lists and pushes each emission into the child views that use it, timing each update. The
 * add-stock dialog checks its three fields and passes a valid entry through insertStock to the
 * view model. getViewModel reads the instance that constructViewModel stored on the binding, so it
 * must not be called before that.
 */
package com.allemex.dividendrising.ui.fragment.portfolio

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.timechecker.MultiTimeChecker
import com.allemex.dividendrising._util.timechecker.TimeChecker
import com.allemex.dividendrising.base.ui.BaseFragment
import com.allemex.dividendrising.base.ui.BaseViewModelFactory
import com.allemex.dividendrising.databinding.FragmentPortfolioBinding
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.setting.PreferenceManager
import com.allemex.dividendrising.ui.view.portfolio.holdingdividends.HoldingDividendsView
import com.allemex.dividendrising.ui.view.portfolio.holdingsectors.HoldingSectorsView
import com.allemex.dividendrising.ui.view.portfolio.holdingstocks.HoldingStocksView
import com.allemex.dividendrising.ui.view.portfolio.monthlyincome.MonthlyIncomeView
import com.allemex.dividendrising.ui.view.portfolio.mydividends.MyDividendsView
import com.allemex.dividendrising.ui.view.portfolio.myfinance.MyFinanceAddStockButtonClickedListener
import com.allemex.dividendrising.ui.view.portfolio.myfinance.MyFinanceView
import com.allemex.dividendrising.ui.view.portfolio.upcomingevents.UpcomingEventsView

class PortfolioFragment: BaseFragment<FragmentPortfolioBinding, PortfolioViewModel>(), MyFinanceAddStockButtonClickedListener {
    companion object {
        private const val LOG_TAG = "PortfolioFragment"
    }

    private lateinit var preferenceManager: PreferenceManager
    /**
     * Groups the three per-list checkers, which are added to it in constructView.
     */
    private val multiTimeChecker = MultiTimeChecker(LOG_TAG)
    private val allStockListTimeChecker = TimeChecker(LOG_TAG)
    private val holdingStockListTimeChecker = TimeChecker(LOG_TAG)
    private val holdingDividendListTimeChecker = TimeChecker(LOG_TAG)

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_portfolio
    }

    override fun getViewModel(): PortfolioViewModel {
        // Throws a NullPointerException if constructViewModel has not yet put the view model on
        // the binding.
        return binding.viewModel!!
    }

    /*
        Construction
     */

    override fun constructViewModel() {
        // The factory passes core so PortfolioViewModel gets its MainCore constructor argument.
        // Scoping to this fragment keeps the same instance across configuration changes.
        binding.viewModel = ViewModelProvider(this, BaseViewModelFactory(core)).get(PortfolioViewModel::class.java)
    }

    override fun constructView(root: View) {
        // Must be set before the statements below hand it to the finance, dividends and monthly
        // income views.
        preferenceManager = core.settings.preferenceManager

        binding.portfolioInsertStock.setOnClickListener { onAddStockButtonClicked() }

        // Registers the per-list checkers so the multi checker covers every observer started in
        // didConstructView.
        multiTimeChecker.addTimeChecker(allStockListTimeChecker, holdingStockListTimeChecker, holdingDividendListTimeChecker)

        // The finance view reports add-stock clicks back to onAddStockButtonClicked through this
        // listener.
        binding.portfolioMyFinanceView.apply { listener = this@PortfolioFragment }
        binding.portfolioMyFinanceView.apply { preferenceManager = this@PortfolioFragment.preferenceManager }
        binding.portfolioMyDividendsView.apply { preferenceManager = this@PortfolioFragment.preferenceManager }
        binding.portfolioMonthlyIncomeView.apply { preferenceManager = this@PortfolioFragment.preferenceManager }

    }

    override fun didConstructView() {
        try {
            // The full stock list updates no views. When it is null or empty, it only resets the
            // stored last-update time to VALUE_NOT_UPDATED.
            getViewModel().allStockList.observe(viewLifecycleOwner, { stockList: List<StockEntity>? ->
                allStockListTimeChecker.start()

                if (stockList == null || stockList.isEmpty()) {
                    preferenceManager.saveLastUpdateTime(PreferenceManager.VALUE_NOT_UPDATED)
                }

                allStockListTimeChecker.stop(true, "allStockList")
            })
        } catch (e: java.lang.IllegalArgumentException) {
            Log.e(LOG_TAG, e.localizedMessage ?: "IllegalArgumentException allStockList")
        }

        try {
            getViewModel().holdingStockList.observe(viewLifecycleOwner, { stockList: List<StockEntity> ->
                holdingStockListTimeChecker.start()

                // The observer is tied to viewLifecycleOwner, so it only fires while the view
                // exists, which keeps view!! from failing. Each holdings emission is pushed to the
                // finance, dividends, stocks and sectors views.
                view!!.findViewById<MyFinanceView>(R.id.portfolio_myFinanceView).let { myFinanceView -> myFinanceView.update(stockList) }
                view!!.findViewById<MyDividendsView>(R.id.portfolio_myDividendsView).let { myDividendsView -> myDividendsView.update(stockList) }
                view!!.findViewById<HoldingStocksView>(R.id.portfolio_holdingStocksView).let { holdingStocksView -> holdingStocksView.update(stockList) }
                view!!.findViewById<HoldingSectorsView>(R.id.portfolio_holdingSectorsView).let { holdingSectorsView -> holdingSectorsView.update(stockList) }

                holdingStockListTimeChecker.stop(true, "holdingStockList")
            })
        } catch (e: IllegalArgumentException) {
            Log.e(LOG_TAG, e.localizedMessage ?: "IllegalArgumentException holdingStockList")
        }

        try {
            getViewModel().holdingDividendList.observe(viewLifecycleOwner, { stockList: List<StockEntity> ->
                holdingDividendListTimeChecker.start()

                // The dividend-holding list is pushed to the holding dividends, monthly income and
                // upcoming events views.
                view!!.findViewById<HoldingDividendsView>(R.id.portfolio_holdingDividendsView).let { holdingDividendsView -> holdingDividendsView.update(stockList) }
                view!!.findViewById<MonthlyIncomeView>(R.id.portfolio_monthlyIncomeView).let { monthlyIncomeView -> monthlyIncomeView.update(stockList) }
                view!!.findViewById<UpcomingEventsView>(R.id.portfolio_upcomingEventView).let { upcomingEventsView -> upcomingEventsView.update(stockList) }

                holdingDividendListTimeChecker.stop(true, "holdingDividendList")
            })
        } catch (e: IllegalArgumentException) {
            Log.e(LOG_TAG, e.localizedMessage ?: "IllegalArgumentException holdingDividendList")
        }
    }

    /*
        Insert Stock
     */

    private fun insertStock(ticker: String, purchasedPrice: Double, shares: Double) {
        getViewModel().insertStock(ticker = ticker, purchasedPrice = purchasedPrice, shares = shares)
    }

    /*
        Event Handler
     */

    override fun onAddStockButtonClicked() {
        // Inflated with no parent, so the dialog supplies the layout parameters when setView
        // attaches it.
        val view = (requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_stock_insert, null)

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.DialogStyle)
        builder.setView(view)
        builder.setTitle(R.string.insert_stock_title)

        // The positive button gets no listener here. The real handler is attached after show,
        // which stops the click from closing the dialog on its own. The dialog then stays open on
        // bad input and closes only through the dismiss call below.
        builder.setPositiveButton(R.string.insert_stock_add, null)
        val dialog: AlertDialog = builder.create()

        dialog.setOnShowListener {
            // getButton only returns the button once the dialog is showing, so the handler is
            // attached inside the show listener.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                // Every field is checked even after an earlier one fails, so all invalid fields
                // show their errors at once.
                var isError = false
                if (view.findViewById<EditText>(R.id.dialogStockInsert_symbolTextView).text.isNullOrBlank()) {
                    isError = true
                    view.findViewById<EditText>(R.id.dialogStockInsert_symbolTextView).error = getString(R.string.error_ticker)
                }
                var shares = 0.0
                try {
                    // Empty text or text such as "abc" throws NumberFormatException, which marks
                    // the shares field as an error. Shares of 0 parse and pass.
                    shares = view.findViewById<EditText>(R.id.dialogStockInsert_amountEditText).text.toString().toDouble()
                } catch (e: NumberFormatException) {
                    isError = true
                    view.findViewById<EditText>(R.id.dialogStockInsert_amountEditText).error = getString(R.string.error_shares)
                }
                var purchasedPrice = 0.0
                try {
                    // Parsed the same way as shares. Failure shows the price-specific error.
                    purchasedPrice = view.findViewById<EditText>(R.id.dialogStockInsert_priceEditText).text.toString().toDouble()
                } catch (e: NumberFormatException) {
                    isError = true
                    view.findViewById<EditText>(R.id.dialogStockInsert_priceEditText).error = getString(R.string.error_price)
                }
                // This runs only when the ticker and both numbers are valid. A price of exactly
                // 0.0 is then rejected, for example shares "10" with price "0" shows
                // error_price_not_zero, while a price of "0.01" passes.
                if (!isError && !view.findViewById<EditText>(R.id.dialogStockInsert_amountEditText).text.isNullOrBlank() && purchasedPrice == 0.0) {
                    isError = true
                    view.findViewById<EditText>(R.id.dialogStockInsert_priceEditText).error = getString(R.string.error_price_not_zero)
                }

                if (!isError) {
                    // The ticker is passed as typed. The view model uppercases it before it
                    // reaches the engine.
                    insertStock(ticker = view.findViewById<EditText>(R.id.dialogStockInsert_symbolTextView).text.toString(), purchasedPrice = purchasedPrice, shares = shares)
                    dialog.dismiss()
                }
            }
        }

        dialog.show()
    }

}
