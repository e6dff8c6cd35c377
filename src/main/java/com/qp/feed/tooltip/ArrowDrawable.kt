/*
 * Draws a filled triangular arrow in one of four directions, stretched to the drawable's bounds,
 * as a tooltip pointer. onBoundsChange rebuilds the path, and draw builds it lazily if no bounds
 * were ever reported. It then fills the path with a paint whose color, alpha and filter the
 * setters change. Opacity is derived from the paint's alpha unless a color filter is set.
 */
package com.qp.feed.tooltip

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable

internal class ArrowDrawable(foregroundColor: Int, private val direction: Int) : ColorDrawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var path: Path? = null

    init {
        paint.color = foregroundColor
    }

    @Synchronized
    private fun updatePath(bounds: Rect) {
        path = Path()

        when (direction) {
            LEFT -> {
                path?.apply {
                    moveTo(bounds.width().toFloat(), bounds.height().toFloat())
                    // The tip sits at half height on the left edge. Integer division floors odd
                    // sizes, so a height of 11 puts it at 5.
                    lineTo(0f, (bounds.height() / 2).toFloat())
                    lineTo(bounds.width().toFloat(), 0f)
                    lineTo(bounds.width().toFloat(), bounds.height().toFloat())
                }
            }
            TOP -> {
                path?.apply {
                    moveTo(0f, bounds.height().toFloat())
                    lineTo((bounds.width() / 2).toFloat(), 0f)
                    lineTo(bounds.width().toFloat(), bounds.height().toFloat())
                    lineTo(0f, bounds.height().toFloat())
                }
            }
            RIGHT -> {
                path?.apply {
                    moveTo(0f, 0f)
                    lineTo(bounds.width().toFloat(), (bounds.height() / 2).toFloat())
                    lineTo(0f, bounds.height().toFloat())
                    lineTo(0f, 0f)
                }
            }
            BOTTOM -> {
                path?.apply {
                    moveTo(0f, 0f)
                    lineTo((bounds.width() / 2).toFloat(), bounds.height().toFloat())
                    lineTo(bounds.width().toFloat(), 0f)
                    lineTo(0f, 0f)
                }
            }
        }

        path?.close()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)
        if (path == null) {
            updatePath(bounds)
        }
        path?.let { p ->
            canvas.drawPath(p, paint)
        }
    }

    override fun getOpacity(): Int {
        // A color filter can alter the drawn alpha, so it is reported as translucent without
        // checking the color.
        if (paint.colorFilter != null) {
            return PixelFormat.TRANSLUCENT
        }
        // The top byte of an ARGB color is its alpha; 0x80FF0000 gives 128, which reports
        // TRANSLUCENT.
        return when (paint.color.ushr(24)) {
            255 -> PixelFormat.OPAQUE
            0 -> PixelFormat.TRANSPARENT
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Keeps the path matched to the new size, since draw only builds one when none exists yet.
        updatePath(bounds)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColor(color: Int) {
        paint.color = color
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    companion object {
        const val LEFT = 0
        const val TOP = 1
        const val RIGHT = 2
        const val BOTTOM = 3
        const val AUTO = 4
    }
}
