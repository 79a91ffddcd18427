/*
 * Robolectric tests for the Analysis tab's watchlist, which shows a holding list and a watching
 * list. They cover the add dialogs, the sort dialog, the long-press edit dialogs and opening a
 * stock's information screen by tapping its row. Each test first calls launchAnalysis, which sets
 * main, starts the activity, inserts the stocks through the engine and waits for each row to
 * appear. Rows are read through rows(), which lays out the window before it looks at the
 * RecyclerView's children. Dialogs are reached through dialog() and press(), which wait after
 * opening or clicking, so the dialog's handlers have run before anything is checked.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import android.content.DialogInterface
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.allemex.dividendrising.IexStandInRule
import com.allemex.dividendrising.R
import com.allemex.dividendrising.launchMainActivity
import com.allemex.dividendrising.growth
import com.allemex.dividendrising.money
import com.allemex.dividendrising.nextStarted
import com.allemex.dividendrising.percent
import com.allemex.dividendrising.TestStock
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.main.MainActivity
import com.allemex.dividendrising.main.MainCore
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.setting.FilterManager
import com.allemex.dividendrising.model.setting.FilterManager.WatchlistReference
import com.allemex.dividendrising.model.setting.FilterManager.WatchlistSorting
import com.allemex.dividendrising.model.setting.PreferenceManager
import com.allemex.dividendrising.quarterlyStock
import com.allemex.dividendrising.sampleStocks
import com.allemex.dividendrising.tapTab
import com.allemex.dividendrising.text
import com.allemex.dividendrising.ui.activity.stock.InformationHoldingStockActivity
import com.allemex.dividendrising.ui.activity.stock.InformationWatchingStockActivity
import com.allemex.dividendrising.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The iex rule serves the stocks list, so stocks inserted here get their price, dividends and EPS
 * from those entries. The expected figures below are therefore computed from the same TestStock
 * values.
 */
@RunWith(RobolectricTestRunner::class)
class WatchlistTest {

    // ACME and INIT from the shared sample (INIT's EPS lowered so its P/E is the higher one), and two
    // more payers for the watching list.
    private val stocks: List<TestStock> = sampleStocks().let { listOf(it[0], it[1].copy(ttmEPS = 3.0)) } + listOf(
        quarterlyStock("BOLT", "Bolt Utilities", 30.0, "Utilities", "Electric Utilities", 3.0, 0.3, 0.02),
        quarterlyStock("ZETA", "Zeta Pharma", 90.0, "Health Technology", "Pharmaceuticals", 2.0, 0.5, 0.04))
    /**
     * acme and init are the first two entries of stocks; init is the copy with ttmEPS 3.0, so its
     * expected P/E matches what the app shows.
     */
    private val acme = stocks[0]
    private val init = stocks[1]

    @get:Rule
    val iex = IexStandInRule(stocks)

    /**
     * Robolectric's application, used both to seed preferences before launch and to resolve
     * expected strings.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Set only by launchAnalysis; every helper below reads it, so calling one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /** Starts the app, opens the Analysis tab (without the one-time edit guide) and adds [holdings] (ticker to purchase price and shares) and [watched] as the screen does. */
    private fun launchAnalysis(holdings: Map<String, Pair<Double, Double>> = emptyMap(), vararg watched: String) {
        // Saved before launchMainActivity, so the activity already sees the setting when it
        // starts.
        PreferenceManager(context).saveShowStockEditGuide(false)
        main = launchMainActivity()
        tapTab(main, 2)
        // The sort button is on the Analysis page, so its being shown means the tab switch has
        // finished.
        waitUntil(message = "the Analysis page") { main.findViewById<View>(R.id.watchlist_sortButton)?.isShown == true }
        val engine = MainCore.getInstance(main).engine
        // Each holding is inserted and then awaited before the next one starts, so stocks arrive
        // one at a time in map order; the sort test relies on that order.
        holdings.forEach { (ticker, position) ->
            engine.insertStock(ticker, position.first, position.second)
            waitUntil(message = ticker) { row(R.id.watchlist_holdingStockList, ticker) != null }
        }
        watched.forEach {
            // Zero shares and zero price make an entry a watched stock; the move-to-watching test
            // also expects zero shares after the move.
            engine.insertStock(it, 0.0, 0.0)
            waitUntil(message = it) { row(R.id.watchlist_watchingStockList, it) != null }
        }
    }

