/*
 * Hosts the tax, dividend and color-theme setting views and gives all three the same
 * PreferenceManager. It reports to the caller, through the activity result, whether any setting
 * was changed. The result starts as unchanged and switches to changed on the first callback from
 * any view.
 */
package com.allemex.dividendrising.ui.activity.preference

import android.os.Bundle

import com.allemex.dividendrising.R
import com.allemex.dividendrising.base.ui.BaseActivity
import com.allemex.dividendrising.databinding.ActivityPreferenceBinding
import com.allemex.dividendrising.main.MainCore
import com.allemex.dividendrising.model.setting.PreferenceManager
import com.allemex.dividendrising.ui.view.settings.base.SettingBaseView

class PreferenceActivity :
    BaseActivity<ActivityPreferenceBinding>(),
    SettingBaseView.OnSettingChangedListener {

    /**
     * Result codes the caller compares against: changed is 0 and unchanged is 1.
     */
    companion object {
        const val REQUEST_PREFERENCE = 0
        const val RESULT_PREFERENCE_CHANGED = 0
        const val RESULT_PREFERENCE_UNCHANGED = 1
    }

    /**
     * Assigned in onCreate before it is handed to the setting views, which read it.
     */
    private lateinit var preferenceManager: PreferenceManager

    override fun getLayoutId(): Int {
        return R.layout.activity_preference
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferenceManager = MainCore.getInstance(this).settings.preferenceManager

        // Set before any change so that leaving without edits reports unchanged.
        setResult(RESULT_PREFERENCE_UNCHANGED)

        binding.preferenceSettingTaxView.preferenceManager = preferenceManager
        binding.preferenceSettingTaxView.onSettingChangedListener = this

        binding.preferenceSettingDividendView.preferenceManager = preferenceManager
        binding.preferenceSettingDividendView.onSettingChangedListener = this

        binding.preferenceSettingColorThemeView.preferenceManager = preferenceManager
        binding.preferenceSettingColorThemeView.onSettingChangedListener = this
    }

    /**
     * Called by any of the three views; repeated calls keep the same result.
     */
    override fun onSettingChanged() {
        setResult(RESULT_PREFERENCE_CHANGED)
    }
}
