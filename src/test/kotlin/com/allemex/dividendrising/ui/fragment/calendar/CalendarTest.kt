/*
 * Drives the app's Calendar tab under Robolectric with two quarterly test payers, then reads the
 * calendar back through view lookups and reflection. Each test launches the main activity and
 * inserts stocks through the engine. It waits until every stock has dividend information, switches
 * to tab 1 and settles the main looper. Helpers then collect the CalendarSpan marks of the shown
 * month's day cells, the four date lists under the calendar and the month title. Each read must
 * follow a settle after a tap, page or filter change, because the reads inspect views laid out by
 * the main looper. The tests cover past and estimated marks, paging months, the holding, watching
 * or all filter and its state after a relaunch, and opening a stock from a row.
 */
package com.allemex.dividendrising.ui.fragment.calendar

import android.os.Looper
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.allemex.dividendrising.IexStandInRule
import com.allemex.dividendrising.NEW_YORK_TODAY
import com.allemex.dividendrising.R
import com.allemex.dividendrising.launchMainActivity
import com.allemex.dividendrising.TestDividend
import com.allemex.dividendrising.TestStock
import com.allemex.dividendrising.money
import com.allemex.dividendrising.nextStarted
import com.allemex.dividendrising.main.MainActivity
import com.allemex.dividendrising.main.MainCore
import com.allemex.dividendrising.resetAppSingletons
import com.allemex.dividendrising.tapTab
import com.allemex.dividendrising.text
import com.allemex.dividendrising.ui.activity.stock.InformationHoldingStockActivity
import com.allemex.dividendrising.waitUntil
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class CalendarTest {

    /**
     * The tests expect the calendar to open on this New York month, and both payers' latest
     * dividend falls in it.
     */
    private val month = YearMonth.from(NEW_YORK_TODAY)
    /**
     * The two payers use different ex and pay days (5 and 20 against 8 and 24), so their marks
     * never share a day. Adding their mark maps with + therefore overwrites nothing.
     */
    private val hold = payer("HOLD", "Hold Corp.", 0.5, exDay = 5, payDay = 20)
    private val watch = payer("WTCH", "Watch Inc.", 0.3, exDay = 8, payDay = 24)

    @get:Rule
    val iex = IexStandInRule(listOf(hold, watch))

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Ex-date and pay-date marks are drawn in these colours; estimated dates are compared against
     * the expected colours instead.
     */
    private val exColor = context.getColor(R.color.colorExDividend)
    private val payColor = context.getColor(R.color.colorPayDividend)
    /**
     * Each pair is a container and its list, in the order ex, pay, expected ex, expected pay.
     * shownLists reports only pairs whose container is shown.
     */
    private val lists = listOf(R.id.calendar_exDateContainer to R.id.calendar_exDateList,
        R.id.calendar_payDateContainer to R.id.calendar_payDateList,
        R.id.calendar_expectedExDateContainer to R.id.calendar_expectedExDateList,
        R.id.calendar_expectedPayDateContainer to R.id.calendar_expectedPayDateList)

    /** Quarterly for five years with the latest paid this month, each with its ex-date on [exDay] and payment on [payDay]. */
    private fun payer(ticker: String, name: String, amount: Double, exDay: Int, payDay: Int) =
        TestStock(ticker, name, 40.0, "Finance", "Major Banks", 3.0, (20 downTo 0).map { k ->
            month.minusMonths(3L * k).let { TestDividend(it.atDay(exDay), it.atDay(payDay), amount) } })

    /** Starts the app, adds [stocks] (stock to shares, 0 for a watched one) as the insert dialogs do and opens the Calendar tab. */
    private fun launch(vararg stocks: Pair<TestStock, Double>): MainActivity {
        val main = launchMainActivity()
        val engine = MainCore.getInstance(main).engine
        for ((stock, shares) in stocks) {
            // A stock with shares gets a purchase price of 35.0. A watched stock is inserted with
            // price 0.0 and 0 shares.
            engine.insertStock(stock.ticker, if (shares > 0) 35.0 else 0.0, shares)
            // Marks depend on loaded dividends, so each insert waits until the stock's
            // dividendInformationList is non-null before the next one.
            waitUntil(message = stock.ticker) { engine.allStockList.value.orEmpty().any { it.ticker == stock.ticker && it.dividendInformationList != null } }
        }
        // Tab index 1 is the Calendar tab that the rest of the test reads.
        tapTab(main, 1)
        settle()
        return main
    }

    /** Runs the main looper with the clock moving, so that frames, layouts and animations complete. */
    private fun settle() {
        waitUntil { true }
        // idleFor moves the Robolectric clock on by one second and runs the main-looper tasks due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun calendarView(main: MainActivity) = main.findViewById<MaterialCalendarView>(R.id.calendar_calendarView)

    /**
     * getDeclaredField looks only at the runtime class itself. A field declared on a superclass
     * would throw NoSuchFieldException.
     */
    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** The day cells of the month shown, by day of month. */
    private fun days(main: MainActivity): Map<Int, TextView> {
        // The grid can also show cells of the neighbouring months, so only cells whose date
        // matches currentDate's year and month are kept.
        val shown = calendarView(main).currentDate
        val cells = HashMap<Int, TextView>()
        // This is a depth-first walk of the calendar's view tree. Day cells are matched by simple
        // class name, and hidden cells are skipped.
        fun walk(view: View) {
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            else if (view.javaClass.simpleName == "DayView" && view.visibility == View.VISIBLE) {
                // A cell's date is held in its private date field.
                val day = field(view, "date") as CalendarDay
                if (day.year == shown.year && day.month == shown.month) cells[day.day] = view as TextView
            }
        }
        walk(calendarView(main))
        return cells
    }

    /** The marks of the month shown: day to its (direction, first colour) spans; unmarked days are left out. */
    private fun marks(main: MainActivity): Map<Int, List<Pair<Int, Int>>> =
        days(main).mapValues { (_, cell) ->
            (cell.text as? Spanned)?.let { text -> text.getSpans(0, text.length, CalendarSpan::class.java)
                .map { field(it, "direction") as Int to field(it, "firstColor") as Int } }.orEmpty()
        }.filterValues { it.isNotEmpty() }

    private fun tapDay(main: MainActivity, day: Int) {
        // getValue throws when the day has no visible cell in the shown month.
        days(main).getValue(day).performClick()
        // Settling lets the lists under the calendar update before the caller reads them.
        settle()
    }

    /** The rows under the calendar (ticker, amount, ex-date, pay date, frequency), one list per shown container. */
    private fun shownLists(main: MainActivity): Map<Int, List<List<String>>> =
        lists.filter { main.findViewById<View>(it.first).isShown }.associate { (container, list) ->
            val rows = main.findViewById<RecyclerView>(list)
            // Only the RecyclerView's attached children are read. Each row becomes its five texts
            // in the order of this id list.
            container to (0 until rows.childCount).map { i ->
                listOf(R.id.item_calendar_ticker, R.id.item_calendar_amount, R.id.item_calendar_exDate,
                    R.id.item_calendar_payDate, R.id.item_calendar_frequency)
                    .map { text(rows.getChildAt(i), it) }
            }
        }

    /**
     * This builds an expected row. The amount is the per-share dividend times shares at four
     * decimals: hold's 0.5 × 10 shares gives money(5.0, 4). Every test payer is quarterly.
     */
    private fun row(stock: TestStock, dividend: TestDividend, shares: Double) = listOf(stock.ticker,
        money(dividend.amount * shares, 4), dividend.exDate.toString(),
        dividend.paymentDate.toString(), context.getString(R.string.frequency_quarterly))

    /**
     * The month title is read from the calendar's private title view and compared with
     * YearMonth.toString, in year-month form.
     */
    private fun title(main: MainActivity) = (field(calendarView(main), "title") as TextView).text.toString()

    @Test
    fun browseMarksTheMonthsDividendDaysAndListsAChosenDay() {
        val main = launch(hold to 10.0)
        // The payer list runs k = 20 down to 0, so the last dividend (k = 0) is this month's: ex
        // on the 5th, paid on the 20th.
        val latest = hold.dividends.last()

        // Only days 5 and 20 carry marks. Each has one downward span in the ex or pay colour,
        // because the other 20 dividends fall in earlier months.
        assertEquals(mapOf(5 to listOf(CalendarSpan.DIRECTION_DOWN to exColor), 20 to listOf(CalendarSpan.DIRECTION_DOWN to payColor)), marks(main))

        // Tapping the ex-date shows only the ex-date container, with one row for the holding.
        tapDay(main, 5)
        assertEquals(mapOf(R.id.calendar_exDateContainer to listOf(row(hold, latest, 10.0))), shownLists(main))
        tapDay(main, 20)
        assertEquals(mapOf(R.id.calendar_payDateContainer to listOf(row(hold, latest, 10.0))), shownLists(main))
        // The row reused for a stock without a logo shows none, not the logo it showed before.
        val payRows = main.findViewById<RecyclerView>(R.id.calendar_payDateList)
        // This reaches the first pay-date row's view holder so it can be rebound by hand.
        val holder = payRows.getChildViewHolder(payRows.getChildAt(0)) as CalendarInfoViewHolder
        val logo = holder.itemView.findViewById<ImageView>(R.id.item_calendar_logo)
        // The logo is waited for first, so that the later null check proves the rebind cleared it.
        waitUntil(message = "the logo") { logo.drawable != null }
        // The adapter's private items list supplies a real CalendarInfo to copy with its logo
        // removed.
        @Suppress("UNCHECKED_CAST") val items = field(payRows.adapter!!, "items") as List<CalendarInfo>
        holder.bind(items[0].copy(logo = null), true)
        assertNull(logo.drawable)
        // Day 12 has no event, so every container is hidden.
        tapDay(main, 12)
        assertEquals(emptyMap<Int, Any>(), shownLists(main))

        // Deleting the last stock takes its marks and rows away.
        tapDay(main, 5)
        MainCore.getInstance(main).engine.deleteStock(hold.ticker)
        // Marks disappear only after the engine has processed the deletion, so the test polls for
        // it.
        waitUntil(message = "the marks to go") { marks(main).isEmpty() }
        assertEquals(emptyMap<Int, Any>(), shownLists(main))
    }

    @Test
    fun changingMonthMovesTheMarksAndTheChosenDaysLists() {
        val main = launch(hold to 10.0)
        // The dividend four from the end has k = 3, nine months back. One year on it lands three
        // months ahead, on days 5 and 20 with amount 0.5, which is the estimate expected there.
        val estimate = hold.dividends[hold.dividends.size - 4].let {
            TestDividend(it.exDate.plusYears(1), it.paymentDate.plusYears(1), it.amount) }
        // The next-month arrow is the calendar's private buttonFuture view.
        val future = field(calendarView(main), "buttonFuture") as View
        // Day 5 is chosen before paging, to show which chosen-day lists follow the month.
        tapDay(main, 5)

        future.performClick()
        settle()
        assertEquals(month.plusMonths(1).toString(), title(main))
        // The next month has no past or estimated event, so it has no marks and every list is
        // hidden.
        assertEquals(emptyMap<Int, Any>(), marks(main))
        assertEquals(emptyMap<Int, Any>(), shownLists(main))

        // Two more clicks reach three months ahead. One settle afterwards is enough before
        // reading.
        future.performClick()
        future.performClick()
        settle()
        assertEquals(month.plusMonths(3).toString(), title(main))
        // Estimated dates are marked with upward spans in the expected-dividend colours.
        assertEquals(mapOf(5 to listOf(CalendarSpan.DIRECTION_UP to context.getColor(R.color.colorExpectedExDividend)),
            20 to listOf(CalendarSpan.DIRECTION_UP to context.getColor(R.color.colorExpectedPayDividend))), marks(main))
        // The day chosen earlier, 5, applies in the new month, so the expected ex-date list shows
        // the estimate without a new tap.
        assertEquals(mapOf(R.id.calendar_expectedExDateContainer to listOf(row(hold, estimate, 10.0))), shownLists(main))
        tapDay(main, 20)
        assertEquals(mapOf(R.id.calendar_expectedPayDateContainer to listOf(row(hold, estimate, 10.0))), shownLists(main))
    }

    @Test
    fun filterChoosesTheMarkedStocksAndIsKept() {
        // hold is held with 10 shares; watch is added as watched with 0 shares.
        var main = launch(hold to 10.0, watch to 0.0)
        val button = main.findViewById<TextView>(R.id.calendar_filterButtonTextView)
        val holdMarks = mapOf(5 to listOf(CalendarSpan.DIRECTION_DOWN to exColor), 20 to listOf(CalendarSpan.DIRECTION_DOWN to payColor))
        val watchMarks = mapOf(8 to listOf(CalendarSpan.DIRECTION_DOWN to exColor), 24 to listOf(CalendarSpan.DIRECTION_DOWN to payColor))
        // The default filter shows holdings only, so only hold's days are marked.
        assertEquals(context.getString(R.string.filter_holdingStock), button.text.toString())
        assertEquals(holdMarks, marks(main))

        // The loop picks watching stocks, then all stocks, and checks the button label and the
        // marks after each.
        for ((radio, label, shown) in listOf(Triple(R.id.calendarFilter_watchingStocks, R.string.filter_watchingStock, watchMarks),
                Triple(R.id.calendarFilter_AllStocks, R.string.filter_allStocks, holdMarks + watchMarks))) {
            main.findViewById<View>(R.id.calendar_filterButton).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The filter applies on the radio click. The dialog is then cancelled, not confirmed,
            // yet the choice stays.
            dialog.findViewById<RadioButton>(radio)!!.performClick()
            dialog.cancel()
            settle()
            assertEquals(context.getString(label), button.text.toString())
            assertEquals(shown, marks(main))
        }
        // With all stocks shown, day 8 is watch's ex-date.
        tapDay(main, 8)
        // The watched stock has no shares, yet its row amount is the per-share 0.3, as if for one
        // share.
        assertEquals(mapOf(R.id.calendar_exDateContainer to listOf(row(watch, watch.dividends.last(), 1.0))), shownLists(main))

        main.finish()
        // Resetting the singletons before relaunching makes the new activity load the stored state
        // again.
        resetAppSingletons()
        // No stocks are inserted now: both stocks and the all-stocks filter come from what was
        // stored before.
        main = launch()
        assertEquals(context.getString(R.string.filter_allStocks), main.findViewById<TextView>(R.id.calendar_filterButtonTextView).text.toString())
        // Marks of the stored stocks arrive some time after launch, so the test waits for them.
        waitUntil(message = "the marks of both stocks") { marks(main) == holdMarks + watchMarks }
    }

    @Test
    fun tappingARowOpensTheStocksInformation() {
        val main = launch(hold to 10.0)
        // Day 20 is chosen so the pay-date list holds hold's row.
        tapDay(main, 20)

        main.findViewById<RecyclerView>(R.id.calendar_payDateList).getChildAt(0).performClick()
        // nextStarted yields the started intent and activity; the activity is the second element.
        val info = nextStarted(main, InformationHoldingStockActivity::class.java).second
        assertEquals(hold.companyName, info.title.toString())
        assertEquals(hold.ticker, info.findViewById<TextView>(R.id.stockTitle_ticker).text.toString())
    }
}
