/*
 * GL surface view that listens to its own touches and passes each first-finger press, with the
 * view's width and height, to an optional listener.
 */
package com.qp.creator.widget

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class SampleGLView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    GLSurfaceView(context, attrs), View.OnTouchListener {
    var touchListener: TouchListener? = null

    init {
        setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val listener = touchListener
                if (null != listener) {
                    listener?.onTouch(event, v.width, v.height)
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
        // after the listener.
        return false
    }

    interface TouchListener {
        fun onTouch(event: MotionEvent?, width: Int, height: Int)
    }
}
