/*
 * Declares a panel with no state or logic of its own. It supplies its layout resource and the four
 * standard view constructors, and its creation hook is empty.
 */
package com.allemex.dividendrising.ui.view.portfolio.growthcalculator

import android.content.Context
import android.util.AttributeSet
import com.allemex.dividendrising.R
import com.allemex.dividendrising.base.ui.BaseView
import com.allemex.dividendrising.databinding.ViewGrowthCalculatorBinding

/**
 * Calculator panel whose content comes entirely from view_growth_calculator, which BaseView
 * inflates through getLayoutId.
 */
class GrowthCalculatorView : BaseView<ViewGrowthCalculatorBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun getLayoutId(): Int = R.layout.view_growth_calculator

    /**
     * Left empty, so the panel shows only what its layout defines.
     */
    override fun onCreateView() {

    }
}
