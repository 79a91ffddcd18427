/*
 * Numeric helpers for rounding to decimal places, division that yields 0.0 on a null or zero
 * divisor, and min or max over varargs by value or by absolute value. The Int and Float overloads
 * convert to Double and delegate, and the vararg functions return null when given no arguments.
 */
package com.allemex.dividendrising._util

import com.allemex.dividendrising._util.annotations.UtilClass
import kotlin.math.pow
import kotlin.math.roundToLong

@UtilClass
object RNumber {
    /**
     * Index 0 is never read, because an offset of 0 takes its own branch.
     */
    private val powersOfTen = arrayOf(1, 10, 100, 1_000, 10_000, 100_000, 1_000_000)

    /**
     * Rounds rather than truncates: the value is scaled by 10^offset, rounded half up with
     * roundToLong, then scaled back. For example, (3.14159, 2) gives 314.159, then 314, then 3.14,
     * and (1234.0, -2) gives 1200.0. A NaN value makes roundToLong throw.
     */
    fun cutOff(value: Double, offset: Int) =
        (value * when (offset) {
            in 1..6 -> {
                powersOfTen[offset].toDouble()
            }
            0 -> {
                1.0
            }
            else -> {
                10.0.pow(offset)
            }
        }).roundToLong() / when (offset) {
            in 1..6 -> {
                powersOfTen[offset].toDouble()
            }
            0 -> {
                1.0
            }
            else -> {
                10.0.pow(offset)
            }
        }


    fun cutOff(value: Float, offset: Int) =
        cutOff(value.toDouble(), offset)

    /**
     * Returns 0.0 instead of NaN or Infinity when either argument is null or b is zero.
     */
    fun divide(a: Double?, b: Double?) : Double =
        if(a == null || b == null) 0.0
        else if (b == 0.0) 0.0
        else a / b

    fun divide(a: Int?, b: Int?): Double =
        divide(a?.toDouble(), b?.toDouble())

    /**
     * For example, (1, 3, 2) gives 0.333 first, then 0.33 after cutOff.
     */
    fun divide(a: Int?, b: Int?, offset: Int): Double =
        cutOff(divide(a, b), offset)

    fun minByAbs(vararg ts: Double) : Double? =
        if(ts.isEmpty()) null
        else {
            var minValue = ts[0]
            var minABS = Math.abs(ts[0])
            for(i in 1..ts.lastIndex) {
                val currABS = Math.abs(ts[i])
                // The strict comparison keeps the first of equal magnitudes, so (-2.0, 2.0)
                // returns -2.0.
                if(minABS.compareTo(currABS) > 0) {
                    minABS = currABS
                    minValue = ts[i]
                }
            }
            minValue
        }

    fun maxByAbs(vararg ts: Double) : Double? =
        if(ts.isEmpty()) null
        else {
            var maxValue = ts[0]
            var maxABS = Math.abs(ts[0])
            for(i in 1..ts.lastIndex) {
                val currABS = Math.abs(ts[i])
                if(maxABS.compareTo(currABS) < 0) {
                    maxABS = currABS
                    maxValue = ts[i]
                }
            }
            maxValue
        }

    /**
     * Double.compareTo ranks NaN above every number and -0.0 below 0.0.
     */
    fun min(vararg ts: Double) : Double? =
        if(ts.isEmpty()) null
        else {
            var minValue = ts[0]
            for(i in 1..ts.lastIndex) {
                if(minValue.compareTo(ts[i]) > 0) {
                    minValue = ts[i]
                }
            }
            minValue
        }

    fun max(vararg ts: Double) : Double? =
        if(ts.isEmpty()) null
        else {
            var maxValue = ts[0]
            for(i in 1..ts.lastIndex) {
                if(maxValue.compareTo(ts[i]) < 0) {
                    maxValue = ts[i]
                }
            }
            maxValue
        }
}
