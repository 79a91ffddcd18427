/*
 * Start command for the app on this machine, not a test: `mvn -B -Pstart test` runs only this
 * class (pom.xml, profile "start"), with Robolectric as the Android host.
 * It starts the IEX stand-in (stubs/iex) on 127.0.0.1 with data.json beside this file, whose dates
 * are written as if today were in June 2025 and are moved by whole months to the current month.
 * It points the app at the stand-in (iex.url, iex.token), launches MainSplashActivity, adds each
 * stock of the file as its "holding" entry says (through the engine, as the add-stock dialog does),
 * waits until they show, and writes a PNG of each tab of the main screen to target/launcher/
 * (Robolectric's native graphics).
 */
package com.allemex.dividendrising.stub

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.allemex.dividendrising.launchMainActivity
import com.allemex.dividendrising.main.MainCore
import com.allemex.dividendrising.tapTab
import com.allemex.dividendrising.useMainThreadCallbacks
import com.google.gson.JsonParser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class Launch {
    private val out = File("target/launcher")

    @Test
    fun start() {
        out.mkdirs()
        val data = File(out, "data.json")
        val months = ChronoUnit.MONTHS.between(YearMonth.of(2025, 6), YearMonth.now(ZoneId.of("America/New_York")))
        data.writeText(Regex("\\d{4}-\\d{2}-\\d{2}").replace(File("stubs/launcher/data.json").readText()) {
            LocalDate.parse(it.value).plusMonths(months).toString()
        })
        val server = IexStandIn.start(data.toPath())
        System.setProperty("iex.url", server.baseUrl())
        System.setProperty("iex.token", "stand-in")
        useMainThreadCallbacks()
        // draw frames and run view animations as a device does
        ShadowView.setUseRealViewAnimations(true)
        ShadowView.setUseRealDrawTraversals(true)
        try {
            val main = launchMainActivity()
            val engine = MainCore.getInstance(main).engine
            val stocks = JsonParser.parseString(data.readText()).asJsonObject.entrySet()
            stocks.forEachIndexed { i, (ticker, stock) ->
                val holding = stock.asJsonObject["holding"].asJsonObject
                engine.insertStock(ticker, holding["purchasedPrice"].asDouble, holding["shares"].asDouble)
                runFrames(20_000) { engine.holdingStockList.value?.size == i + 1 }
            }
            runFrames(2_000) { false } // logos and redraws
            for ((index, name) in listOf("portfolio", "calendar", "analysis").withIndex()) {
                tapTab(main, index)
                runFrames(500) { false }
                screenshot(main, "main-$name.png")
            }
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper in 100 ms steps of the clock until [done], or for [timeoutMs] of real time. */
    private fun runFrames(timeoutMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
