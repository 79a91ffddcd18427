/*
 * Shows a radio group with the two color themes and keeps it in step with the stored preference.
 * Each time the view is attached, the stored theme is checked in the group first. The change
 * listener is installed only after that, so restoring the saved value does not write it back. Each
 * later selection saves the matching theme. onSettingChangedListener is notified only when the
 * save reports success.
 */
package com.allemex.dividendrising.ui.view.settings.colortheme

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import com.allemex.dividendrising.R
import com.allemex.dividendrising.databinding.ViewSettingColorThemeBinding
import com.allemex.dividendrising.model.setting.PreferenceManager.ColorTheme
import com.allemex.dividendrising.ui.view.settings.base.SettingBaseView

class SettingColorThemeView : SettingBaseView<ViewSettingColorThemeBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun getLayoutId(): Int {
        return R.layout.view_setting_color_theme
    }

    override fun onCreateView() {
        // Do nothing
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setColorThemeMode()
    }

    private fun setColorThemeMode() {
        val colorTheme: ColorTheme = preferenceManager.colorTheme
        // Any other stored theme leaves the group as the layout defines it.
        when (colorTheme) {
            ColorTheme.RED_BLUE -> binding.colorThemeMode.check(R.id.setting_colorTheme_redBlue)
            ColorTheme.GREEN_RED -> binding.colorThemeMode.check(R.id.setting_colorTheme_greenRed)
            else -> {}
        }

        binding.colorThemeMode.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            val result: Boolean = when (checkedId) {
                R.id.setting_colorTheme_greenRed -> preferenceManager.saveColorTheme(ColorTheme.GREEN_RED)
                R.id.setting_colorTheme_redBlue -> preferenceManager.saveColorTheme(ColorTheme.RED_BLUE)
                else -> preferenceManager.saveColorTheme(ColorTheme.RED_BLUE)
            }
            if (result) {
                onSettingChangedListener.onSettingChanged()
            }
        }
    }
}
