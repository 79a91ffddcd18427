/*
 * Runs the detail and settings screens under Robolectric, with IexStandInRule serving the sample
 * stocks. Each test starts MainActivity and inserts a stock through the engine the way the insert
 * dialogs do. It then opens the holding or watched stock screen from the Analysis tab's first list
 * row, or the settings screen from the main toolbar. Expected texts are rebuilt from the same
 * TestStock data with the app's own formatters, money, percent, RString and RNumber, so each check
 * compares the full formatted value. The settings test saves tax, dividend and colour options,
 * then hands the result back to MainActivity and expects taxed figures and new colours.
 */
package com.allemex.dividendrising.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.allemex.dividendrising.IexStandInRule
import com.allemex.dividendrising.NEW_YORK_TODAY
import com.allemex.dividendrising.R
import com.allemex.dividendrising.launchMainActivity
import com.allemex.dividendrising.growth
import com.allemex.dividendrising.money
import com.allemex.dividendrising.nextStarted
import com.allemex.dividendrising.percent
import com.allemex.dividendrising.TestStock
import com.allemex.dividendrising._util.RNumber
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.main.MainActivity
import com.allemex.dividendrising.main.MainCore
import com.allemex.dividendrising.model.setting.PreferenceManager
import com.allemex.dividendrising.resetAppSingletons
import com.allemex.dividendrising.sampleStocks
import com.allemex.dividendrising.tapTab
import com.allemex.dividendrising.text
import com.allemex.dividendrising.ui.activity.preference.PreferenceActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InformationAndSettingsTest {

    private val stocks = sampleStocks()

    @get:Rule
    val iex = IexStandInRule(stocks)

    private val context = RuntimeEnvironment.getApplication()

    /** Starts the app, adds [ticker] through the engine as the insert dialogs do, and waits for its row. */
    private fun launchWith(ticker: String, price: Double, shares: Double): MainActivity {
        val main = launchMainActivity()
        MainCore.getInstance(main).engine.insertStock(ticker, price, shares)
        waitUntil(message = "$ticker row") { row(main, ticker) != null }
        return main
    }

    /**
     * Null until the engine's list holds a row for the ticker.
     */
    private fun row(main: MainActivity, ticker: String) =
        MainCore.getInstance(main).engine.allStockList.value?.firstOrNull { it.ticker == ticker }

    /** Taps the Analysis tab, then the first row of [listId], and returns the intent it starts. */
    private fun openFromAnalysis(main: MainActivity, listId: Int): Intent {
        tapTab(main, 2)
        // The guide opens on the first Analysis visit and would cover the list, so it is dismissed
        // if present.
        ShadowDialog.getLatestDialog()?.dismiss() // the stock-edit guide
        val list = main.findViewById<RecyclerView>(listId)
        waitUntil(message = "the list row") { list.getChildAt(0) != null }
        list.getChildAt(0).performClick()
        // Only the intent is recorded, not a started screen; callers build the activity from it
        // themselves.
        return shadowOf(main).nextStartedActivity
    }

    /**
     * The texts come back in the same order as the ids.
     */
    private fun texts(activity: Activity, vararg ids: Int) = ids.map { activity.findViewById<TextView>(it).text.toString() }


    private fun checkTitle(activity: Activity, stock: TestStock, titleId: Int) {
        // The activity title is the company name, and the included title view shows ticker, name
        // and sector.
        assertEquals(stock.companyName, activity.title.toString())
        val title = activity.findViewById<View>(titleId)
        assertEquals(listOf(stock.ticker, stock.companyName, stock.sector),
            listOf(R.id.stockTitle_ticker, R.id.stockTitle_companyName, R.id.stockTitle_sector).map { text(title, it) })
        val logo = title.findViewById<ImageView>(R.id.stockTitle_logo)
        // The logo loads asynchronously, so the check only waits for a drawable to appear.
        waitUntil(message = "the logo") { logo.drawable != null }
    }

    @Test
    fun holdingStockInformationShowsOverviewScheduleAndNextDividend() {
        val acme = stocks[0]
        val main = launchWith(acme.ticker, 40.0, 10.0)

        // A price of 40 and 10 shares make the stock a holding, so it appears in the holding list.
        val intent = openFromAnalysis(main, R.id.watchlist_holdingStockList)
        assertEquals(InformationHoldingStockActivity::class.java.name, intent.component!!.className)
        val info = Robolectric.buildActivity(InformationHoldingStockActivity::class.java, intent).setup().get()

        checkTitle(info, acme, R.id.holdingStockInformation_stockTitle)
        val ttm = acme.ttmDividend()
        // At a purchase price of 40 with 10 shares: the profit yield is (price − 40) / 40, profit
        // and loss is (price − 40) × 10, and total value is price × 10. PER is price / EPS, total
        // dividends are the TTM dividend × 10 cut to 4 digits, and current yield is TTM / price.
        // The next earnings date is three weeks after NEW_YORK_TODAY, payout is TTM / EPS and
        // purchased yield is TTM / 40. The growth figures follow.
        assertEquals(listOf(money(acme.price), "$ 50,000,000,000 = 50.0 Billion", RString.doubleToText(0.8), money(40.0),
            percent((acme.price - 40.0) / 40.0), money((acme.price - 40.0) * 10), money(acme.price * 10), "10",
            money(acme.ttmEPS), RString.doubleToText(acme.price / acme.ttmEPS), "$ ${RNumber.cutOff(ttm * 10, 4)}",
            "$ ${RNumber.cutOff(ttm, 4)}", percent(ttm / acme.price), NEW_YORK_TODAY.plusWeeks(3).toString(),
            percent(ttm / acme.ttmEPS), percent(ttm / 40.0)) + growth(acme),
            texts(info, R.id.holdingStockOverview_currentPrice, R.id.holdingStockOverview_marketCap, R.id.holdingStockOverview_beta,
                R.id.holdingStockOverview_purchasedPrice, R.id.holdingStockOverview_profitYield, R.id.holdingStockOverview_profitAndLoss,
                R.id.holdingStockOverview_totalValue, R.id.holdingStockOverview_shares, R.id.holdingStockOverview_eps,
                R.id.holdingStockOverview_per, R.id.holdingStockOverview_totalDividends, R.id.holdingStockOverview_dps,
                R.id.holdingStockOverview_currentYield, R.id.holdingStockOverview_next_earnings, R.id.holdingStockOverview_payoutRatio,
                R.id.holdingStockOverview_purchasedYield, R.id.holdingStockOverview_averageDividendGrowth,
                R.id.holdingStockOverview_previousDividendGrowth))

        // Schedule, newest first: next year's four estimates, the declared next payment, then the paid ones.
        val recorded = acme.periods().flatten().reversed()
        // The schedule list sits inside the included dividend-schedule view.
        val schedule = info.findViewById<View>(R.id.holdingStockInformation_dividendSchedule).findViewById<RecyclerView>(R.id.dividendSchedule_scheduleList)
        // Four estimated rows plus one row for each recorded dividend.
        waitUntil(message = "the schedule rows") { schedule.childCount == recorded.size + 4 }
        val rows = (0 until schedule.childCount).map { schedule.getChildAt(it) }
        val labels = rows.map { text(it, R.id.bar_extra_1) }
        // Labels go four "expected", then one "declared" for the newest recorded dividend, then
        // "paid" for the rest.
        assertEquals(List(4) { context.getString(R.string.default_expected) } + context.getString(R.string.default_declared) +
            List(recorded.size - 1) { context.getString(R.string.default_paid) }, labels)
        // Rows after the estimates show the ex-date, the adjusted amount to 4 digits, and the
        // payment date.
        assertEquals(recorded.map { listOf(it.exDate.toString(), money(acme.adjustedAmount(it), 4), it.paymentDate.toString()) },
            rows.drop(4).map { r -> listOf(R.id.bar_xLabel, R.id.bar_yLabel, R.id.bar_zLabel).map { text(r, it) } })

        // The next dividend is the first dividend, in list order, whose ex-date is on or after
        // NEW_YORK_TODAY.
        val next = acme.dividends.first { it.exDate >= NEW_YORK_TODAY }
        assertEquals(listOf(next.exDate.toString(), next.paymentDate.toString(), money(next.amount, 4)),
            texts(info, R.id.view_nextDividend_exDate, R.id.view_nextDividend_payDate, R.id.view_nextDividend_amount))
    }

    @Test
    fun watchedStockInformationShowsOverviewWithoutPosition() {
        val initech = stocks[1]
        // Zero price and zero shares make the stock watched rather than held.
        val main = launchWith(initech.ticker, 0.0, 0.0)

        val intent = openFromAnalysis(main, R.id.watchlist_watchingStockList)
        assertEquals(InformationWatchingStockActivity::class.java.name, intent.component!!.className)
        // The process is killed in the background; Android restores straight into this screen.
        resetAppSingletons()
        // The screen is rebuilt over fresh singletons and must load its data from the intent
        // alone.
        val info = Robolectric.buildActivity(InformationWatchingStockActivity::class.java, intent).setup().get()

        checkTitle(info, initech, R.id.watchingStockInformation_stockTitle)
        val ttm = initech.ttmDividend()
        assertEquals(listOf(money(initech.price), "$ 50,000,000,000 = 50.0 Billion", RString.doubleToText(0.8), money(initech.ttmEPS),
            RString.doubleToText(initech.price / initech.ttmEPS), "$ ${RNumber.cutOff(ttm, 4)}", percent(ttm / initech.price),
            NEW_YORK_TODAY.plusWeeks(3).toString(), percent(ttm / initech.ttmEPS)) + growth(initech),
            texts(info, R.id.stockInformation_currentPrice, R.id.stockInformation_marketCap, R.id.stockInformation_beta,
                R.id.stockInformation_eps, R.id.stockInformation_per, R.id.stockInformation_dps, R.id.stockInformation_currentYield,
                R.id.stockInformation_next_earnings, R.id.stockInformation_payoutRatio, R.id.stockInformation_averageDividendGrowth,
                R.id.stockInformation_previousDividendGrowth))
        // The watched layout has no holding position views at all.
        assertNull(info.findViewById<View>(R.id.holdingStockOverview_shares))
        val next = initech.dividends.first { it.exDate >= NEW_YORK_TODAY }
        assertEquals(next.exDate.toString(), texts(info, R.id.view_nextDividend_exDate).single())
        // The recent-news view is not shown.
        assertFalse(info.findViewById<View>(R.id.watchingStockInformation_recentNews).isShown)
    }

    @Test
    fun settingsAreSavedAndTheMainScreenRereadsStocksOnReturn() {
        val acme = stocks[0]
        val main = launchWith(acme.ticker, 40.0, 10.0)
        val dividends = main.findViewById<TextView>(R.id.myDividends_dividendAmount)
        val profit = main.findViewById<TextView>(R.id.myFinance_profitAndLoss)
        // Before tax the dividends figure is the TTM dividend × 10; the profit colour is coral
        // under the starting theme.
        waitUntil(message = "the portfolio figures") { dividends.text.toString() == money(acme.ttmDividend() * 10) }
        assertEquals(context.getColor(R.color.colorLivingCoral), profit.currentTextColor)

        main.findViewById<View>(R.id.main_settingsButton).performClick()
        val (intent, settings) = nextStarted(main, PreferenceActivity::class.java)
        // The debug settings view is hidden.
        assertFalse(settings.findViewById<View>(R.id.preference_setting_debug_view).isShown)

        // Turns tax calculation on before the rate is edited.
        settings.findViewById<View>(R.id.settingTax_calculateTax).performClick()
        settings.findViewById<View>(R.id.settingTax_editButton).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        waitUntil(message = "the tax dialog") { dialog.isShowing }
        val field = dialog.findViewById<EditText>(R.id.dialogEditTax_tax)!!
        // Empty input and "." get the tax-rate error, "100.5" gets the invalid-rate error, and the
        // dialog stays open each time.
        for ((input, error) in listOf("" to R.string.error_tax_rate, "." to R.string.error_tax_rate, "100.5" to R.string.error_tax_rate_invalid)) {
            field.setText(input)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals(context.getString(error), field.error?.toString())
            assertTrue(dialog.isShowing)
        }
        // "25" is accepted; it is shown as "25.0 %" and saved as 0.25.
        field.setText("25")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("${context.getString(R.string.preference_currentTax)} 25.0 %", texts(settings, R.id.settingTax_editButton).single())
        settings.findViewById<View>(R.id.settingDividend_excludeStock).performClick()
        settings.findViewById<View>(R.id.setting_colorTheme_greenRed).performClick()

        val saved = PreferenceManager(context)
        assertEquals(listOf(true, 0.25f, true, PreferenceManager.ColorTheme.GREEN_RED),
            listOf(saved.calculateTax, saved.currentTax, saved.excludeZeroDividendStock, saved.colorTheme))

        settings.finish()
        // Handing the settings result to MainActivity simulates returning to it, which makes the
        // main screen reread its stocks.
        shadowOf(main).receiveResult(intent, shadowOf(settings).resultCode, null)
        // With 25% tax the dividends figure becomes 0.75 × TTM × 10.
        waitUntil(message = "the taxed figures") { dividends.text.toString() == money(acme.ttmDividend() * 0.75 * 10) }
        // The GREEN_RED theme now colours the same profit green.
        assertEquals(context.getColor(R.color.colorGreen), profit.currentTextColor)
    }
}
