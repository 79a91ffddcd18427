/*
 * Records a split's ratio and its year, month and day, which splitDate combines into a BaseDate.
 */
package com.allemex.dividendrising.model.unit

import com.allemex.dividendrising.base.BaseDate

import java.io.Serializable

data class UnitSplit(
    val year: Int, val month: Int, val day: Int,
    val ratio: Double
) : Serializable {
    fun splitDate(): BaseDate {
        return BaseDate(year, month, day)
    }
}
