/*
 * Declares three plain enum constants, with no fields or methods.
 */
package com.allemex.dividendrising.analyzer.dividend

import com.allemex.dividendrising._util.annotations.TypeClass

@TypeClass
enum class DividendAnalyzerType{
    VALID_NEWEST,
    VALID_FULL_UPDATE,
    INVALID_IEX_EMPTY
}
