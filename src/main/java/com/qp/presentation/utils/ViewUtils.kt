/*
 * Unit conversion for sizes set from code.
 */
package com.qp.presentation.utils

import android.content.Context
import android.util.TypedValue

object ViewUtils {
    /** Pixels of dp density-independent pixels on this context's display. */
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
