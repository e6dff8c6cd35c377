package com.qp.creator.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.daasuu.camerarecorder.egl.filter.GlFilter

/**
 * The camera filters offered in the filter dialog, in the order of the creators' filterIcons
 * lists; the dialog shows each name and hands back its position.
 */
enum class Filters {
    NORMAL,
    BLUR,
    SEPIA,
    HUE,
    VINTAGE,
    CONTRAST,
    GRAY_SCALE,
    MONOCHROME,
    CGA,
    HIGH_CONTRAST,
    INVERT,
    OVERLAY,
    TEMPERATURE,
    RETRO;

    companion object {
        /** The recorder filter for [filter]; OVERLAY paints a translucent band over the preview. */
        @JvmStatic
        fun getFilterInstance(filter: Filters, context: Context): GlFilter {
            return when (filter) {
                OVERLAY -> {
                    val size = (64 * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
                    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    Canvas(bitmap).drawRect(0f, 0f, size.toFloat(), size.toFloat(),
                        Paint().apply { color = Color.argb(128, 255, 255, 255) })
                    GlBitmapOverlaySample(bitmap)
                }
                else -> GlFilter()
            }
        }
    }
}
