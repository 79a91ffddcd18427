package com.allemex.dividendrising.analyzer.dividend

import com.allemex.dividendrising.model.unit.UnitDividend
import java.io.Serializable

// This object represents the analysis result
data class DividendInformation(
    val dividendHistory: ArrayList<UnitDividend> = ArrayList(0),
    var dividendAmount: Double = 0.0,
    // dividend per month
    var monthlyCount: Int = 0,
    // per quarter
    var quarterlyCount: Int = 0,
    // semi-annual; two times per year
    var semiAnnualCount: Int = 0,
    // annually
    var annualCount: Int = 0,
    // other
    var otherCount: Int = 0,

    var monthlyGrowth: Double? = null,
    var quarterlyGrowth: Double? = null,
    var semiAnnualGrowth: Double? = null,
    var annualGrowth: Double? = null,
): Serializable
