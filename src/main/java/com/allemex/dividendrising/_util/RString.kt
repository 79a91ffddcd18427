/*
 * Turns numbers into display text: integer and decimal formatting with optional thousands commas
 * and width padding, share counts at the fewest useful decimals, and market caps scaled to a unit
 * by language. Each public function creates a fresh, stateless RStringImpl and forwards to it,
 * widening Int to Long and Float to Double first. Digits are built right to left so that a comma
 * can be inserted after every third digit.
 */
package com.allemex.dividendrising._util

import com.allemex.dividendrising._util.annotations.UtilClass
import kotlin.math.roundToInt
import kotlin.math.roundToLong

@UtilClass
internal object RString {
    /**
     * Tolerance used by sharesToText when it tests whether a scaled share count is a whole number.
     */
    private const val EPSILON = 0.000001

    /**
     * Scale factor indexed by the number of decimal places; the Double formatter clamps its index
     * to 0..6 so the lookup stays in range.
     */
    private val powersOfTen = arrayOf(1, 10, 100, 1000, 10000, 100000, 1000000)

    private class RStringImpl {

        /**
         * Long을 String으로 변환 (쉼표 구분, 최소 자릿수 채움)
         */
        fun format(value: Long, minSize: Int = 1, comma: Boolean = false, zeroPadding: Boolean = false): String {
            var v = value
            var min = minSize
            // A minSize below 1 is treated as 1, so the target width never falls under one
            // character.
            if (min < 1) min = 1
            val negative = v < 0
            val valueText: String

            if (negative) {
                v = -v
            }

            val valueS = v.toString()
            val valueTextLengthLast = valueS.length - 1
            var valueTextT = ""
            if (v == 0L) {
                for (i in 0..valueTextLengthLast) {
                    valueTextT = "0" + valueTextT
                    if (comma && (i % 3 == 2) && i != valueTextLengthLast) {
                        valueTextT = ",$valueTextT"
                    }
                }
            } else {
                // Walks the digits from the last one; after every third digit from the right,
                // unless it is the leftmost digit, a comma is prepended, so 1234567 becomes
                // "1,234,567".
                for (i in 0..valueTextLengthLast) {
                    valueTextT = valueS[valueTextLengthLast - i].toString() + valueTextT
                    if (comma && (i % 3 == 2) && i != valueTextLengthLast) {
                        valueTextT = ",$valueTextT"
                    }
                }
            }
            valueText = valueTextT

            // The width target counts commas and the minus sign: -42 with minSize 5 has 2 digits,
            // max(5, 2) = 5, and diff = 5 - 2 - 1 = 2, so zero padding gives "-0042" and space
            // padding gives "  -42"; a diff of zero or less adds nothing.
            val diff = min.coerceAtLeast(valueTextLengthLast + 1) - valueText.length - if (negative) 1 else 0

            return if (zeroPadding) {
                var n = ""
                for (i in 1..diff) {
                    n += "0"
                }
                // With zero padding the sign goes before the zeros; with space padding it goes
                // after the spaces.
                if (negative) {
                    n = "-$n"
                }
                n + valueText
            } else {
                var n = ""
                if (negative) {
                    n = "-$n"
                }
                if (diff > 0) {
                    for (i in 1..diff) {
                        n = " $n"
                    }
                }
                n + valueText
            }
        }

        fun format(value: Double, cutOff: Int = 6, comma: Boolean = false, zeroPadding: Boolean = false): String {

            var v = value
            // Decimal places are clamped to 0..6, the range of powersOfTen.
            val position = when {
                cutOff < 0 -> 0
                cutOff > 6 -> 6
                else -> cutOff
            }
            val negative = v < 0
            if (negative) {
                v = -v
            }
            if (v == 0.0) {
                var n = "0"
                if (position > 0) {
                    n = "$n."
                    for (i in 1..position) {
                        n += "0"
                    }
                }
                return n
            }
            val valueS: String
            var valueText = ""
            val valueTextLengthLast: Int
            if (v < 1) {
                // Adding 1 keeps the leading zeros of the fraction: 0.05 with 2 places scales to
                // 105, so the integer part is "0" and the fraction is "05", giving "0.05"; 0.999
                // rounds to 200, giving "1.00".
                valueS = ((v + 1) * powersOfTen[position]).roundToLong().toString()
                valueTextLengthLast = valueS.length - position - 1
                // Leading digit is 1, or 2 when rounding carried into the integer part
                valueText = if (valueS[0] == '2') "1" else "0"
            } else {
                // 1234.567 with 2 places rounds to 123457; the first four digits, comma grouped,
                // form "1,234" and the last two form "57", giving "1,234.57".
                valueS = (v * powersOfTen[position]).roundToLong().toString()
                valueTextLengthLast = valueS.length - position - 1

                for (i in 0..valueTextLengthLast) {
                    valueText = valueS[valueTextLengthLast - i].toString() + valueText
                    if (comma && (i % 3 == 2) && i != valueTextLengthLast) {
                        valueText = ",$valueText"
                    }
                }
            }
            // The sign is added after grouping, so it never counts toward a comma position.
            if (negative) {
                valueText = "-$valueText"
            }

            if (position > 0) {
                valueText = "$valueText." + valueS.substring(valueTextLengthLast + 1, valueS.length)
            }
            return valueText
        }

