/*
 * Builds the fragment view through data binding and calls the subclass hooks in a fixed order. The
 * shared MainCore is fetched, the layout is inflated, then constructViewModel runs, then
 * constructView gets the root, and didConstructView runs once onViewCreated fires.
 */
package com.allemex.dividendrising.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.allemex.dividendrising.main.MainCore

abstract class BaseFragment<B: ViewDataBinding, V: ViewModel>: Fragment() {

    protected lateinit var binding: B
    protected lateinit var core: MainCore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        core = MainCore.getInstance(requireContext())

        // Passing false leaves adding the root to container to the fragment manager.
        binding = DataBindingUtil.inflate(
            inflater,
            getFragmentLayoutId(),
            container,
            false
        )

        // This runs before constructView, so view setup can rely on the view model.
        constructViewModel()
        constructView(binding.root)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        didConstructView()
    }

    @LayoutRes
    abstract fun getFragmentLayoutId(): Int

    abstract fun getViewModel(): V

    abstract fun constructViewModel()

    abstract fun constructView(root: View)

    abstract fun didConstructView()
}
