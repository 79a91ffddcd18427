/*
 * Shows one switch that controls whether zero-dividend stocks are excluded, bound to
 * preferenceManager.excludeZeroDividendStock. On each attach, the switch is first set from the
 * stored value and only then given its listener, so the restore does not trigger a save. A toggle
 * saves the new value and calls onSettingChangedListener only if the save returns true.
 */
package com.allemex.dividendrising.ui.view.settings.dividend

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import com.allemex.dividendrising.R
import com.allemex.dividendrising.databinding.ViewSettingDividendBinding
import com.allemex.dividendrising.ui.view.settings.base.SettingBaseView

class SettingDividendView : SettingBaseView<ViewSettingDividendBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    override fun getLayoutId(): Int {
        return R.layout.view_setting_dividend
    }

    override fun onCreateView() {
        // Do nothing
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setExcludeStockSwitch()
    }

    private fun setExcludeStockSwitch() {
        binding.settingDividendExcludeStock.setChecked(preferenceManager.excludeZeroDividendStock)
        binding.settingDividendExcludeStock.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (preferenceManager.saveExcludeZeroDividendStock(isChecked)) {
                onSettingChangedListener.onSettingChanged()
            }
        }
    }
}
