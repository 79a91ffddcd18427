/*
 * Binds an already inflated item view to its binding class, and bind(data) fills it. The !! throws
 * if the item layout is not a data binding layout.
 */
package com.allemex.dividendrising.base.ui

import android.view.View
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<B: ViewDataBinding>(itemView: View): RecyclerView.ViewHolder(itemView) {

    protected val binding = DataBindingUtil.bind<B>(itemView)!!

    @MainThread
    abstract fun bind(data: Any?)
}
