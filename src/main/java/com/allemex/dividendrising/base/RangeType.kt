/*
 * Look-back windows for isInRangeFromTarget; RANGE_2Y is its fallback.
 */
package com.allemex.dividendrising.base

import com.allemex.dividendrising._util.annotations.TypeClass

@TypeClass
enum class RangeType {
    RANGE_2Y, RANGE_1Y, RANGE_6M, RANGE_3M
}
