/*
 * Draws markers around a line of text as a LineBackgroundSpan. It draws circles below the line or
 * squares above it: one centred marker in single mode, or a pair in two colors in double mode. The
 * paint's color is borrowed and restored afterwards.
 */
package com.allemex.dividendrising.ui.fragment.calendar

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineBackgroundSpan

class CalendarSpan(
    private val radius: Float,
    private val mode: Int,
    private val direction: Int,
    private val firstColor: Int,
    private val secondaryColor: Int
) :
    LineBackgroundSpan {
    /**
     * A mode of NONE, or any value other than SINGLE or DOUBLE, draws nothing, as does an unknown
     * direction.
     */
    companion object {
        const val DIRECTION_UP = 0
        const val DIRECTION_DOWN = 1
        const val MODE_NONE = 0
        const val MODE_SINGLE = 1
        const val MODE_DOUBLE = 2
    }

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        val oldColor = paint.color
        if (direction == DIRECTION_DOWN) {
            // Dots below the line
            val cy = bottom + radius / 2
            when (mode) {
                MODE_SINGLE -> {
                    paint.color = firstColor
                    val cx = (left + right) / 2f
                    // Circle centres sit 1.5 radius below bottom; with radius 4 and bottom 40, the
                    // centre is at y 46.
                    canvas.drawCircle(cx, cy + radius, radius, paint)
                }
                MODE_DOUBLE -> {
                    paint.color = firstColor
                    val cx = (left + right) / 2f
                    // The pair's centres are at cx ± 2 radius, so with radius 4 the circles span
                    // cx-12 to cx-4 and cx+4 to cx+12.
                    canvas.drawCircle(cx - radius * 2f, cy + radius, radius, paint)
                    paint.color = secondaryColor
                    canvas.drawCircle(cx + radius * 2f, cy + radius, radius, paint)
                }
            }
        } else if (direction == DIRECTION_UP) {
            // Squares above the line
            val cy = top - radius / 2
            when (mode) {
                MODE_SINGLE -> {
                    paint.color = firstColor
                    val cx = (left + right) / 2f
                    // The square runs from cy up to cy - 2 radius; with radius 4 and top 20, it
                    // spans y 10 to 18, above the line.
                    canvas.drawRect(RectF(cx - radius, cy, cx + radius, cy - radius * 2f), paint)
                }
                MODE_DOUBLE -> {
                    paint.color = firstColor
                    val cx = (left + right) / 2f
                    canvas.drawRect(
                        RectF(cx - radius * 3f, cy, cx - radius, cy - radius * 2f),
                        paint
                    )
                    paint.color = secondaryColor
                    canvas.drawRect(RectF(cx + radius, cy, cx + radius * 3f, cy - radius * 2f), paint)
                }
            }
        }
        // Restoring the color leaves the shared paint as the text drawing expects it.
        paint.color = oldColor
    }
}
