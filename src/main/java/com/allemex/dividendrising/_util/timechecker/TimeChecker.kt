/*
 * Measures wall-clock milliseconds between start and stop, leaving out paused spans, and reports
 * each start and the final elapsed time to an optional listener. The time field holds the start
 * timestamp while the checker runs and the elapsed result after stop.
 */
package com.allemex.dividendrising._util.timechecker

import android.util.Log

class TimeChecker(private val caller: String) {
    companion object {
        private const val LOG_TAG = "TimeChecker"
    }

    private var time = 0L
    private var isStarted = false
    private var isPaused = false

    private var pausedTime = 0L
    private var totalPausedTime = 0L

    /**
     * Receives each effective start and, on stop, the elapsed milliseconds with paused time
     * removed.
     */
    abstract class TimeCheckerListener {
        abstract fun onStart()
        abstract fun onStop(elapsedTime: Long)
    }

    var timeCheckerListener: TimeCheckerListener? = null

    fun start(withLog: Boolean = false) {
        // A second start while running is ignored, so the listener is told only once per run.
        if (isStarted) return
        timeCheckerListener?.onStart()
        isStarted = true
        pausedTime = 0
        totalPausedTime = 0
        time = System.currentTimeMillis()
        if (withLog) {
            Log.d(LOG_TAG, "[$caller] start")
        }
    }

    fun pause(withLog: Boolean = false) {
        // Repeated pauses are ignored, so the timestamp of the first pause stands.
        if (isPaused) return
        isPaused = true
        pausedTime = System.currentTimeMillis()
        if (withLog) {
            Log.d(LOG_TAG, "[$caller] paused at ${time / 1000.0}s")
        }
    }

    fun resume(withLog: Boolean = false) {
        if (isPaused) {
            isPaused = false
            val currentPausedTime = System.currentTimeMillis() - pausedTime
            totalPausedTime += currentPausedTime
            if (withLog) {
                Log.d(LOG_TAG,
                        "[$caller] resumed at ${time / 1000.0}s, " +
                                "currentPausedTime = ${currentPausedTime / 1000.0}s, " +
                                "totalPausedTime = ${totalPausedTime / 1000.0}s")
            }
        }
    }

    fun stop(withLog: Boolean = false, message: String = "") {
        // A checker that is not running has nothing to stop, so the listener hears nothing.
        if (!isStarted) return
        // Closes any open pause so its span joins totalPausedTime: start at 1000, pause at 3000,
        // resume at 4000 and stop at 6000 give 6000 - 1000 - 1000 = 4000 ms.
        resume()
        isStarted = false
        time = System.currentTimeMillis() - time - totalPausedTime
        if (withLog) {
            Log.d(LOG_TAG, "[$caller] $message stop, elapsed = ${time / 1000.0}s")
        }
        timeCheckerListener?.onStop(time)
    }

    fun printTime(message: String = "") {
        Log.d(LOG_TAG, "[$caller] $message, elapsed = ${time / 1000.0}s")
    }
}
