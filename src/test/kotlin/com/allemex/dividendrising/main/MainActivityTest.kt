/*
 * Tests MainActivity end to end under Robolectric, with IEX requests served by IexStandInRule. It
 * covers the last-update toast on launch, the bottom tabs and their effect on the page, title and
 * swipe refresh, and a real swipe-down refresh that updates the portfolio total. It also covers
 * the info dialog's link to LicenseActivity, the back-press hint and exit, and the stock-edit
 * guide on the Analysis tab. Before and after each test the static ShadowView flags are switched
 * on and off again, so drawing and view animations behave as on a device only inside this class.
 */
package com.allemex.dividendrising.main

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.allemex.dividendrising.IexStandInRule
import com.allemex.dividendrising.R
import com.allemex.dividendrising.model.setting.PreferenceManager
import com.allemex.dividendrising.launchMainActivity
import com.allemex.dividendrising.money
import com.allemex.dividendrising.nextStarted
import com.allemex.dividendrising.sampleStocks
import com.allemex.dividendrising.tapTab
import com.allemex.dividendrising.ui.activity.license.LicenseActivity
import com.allemex.dividendrising.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import java.time.Duration

/** Runs with real drawing and view animations, as on a device: the swipe spinner needs drawn frames. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @get:Rule
    val iex = IexStandInRule()

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun drawFrames() {
        ShadowView.setUseRealViewAnimations(true)
        ShadowView.setUseRealDrawTraversals(true)
    }

    @After
    fun stopDrawingFrames() {
        // These ShadowView flags are static, so they are switched back off to keep later test
        // classes in the same process on the default behaviour.
        ShadowView.setUseRealViewAnimations(false)
        ShadowView.setUseRealDrawTraversals(false)
    }

    /**
     * Sends a full press, down then up, because an Activity treats back as pressed only when the
     * key is released after a tracked down event.
     */
    private fun pressBack(main: MainActivity) {
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    private fun title(main: MainActivity) = main.findViewById<Toolbar>(R.id.main_toolbar).title.toString()
    private fun page(main: MainActivity) = main.findViewById<ViewPager>(R.id.main_viewPager).currentItem
    private fun swipeLayout(main: MainActivity) = main.findViewById<SwipeRefreshLayout>(R.id.main_swipeLayout)
    private fun totalValue(main: MainActivity) = main.findViewById<TextView>(R.id.myFinance_totalCurrentValue).text.toString()

    @Test
    fun launchShowsTheMainScreenAndWhenDataWasLastUpdated() {
        // The saved time is 3 hours and 1 minute ago, and the toast shows only whole hours, "3".
        // The extra minute keeps the age above three hours however long the launch takes.
        PreferenceManager(context).saveLastUpdateTime(System.currentTimeMillis() - 3 * 3_600_000L - 60_000L)

        val main = launchMainActivity()

        assertTrue(main.findViewById<View>(R.id.main_toolbar).isShown)
        val menu = main.findViewById<BottomNavigationView>(R.id.nav_view).menu
        // The bottom navigation holds exactly the three tab titles, in this order.
        assertEquals(
            listOf(R.string.nav_portfolio_title, R.string.nav_calendar_title, R.string.nav_analysis_title).map(context::getString),
            (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(0, page(main))
        assertTrue(main.findViewById<View>(R.id.portfolio_myFinanceView).isShown)
        assertEquals(
            "${context.getString(R.string.last_update)}: 3 ${context.getString(R.string.last_update_hours_ago)}",
            ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bottomNavigationSwitchesPageAndTitle() {
        val main = launchMainActivity()

        tapTab(main, 1)
        assertEquals(1, page(main))
        assertEquals(context.getString(R.string.nav_calendar_title), title(main))
        // Swipe refresh is disabled on the Calendar page and enabled again on Analysis.
        assertFalse(swipeLayout(main).isEnabled)

        tapTab(main, 2)
        assertEquals(2, page(main))
        assertEquals(context.getString(R.string.nav_analysis_title), title(main))
        assertTrue(swipeLayout(main).isEnabled)

        tapTab(main, 0)
        assertEquals(0, page(main))
        assertEquals(context.getString(R.string.nav_portfolio_title), title(main))
    }

    @Test
    fun swipeDownRefreshesFromIexAndStopsTheSpinner() {
        val stock = sampleStocks()[0]
        val main = launchMainActivity()
        MainCore.getInstance(main).engine.insertStock(stock.ticker, 50.0, 10.0)
        waitUntil(message = "the inserted stock") { totalValue(main) == money(stock.price * 10) }

        iex.write(listOf(stock.copy(price = 61.25)))
        val layout = swipeLayout(main)
        val x = layout.width / 2f
        // uptimeMillis gives the motion event times, while currentTimeMillis brackets the
        // last-update time that the refresh saves.
        val start = SystemClock.uptimeMillis()
        val startTime = System.currentTimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 50f, 0))
        // Drags from y 50 to y 450 in 30-pixel steps, with each event time advancing as far as the
        // finger has moved.
        for (y in 60..450 step 30) layout.dispatchTouchEvent(MotionEvent.obtain(start, start + y, MotionEvent.ACTION_MOVE, x, y.toFloat(), 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 500, MotionEvent.ACTION_UP, x, 450f, 0))
        // The layout reports refreshing as soon as the finger lifts past the trigger distance,
        // before any data is loaded.
        assertTrue(layout.isRefreshing)

        // the spinner's animation ends in a drawn frame, which then starts the refresh
        waitUntil(message = "the refresh") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); !layout.isRefreshing }
        assertEquals(money(61.25 * 10), totalValue(main))
        // The refresh saved its finish time, which must lie between the start of the gesture and
        // now.
        assertTrue(PreferenceManager(context).lastUpdateTime in startTime..System.currentTimeMillis())
    }

    @Test
    fun infoButtonShowsTheDialogAndItsLicenceButtonOpensLicenses() {
        val main = launchMainActivity()

        main.findViewById<View>(R.id.main_infoButton).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The dialog title is read from AppCompat's alertTitle view.
        assertEquals(context.getString(R.string.info_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the posted work that starts the next activity.
        shadowOf(Looper.getMainLooper()).idle()
        val licence = nextStarted(main, LicenseActivity::class.java).second
        // The licence text is the second child of the container.
        val text = licence.findViewById<ViewGroup>(R.id.license_container).getChildAt(1) as TextView
        assertTrue(text.isShown)
        assertEquals(context.getString(R.string.label_licenses_text), text.text.toString())
    }

    @Test
    fun backOnceShowsTheHintAndTwiceWithinTwoSecondsExits() {
        val main = launchMainActivity()

        // The first press, right after the screen opens, only shows the hint.
        pressBack(main)
        assertEquals(context.getString(R.string.main_back_press), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        pressBack(main)
        // The second press comes well within two seconds of the first, so the activity finishes
        // instead of showing the hint again.
        assertTrue(main.isFinishing)
    }

    @Test
    fun stockEditGuideShowsOnceOnAnalysisAndItsButtonTurnsItOff() {
        var main = launchMainActivity()
        tapTab(main, 2)
        // On the first visit to Analysis the guide opens, and its message is the stock-edit
        // header.
        var guide = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(guide.isShowing)
        assertEquals(context.getString(R.string.stock_edit_guide_header), guide.findViewById<TextView>(android.R.id.message)!!.text.toString())
        guide.cancel()
        tapTab(main, 0)
        tapTab(main, 2)
        // Within the same activity a cancelled guide does not open again, so the latest dialog is
        // still the old one.
        assertSame(guide, ShadowDialog.getLatestDialog())

        main.finish()
        main = launchMainActivity()
        tapTab(main, 2)
        // Cancelling did not turn the guide off, so a new launch shows a new one.
        assertNotSame(guide, ShadowDialog.getLatestDialog())
        guide = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button turns the guide off for good, so the third launch below opens no new
        // dialog.
        guide.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(guide.isShowing)

        main.finish()
        main = launchMainActivity()
        tapTab(main, 2)
        assertSame(guide, ShadowDialog.getLatestDialog())
    }
}