        fun capToText(cap: Long?, lang: String): String {
            if (cap == null) return "0"
            // Values above each threshold are divided into that unit and rounded: the "ko" branch
            // keeps two decimals in units of 1e12, 1e8 and 1e4, and the other branch keeps one
            // decimal in units of 1e12, 1e9 and 1e6. The thresholds are strict, so exactly 1e9
            // falls to the Million branch as "1000.0 Million".
            return when (lang) {
                "ko" -> when {
                    cap > 1e12 -> ((cap / 1e10).roundToInt() / 100.0).toString() + " 조 달러"
                    cap > 1e8 -> ((cap / 1e6).roundToInt() / 100.0).toString() + " 억 달러"
                    cap > 10000.0 -> ((cap / 100.0).roundToInt() / 100.0).toString() + " 만 달러"

                    else -> cap.toString()
                }
                else -> when {
                    // 1,500,000,000 falls to the Billion branch: divided by 1e8 it is 15, and 15
                    // divided by 10 gives "1.5 Billion".
                    cap > 1e12 -> ((cap / 1e11).roundToInt() / 10.0).toString() + " Trillion"
                    cap > 1e9 -> ((cap / 1e8).roundToInt() / 10.0).toString() + " Billion"
                    cap > 1e6 -> ((cap / 100000.0).roundToInt() / 10.0).toString() + " Million"

                    else -> cap.toString()
                }
            }
        }
    }

    /**
     * Widens the value to Long and reuses the Long formatter.
     */
    fun format(value: Int, minSize: Int = 1, comma: Boolean = false, zeroPadding: Boolean = false): String =
            RStringImpl().format(value.toLong(), minSize, comma, zeroPadding)

    fun format(value: Long, minSize: Int = 1, comma: Boolean = false, zeroPadding: Boolean = false): String =
            RStringImpl().format(value, minSize, comma, zeroPadding)

    fun format(value: Float, cutOff: Int = 6, comma: Boolean = false, zeroPadding: Boolean = false): String =
            RStringImpl().format(value.toDouble(), cutOff, comma, zeroPadding)

    fun format(value: Double, cutOff: Int = 6, comma: Boolean = false, zeroPadding: Boolean = false): String =
            RStringImpl().format(value, cutOff, comma, zeroPadding)

    /**
     * Gives comma-grouped Double text with offset decimal places, clamped to 0..6.
     */
    fun doubleToText(value: Double, offset: Int = 2): String =
            RStringImpl().format(value, offset, comma = true, zeroPadding = false)

    fun sharesToText(shares: Double): String =
            when {
                // Any value below 1e-4, zero and negatives included, shows this approximate text
                // instead of digits.
                shares < 1e-4 -> "≒ 0.0001"
                // Uses the fewest decimals, up to 4, at which the scaled value is within EPSILON of
                // a whole number, on either side: 2.5 gives "2.5", 3.0 gives "3" and 0.29 "0.29".
                (shares + EPSILON) % 1 < 2 * EPSILON -> RStringImpl().format(shares, 0, comma = true, zeroPadding = false)
                (shares * 10 + EPSILON) % 1 < 2 * EPSILON -> RStringImpl().format(shares, 1, comma = true, zeroPadding = false)
                (shares * 100 + EPSILON) % 1 < 2 * EPSILON -> RStringImpl().format(shares, 2, comma = true, zeroPadding = false)
                (shares * 1000 + EPSILON) % 1 < 2 * EPSILON -> RStringImpl().format(shares, 3, comma = true, zeroPadding = false)
                else -> RStringImpl().format(shares, 4, comma = true, zeroPadding = false)
            }

    fun capToText(cap: Long?, lang: String): String = RStringImpl().capToText(cap, lang)

    const val NOT_APPLICABLE = "-"
}
