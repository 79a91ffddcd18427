/*
 * LinearLayout base for custom views. Every constructor inflates the subclass layout into this
 * view through data binding and then calls onCreateView.
 */
package com.allemex.dividendrising.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.allemex.dividendrising.model.setting.PreferenceManager

abstract class BaseView<B: ViewDataBinding> : LinearLayout {

    protected lateinit var binding: B

    /**
     * Not set here; it must be assigned before any read or the lateinit access throws.
     */
    lateinit var preferenceManager: PreferenceManager

    constructor(context: Context) : super(context) {
        constructView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        constructView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        constructView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        constructView()
    }

    /**
     * This runs inside the superclass constructor, so getLayoutId and onCreateView execute before
     * the subclass's own property initializers. Passing true adds the inflated layout as children
     * of this view.
     */
    private fun constructView(attachToParent: Boolean = true) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutId(),
            this,
            attachToParent
        )

        onCreateView()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int


    protected abstract fun onCreateView()

}
