/*
 * Sums the elapsed times of a group of TimeCheckers and logs the total once per round. Each added
 * checker gets this object as its listener and raises max, so all checkers must be added before
 * any of them starts.
 */
package com.allemex.dividendrising._util.timechecker

import android.util.Log

class MultiTimeChecker(private val caller: String) : TimeChecker.TimeCheckerListener() {
    companion object {
        private const val LOG_TAG = "MultiTimeChecker"
    }

    private val list: ArrayList<TimeChecker> = ArrayList<TimeChecker>(0)
    private var count: Int = 0
    private var allTimeCheckerStarted = false
    private var ref: Int = 0
    private var totalTime: Long = 0
    private var max: Int = 0


    fun addTimeChecker(timeChecker: TimeChecker) {
        timeChecker.timeCheckerListener = this
        list.add(timeChecker)
        max++

    }

    fun addTimeChecker(vararg timeCheckers: TimeChecker) {
        timeCheckers.forEach { it.timeCheckerListener = this }
        list.addAll(timeCheckers)
        max += timeCheckers.size
    }

    fun stopAll(withLog: Boolean = false) {
        // Checkers that are not running return early from stop, so only running ones report a
        // time.
        list.forEach { it.stop(withLog) }
    }

    override fun onStart() {
        if (count++ == 0) totalTime = 0

        ref++
        if (count == max) allTimeCheckerStarted = true
    }

    override fun onStop(elapsedTime: Long) {
        totalTime += elapsedTime
        val ref0 = --ref
        // If A stops before B starts, ref reaches 0 without logging; the summed log waits until
        // all max checkers have started and the last one has stopped.
        if (allTimeCheckerStarted && ref0 == 0) {
            Log.d(LOG_TAG, "[$caller] Total $max time elapsed = ${totalTime / 1000.0}s")
            allTimeCheckerStarted = false
            count = 0
        }
    }
}
