/*
 * Enum of dividend frequencies, each with a lowercase text label; SEMI_ANNUAL holds "semi-annual".
 */
package com.allemex.dividendrising.analyzer.dividend

import com.allemex.dividendrising._util.annotations.TypeClass

@TypeClass
enum class DividendFrequency(val frequency: String) {

    MONTHLY("monthly"),
    QUARTERLY("quarterly"),
    SEMI_ANNUAL("semi-annual"),
    ANNUAL("annual"),
    OTHER("other"),
}
