/*
 * Draws a horizontal rounded bar filled with a gradient of colorSeeds and a circular thumb that
 * the user drags along it. Touch handling only moves thumbX and asks for a redraw. onDraw clamps
 * thumbX to the bar, turns it into a 0..1 progress and blends the two neighbouring seeds into
 * thumbPaint.color, which getColor later reads and passes to the registered listener. The gradient
 * shader is built in onSizeChanged, so the seeds must be final before the first layout.
 */
package com.qp.videoeditor.ui.editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.qp.videoeditor.R

class ColorSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Default palette, kept unless the colorSeeds attribute names an array. Entries run left to
     * right in both the gradient and the thumb colour lookup. The blend in onDraw needs at least
     * two entries.
     */
    private var colorSeeds = intArrayOf(
        Color.parseColor("#FF000C"), Color.parseColor("#FF00F8"), Color.parseColor("#8F00FF"),
        Color.parseColor("#4200FF"), Color.parseColor("#0043FF"), Color.parseColor("#00B8FF"),
        Color.parseColor("#00FFD4"), Color.parseColor("#00FF81"), Color.parseColor("#00FF1C"),
        Color.parseColor("#8EFF00"), Color.parseColor("#DBFF00"), Color.parseColor("#FFFA00"),
        Color.parseColor("#FF7700"), Color.parseColor("#FF2200")
    )
    private var viewHeight = 60
    private var barHeight = 20
    private val barRect = RectF()
    private val gradientPaint = Paint()
    private val thumbBorderPaint =
        Paint()
    private val thumbPaint = Paint()

    private var thumbX = 24.0F
    private var thumbY = 30.0F
    private var thumbRadius = 16.0F
    private var thumbBorderRadius = 20.0F

    private val paddingLeft = 30.0F
    private val paddingRight = 30.0F

    /**
     * Unpressed sizes, saved at the end of init so ACTION_UP can restore the thumb after the 1.5x
     * enlargement on ACTION_DOWN.
     */
    private var normalThumbRadius = 16.0F
    private var normalThumbBorderRadius = 20.0F

    private var cornerRadius = 8.0F

    private var colorChangeListener: OnColorChangeListener? = null

    private var colorPending = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorSeekBar)
        // A resource id of 0 means the attribute is absent, so the built-in palette stays.
        typedArray.getResourceId(R.styleable.ColorSeekBar_colorSeeds, 0).takeIf { it != 0 }?.let {
            colorSeeds = loadColorSeeds(it)
        }

        cornerRadius = typedArray.getDimension(R.styleable.ColorSeekBar_cornerRadius, 5.0F)
        barHeight = typedArray.getDimension(R.styleable.ColorSeekBar_barHeight, 24.0F).toInt()
        val thumbBorderSize = typedArray.getDimension(R.styleable.ColorSeekBar_thumbBorder, 6.0F)
        val thumbBorderColor = typedArray.getColor(R.styleable.ColorSeekBar_thumbBorderColor, Color.WHITE)
        typedArray.recycle()

        gradientPaint.apply { isAntiAlias = true }
        thumbBorderPaint.apply {
            isAntiAlias = true
            color = thumbBorderColor
        }

        thumbPaint.isAntiAlias = true

        thumbRadius = 16.0F
        // With the default 6px border this is 22, so viewHeight becomes 66 and thumbY 33. The
        // pressed border radius, 22 * 1.5 = 33, then exactly reaches the top and bottom edges.
        thumbBorderRadius = thumbRadius + thumbBorderSize

        viewHeight = (thumbBorderRadius * 3).toInt()
        thumbY = (viewHeight / 2).toFloat()

        normalThumbRadius = thumbRadius
        normalThumbBorderRadius = thumbBorderRadius
    }

    private fun getColor() = thumbPaint.color

    /**
     * In the layout editor the array is read as strings and parsed. At runtime it is read as a
     * typed array, where any entry that is not a colour becomes black.
     */
    fun loadColorSeeds(arrayResId: Int): IntArray {
        return if (isInEditMode) {
            context.resources.getStringArray(arrayResId).map { Color.parseColor(it) }.toIntArray()
        } else {
            val typedArray = context.resources.obtainTypedArray(arrayResId)
            val colors = IntArray(typedArray.length()).apply {
                for (i in indices) {
                    this[i] = typedArray.getColor(i, Color.BLACK)
                }
            }
            typedArray.recycle()
            colors
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw bar
        val left = paddingLeft
        val right = width - paddingRight
        // Integer division centres the bar vertically: with viewHeight 66 and barHeight 24 the bar
        // spans y 21 to 45.
        val top = (viewHeight / 2) - (barHeight / 2)
        val bottom = (viewHeight / 2) + (barHeight / 2)
        barRect.set(left, top.toFloat(), right, bottom.toFloat())
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, gradientPaint)

        // Draw selected color
        if (thumbX < left) {
            thumbX = left
        } else if (thumbX > right) {
            thumbX = right
        }
        // thumbX has just been clamped into [left, right] and the clamped value is kept for later
        // draws. The denominator equals right - left, so this maps the thumb to 0..1. For example,
        // width 360 puts the bar at 30..330, and thumbX 180 gives 0.5.
        val progress = (thumbX - left) / (width - (left + paddingRight))
        thumbPaint.color = when {
            progress <= 0f -> colorSeeds[0]
            progress >= 1f -> colorSeeds[colorSeeds.size - 1]
            else -> {
                // With 14 seeds, progress 0.5 scales to 6.5, so i is 6 and fract is 0.5. Each
                // channel then lands halfway between seeds 6 and 7. Color.rgb makes the result
                // fully opaque.
                val scaledProgress = progress * (colorSeeds.size - 1)
                val i = scaledProgress.toInt()
                val fract = scaledProgress - i
                val startColor = colorSeeds[i]
                val endColor = colorSeeds[i + 1]
                val red = Color.red(startColor) + Math.round(fract * (Color.red(endColor) - Color.red(startColor)))
                val green =
                    Color.green(startColor) + Math.round(fract * (Color.green(endColor) - Color.green(startColor)))
                val blue =
                    Color.blue(startColor) + Math.round(fract * (Color.blue(endColor) - Color.blue(startColor)))
                Color.rgb(red, green, blue)
            }
        }
        if (colorPending) {
            colorPending = false
            colorChangeListener?.onColorChangeListener(getColor())
        }
        // The border circle is drawn first so the smaller colour circle sits on top of it.
        canvas.drawCircle(thumbX, thumbY, thumbBorderRadius, thumbBorderPaint)
        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is always forced to viewHeight, which init derives from the thumb size.
        setMeasuredDimension(widthMeasureSpec, viewHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Null positions spread the seeds evenly across the bar, from paddingLeft to w - paddingRight.
        // The shader is rebuilt on every size change because its span depends on w.
        val gradient = LinearGradient(paddingLeft, 0F, w - paddingRight, 0F, colorSeeds, null, Shader.TileMode.CLAMP)
        gradientPaint.shader = gradient
    }

    /**
     * Always returns true so the view keeps receiving the rest of the gesture after ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Enlarge the thumb while it is pressed.
                thumbBorderRadius = (normalThumbBorderRadius).times(1.5).toFloat()
                // There is no invalidate here, so the larger thumb first shows at the next redraw,
                // which a move or lift triggers.
                thumbRadius = (normalThumbRadius).times(1.5).toFloat()
            }
            MotionEvent.ACTION_MOVE -> {
                // Ask parent to not intercept their touch event when user drag the seekBar.
                parent.requestDisallowInterceptTouchEvent(true)
                thumbX = event.x
                colorPending = true
                invalidate()
                // invalidate only schedules a redraw; onDraw passes the colour for this position
                // to the listener once it has computed it.
            }

            MotionEvent.ACTION_UP -> {
                thumbBorderRadius = normalThumbBorderRadius
                thumbRadius = normalThumbRadius
                invalidate()
            }
        }
        return true
    }

    /**
     * Notifies the listener with white without moving the thumb, so the thumb keeps showing its
     * last colour.
     */
    fun reset() {
        colorChangeListener?.onColorChangeListener(Color.WHITE)
        invalidate()
    }

    /**
     * Forwards the given colour to the listener only; thumbX and the drawn thumb stay as they
     * were.
     */
    fun setColor(mColorCode: Int) {
        colorChangeListener?.onColorChangeListener(mColorCode)
        invalidate()
    }

    fun setOnColorChangeListener(onColorChangeListener: OnColorChangeListener?) {
        colorChangeListener = onColorChangeListener
    }

    /**
     * Receives the thumb colour after each drag step and the colours sent by reset and setColor.
     */
    interface OnColorChangeListener {
        fun onColorChangeListener(color: Int)
    }
}
