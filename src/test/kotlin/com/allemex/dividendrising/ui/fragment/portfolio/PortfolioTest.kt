package com.allemex.dividendrising.ui.fragment.portfolio

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.allemex.dividendrising.IexStandInRule
import com.allemex.dividendrising.NEW_YORK_TODAY
import com.allemex.dividendrising.R
import com.allemex.dividendrising.launchMainActivity
import com.allemex.dividendrising.money
import com.allemex.dividendrising.nextStarted
import com.allemex.dividendrising.percent
import com.allemex.dividendrising.TestDividend
import com.allemex.dividendrising.TestStock
import com.allemex.dividendrising.main.MainActivity
import com.allemex.dividendrising.main.MainCore
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.setting.PreferenceManager
import com.allemex.dividendrising.quarterlyStock
import com.allemex.dividendrising.sampleStocks
import com.allemex.dividendrising.text
import com.allemex.dividendrising.ui.activity.monthlybreakdown.MonthlyBreakdownActivity
import com.allemex.dividendrising.ui.activity.sectorbreakdown.SectorBreakdownActivity
import com.allemex.dividendrising.ui.activity.stock.InformationHoldingStockActivity
import com.allemex.dividendrising.ui.activity.upcomingbreakdown.UpcomingBreakdownActivity
import com.allemex.dividendrising.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale

/** A quarterly payer of a constant [amount] for [quarters] quarters, its latest ex-date [exIn] days from today. */
private fun payer(ticker: String, amount: Double, exIn: Long, payAfter: Long = 7, quarters: Int = 4) =
    TestStock(ticker, "$ticker Corp.", 40.0, "Finance", "Banks", 2.0, (quarters - 1 downTo 0).map { k ->
        val ex = NEW_YORK_TODAY.plusDays(exIn).minusMonths(3L * k)
        // With the defaults (4 quarters, pay 7 days after ex), ALFA's exIn of 3 gives ex-dates at
        // today + 3 days minus 9, 6, 3 and 0 months. The last one is the latest.
        TestDividend(ex, ex.plusDays(payAfter), amount)
    })

private val ACME = sampleStocks()[0]
private val INIT = sampleStocks()[1]
private val GLOB = quarterlyStock("GLOB", "Globex Inc.", 30.0, "Technology Services", "Software", 1.5, 0.2, 0.0)
/** Quoted at zero, so its sector has no value. */
private val NILL = quarterlyStock("NILL", "Nil Mining", 0.0, "Non-Energy Minerals", "Mining", 1.0, 0.1, 0.0)
/** Paid quarterly until a year and a half ago: no TTM dividend. */
private val IDLE = TestStock("IDLE", "Idle Holdings", 25.0, "Utilities", "Electric", 1.0, (16 downTo 6).map { k ->
    val ex = NEW_YORK_TODAY.minusMonths(3L * k); TestDividend(ex, ex.plusDays(10), 0.3)
})
/**
 * Short-history payers: their estimates are the latest period a year on, unchanged. CHAR's latest
 * payment is always next month or later (so more is estimated than was paid) and its first estimate
 * falls within three months; the others give ten events within a month.
 */
private val ALFA = payer("ALFA", 1.0, 3)
/**
 * With two quarters, BETA's ex-dates are today + 6 days and three months before that.
 */
private val BETA = payer("BETA", 0.5, 6, quarters = 2)
/**
 * CHAR's latest ex-date was 20 days ago and is paid 52 days after it, 32 days from today.
 */
private val CHAR = payer("CHAR", 0.25, -20, payAfter = 52)
private val DELT = payer("DELT", 0.1, 12)
/**
 * The paired numbers are shares: ALFA 30, BETA 20, CHAR 10, DELT 10. openUpcomingBreakdown expects
 * the breakdown's stock list in this order.
 */
private val PAYERS = listOf(ALFA to 30.0, BETA to 20.0, CHAR to 10.0, DELT to 10.0)

@RunWith(RobolectricTestRunner::class)
class PortfolioTest {

    // The rule is given every stock that any test inserts.
    @get:Rule
    val iex = IexStandInRule(listOf(ACME, INIT, GLOB, NILL, IDLE, ALFA, BETA, CHAR, DELT))

    private val context = RuntimeEnvironment.getApplication()

    private fun holdings(main: MainActivity) = MainCore.getInstance(main).engine.holdingStockList.value.orEmpty()

