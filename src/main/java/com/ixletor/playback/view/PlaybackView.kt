/*
 * Sizes its children to fill it and centres them, doing the layout by hand on every display frame
 * rather than only when Android requests layout. Each constructor posts a self-reposting
 * Choreographer callback, which is removed while the view is detached from its window and posted
 * again when it is attached. That callback runs manuallyLayoutChildren and then dispatches the
 * global-layout event, so listeners see the positions just assigned. Sizes come from this view's
 * last measure, so before its first measure, children are measured at zero.
 */
package com.ixletor.playback.view

import android.content.Context
import android.util.AttributeSet
import android.view.Choreographer
import android.widget.FrameLayout

class PlaybackView : FrameLayout {
    private lateinit var frameCallback: Choreographer.FrameCallback

    constructor(context: Context) : super(context) {
        // The loop is the same in every constructor: lay out, notify, then re-post for the next
        // frame. Swapping the first two steps would hand listeners the previous frame's positions.
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                manuallyLayoutChildren()
                viewTreeObserver.dispatchOnGlobalLayout()
                Choreographer.getInstance().postFrameCallback(this)
            }
        }.also { frameCallback = it })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                manuallyLayoutChildren()
                viewTreeObserver.dispatchOnGlobalLayout()
                Choreographer.getInstance().postFrameCallback(this)
            }
        }.also { frameCallback = it })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                manuallyLayoutChildren()
                viewTreeObserver.dispatchOnGlobalLayout()
                Choreographer.getInstance().postFrameCallback(this)
            }
        }.also { frameCallback = it })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                manuallyLayoutChildren()
                viewTreeObserver.dispatchOnGlobalLayout()
                Choreographer.getInstance().postFrameCallback(this)
            }
        }.also { frameCallback = it })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removed first, so a callback still queued (the constructor's post) is not queued twice.
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    override fun onDetachedFromWindow() {
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        super.onDetachedFromWindow()
    }

    /**
     * Forces every child to exactly this view's measured size. It then places the child so that
     * the child's centre matches the centre of the current laid-out bounds, which can differ from
     * the measured size.
     */
    fun manuallyLayoutChildren() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            )
            var top = 0
            var left = 0

            // center child horizontally if widths differ
            if (this.width > child.measuredWidth || this.width < child.measuredWidth) {
                // The offset is half the difference and may be negative. A width of 1080 with a
                // 1200-wide child gives -60, so the child overhangs both sides equally. Integer
                // division truncates, so a 1-pixel difference gives 0.
                left = (this.width - child.measuredWidth) / 2
            }

            // center child vertically if heights differ
            if (this.height > child.measuredHeight || this.height < child.measuredHeight) {
                top = (this.height - child.measuredHeight) / 2
            }

            // layout children
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }
}
