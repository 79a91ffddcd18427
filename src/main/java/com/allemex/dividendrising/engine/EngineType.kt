/*
 * Holds shared `Int` millisecond durations and the range strings used by the engine package.
 */
package com.allemex.dividendrising.engine

import com.allemex.dividendrising._util.annotations.TypeClass

@TypeClass
object EngineType {
    /**
     * The values are `Int` milliseconds. For example, a day is 86,400,000 and a week is
     * 604,800,000, both within `Int` range.
     */
    const val TIME_DAY = 24 * 60 * 60 * 1000
    const val TIME_WEEK = 7 * 24 * 60 * 60 * 1000
    const val TIME_HALF_DAY = 12 * 60 * 60 * 1000
    const val TIME_QUARTER_DAY = 6 * 60 * 60 * 1000

    const val RANGE_NEXT = "next"
    const val RANGE_1M = "1m"
    const val RANGE_3M = "3m"
    const val RANGE_6M = "6m"
    const val RANGE_YTD = "ytd"
    const val RANGE_1Y = "1y"
    const val RANGE_2Y = "2y"
    const val RANGE_5Y = "5y"
}
