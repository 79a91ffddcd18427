/*
 * Hosts the main screen: a view pager of portfolio, calendar and watchlist fragments switched by a
 * bottom navigation bar, inside a swipe-to-refresh layout with a toolbar, an ad banner and info
 * and settings buttons. onCreate gets the shared MainCore, registers this activity as the engine's
 * refresh-finished listener and takes the preference and filter managers from its settings. A
 * swipe starts a full stock update through onRefresh, and the engine ends it by calling
 * onRefreshFinished. Engine data is invalidated when settings report a change or on a restart more
 * than 30 minutes after the last invalidation, and both paths share lastRefreshTime.
 */
package com.allemex.dividendrising.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.allemex.dividendrising.R
import com.allemex.dividendrising._test.TestPreference
import com.allemex.dividendrising.base.BaseCalendar
import com.allemex.dividendrising.base.ui.BaseActivity
import com.allemex.dividendrising.databinding.ActivityMainBinding
import com.allemex.dividendrising.model.iex.IexTokenManager
import com.allemex.dividendrising.model.listener.OnRefreshFinishedListener
import com.allemex.dividendrising.model.setting.FilterManager
import com.allemex.dividendrising.model.setting.PreferenceManager
import com.allemex.dividendrising.ui.activity.license.LicenseActivity
import com.allemex.dividendrising.ui.activity.preference.PreferenceActivity
import com.allemex.dividendrising.ui.fragment.calendar.CalendarFragment
import com.allemex.dividendrising.ui.fragment.portfolio.PortfolioFragment
import com.allemex.dividendrising.ui.fragment.watchlist.WatchlistFragment