    /**
     * Reads the engine's current list; before the first value is emitted this is null and treated
     * as empty. Returns null when the ticker is absent, which the delete test waits on.
     */
    private fun stored(ticker: String): StockEntity? =
        MainCore.getInstance(main).engine.allStockList.value.orEmpty().firstOrNull { it.ticker == ticker }

    /** The row views a list shows, after a layout pass; none while the list is hidden. */
    private fun rows(listId: Int): List<View> {
        // Measuring and laying out the decor view at its own size with EXACTLY specs makes the
        // RecyclerView lay out rows for adapter changes that have not been drawn yet; without
        // this, childCount can lag behind the data.
        val decor = main.window.decorView
        decor.measure(MeasureSpec.makeMeasureSpec(decor.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(decor.height, MeasureSpec.EXACTLY))
        decor.layout(0, 0, decor.width, decor.height)
        val list = main.findViewById<RecyclerView>(listId)
        // isShown is false when the list or any ancestor is hidden, so an empty or hidden list
        // gives no rows.
        if (!list.isShown) return emptyList()
        // Only attached children are returned, so rows scrolled out of view would not be listed.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Rows of both lists carry their ticker in item_holdingStock_ticker, so one helper reads
     * either list.
     */
    private fun tickers(listId: Int) = rows(listId).map { text(it, R.id.item_holdingStock_ticker) }
    private fun row(listId: Int, ticker: String) = rows(listId).firstOrNull { text(it, R.id.item_holdingStock_ticker) == ticker }
    /** The dialog just opened, once its show message (which binds the checking button handlers) has run. */
    private fun dialog(): AlertDialog {
        // The condition holds at once, so this call only relies on waitUntil letting pending
        // main-thread work run.
        waitUntil { true }
        // Throws ClassCastException if the latest dialog is not an AlertDialog.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }
    private fun type(dialog: AlertDialog, id: Int, value: String) = dialog.findViewById<EditText>(id)!!.setText(value)
    /**
     * Gives null when the field shows no error, so assertions can compare against a message or
     * null.
     */
    private fun error(dialog: AlertDialog, id: Int) = dialog.findViewById<EditText>(id)!!.error?.toString()
    private fun press(dialog: AlertDialog, button: Int) {
        // Clicking the dialog's own button runs the handler bound when the dialog was shown, so it
        // can refuse the input and keep the dialog open.
        dialog.getButton(button).performClick()
        waitUntil { true }
    }


    @Test
    fun addHoldingStockDialogChecksItsFieldsAndAddsTheStock() {
        launchAnalysis()
        main.findViewById<View>(R.id.watchlist_addHoldingStock).performClick()
        val dialog = dialog()

        // All three empty fields are reported at the same time, and the dialog stays open.
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertTrue(dialog.isShowing)
        assertEquals(context.getString(R.string.error_ticker), error(dialog, R.id.dialogStockInsert_symbolTextView))
        assertEquals(context.getString(R.string.error_shares), error(dialog, R.id.dialogStockInsert_amountEditText))
        assertEquals(context.getString(R.string.error_price), error(dialog, R.id.dialogStockInsert_priceEditText))

        // Lowercase input is stored as "ACME", as the row lookup below shows.
        type(dialog, R.id.dialogStockInsert_symbolTextView, "acme")
        type(dialog, R.id.dialogStockInsert_amountEditText, "12")
        // A zero price gets its own message, separate from the one for an empty price.
        type(dialog, R.id.dialogStockInsert_priceEditText, "0")
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertTrue(dialog.isShowing)
        assertEquals(context.getString(R.string.error_price_not_zero), error(dialog, R.id.dialogStockInsert_priceEditText))

        type(dialog, R.id.dialogStockInsert_priceEditText, "47.5")
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertFalse(dialog.isShowing)
        waitUntil(message = "the ACME row") { row(R.id.watchlist_holdingStockList, "ACME") != null }
        assertEquals(12.0, stored("ACME")!!.fractionalShares, 0.0)
        assertEquals(47.5, stored("ACME")!!.purchasedPrice, 0.0)
        // The current price comes from the served data, not from the typed purchase price.
        assertEquals(acme.price, stored("ACME")!!.currentPrice, 0.0)
    }

    @Test
    fun addWatchingStockTakesASymbolAndRefusesOneAlreadyPresent() {
        launchAnalysis(mapOf("ACME" to (50.0 to 10.0)))
        // A second download of ACME would now store this price.
        iex.write(listOf(acme.copy(price = 70.0)) + stocks.drop(1))

        main.findViewById<View>(R.id.watchlist_addWatchingStock).performClick()
        var dialog = dialog()
        // ACME is already held, so this entry is refused. The dialog closes and a toast names the
        // ticker instead of an error showing on the field.
        type(dialog, R.id.dialogStockInsert_symbolTextView, "acme")
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertFalse(dialog.isShowing)
        assertEquals("ACME ${context.getString(R.string.watchlist_toast_already_exists)}", ShadowToast.getTextOfLatestToast())

        main.findViewById<View>(R.id.watchlist_addWatchingStock).performClick()
        dialog = dialog()
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertTrue(dialog.isShowing)
        assertEquals(context.getString(R.string.error_ticker), error(dialog, R.id.dialogStockInsert_symbolTextView))
        type(dialog, R.id.dialogStockInsert_symbolTextView, "init")
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertFalse(dialog.isShowing)
        waitUntil(message = "the INIT row") { row(R.id.watchlist_watchingStockList, "INIT") != null }
        // A watched stock is stored with zero shares and a zero purchase price.
        assertEquals(0.0, stored("INIT")!!.fractionalShares, 0.0)
        assertEquals(0.0, stored("INIT")!!.purchasedPrice, 0.0)

        // The refused entry changed nothing: ACME is still held as before and was not downloaded again.
        assertEquals(listOf("ACME"), tickers(R.id.watchlist_holdingStockList))
        assertEquals(10.0, stored("ACME")!!.fractionalShares, 0.0)
        assertEquals(acme.price, stored("ACME")!!.currentPrice, 0.0)
    }

    @Test
    fun listsShowEachStockFiguresWithTaxedYields() {
        // Turns on the tax and sets it to 0.2, so every yield and dividend total below is
        // multiplied by the after-tax share.
        PreferenceManager(context).apply { saveCalculateTax(true); saveCurrentTax(0.2f) }
        // 1.0f - 0.2f is 0.8f, and widened to double it is slightly above 0.8. This matches
        // figures computed from the stored float, which plain 0.8 would miss in the last digits.
        val afterTax = (1.0f - 0.2f).toDouble()
        launchAnalysis(mapOf("ACME" to (50.0 to 10.0)), "INIT")

        val held = row(R.id.watchlist_holdingStockList, "ACME")!!
        val ttm = acme.ttmDividend()
        assertEquals(RString.sharesToText(10.0), text(held, R.id.item_holdingStock_shares))
        // Profit equals shares times (price minus purchase price). For example, at a price of 60
        // that is 10 × 10 = 100, and the profit yield is 10 / 50 = 20%.
        assertEquals(money(10 * (acme.price - 50.0)), text(held, R.id.item_holdingStock_profitAndLoss))
        assertEquals(percent((acme.price - 50.0) / 50.0), text(held, R.id.item_holdingStock_profitYield))
        assertEquals(money(50.0), text(held, R.id.item_holdingStock_purchasedPrice))
        assertEquals(money(10 * acme.price), text(held, R.id.item_holdingStock_totalCurrentPrice))
        // The purchased yield divides the taxed trailing dividend by the purchase price; the
        // current yield on the next check divides it by the current price.
        assertEquals(percent(ttm * afterTax / 50.0), text(held, R.id.item_holdingStock_purchasedYield))
        assertEquals(percent(ttm * afterTax / acme.price), text(held, R.id.item_watchingStock_currentYield))
        assertEquals(money(10 * ttm * afterTax), text(held, R.id.item_holdingStock_totalDividends))
        assertEquals(money(acme.price), text(held, R.id.item_watchingStock_currentPrice))
        assertEquals(RString.doubleToText(acme.price / acme.ttmEPS), text(held, R.id.item_watchingStock_ttmPER))
        // The payout ratio is not taxed: it is the trailing dividend over trailing EPS.
        assertEquals(percent(ttm / acme.ttmEPS), text(held, R.id.item_watchingStock_payoutRatio))
        assertEquals(growth(acme), listOf(text(held, R.id.item_holdingStock_cagr), text(held, R.id.item_holdingStock_lastgr)))

        val watched = row(R.id.watchlist_watchingStockList, "INIT")!!
        val initTtm = init.ttmDividend()
        assertEquals(money(init.price), text(watched, R.id.item_watchingStock_currentPrice))
        assertEquals(percent(initTtm * afterTax / init.price), text(watched, R.id.item_watchingStock_currentYield))
        assertEquals(percent(initTtm / init.ttmEPS), text(watched, R.id.item_watchingStock_payoutRatio))
        assertEquals(RString.doubleToText(init.price / init.ttmEPS), text(watched, R.id.item_watchingStock_ttmPER))
        assertEquals(growth(init), listOf(text(watched, R.id.item_watchingStock_cagr), text(watched, R.id.item_watchingStock_lastgr)))

        // A row reused for a stock without a logo shows none, not the logo it showed before.
        for ((listId, ticker) in listOf(R.id.watchlist_holdingStockList to "ACME", R.id.watchlist_watchingStockList to "INIT")) {
            // The holder's bind takes the entity and a flag for the holding list, and it is called
            // here directly on a row already on screen.
            val holder = main.findViewById<RecyclerView>(listId).getChildViewHolder(row(listId, ticker)!!) as WatchlistBaseStockListViewHolder
            val logo = holder.itemView.findViewById<ImageView>(R.id.item_holdingStock_logo)
            // Waiting for the logo to load first means a null drawable afterwards shows that
            // binding with no logo cleared it.
            waitUntil(message = "$ticker's logo") { logo.drawable != null }
            holder.bind(stored(ticker)!!.copy(logo = null), listId == R.id.watchlist_holdingStockList)
            assertNull(ticker, logo.drawable)
        }
    }

    @Test
    fun sortDialogOrdersBothListsAndKeepsTheChoice() {
        // Held: ACME is worth more and comes first by ticker, INIT has the higher P/E. Watched: BOLT
        // is added first and comes first by ticker, ZETA has the higher P/E.
        launchAnalysis(mapOf("ACME" to (50.0 to 20.0), "INIT" to (100.0 to 1.0)), "BOLT", "ZETA")
        val label = main.findViewById<TextView>(R.id.watchlist_sortButtonTextView)
        // With no saved choice, the label reads ticker, ascending.
        assertEquals("${context.getString(R.string.default_ticker)} - ${context.getString(R.string.default_ascending)}", label.text.toString())
        assertEquals(listOf("ACME", "INIT"), tickers(R.id.watchlist_holdingStockList))
        assertEquals(listOf("BOLT", "ZETA"), tickers(R.id.watchlist_watchingStockList))

        main.findViewById<View>(R.id.watchlist_sortButton).performClick()
        var dialog = dialog()
        // The first group offers 11 sort keys.
        assertEquals(11, dialog.findViewById<RadioGroup>(R.id.dialogStockSort_radioGroup1)!!.childCount)
        dialog.findViewById<RadioGroup>(R.id.dialogStockSort_radioGroup1)!!.check(R.id.dialogStockSort_per)
        dialog.findViewById<RadioGroup>(R.id.dialogStockSort_radioGroup2)!!.check(R.id.dialogStockSort_descending)
        press(dialog, DialogInterface.BUTTON_POSITIVE)

        assertEquals("${context.getString(R.string.default_per)} - ${context.getString(R.string.default_descending)}", label.text.toString())
        // INIT's P/E is higher because its EPS was lowered to 3.0, so descending order puts it
        // first; ZETA leads the watching list for the same reason.
        assertEquals(listOf("INIT", "ACME"), tickers(R.id.watchlist_holdingStockList))
        assertEquals(listOf("ZETA", "BOLT"), tickers(R.id.watchlist_watchingStockList))

        // Kept: the next list update is sorted the same way, and the dialog opens on the choice.
        MainCore.getInstance(main).engine.insertStock("ACME", 50.0, 21.0)
        waitUntil(message = "the new ACME shares") { stored("ACME")?.fractionalShares == 21.0 }
        assertEquals(listOf("INIT", "ACME"), tickers(R.id.watchlist_holdingStockList))
        main.findViewById<View>(R.id.watchlist_sortButton).performClick()
        dialog = dialog()
        assertEquals(R.id.dialogStockSort_per, dialog.findViewById<RadioGroup>(R.id.dialogStockSort_radioGroup1)!!.checkedRadioButtonId)
        assertEquals(R.id.dialogStockSort_descending, dialog.findViewById<RadioGroup>(R.id.dialogStockSort_radioGroup2)!!.checkedRadioButtonId)
        // The choice is persisted through FilterManager, not only held by the screen.
        FilterManager(context).run { assertEquals(WatchlistReference.PER to WatchlistSorting.DESCENDING, watchlistReference to watchlistSorting) }
    }

    @Test
    fun longPressOnAHoldingEditsItOrMovesItToTheWatchingList() {
        launchAnalysis(mapOf("ACME" to (50.0 to 10.0)))

        // performLongClick returns true when a listener consumed the press.
        assertTrue(row(R.id.watchlist_holdingStockList, "ACME")!!.performLongClick())
        var dialog = dialog()
        assertEquals("ACME", dialog.findViewById<TextView>(R.id.dialogStockUpdate_symbolTextView)!!.text.toString())
        assertEquals(acme.companyName, dialog.findViewById<TextView>(R.id.dialogStockUpdate_nameTextView)!!.text.toString())
        type(dialog, R.id.dialogStockUpdate_amountEditText, "12.5")
        type(dialog, R.id.dialogStockUpdate_priceEditText, "44")
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertFalse(dialog.isShowing)
        // Waits on the row text, because the dialog closing does not mean the list has been
        // updated yet.
        waitUntil(message = "the edited row") {
            row(R.id.watchlist_holdingStockList, "ACME")?.let { text(it, R.id.item_holdingStock_shares) } == RString.sharesToText(12.5)
        }
        assertEquals(44.0, stored("ACME")!!.purchasedPrice, 0.0)
        assertEquals(money(44.0), text(row(R.id.watchlist_holdingStockList, "ACME")!!, R.id.item_holdingStock_purchasedPrice))

        row(R.id.watchlist_holdingStockList, "ACME")!!.performLongClick()
        dialog = dialog()
        // The negative button keeps the stock but moves it to the watching list with zero shares.
        press(dialog, DialogInterface.BUTTON_NEGATIVE)
        assertFalse(dialog.isShowing)
        waitUntil(message = "ACME in the watching list") { row(R.id.watchlist_watchingStockList, "ACME") != null }
        assertEquals(emptyList<String>(), tickers(R.id.watchlist_holdingStockList))
        assertEquals(0.0, stored("ACME")!!.fractionalShares, 0.0)
    }

    @Test
    fun longPressOnAWatchedStockMakesItAHoldingOrDeletesIt() {
        launchAnalysis(emptyMap(), "INIT", "BOLT")

        assertTrue(row(R.id.watchlist_watchingStockList, "INIT")!!.performLongClick())
        var dialog = dialog()
        assertEquals(init.companyName, dialog.findViewById<TextView>(R.id.dialogStockUpdate_nameTextView)!!.text.toString())
        type(dialog, R.id.dialogStockUpdate_amountEditText, "3")
        type(dialog, R.id.dialogStockUpdate_priceEditText, "100")
        // Giving a watched stock shares and a price moves it into the holding list.
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        waitUntil(message = "INIT held") { row(R.id.watchlist_holdingStockList, "INIT") != null }
        assertEquals(listOf("BOLT"), tickers(R.id.watchlist_watchingStockList))
        assertEquals(3.0, stored("INIT")!!.fractionalShares, 0.0)
        assertEquals(100.0, stored("INIT")!!.purchasedPrice, 0.0)

        row(R.id.watchlist_watchingStockList, "BOLT")!!.performLongClick()
        dialog = dialog()
        // For a watched stock the negative button deletes the entity.
        press(dialog, DialogInterface.BUTTON_NEGATIVE)
        // Both the stored entity and the row must be gone, since the database and the list update
        // separately.
        waitUntil(message = "BOLT deleted") { stored("BOLT") == null && rows(R.id.watchlist_watchingStockList).isEmpty() }
        assertNull(stored("BOLT"))
        assertEquals(listOf("INIT"), tickers(R.id.watchlist_holdingStockList))
    }

    @Test
    fun tappingARowOpensThatStocksInformationScreen() {
        launchAnalysis(mapOf("ACME" to (50.0 to 10.0)), "INIT")

        row(R.id.watchlist_holdingStockList, "ACME")!!.performClick()
        // nextStarted gives the next started screen of the requested class, and the title of the
        // second item of its result is the company's name.
        assertEquals(acme.companyName, nextStarted(main, InformationHoldingStockActivity::class.java).second.title)

        row(R.id.watchlist_watchingStockList, "INIT")!!.performClick()
        assertEquals(init.companyName, nextStarted(main, InformationWatchingStockActivity::class.java).second.title)
    }
}
