/*
 * Builds a debug panel whose controls read from and write straight to TestPreference, without
 * going through preferenceManager and without sending a change notification. The whole view is
 * hidden as soon as it is created. A radio group maps each of four TestOption download options to
 * one button and back. A switch mirrors TestPreference.hideAds. In both cases the stored value is
 * applied to the control before its listener is attached.
 */
package com.allemex.dividendrising.ui.view.settings.debug

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import com.allemex.dividendrising.R
import com.allemex.dividendrising._test.TestOption
import com.allemex.dividendrising._test.TestPreference
import com.allemex.dividendrising.base.ui.BaseView
import com.allemex.dividendrising.databinding.ViewSettingDebugBinding

class SettingDebugView : BaseView<ViewSettingDebugBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun getLayoutId(): Int {
        return R.layout.view_setting_debug
    }

    override fun onCreateView() {
        // GONE removes the panel from layout as well as from sight, so it takes up no space.
        visibility = View.GONE
    }

    private fun setForceDownloadMode() {
        // Any download option outside the four listed is shown as the just-as-release button.
        val checkId: Int = if (TestPreference.downloadOption == TestOption.JUST_AS_RELEASE) {
            R.id.debug_just_as_release
        } else if (TestPreference.downloadOption == TestOption.DOWNLOAD_EVERYTHING_BUT_DIVIDEND) {
            R.id.debug_everything_but_dividends
        } else if (TestPreference.downloadOption == TestOption.DOWNLOAD_ONLY_DIVIDEND) {
            R.id.debug_only_dividends
        } else if (TestPreference.downloadOption == TestOption.DOWNLOAD_EVERYTHING) {
            R.id.debug_everything
        } else {
            R.id.debug_just_as_release
        }
        binding.debugDownloadMode.check(checkId)
        // Attached after check(), so restoring the current option does not write it again. An id
        // outside the four buttons resets the option to JUST_AS_RELEASE.
        binding.debugDownloadMode.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.debug_just_as_release -> TestPreference.downloadOption = TestOption.JUST_AS_RELEASE
                R.id.debug_everything_but_dividends -> TestPreference.downloadOption = TestOption.DOWNLOAD_EVERYTHING_BUT_DIVIDEND
                R.id.debug_only_dividends -> TestPreference.downloadOption = TestOption.DOWNLOAD_ONLY_DIVIDEND
                R.id.debug_everything -> TestPreference.downloadOption = TestOption.DOWNLOAD_EVERYTHING
                else -> TestPreference.downloadOption = TestOption.JUST_AS_RELEASE
            }
        }
    }

    private fun setHideAdsSwitch() {
        // The saved value is set before the listener exists, so restoring it does not trigger
        // a write to hideAds.
        binding.debugHideAds.setChecked(TestPreference.hideAds)
        binding.debugHideAds.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean -> TestPreference.hideAds = isChecked }
    }

}
