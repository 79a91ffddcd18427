/*
 * Single-method callback with no arguments, signalling that a refresh finished.
 */
package com.allemex.dividendrising.model.listener

interface OnRefreshFinishedListener {
    fun onRefreshFinished()
}