/**
 * Implements both the swipe layout's refresh callback and the engine's refresh-finished callback,
 * so a user swipe and its completion both pass through this activity.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(),
    SwipeRefreshLayout.OnRefreshListener, OnRefreshFinishedListener {

    companion object {
        private const val LOG_TAG = "MainActivity"
        private const val LINK = "https://iexcloud.io/s/2fa65ddb"

        /**
         * Durations in milliseconds used by timeToString, onRestart and showNotification; MONTH is
         * a fixed 31 days, so any age over that is reported as long ago rather than in weeks.
         */
        private const val MINUTE: Long = 60000
        private const val HOUR: Long = MINUTE * 60
        private const val DAY: Long = HOUR * 24
        private const val WEEK: Long = DAY * 7
        private const val MONTH: Long = DAY * 31
    }

    private lateinit var core: MainCore

    // Settings related component
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var filterManager: FilterManager

    // Fragments
    private lateinit var portfolioFragment: PortfolioFragment
    private lateinit var calendarFragment: CalendarFragment
    private lateinit var watchlistFragment: WatchlistFragment

    // Refresh Data
    private var lastRefreshTime: Long = System.currentTimeMillis()

    // Back press
    private var backPressTime: Long = 0L

    /**
     * Limits the edit guide to one showing per activity instance even while the preference still
     * asks for it; a recreated activity starts at false again.
     */
    private var isStockEditGuideShown = false

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // change the default font to our custom font.
        MainTypeFaceFont.overrideFont(
            applicationContext,
            "DEFAULT_BOLD",
            "fonts/nanum_square_ac_bold.otf"
        )

        initAds()

        // preparation
        IexTokenManager.Init()
        // Starts the 30-minute staleness window that onRestart checks.
        lastRefreshTime = System.currentTimeMillis()
        core = MainCore.getInstance(this)
        // Makes onRefreshFinished the completion signal for swipes started through onRefresh.
        core.engine.refreshFinishedListener = this
        preferenceManager = core.settings.preferenceManager
        filterManager = core.settings.filterManager

        // set swipe to refresh
        binding.mainSwipeLayout.setOnRefreshListener(this)

        // set toolbar
        setSupportActionBar(binding.mainToolbar)

        // toast last update
        if (preferenceManager.lastUpdateTime != PreferenceManager.VALUE_NOT_UPDATED) {
            val currentTime = System.currentTimeMillis()
            // Age of the last stored update, e.g. 90 minutes = 5,400,000 ms, which timeToString
            // renders with the hours text and a count of 1.
            val diff = currentTime - preferenceManager.lastUpdateTime
            Toast.makeText(this, timeToString(diff), Toast.LENGTH_LONG).show()
        }

        // set info button - license view
        binding.mainInfoButton.setOnClickListener {
            // Builds a new dialog on each click: the negative button opens the external
            // data-provider link with ACTION_VIEW, the positive one opens LicenseActivity.
            val linkInflater =
                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val linkView: View = linkInflater.inflate(R.layout.dialog_license, null)
            val alertDialogBuilder =
                AlertDialog.Builder(this, R.style.NotificationDialogStyle)
            alertDialogBuilder.setTitle(R.string.info_title)
            alertDialogBuilder.setView(linkView)
            alertDialogBuilder.setNegativeButton(
                R.string.info_iex
            ) { _, _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(LINK)
                startActivity(intent)
            }
            alertDialogBuilder.setPositiveButton(
                R.string.info_license
            ) { _, _ -> startActivity(Intent(alertDialogBuilder.context, LicenseActivity::class.java)) }
            val infoDialog = alertDialogBuilder.create()
            // The dialog's views exist only once it is shown.
            infoDialog.show()
            val view = infoDialog.findViewById<TextView>(android.R.id.message)
            // findViewById may return null, and the ?. then skips the resize.
            view?.textSize = 12f
        }

        // set setting button
        binding.mainSettingsButton.setOnClickListener {
            val intent = Intent(this, PreferenceActivity::class.java)
            // The request code lets onActivityResult recognise this return and invalidate the
            // engine when settings changed.
            startActivityForResult(intent, PreferenceActivity.REQUEST_PREFERENCE)
        }

        // set fragments
        portfolioFragment = PortfolioFragment()
        calendarFragment = CalendarFragment()
        watchlistFragment = WatchlistFragment()

        // view pager
        val adapter: FragmentPagerAdapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            // Positions match the bottom navigation order: 0 portfolio, 1 calendar, 2 watchlist;
            // any other index falls back to portfolio, and the same fragment instances are
            // returned every time.
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> portfolioFragment
                    1 -> calendarFragment
                    2 -> watchlistFragment
                    else -> portfolioFragment
                }
            }

            override fun getCount(): Int {
                return 3
            }
        }
        binding.mainViewPager.adapter = adapter
        // With only three pages, a limit of 3 keeps every page attached, so switching tabs does
        // not recreate fragment views.
        binding.mainViewPager.offscreenPageLimit = 3
        binding.navView.setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                binding.mainToolbar.title = item.title
                return when (item.itemId) {
                    R.id.nav_portfolio -> {
                        binding.mainViewPager.currentItem = 0
                        binding.mainSwipeLayout.isEnabled = true
                        true
                    }
                    R.id.nav_calendar -> {
                        binding.mainViewPager.currentItem = 1
                        // Swipe stays enabled while a refresh is running; onRefreshFinished
                        // disables it once the refresh ends, because it checks for page 1.
                        if (!binding.mainSwipeLayout.isRefreshing) {
                            binding.mainSwipeLayout.isEnabled = false
                        }
                        true
                    }
                    R.id.nav_analysis -> {
                        binding.mainViewPager.currentItem = 2
                        binding.mainSwipeLayout.isEnabled = true
                        // Opening the watchlist page offers the edit guide, subject to the
                        // preference and the per-instance flag.
                        showStockEditGuide()
                        true
                    }
                    else -> false
                }
            }
        })

        // show notification if setting
        showNotification()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(LOG_TAG, "onActivityResult")
        when (requestCode) {
            PreferenceActivity.REQUEST_PREFERENCE -> {
                // back from settings, refresh engine
                if (resultCode == PreferenceActivity.RESULT_PREFERENCE_CHANGED) {
                    // Resetting the timer here stops an onRestart within the next 30 minutes from
                    // invalidating the engine a second time.
                    lastRefreshTime = System.currentTimeMillis()
                    core.engine.invalidate()
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        Log.d(LOG_TAG, "onRestart")
        val now = System.currentTimeMillis()

        // refresh engine time check
        if (now - lastRefreshTime > 30 * MINUTE) {
            // Only a restart more than 30 minutes (1,800,000 ms) after the last invalidation
            // refreshes engine data; returning after 29 minutes keeps the existing data.
            Log.d(LOG_TAG, "Refresh Engine")
            lastRefreshTime = now
            core.engine.invalidate()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(LOG_TAG, "onResume")

        // Reapplied on every resume, so a changed TestPreference.hideAds takes effect when
        // returning from other screens.
        hideAds()
    }

    /**
     * Visibility here depends only on TestPreference.hideAds; a failed ad load hides the container
     * separately in the listener.
     */
    private fun hideAds() {
        if (TestPreference.hideAds) {
            binding.mainAdContainer.visibility = View.GONE
        } else {
            binding.mainAdContainer.visibility = View.VISIBLE
        }
    }

    private fun initAds() {
        // google mobile ads setting
        MobileAds.initialize(this) { }
        val adRequest = AdRequest.Builder().build()
        binding.mainAdView.adListener = object : AdListener() {
            // A successful load reapplies the visibility rule, so a container hidden by an earlier
            // failure shows again unless hideAds is set.
            override fun onAdLoaded() {
                super.onAdLoaded()
                hideAds()
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                // Hides the container whatever the setting, until a later load or onResume calls
                // hideAds again.
                binding.mainAdContainer.visibility = View.GONE
            }
        }
        binding.mainAdView.loadAd(adRequest)

        // Applies the initial visibility before any ad callback arrives.
        hideAds()
    }

    override fun onRefresh() {
        // Starts a full stock update; the spinner keeps turning until the engine calls
        // onRefreshFinished.
        core.engine.updateAllStockList()
    }

    override fun onRefreshFinished() {
        binding.mainSwipeLayout.isRefreshing = false
        // Re-enables swipe on every page except the calendar (index 1), completing the disable
        // deferred by the navigation listener.
        binding.mainSwipeLayout.isEnabled = binding.mainViewPager.currentItem != 1
    }

    override fun onBackPressed() {
        // Two presses less than 2,000 ms apart exit: a press at t followed by one at t+1,500 ms
        // finishes, while one at t+2,500 ms only shows the toast again and restarts the window.
        // backPressTime starts at 0, so the first press never exits.
        if (System.currentTimeMillis() - backPressTime < 2000) {
            backPressTime = System.currentTimeMillis()
            finish()
        } else {
            Toast.makeText(
                this,
                getString(R.string.main_back_press),
                Toast.LENGTH_SHORT
            ).show()
            backPressTime = System.currentTimeMillis()
        }
    }

    /**
     * Picks the largest unit the difference exceeds and truncates the count: 10 days (864,000,000
     * ms) is over WEEK and gives 1; exactly 10 minutes is not over 10 * MINUTE and reads as just
     * before. A negative difference also falls through to just before.
     */
    private fun timeToString(diff: Long): String {
        var msg = getString(R.string.last_update) + ": "

        return when {
            diff > MONTH -> {
                msg += getString(R.string.last_update_long_time_ago)
                msg
            }
            diff > WEEK -> {
                msg += "${(diff / WEEK).toInt()} ${getString(R.string.last_update_weeks_ago)}"
                msg
            }
            diff > DAY -> {
                msg += "${(diff / DAY).toInt()} ${getString(R.string.last_update_days_ago)}"
                msg
            }
            diff > HOUR -> {
                msg += "${(diff / HOUR).toInt()} ${getString(R.string.last_update_hours_ago)}"
                msg
            }
            diff > 10 * MINUTE -> {
                // Reached only above ten minutes and at most one hour, so the count runs from 10
                // to 60; e.g. 59 minutes stays here.
                msg += "${(diff / MINUTE).toInt()} ${getString(R.string.last_update_minutes_ago)}"
                msg
            }
            else -> {
                msg += getString(R.string.last_update_just_before)
                msg
            }
        }
    }

    private fun showNotification() {
        val now = System.currentTimeMillis()

        // Fixed cutoff built with BaseCalendar; the notification dialog is offered only before it.
        val startDay = BaseCalendar(2020, 11, 3).timeInMillis
        if (now < startDay) {
            // show at most once every three days
            if (now - preferenceManager.lastNotificationTime > 3 * DAY) {
                // The three-day pause starts only when the positive button is pressed; dismissing
                // the dialog another way saves nothing, so it appears again on the next creation.
                val layoutInflater =
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val linkView: View = layoutInflater.inflate(R.layout.dialog_notification, null)
                val alertDialogBuilder =
                    AlertDialog.Builder(this, R.style.NotificationDialogStyle)
                alertDialogBuilder.setTitle(R.string.notification_header)
                alertDialogBuilder.setView(linkView)
                alertDialogBuilder.setPositiveButton(
                    R.string.notification_not_watching_for_three_days
                ) { _, _ -> preferenceManager.saveLastNotificationTime(System.currentTimeMillis()) }
                val notificationDialog = alertDialogBuilder.create()
                notificationDialog.show()
            }
        } else {
            // After the cutoff, every creation resets the stored notification time to 0.
            preferenceManager.saveLastNotificationTime(0)
        }
    }

    private fun showStockEditGuide() {
        // The flag is set as soon as the dialog shows, so the guide appears once per activity even
        // if it is not dismissed with the never-show button, which is the only thing that turns
        // the preference off.
        if (preferenceManager.showStockEditGuide && !isStockEditGuideShown) {
            val alertDialogBuilder =
                AlertDialog.Builder(this, R.style.NotificationDialogStyle)
            alertDialogBuilder.setMessage(R.string.stock_edit_guide_header)
            alertDialogBuilder.setPositiveButton(
                R.string.stock_never_show
            ) { _, _ ->
                preferenceManager.saveShowStockEditGuide(false)
            }
            val stockEditGuideDialog = alertDialogBuilder.create()
            stockEditGuideDialog.show()

            isStockEditGuideShown = true
        }
    }
}
