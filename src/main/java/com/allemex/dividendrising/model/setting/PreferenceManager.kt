/*
 * Loads app settings from a private shared-preferences file into fields at construction and
 * exposes them as read-only properties. Each setting is written back through a save method that
 * touches storage only when the value changes. The tax flag and rate are also mirrored into
 * companion-level caches, so code without an instance, such as dividend amount math, can read the
 * current after-tax ratio.
 */
package com.allemex.dividendrising.model.setting

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.annotations.TypeClass

class PreferenceManager(private val context: Context) {
    companion object {
        private const val LOG_TAG = "PreferenceManager"

        private const val FILE = "PREFERENCE"

        private const val KEY_EXCLUDE_ZERO_DIVIDEND_STOCK = "EXCLUDE_ZERO_DIVIDEND_STOCK"
        private const val KEY_CALCULATE_TAX = "CALCULATE_TAX"
        private const val KEY_CURRENT_TAX = "CURRENT_TAX"
        private const val KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME"
        private const val KEY_LAST_NOTIFICATION_TIME = "LAST_NOTIFICATION_TIME"
        private const val KEY_FIRST_LAUNCH = "FIRST_LAUNCH"
        private const val KEY_SHOW_STOCK_EDIT_GUIDE = "SHOW_STOCK_EDIT_GUIDE"
        private const val KEY_COLOR_THEME = "COLOR_THEME"

        /**
         * Stored last-update time meaning no update has happened yet; it is also the read default
         * when the key is absent.
         */
        const val VALUE_NOT_UPDATED = -1L
        const val DEFAULT_TAX = 0.15f

        /* caches */
        var CACHE_CALCULATE_TAX = true
        /**
         * Shared across all instances and written only by updateCache; it holds 1 minus the tax
         * rate, so a rate of 0.15 gives 0.85. These initial values apply until an instance has
         * been constructed.
         */
        var CACHE_CURRENT_AFTER_TAX_INCOME_RATIO = 0.85f
    }

    private val prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * These initial values are overwritten in init, so the read defaults there decide what a
     * missing key yields.
     */
    private var _calculateTax = true
    private var _currentTax = DEFAULT_TAX
    private var _lastUpdateTime = VALUE_NOT_UPDATED
    private var _lastNotificationTime : Long = 0
    private var _firstLaunch = true
    private var _showStockEditGuide = true
    private var _colorTheme = ColorTheme.RED_BLUE
    private var _excludeZeroDividendStock = false

    val excludeZeroDividendStock get() = _excludeZeroDividendStock

    val calculateTax get() = _calculateTax

    val currentTax get() = _currentTax

    val lastUpdateTime get() = _lastUpdateTime

    val lastNotificationTime get() = _lastNotificationTime

    val firstLaunch get() = _firstLaunch

    val showStockEditGuide get() = _showStockEditGuide

    val colorTheme get() = _colorTheme

    /**
     * Pairs the persisted integer with positive and negative color resources; value is what is
     * stored under the theme key.
     */
    @TypeClass
    enum class ColorTheme(val value : Int, val positive : Int, val negative : Int) {
        RED_BLUE(0, R.color.colorLivingCoral, R.color.colorDarkBlue),
        GREEN_RED(1, R.color.colorGreen, R.color.colorLivingCoral);

        companion object {
            /**
             * Maps a stored integer back to a theme: 1 gives GREEN_RED, and any other number, for
             * example 0 or 5, falls back to RED_BLUE.
             */
            fun find(value : Int) : ColorTheme {
                return when(value) {
                    1 -> GREEN_RED
                    else -> RED_BLUE
                }
            }
        }
    }

    /**
     * Every field is loaded before updateCache runs, and updateCache runs before fixBug, so a
     * reset rate refreshes the caches again through saveCurrentTax.
     */
    init {
        _excludeZeroDividendStock = prefs.getBoolean(KEY_EXCLUDE_ZERO_DIVIDEND_STOCK, false)
        _lastUpdateTime = prefs.getLong(KEY_LAST_UPDATE_TIME, VALUE_NOT_UPDATED)
        _lastNotificationTime = prefs.getLong(KEY_LAST_NOTIFICATION_TIME, 0)
        _firstLaunch = prefs.getBoolean(KEY_FIRST_LAUNCH, true)
        _showStockEditGuide = prefs.getBoolean(KEY_SHOW_STOCK_EDIT_GUIDE, true)
        _calculateTax = prefs.getBoolean(KEY_CALCULATE_TAX, false)
        _currentTax = prefs.getFloat(KEY_CURRENT_TAX, DEFAULT_TAX)
        _colorTheme = ColorTheme.find(prefs.getInt(KEY_COLOR_THEME, ColorTheme.RED_BLUE.value))

        /* update caches */
        updateCache()

        /* fix bug */
        fixBug()
    }