    /** Adds the stocks as the Portfolio tab's dialog does, one after another, each waited for. */
    private fun add(main: MainActivity, vararg stocks: Triple<TestStock, Double, Double>) {
        // Stocks are inserted one at a time. Each insert waits until its ticker is among the
        // holdings before the next starts.
        for ((stock, shares, price) in stocks) {
            MainCore.getInstance(main).engine.insertStock(stock.ticker, price, shares)
            waitUntil(20_000, stock.ticker) { holdings(main).any { it.ticker == stock.ticker } }
        }
        // The dividend list must reach the number of stocks this call added, so the call expects
        // to start with no holdings.
        waitUntil { MainCore.getInstance(main).engine.holdingDividendList.value?.size == stocks.size }
    }

    // Every payer is bought at 30.0 with its shares from PAYERS.
    private fun addPayers(main: MainActivity) = add(main, *PAYERS.map { Triple(it.first, it.second, 30.0) }.toTypedArray())

    /** Binds every row of [list]'s adapter into a view, as the screen shows it. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView): List<View> {
        // Holders are created and bound by hand for each adapter position, without layout, so
        // items that would be off-screen are read too.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    private fun rows(v: View, id: Int) = rows(v.findViewById<RecyclerView>(id))

    // Each bar becomes its x, y and z labels.
    private fun bars(v: View, id: Int) = rows(v, id).map { listOf(text(it, R.id.bar_xLabel), text(it, R.id.bar_yLabel), text(it, R.id.bar_zLabel)) }

    /** Payments the app knows of for the short-history payers, flagged when estimated (the latest period a year on). */
    private fun payments(stock: TestStock) = stock.dividends.map { it to false } +
        stock.periods().last().map { TestDividend(it.exDate.plusYears(1), it.paymentDate.plusYears(1), it.amount) to true }
            .filter { it.first.exDate > NEW_YORK_TODAY }

