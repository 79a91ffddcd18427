package com.allemex.dividendrising

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.main.MainActivity
import com.allemex.dividendrising.main.MainCore
import com.allemex.dividendrising.main.MainSplashActivity
import com.allemex.dividendrising.model.database.stock.StockDatabase
import com.allemex.dividendrising.model.database.user.UserDatabase
import com.allemex.dividendrising.model.iex.IexTokenManager
import com.allemex.dividendrising.stub.IexStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import kotlin.math.pow

/** "Today" as the app and the stand-in see it. */
val NEW_YORK_TODAY: LocalDate get() = LocalDate.now(ZoneId.of("America/New_York"))

data class TestDividend(val exDate: LocalDate, val paymentDate: LocalDate, val amount: Double)

data class TestSplit(val exDate: LocalDate, val ratio: Double)

/** One ticker of the stand-in's data file; the expected figures are computed from the same input. */
data class TestStock(
    val ticker: String,
    val companyName: String,
    val price: Double,
    val sector: String,
    val industry: String,
    val ttmEPS: Double,
    val dividends: List<TestDividend>,
    val splits: List<TestSplit> = emptyList()
) {
    /** The amount after the splits whose ex-date follows the dividend's (as DividendAnalyzer adjusts it). */
    fun adjustedAmount(dividend: TestDividend): Double =
        splits.filter { dividend.exDate < it.exDate }.fold(dividend.amount) { amount, split -> amount * split.ratio }

    /** AnalyzerCustom's TTM: adjusted amounts paid in the twelve months ending this month. */
    fun ttmDividend(): Double {
        val thisMonth = YearMonth.from(NEW_YORK_TODAY)
        return dividends.filter { YearMonth.from(it.paymentDate) in thisMonth.minusMonths(11)..thisMonth }
            .sumOf { adjustedAmount(it) }
    }

    /** DividendAnalyzer's five yearly periods, oldest first: twelve-month windows ending at the latest payment. */
    fun periods(): List<List<TestDividend>> {
        val latest = YearMonth.from(dividends.maxOf { it.paymentDate })
        return (4 downTo 0).map { i ->
            dividends.filter { YearMonth.from(it.paymentDate) in latest.minusMonths(12L * i + 11)..latest.minusMonths(12L * i) }
                .sortedBy { it.paymentDate }
        }
    }

    fun toJson(): Map<String, Any> = mapOf(
        "stats" to mapOf(
            "companyName" to companyName, "marketcap" to 50_000_000_000L, "employees" to 80_000L,
            "ttmEPS" to ttmEPS, "peRatio" to price / ttmEPS, "beta" to 0.8,
            "exDividendDate" to (dividends.lastOrNull { it.exDate <= NEW_YORK_TODAY }?.exDate?.toString() ?: ""),
            "nextDividendDate" to (dividends.firstOrNull { it.exDate > NEW_YORK_TODAY }?.exDate?.toString() ?: ""),
            "nextEarningsDate" to NEW_YORK_TODAY.plusWeeks(3).toString()),
        "price" to price,
        "dividends" to dividends.map {
            mapOf("exDate" to it.exDate.toString(), "paymentDate" to it.paymentDate.toString(),
                "amount" to it.amount, "frequency" to "quarterly")
        },
        "splits" to splits.map { mapOf("exDate" to it.exDate.toString(), "ratio" to it.ratio) },
        "company" to mapOf("industry" to industry, "website" to "https://www.${ticker.lowercase()}.example", "sector" to sector))
}

/**
 * A stock paying quarterly for five years up to the next payment (next month): each one paid on the
 * 15th with its ex-date on the 1st, the amount raised by [yearlyRaise] once a year. A [split] makes
 * the amounts before it 1 / ratio times as large, as the raw IEX history shows them.
 */
fun quarterlyStock(
    ticker: String, companyName: String, price: Double, sector: String, industry: String, ttmEPS: Double,
    latestAmount: Double, yearlyRaise: Double, split: TestSplit? = null
): TestStock {
    val nextPay = YearMonth.from(NEW_YORK_TODAY).plusMonths(1)
    val dividends = (20 downTo 0).map { k ->
        val pay = nextPay.minusMonths(3L * k).atDay(15)
        var amount = latestAmount / Math.pow(1 + yearlyRaise, (k / 4).toDouble())
        if (split != null && pay.withDayOfMonth(1) < split.exDate) amount /= split.ratio
        TestDividend(pay.withDayOfMonth(1), pay, Math.round(amount * 10_000) / 10_000.0)
    }
    return TestStock(ticker, companyName, price, sector, industry, ttmEPS, dividends, listOfNotNull(split))
}