    /**
     * Derives both companion caches from the instance fields; it runs after init loads and after
     * each change to the tax flag or rate.
     */
    private fun updateCache() {
        CACHE_CALCULATE_TAX = calculateTax
        CACHE_CURRENT_AFTER_TAX_INCOME_RATIO = (1.0f - currentTax)
    }

    /**
     * A rate below 0 or above 1 is replaced with DEFAULT_TAX. For a stored 1.5, the caches first
     * hold a ratio of -0.5, then saveCurrentTax stores 0.15 and the ratio becomes 0.85. The toast
     * appears only when tax calculation is on.
     */
    private fun fixBug() {
        if (currentTax < 0f || currentTax > 1) {
            if (calculateTax) {
                Toast.makeText(context, context.getString(R.string.tax_rate_bug_fix_notification), Toast.LENGTH_SHORT).show()
            }
            Log.d(LOG_TAG, "Current tax is abnormal($currentTax), fix it to 0.15f")
            // if currentTax is abnormal, we also need to save fixed tax value in data file
            saveCurrentTax(DEFAULT_TAX)
        }
    }

    /**
     * Every save method compares the new value with its field, writes through an editor with
     * apply, which persists asynchronously, then updates the field and returns true; an unchanged
     * value writes nothing and returns false.
     */
    fun saveExcludeZeroDividendStock(doExclude: Boolean): Boolean {
        if (excludeZeroDividendStock != doExclude) {
            val editor = prefs.edit()
            editor.putBoolean(KEY_EXCLUDE_ZERO_DIVIDEND_STOCK, doExclude)
            editor.apply()

            _excludeZeroDividendStock = doExclude
            return true
        }
        return false
    }

    /**
     * A change here refreshes the caches, so taxed dividend amounts switch at once.
     */
    fun saveCalculateTax(calculate: Boolean): Boolean {
        if (calculateTax != calculate) {
            val editor = prefs.edit()
            editor.putBoolean(KEY_CALCULATE_TAX, calculate)
            editor.apply()

            _calculateTax = calculate

            /* update caches */
            updateCache()
            return true
        }
        return false
    }

    fun saveCurrentTax(tax: Float): Boolean {
        // Exact float equality decides whether anything is written.
        if (currentTax != tax) {
            val editor = prefs.edit()
            editor.putFloat(KEY_CURRENT_TAX, tax)
            editor.apply()

            _currentTax = tax

            /* update caches */
            updateCache()
            return true
        }
        return false
    }

    fun saveLastUpdateTime(time: Long): Boolean {
        if (lastUpdateTime != time) {
            val editor = prefs.edit()
            editor.putLong(KEY_LAST_UPDATE_TIME, time)
            editor.apply()

            _lastUpdateTime = time
            return true
        }
        return false
    }

    fun saveLastNotificationTime(time: Long): Boolean {
        if (lastNotificationTime != time) {
            val editor = prefs.edit()
            editor.putLong(KEY_LAST_NOTIFICATION_TIME, time)
            editor.apply()

            _lastNotificationTime = time
            return true
        }
        return false
    }

    fun saveFirstLaunch(isFirst: Boolean): Boolean {
        if (firstLaunch != isFirst) {
            val editor = prefs.edit()
            editor.putBoolean(KEY_FIRST_LAUNCH, isFirst)
            editor.apply()
            _firstLaunch = isFirst
            return true
        }
        return false
    }

    fun saveShowStockEditGuide(show: Boolean): Boolean {
        if (showStockEditGuide != show) {
            val editor = prefs.edit()
            editor.putBoolean(KEY_SHOW_STOCK_EDIT_GUIDE, show)
            editor.apply()
            _showStockEditGuide = show
            return true
        }
        return false
    }

    fun saveColorTheme(theme: ColorTheme): Boolean {
        if (colorTheme != theme) {
            val editor = prefs.edit()
            // The theme is stored as its integer value, matching the read through find in init.
            editor.putInt(KEY_COLOR_THEME, theme.value)
            editor.apply()
            _colorTheme = theme
            return true
        }
        return false
    }
}
