/*
 * Keeps a FrameLayout's global-layout listeners firing on every display frame, even when nothing
 * has been laid out again. Each of the four constructors, one per standard View inflation
 * signature, posts the same self-reposting Choreographer callback. The loop therefore starts when
 * the view is created and then keeps running while the view is attached to a window.
 */
package com.ixletor.playback.view

import android.content.Context
import android.util.AttributeSet
import android.view.Choreographer
import android.widget.FrameLayout

class BannerView : FrameLayout {
    private var frameCallback: Choreographer.FrameCallback? = null
    constructor(context: Context) : super(context) {
        // Manually dispatches OnGlobalLayout event every frame
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                frameCallback = this
                viewTreeObserver.dispatchOnGlobalLayout()
                // Re-posting from inside doFrame is what makes this repeat, because a frame
                // callback runs only once per post.
                if (isAttachedToWindow) Choreographer.getInstance().postFrameCallback(this)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Manually dispatches OnGlobalLayout event every frame
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                frameCallback = this
                viewTreeObserver.dispatchOnGlobalLayout()
                if (isAttachedToWindow) Choreographer.getInstance().postFrameCallback(this)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Manually dispatches OnGlobalLayout event every frame
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                frameCallback = this
                viewTreeObserver.dispatchOnGlobalLayout()
                if (isAttachedToWindow) Choreographer.getInstance().postFrameCallback(this)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Manually dispatches OnGlobalLayout event every frame
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                frameCallback = this
                viewTreeObserver.dispatchOnGlobalLayout()
                if (isAttachedToWindow) Choreographer.getInstance().postFrameCallback(this)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        frameCallback?.let {
            Choreographer.getInstance().removeFrameCallback(it)
            Choreographer.getInstance().postFrameCallback(it)
        }
    }

    override fun onDetachedFromWindow() {
        frameCallback?.let { Choreographer.getInstance().removeFrameCallback(it) }
        super.onDetachedFromWindow()
    }
}
