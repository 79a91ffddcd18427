/*
 * Mirrors a LiveData built by the factory. refresh() drops the current source and attaches a
 * freshly built one, so observers stay subscribed to this object across reloads.
 */
package com.allemex.dividendrising.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class RefreshableLiveData<T>(private val source: () -> LiveData<T>) : MediatorLiveData<T>() {
    private var liveData: LiveData<T> = source()

    init {
        addSource(liveData, this::observer)
    }

    private fun observer(data: T) {
        value = data
    }

    fun refresh() {
        removeSource(liveData)
        liveData = source()
        addSource(liveData, this::observer)
    }
}