    @Test
    fun insertDialogChecksItsFieldsAndAddsTheStock() {
        // No stock is inserted before the dialog is opened, so the added stock is the only
        // holding.
        val main = launchMainActivity()
        main.findViewById<View>(R.id.portfolio_insertStock).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The test waits until the dialog is showing before it fills in fields and taps the
        // button.
        waitUntil(message = "the dialog's show listener") { dialog.isShowing }
        fun field(id: Int) = dialog.findViewById<EditText>(id)!!
        fun enter(ticker: String, shares: String, price: String) {
            field(R.id.dialogStockInsert_symbolTextView).setText(ticker)
            field(R.id.dialogStockInsert_amountEditText).setText(shares)
            field(R.id.dialogStockInsert_priceEditText).setText(price)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }

        // A blank ticker, non-numeric shares and a comma-decimal price each get their own error,
        // and the dialog stays open.
        enter(" ", "ten", "1,5")
        assertEquals(listOf(R.string.error_ticker, R.string.error_shares, R.string.error_price).map(context::getString),
            listOf(R.id.dialogStockInsert_symbolTextView, R.id.dialogStockInsert_amountEditText, R.id.dialogStockInsert_priceEditText)
                .map { field(it).error?.toString() })
        assertTrue(dialog.isShowing)
        // A zero price has a separate error.
        enter("acme", "12.5", "0")
        assertEquals(context.getString(R.string.error_price_not_zero), field(R.id.dialogStockInsert_priceEditText).error?.toString())
        assertTrue(dialog.isShowing)
        // Valid input closes the dialog.
        enter("acme", "12.5", "50")
        assertFalse(dialog.isShowing)

        waitUntil(20_000, "the added stock") { holdings(main).isNotEmpty() }
        val stock = holdings(main).single()
        // The lower-case ticker is stored as ACME, with 12.5 shares, purchase price 50 and the
        // quoted price.
        assertEquals(listOf("ACME", 12.5, 50.0, ACME.price), listOf(stock.ticker, stock.fractionalShares, stock.purchasedPrice, stock.currentPrice))
        waitUntil { text(main.window.decorView, R.id.myFinance_totalCurrentValue) == money(ACME.price * 12.5) }

        // The summary card's add button opens a new dialog, not the closed one.
        main.findViewById<View>(R.id.myFinance_addStockButton).performClick()
        assertNotSame(dialog, ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun valueSummaryShowsTotalsAndProfitInTheThemeColours() {
        // The theme is saved before launch, so the profit colours come from GREEN_RED.
        PreferenceManager(context).saveColorTheme(PreferenceManager.ColorTheme.GREEN_RED)
        val main = launchMainActivity()
        add(main, Triple(ACME, 10.0, 70.0), Triple(INIT, 5.0, 100.0))

        val value = ACME.price * 10 + INIT.price * 5
        // The cost is 10 × 70 plus 5 × 100, which is 1200; the profit yield is (value − cost) /
        // cost.
        val cost = 700.0 + 500.0
        val view = main.findViewById<View>(R.id.portfolio_myFinanceView)
        assertEquals(listOf(money(value), money(cost), money(value - cost), percent((value - cost) / cost)),
            listOf(R.id.myFinance_totalCurrentValue, R.id.myFinance_totalPurchasedValue, R.id.myFinance_profitAndLoss, R.id.myFinance_profitYield).map { text(view, it) })
        val loss = context.getColor(PreferenceManager.ColorTheme.GREEN_RED.negative)
        // Both the profit and its yield are expected in the negative colour, which requires value
        // − cost to be below zero.
        assertEquals(listOf(loss, loss), listOf(R.id.myFinance_profitAndLoss, R.id.myFinance_profitYield).map { view.findViewById<TextView>(it).currentTextColor })
    }

    @Test
    fun dividendSummaryShowsTaxedTtmAndYieldsLeavingOutNonPayers() {
        // Tax and the exclusion of non-paying stocks are both switched on before launch.
        PreferenceManager(context).apply { saveCalculateTax(true); saveExcludeZeroDividendStock(true) }
        val main = launchMainActivity()
        add(main, Triple(ACME, 10.0, 40.0), Triple(IDLE, 100.0, 20.0))

        // Only ACME counts. IDLE's latest ex-date is 18 months back (k = 6), so it has no trailing
        // dividend and is left out. ACME's TTM dividend is reduced by DEFAULT_TAX and multiplied
        // by 10 shares.
        val dividends = ACME.ttmDividend() * (1 - PreferenceManager.DEFAULT_TAX) * 10
        val view = main.findViewById<View>(R.id.portfolio_myDividendsView)
        // The current yield divides by ACME's value alone, and the purchased yield by 400 (10 ×
        // 40). IDLE's value and its 2000 cost are left out of both.
        assertEquals(listOf(money(dividends), percent(dividends / (ACME.price * 10)), percent(dividends / 400.0)),
            listOf(R.id.myDividends_dividendAmount, R.id.myDividends_currentYield, R.id.myDividends_purchasedYield).map { text(view, it) })
    }

    @Test
    fun holdingCardsShowBarsByValueSectorAndIncome() {
        val main = launchMainActivity()
        add(main, Triple(ACME, 10.0, 50.0), Triple(INIT, 4.0, 100.0), Triple(GLOB, 30.0, 25.0))
        val held = listOf(ACME to 10.0, INIT to 4.0, GLOB to 30.0)
        val total = held.sumOf { it.first.price * it.second }
        val root = main.window.decorView

        // Holding bars are sorted by value, highest first. Each bar shows ticker, value and its
        // share of the total.
        assertEquals(held.sortedByDescending { it.first.price * it.second }.map { (s, n) -> listOf(s.ticker, money(s.price * n), percent(s.price * n / total)) },
            bars(root, R.id.holdingStocks_chart))
        // Sectors are summed by value and sorted, highest first. Their labels are upper-cased with
        // Locale.ROOT and have an empty y label.
        val sectors = held.groupBy { it.first.sector }.mapValues { e -> e.value.sumOf { it.first.price * it.second } }.entries.sortedByDescending { it.value }
        assertEquals(sectors.map { listOf(it.key.uppercase(Locale.ROOT), "", percent(it.value / total)) }, bars(root, R.id.holdingSectors_chart))
        // Income bars use the untaxed TTM dividend times shares, because this test saves no tax
        // setting.
        val income = held.map { (s, n) -> s.ticker to s.ttmDividend() * n }.sortedByDescending { it.second }
        assertEquals(income.map { listOf(it.first, money(it.second), percent(it.second / income.sumOf { i -> i.second })) },
            bars(root, R.id.holdingDividends_chart))
    }

    /** Per month from [first], the (stock, payment) pairs paid in it. */
    private fun byMonth(first: YearMonth) = (0L..11L).map { i ->
        first.plusMonths(i) to PAYERS.flatMap { (s, n) -> payments(s).map { it.first }.filter { YearMonth.from(it.paymentDate) == first.plusMonths(i) }.map { Triple(s, n, it) } }
    }

    @Test
    fun monthlyIncomeChartShowsPastAndEstimatedTwelveMonths() {
        val main = launchMainActivity()
        addPayers(main)
        val thisMonth = YearMonth.from(NEW_YORK_TODAY)
        val view = main.findViewById<View>(R.id.portfolio_monthlyIncomeView)
        assertTrue(view.isShown)

        // Twelve bars are checked by month label and the sum of shares × amount paid in that
        // month, formatted to three decimals.
        fun check(first: YearMonth, title: Int, total: String) {
            val months = byMonth(first).map { (m, p) -> listOf(m.toString(), money(p.sumOf { it.second * it.third.amount }, 3)) }
            assertEquals(months, bars(view, R.id.monthlyIncome_chart).map { it.take(2) })
            assertEquals(listOf(context.getString(title), total), listOf(text(view, R.id.monthlyIncome_title), text(view, R.id.monthlyIncome_totalDividendAmount)))
        }
        // Past income covers the twelve months ending with this one; estimated income covers the
        // twelve starting next month.
        val past = byMonth(thisMonth.minusMonths(11)).sumOf { m -> m.second.sumOf { it.second * it.third.amount } }
        val estimated = byMonth(thisMonth.plusMonths(1)).sumOf { m -> m.second.sumOf { it.second * it.third.amount } }
        check(thisMonth.minusMonths(11), R.string.monthly_income_monthly_dividends, money(past))

        view.findViewById<SwitchCompat>(R.id.monthlyIncome_estimatedIncomeSwitch).performClick()
        // CHAR is paid more in the estimated window than in the past one, so the growth shown is
        // positive.
        assertTrue(estimated > past)
        // With estimates switched on, the total is followed by its growth over the past total.
        check(thisMonth.plusMonths(1), R.string.monthly_income_monthly_estimated_dividends,
            "${money(estimated)} (+${percent((estimated - past) / past)})")
        // No theme is saved in this test, so the positive growth is expected in RED_BLUE's
        // positive colour.
        assertEquals(context.getColor(PreferenceManager.ColorTheme.RED_BLUE.positive),
            view.findViewById<TextView>(R.id.monthlyIncome_totalDividendAmount).currentTextColor)
    }

    /** The events of the payers from device today for [months] months, in the order the app sorts them. */
    private fun events(months: Long): List<Pair<LocalDate, String>> {
        // The event window starts on the device's today, while the payment dates are built from
        // New York's today.
        val today = LocalDate.now()
        // Each payer contributes an ex-date and a payment event per known payment, plus an
        // earnings event three weeks ahead that has no amount.
        return PAYERS.flatMap { (s, n) ->
            payments(s).flatMap { (d, est) ->
                val amount = money(d.amount * n)
                // Events are encoded as ticker|type|date|amount, the same form that event builds
                // from a row.
                listOf(d.exDate to "${s.ticker}|${context.getString(if (est) R.string.upcoming_expected_exDividend_day else R.string.upcoming_exDividend_day)}|${d.exDate}|$amount",
                    d.paymentDate to "${s.ticker}|${context.getString(if (est) R.string.upcoming_expected_payment_day else R.string.upcoming_payment_day)}|${d.paymentDate}|$amount")
            } + (NEW_YORK_TODAY.plusWeeks(3) to "${s.ticker}|${context.getString(R.string.upcoming_expected_earning_day)}|${NEW_YORK_TODAY.plusWeeks(3)}|")
        }.filter { it.first >= today && it.first < today.plusMonths(months) }.sortedBy { it.first }
    }

    // The amount is read only when its container is visible. Otherwise the amount part is empty,
    // matching the earnings events.
    private fun event(row: View) = listOf(R.id.item_upcomingEvent_ticker, R.id.item_upcomingEvent_type, R.id.item_upcomingEvent_typeValue).joinToString("|") { text(row, it) } +
        "|" + (if (row.findViewById<View>(R.id.item_upcomingEvent_amountContainer).visibility == View.VISIBLE) text(row, R.id.item_upcomingEvent_amountValue) else "")

    /** Opens the upcoming breakdown from the "more" row of the upcoming events card. */
    private fun openUpcomingBreakdown(main: MainActivity, rows: List<View>): UpcomingBreakdownActivity {
        // The last row is the "more" row.
        rows.last().performClick()
        val (intent, breakdown) = nextStarted(main, UpcomingBreakdownActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        assertEquals(PAYERS.map { it.first.ticker }, (intent.getSerializableExtra(UpcomingBreakdownActivity.STOCK_LIST) as List<StockEntity>).map { it.ticker })
        return breakdown
    }

    @Test
    fun upcomingEventsShowSevenRowsAndAMoreRowThatOpensTheBreakdown() {
        val main = launchMainActivity()
        addPayers(main)
        // These are the events from today to one month ahead, sorted by date.
        val expected = events(1)
        // More than seven events are needed for the "more" row to appear.
        assertTrue(expected.size > 7)

        val rows = rows(main.window.decorView, R.id.upcomingDividend_upcomingEventsList)
        // Seven event rows are followed by one "more" row.
        assertEquals(8, rows.size)
        assertEquals(expected.take(7).map { it.second }, rows.take(7).map(::event))
        assertEquals(View.VISIBLE, rows[7].findViewById<View>(R.id.item_upcomingEvent_empty).visibility)
        openUpcomingBreakdown(main, rows)
    }

    @Test
    fun upcomingBreakdownGroupsThreeMonthsOfEventsByMonth() {
        val main = launchMainActivity()
        addPayers(main)
        val breakdown = openUpcomingBreakdown(main, rows(main.window.decorView, R.id.upcomingDividend_upcomingEventsList))

        // Events are sorted before groupBy, and groupBy keeps first-seen order, so the months come
        // out in date order.
        val expected = events(3).groupBy({ YearMonth.from(it.first).toString() }, { it.second }).toList()
        // At least one estimated ex-date must fall in the window; CHAR's first estimate does.
        assertTrue(expected.flatMap { it.second }.any { context.getString(R.string.upcoming_expected_exDividend_day) in it })
        assertEquals(expected, rows(breakdown.window.decorView, R.id.upcomingBreakdown_list).map {
            text(it, R.id.upcoming_breakdown_info_month_title) to rows(it, R.id.upcoming_breakdown_info_list).map(::event)
        })
    }

    @Test
    fun sectorBreakdownShowsEachSectorAndItsBarsOpenTheStock() {
        val main = launchMainActivity()
        // NILL is quoted at zero, so its sector's value is zero.
        add(main, Triple(ACME, 10.0, 50.0), Triple(INIT, 4.0, 160.0), Triple(GLOB, 30.0, 25.0), Triple(NILL, 5.0, 20.0))
        val held = listOf(ACME to 10.0, INIT to 4.0, GLOB to 30.0, NILL to 5.0).sortedByDescending { it.first.price * it.second }
        val buy = mapOf(ACME to 50.0, INIT to 160.0, GLOB to 25.0, NILL to 20.0)
        val total = held.sumOf { it.first.price * it.second }
        main.findViewById<View>(R.id.holdingSectors_sectorsBreakdownActivityButton).performClick()
        val breakdown = nextStarted(main, SectorBreakdownActivity::class.java).second

        // toSortedMap puts the sectors in name order, and each keeps its stocks in value order,
        // highest first.
        val sectors = held.groupBy { it.first.sector }.toSortedMap()
        val colours = PreferenceManager.ColorTheme.RED_BLUE
        // A sector with no value shows dashes in the text colour and no bars.
        val expected = sectors.map { (name, stocks) ->
            val value = stocks.sumOf { it.first.price * it.second }
            // The profit adds (price − purchase price) × shares over the sector's stocks.
            val pl = stocks.sumOf { (it.first.price - buy[it.first]!!) * it.second }
            // A zero-value sector expects four dashes, the text colour and no bar list.
            if (value == 0.0) listOf(name, "-", "-", "-", "-", context.getColor(R.color.colorText)) else
            listOf(name, money(value), percent(value / total), money(pl), percent(pl / stocks.sumOf { buy[it.first]!! * it.second }),
                context.getColor(if (pl > 0) colours.positive else colours.negative),
                stocks.map { listOf(it.first.ticker, money(it.first.price * it.second), percent(it.first.price * it.second / value)) })
        }
        // The card is five texts, then the distinct colours of profit and yield (one entry when
        // they match), then the bars when the list is visible.
        fun card(v: View) = listOf(R.id.sector_breakdown_info_sector_title, R.id.sector_breakdown_info_amount, R.id.sector_breakdown_info_portion,
                R.id.sector_breakdown_info_profitAndLoss, R.id.sector_breakdown_info_profitYield).map { id -> text(v, id) } +
            listOf(R.id.sector_breakdown_info_profitAndLoss, R.id.sector_breakdown_info_profitYield).map { id -> v.findViewById<TextView>(id).currentTextColor }.distinct() +
            v.findViewById<RecyclerView>(R.id.sector_breakdown_info_list).let { if (it.visibility != View.VISIBLE) listOf() else listOf(bars(v, R.id.sector_breakdown_info_list)) }
        val sectorRows = rows(breakdown.window.decorView, R.id.sectorBreakdown_monthlyList)
        assertEquals(expected, sectorRows.map(::card))
        // Scrolling down and back reuses one row for every sector: a sector with value after the empty one and the reverse.
        val list = breakdown.findViewById<RecyclerView>(R.id.sectorBreakdown_monthlyList)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // One holder of view type 0 is bound to every position forward and back, so each card is
        // checked after both a previous and a following card.
        val reused = adapter.createViewHolder(list, 0)
        val order = expected.indices + expected.indices.reversed()
        assertEquals(order.map { expected[it] }, order.map { adapter.bindViewHolder(reused, it); card(reused.itemView) })

        // The first bar of the last sector opens the information screen for that sector's
        // highest-value stock.
        rows(sectorRows.last(), R.id.sector_breakdown_info_list)[0].performClick()
        val stock = nextStarted(breakdown, InformationHoldingStockActivity::class.java).first.getSerializableExtra(InformationHoldingStockActivity.STOCK_ITEM) as StockEntity
        assertEquals(sectors.values.last()[0].first.ticker, stock.ticker)
    }

    @Test
    fun monthlyBreakdownShowsTwelveMonthCardsPastAndEstimated() {
        val main = launchMainActivity()
        addPayers(main)
        val thisMonth = YearMonth.from(NEW_YORK_TODAY)

        fun check(first: YearMonth, title: Int) {
            main.findViewById<View>(R.id.monthlyIncome_monthlyBreakdownActivityButton).performClick()
            // Each call taps the button again and takes the newly started breakdown.
            val breakdown = nextStarted(main, MonthlyBreakdownActivity::class.java).second
            assertEquals(context.getString(title), breakdown.findViewById<Toolbar>(R.id.monthlyBreakdown_monthlyTitle).title.toString())
            val months = byMonth(first)
            // A month's share is its sum over the total of all twelve months.
            val window = months.sumOf { m -> m.second.sumOf { it.second * it.third.amount } }
            val expected = months.map { (m, paid) ->
                val sum = paid.sumOf { it.second * it.third.amount }
                // Months are labelled year.MM. A month without payments expects dashes and a
                // hidden list (3 entries). A paying month expects bars in pay-date order with the
                // pay date as the extra label (4 entries).
                listOf("${m.year}.%02d".format(m.monthValue)) + if (paid.isEmpty()) listOf("-", "-") else listOf(money(sum, 3), percent(sum / window),
                    paid.sortedBy { it.third.paymentDate }.map { (s, n, d) -> listOf(s.ticker, money(n * d.amount), percent(n * d.amount / sum), d.paymentDate.toString()) })
            }
            // Both empty and paying months must occur for the reuse check below to test both kinds
            // of rebind.
            assertTrue(expected.any { it.size == 3 } && expected.any { it.size == 4 })
            fun card(v: View) = listOf(R.id.monthly_breakdown_info_month_title, R.id.monthly_breakdown_info_amount, R.id.monthly_breakdown_info_portion).map { text(v, it) } +
                v.findViewById<RecyclerView>(R.id.monthly_breakdown_info_list).let { list -> if (list.visibility != View.VISIBLE) listOf() else
                    listOf(rows(list).map { b -> listOf(R.id.bar_xLabel, R.id.bar_yLabel, R.id.bar_zLabel, R.id.bar_extra_1).map { id -> text(b, id) } }) }
            val list = breakdown.findViewById<RecyclerView>(R.id.monthlyBreakdown_monthlyList)
            assertEquals(expected, rows(list).map(::card))
            // Scrolling down and back reuses one card for every month: a paying month after an empty one and the reverse.
            @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // A single reused holder is bound to each month forward then back, checking every
            // rebind.
            val reused = adapter.createViewHolder(list, 0)
            val order = expected.indices + expected.indices.reversed()
            assertEquals(order.map { expected[it] }, order.map { adapter.bindViewHolder(reused, it); card(reused.itemView) })
        }
        check(thisMonth.minusMonths(11), R.string.activity_breakdown_monthly_dividends)
        // Switching to estimates also changes what the breakdown shows: twelve months from next
        // month.
        main.findViewById<SwitchCompat>(R.id.monthlyIncome_estimatedIncomeSwitch).performClick()
        check(thisMonth.plusMonths(1), R.string.activity_breakdown_monthly_estimated_dividends)
    }
}
