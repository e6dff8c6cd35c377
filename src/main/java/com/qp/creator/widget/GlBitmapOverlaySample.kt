/*
 * Overlay filter that paints a supplied bitmap at the canvas's top-left corner; a null or recycled
 * bitmap draws nothing.
 */
package com.qp.creator.widget

import android.graphics.Bitmap
import android.graphics.Canvas

import com.daasuu.camerarecorder.egl.filter.GlOverlayFilter

class GlBitmapOverlaySample(private val bitmap: Bitmap?) : GlOverlayFilter() {

    override fun drawCanvas(canvas: Canvas) {
        bitmap?.apply {
            if (!isRecycled) canvas.drawBitmap(this, 0f, 0f, null)
        }
    }
}