/** Two dividend payers, the first with a 2-for-1 split 31 months ago. */
fun sampleStocks(): List<TestStock> = listOf(
    quarterlyStock("ACME", "Acme Beverages Inc.", 58.4, "Consumer Non-Durables", "Beverages: Non-Alcoholic",
        2.3, 0.46, 0.05, TestSplit(NEW_YORK_TODAY.minusMonths(31), 0.5)),
    quarterlyStock("INIT", "Initech Corp.", 121.7, "Technology Services", "Packaged Software",
        6.1, 0.62, 0.10))

/**
 * Starts the IEX stand-in on 127.0.0.1 with [stocks], points the app at it (iex.url, iex.token) and
 * drops the process-wide MainCore and databases, so MainCore.getInstance builds them anew for this
 * test's Application. Stops the server after the test.
 */
class IexStandInRule(private val stocks: List<TestStock> = sampleStocks()) : ExternalResource() {
    lateinit var dataFile: File
        private set
    private lateinit var server: IexStandIn
    val baseUrl: String get() = server.baseUrl()

    override fun before() {
        dataFile = File.createTempFile("iex-data", ".json").apply { deleteOnExit() }
        write(stocks)
        server = IexStandIn.start(dataFile.toPath())
        System.setProperty("iex.url", server.baseUrl())
        System.setProperty("iex.token", "test-token")
        IexTokenManager.Init()
        useMainThreadCallbacks()
        resetAppSingletons()
    }

    override fun after() {
        server.stop()
        resetAppSingletons()
        dataFile.delete()
    }

    /** Rewrites the data file; the stand-in reads it on each request. */
    fun write(stocks: List<TestStock>) {
        dataFile.writeText(GsonBuilder().create().toJson(stocks.associate { it.ticker to it.toJson() }))
    }
}

/**
 * Retrofit delivers callbacks on the main thread only when it sees Android's VM, as on a device; on the
 * JVM host it would call them on OkHttp's threads. It chooses once, when its Platform class loads.
 */
fun useMainThreadCallbacks() {
    val vm = System.getProperty("java.vm.name")
    System.setProperty("java.vm.name", "Dalvik")
    try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
}

fun resetAppSingletons() {
    clearStatic(MainCore::class.java, "instance")
    clearStatic(StockDatabase::class.java, "instance")
    clearStatic(UserDatabase::class.java, "INSTANCE")
}

private fun clearStatic(owner: Class<*>, name: String) =
    owner.getDeclaredField(name).apply { isAccessible = true }.set(null, null)

/** A dollar amount as the screens show it. */
fun money(value: Double, digits: Int = 2) = "$ ${RString.doubleToText(value, digits)}"

/** A ratio as the screens show it, in percent. */
fun percent(ratio: Double) = "${RString.doubleToText(ratio * 100)} %"

/** CAGR over the four years and the last year's growth, from the yearly sums of the input, as the screens show them. */
fun growth(stock: TestStock): List<String> {
    val sums = stock.periods().map { p -> p.sumOf { stock.adjustedAmount(it) } }
    return listOf(percent((sums[4] / sums[0]).pow(0.25) - 1), percent(sums[4] / sums[3] - 1))
}

/** The text that the TextView [id] under [view] shows. */
fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

/** Taps the bottom navigation tab at [index] (Portfolio, Calendar, Analysis) and runs the main looper. */
fun tapTab(main: MainActivity, index: Int) {
    (main.findViewById<BottomNavigationView>(R.id.nav_view).getChildAt(0) as ViewGroup).getChildAt(index).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Builds the activity [from] started last, checking its class; returns the intent too. */
fun <T : Activity> nextStarted(from: Activity, type: Class<T>): Pair<Intent, T> {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(type.name, intent.component!!.className)
    return intent to Robolectric.buildActivity(type, intent).setup().get()
}

/** Starts the app as its launcher does: the splash screen, then the MainActivity that it opens, on the portfolio page. */
fun launchMainActivity(): MainActivity {
    val splash = Robolectric.buildActivity(MainSplashActivity::class.java).setup().get()
    val main = nextStarted(splash, MainActivity::class.java).second
    assertTrue(splash.isFinishing)
    waitUntil(message = "the portfolio page") { main.findViewById<View>(R.id.portfolio_myFinanceView)?.isShown == true }
    return main
}

/** Runs the main looper and waits for background work until [condition] holds, failing after [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 10_000, message: String = "condition", condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("Timed out after $timeoutMs ms waiting for $message")
        Thread.sleep(20)
    }
}
