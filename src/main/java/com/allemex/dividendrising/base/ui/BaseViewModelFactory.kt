/*
 * Creates each ViewModel by reflection through its public single-MainCore constructor. A class
 * without one makes getConstructor throw NoSuchMethodException.
 */
package com.allemex.dividendrising.base.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allemex.dividendrising.main.MainCore

class BaseViewModelFactory(
    private val core: MainCore
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(MainCore::class.java).newInstance(core)
    }
}
