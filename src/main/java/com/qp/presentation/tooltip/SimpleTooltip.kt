/*
 * A small popup anchored to a view, with an arrow pointing at the anchor: the content is inflated
 * from a layout when the tooltip is built, so its views can be looked up and wired before show().
 * Gravity.BOTTOM places it under the anchor (arrow on top), Gravity.TOP above it; modal popups take
 * the touches outside them, and dismissOnOutsideTouch/dismissOnInsideTouch say which touches close
 * it. The arrow is the feed's ArrowDrawable.
 */
package com.qp.presentation.tooltip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.qp.feed.tooltip.ArrowDrawable

/**
 * Build through Builder only. init reads the Builder once to lay out the window. show() and the
 * touch interceptor read anchorView, gravity, dismissOnOutsideTouch and modal again each time they
 * run, so changing those on the Builder after build() still changes later behaviour.
 */
class SimpleTooltip private constructor(private val builder: Builder) {

    /**
     * Inflated with no parent, so the layout_ attributes of the layout's root are dropped. init
     * then adds the content to the container with WRAP_CONTENT params.
     */
    private val contentView: View =
        LayoutInflater.from(builder.context).inflate(builder.contentLayout, null, false)
    private val popupWindow: PopupWindow

    init {
        val container = LinearLayout(builder.context)
        container.orientation = LinearLayout.VERTICAL
        val arrow = View(builder.context)
        // The arrow direction is ArrowDrawable.BOTTOM only for Gravity.TOP. Every other gravity
        // value gets ArrowDrawable.TOP.
        arrow.background = ArrowDrawable(
            builder.arrowColor,
            if (builder.gravity == Gravity.TOP) ArrowDrawable.BOTTOM else ArrowDrawable.TOP
        )
        // Both sizes default to 0f, so the arrow view has no size until they are set. toInt
        // truncates, so for example 12.7f becomes 12 px.
        val arrowParams = LinearLayout.LayoutParams(builder.arrowWidth.toInt(), builder.arrowHeight.toInt())
        arrowParams.gravity = Gravity.CENTER_HORIZONTAL
        val contentParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The stacking order puts the arrow on the side facing the anchor. TOP puts the content
        // first and the arrow below it. Any other gravity, not only BOTTOM, puts the arrow first.
        if (builder.gravity == Gravity.TOP) {
            container.addView(contentView, contentParams)
            container.addView(arrow, arrowParams)
        } else {
            container.addView(arrow, arrowParams)
            container.addView(contentView, contentParams)
        }
        // The listener sits on the content root, so a tap on the root dismisses the tooltip.
        if (builder.dismissOnInsideTouch) {
            contentView.setOnClickListener { dismiss() }
        }
        // A modal tooltip is made focusable even when focusable(false) was set, so the window
        // takes key input as well as the outside touches.
        popupWindow = PopupWindow(
            container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            builder.focusable || builder.modal
        )
        // A transparent background means only the arrow and the content are drawn.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = builder.dismissOnOutsideTouch
        // Returning true consumes the event. ACTION_OUTSIDE covers touches the window is told
        // about. A DOWN outside the bounds covers the rest: with a width of 200, x = -5 and x =
        // 200 both count as outside. Touches outside are swallowed only when modal is true.
        // Touches inside always pass on.
        popupWindow.setTouchInterceptor { v, event ->
            // A modal tooltip swallows touches outside it; they close it when allowed.
            val outside = event.action == MotionEvent.ACTION_OUTSIDE ||
                (event.action == MotionEvent.ACTION_DOWN &&
                    (event.x < 0 || event.y < 0 || event.x >= v.width || event.y >= v.height))
            if (outside) {
                if (builder.dismissOnOutsideTouch) dismiss()
                builder.modal
            } else {
                false
            }
        }
    }

    /**
     * Throws if the content has no view with this id. T is taken from the caller's expected type.
     */
    fun <T : View> findViewById(@IdRes id: Int): T = contentView.requireViewById(id)

    fun isShowing(): Boolean = popupWindow.isShowing

    /**
     * If no anchor was set, nothing happens. The post runs after the anchor's pending layout, so
     * its height is known. It is skipped if the anchor has left the window by then.
     */
    fun show() {
        val anchor = builder.anchorView ?: return
        anchor.post {
            if (!anchor.isAttachedToWindow) return@post
            if (builder.gravity == Gravity.TOP) {
                // Example: anchor height 100 and tooltip height 60 give a yoff of -160. This moves
                // the tooltip from below the anchor's bottom to just above its top.
                popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                popupWindow.showAsDropDown(anchor, 0, -(anchor.height + popupWindow.contentView.measuredHeight))
            } else {
                popupWindow.showAsDropDown(anchor)
            }
        }
    }

    /**
     * The guard makes repeated calls harmless, such as an inside click arriving after an outside
     * touch.
     */
    fun dismiss() {
        if (popupWindow.isShowing) popupWindow.dismiss()
    }

    /**
     * Defaults: below the anchor, dismissed by a touch inside or outside, not modal, not
     * focusable, black arrow of zero size.
     */
    class Builder(internal val context: Context) {
        internal var anchorView: View? = null
        internal var gravity: Int = Gravity.BOTTOM
        internal var dismissOnOutsideTouch = true
        internal var dismissOnInsideTouch = true
        internal var modal = false
        internal var arrowHeight = 0f
        internal var arrowWidth = 0f
        /**
         * Set this through contentView() before build(), because the layout is inflated when the
         * tooltip is constructed.
         */
        internal var contentLayout: Int = 0
        internal var focusable = false
        internal var arrowColor: Int = Color.BLACK

        fun anchorView(view: View) = apply { anchorView = view }
        fun gravity(gravity: Int) = apply { this.gravity = gravity }
        fun dismissOnOutsideTouch(dismiss: Boolean) = apply { dismissOnOutsideTouch = dismiss }
        fun dismissOnInsideTouch(dismiss: Boolean) = apply { dismissOnInsideTouch = dismiss }
        fun modal(modal: Boolean) = apply { this.modal = modal }
        fun arrowHeight(height: Float) = apply { arrowHeight = height }
        fun arrowWidth(width: Float) = apply { arrowWidth = width }
        fun contentView(@LayoutRes layout: Int) = apply { contentLayout = layout }
        fun focusable(focusable: Boolean) = apply { this.focusable = focusable }
        fun arrowColor(color: Int) = apply { arrowColor = color }

        fun build(): SimpleTooltip = SimpleTooltip(this)
    }
}
