/*
 * Gives settings views the same four BaseView constructors plus a callback field for reporting
 * that a setting changed. Whoever creates a subclass must assign onSettingChangedListener before
 * any code reads it.
 */
package com.allemex.dividendrising.ui.view.settings.base

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import com.allemex.dividendrising.base.ui.BaseView

abstract class SettingBaseView<B : ViewDataBinding> : BaseView<B> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    interface OnSettingChangedListener {
        fun onSettingChanged()
    }

    /**
     * Because this is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSettingChangedListener: OnSettingChangedListener
}
