/*
 * Draws a trim bar and turns drags into a left and right progress pair. setVideoPath resets the
 * range and loads up to eight evenly spaced frames on a worker thread, posting them to the UI
 * thread and dropping them if a newer load has started. onTouchEvent grabs a handle near the
 * touch, clamps it against the other handle and the gap limits, and tells the delegate; onDraw
 * maps both handles and the play position onto the track between the handle margins.
 */
package com.qp.trimming.trimming

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Trim timeline of the creator: a strip of frames of the video with a left and a right handle
 * (progress 0..1 of the duration each) and the play position between them. The handles keep at
 * least minProgressDiff and at most maxProgressDiff apart; the delegate hears every move.
 */
class CustomVideoTimelinePlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface VideoTimelineViewDelegate {
        fun onLeftProgressChanged(progress: Float)
        fun onRightProgressChanged(progress: Float)
        fun didStartDragging()
        fun didStopDragging()
    }

    var leftProgress = 0f
        private set
    var rightProgress = 1f
        private set
    private var playProgress = 0f
    private var minProgressDiff = 0f
    private var maxProgressDiff = 1f
    private var delegate: VideoTimelineViewDelegate? = null
    /**
     * 0 while no handle is held, 1 for the left handle and 2 for the right; it is set on
     * ACTION_DOWN and cleared on up or cancel.
     */
    private var dragging = 0
    private val frames = ArrayList<Bitmap>()
    /**
     * Bumped by each setVideoPath; a finished load applies its frames only while its number is
     * still current, so a slow older load cannot replace a newer video's frames.
     */
    private var loadGeneration = 0
    private val handlePaint = Paint().apply { color = Color.WHITE }
    private val shadePaint = Paint().apply { color = 0x99000000.toInt() }
    private val playPaint = Paint().apply { color = Color.YELLOW }
    private val handleWidth get() = 12 * resources.displayMetrics.density

    fun setDelegate(delegate: VideoTimelineViewDelegate?) {
        this.delegate = delegate
    }

    fun setMinProgressDiff(diff: Float) {
        minProgressDiff = diff
    }

    fun setMaxProgressDiff(diff: Float) {
        maxProgressDiff = diff
        if (rightProgress - leftProgress > maxProgressDiff) {
            // Only the right handle moves: left 0.5, right 1 and a new maximum of 0.3 give right
            // 0.8.
            rightProgress = (leftProgress + maxProgressDiff).coerceAtMost(1f)
            invalidate()
        }
    }

    /** A file larger than maxSize may keep only the share of its length that fits in maxSize. */
    fun setMaxVideoSize(maxSize: Long, fileSize: Long) {
        if (fileSize > maxSize && fileSize > 0) {
            // For example, maxSize 50 and fileSize 200 allow a quarter of the duration; minOf
            // keeps an existing tighter limit.
            setMaxProgressDiff(minOf(maxProgressDiff, maxSize.toFloat() / fileSize))
        }
    }

    fun setProgress(progress: Float) {
        playProgress = progress
        invalidate()
    }

    fun setVideoPath(uri: Uri) {
        frames.clear()
        leftProgress = 0f
        rightProgress = minOf(1f, maxProgressDiff)
        val w = width
        val gen = ++loadGeneration
        Thread {
            val loaded = ArrayList<Bitmap>()
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull() ?: 0L
                val count = 8
                for (i in 0 until count) {
                    // Milliseconds times 1000 give the microseconds getFrameAtTime takes; for 8000
                    // ms, i = 3 asks for 3,000,000 µs. Frames that come back null are skipped, so
                    // fewer than eight may load.
                    val frame = retriever.getFrameAtTime(duration * 1000 * i / count) ?: continue
                    // Each frame gets an eighth of the view width, or keeps its own width before
                    // layout when width is 0; its height is the view's, or square when that is 0.
                    val fw = (if (w > 0) w else frame.width * count) / count
                    val fh = (height.takeIf { it > 0 } ?: fw)
                    loaded.add(Bitmap.createScaledBitmap(frame, fw.coerceAtLeast(1), fh.coerceAtLeast(1), true))
                }
            } catch (_: Exception) {
            } finally {
                try { retriever.release() } catch (_: Exception) {}
            }
            post {
                if (gen != loadGeneration) return@post
                frames.clear()
                frames.addAll(loaded)
                invalidate()
            }
        }.start()
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The track leaves one handle width on each side: progress 0 is x = handleWidth and
        // progress 1 is width - handleWidth.
        val usable = width - handleWidth * 2
        if (usable <= 0) return false
        val x = event.x
        val leftX = handleWidth + usable * leftProgress
        val rightX = handleWidth + usable * rightProgress
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = when {
                    // When the touch is near both handles, the left one wins.
                    abs(x - leftX) <= handleWidth * 2 -> 1
                    abs(x - rightX) <= handleWidth * 2 -> 2
                    else -> 0
                }
                if (dragging != 0) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    delegate?.didStartDragging()
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> if (dragging != 0) {
                val p = ((x - handleWidth) / usable).coerceIn(0f, 1f)
                if (dragging == 1) {
                    // Left is clamped to [right - max, right - min], floored at 0; with right 0.9,
                    // min 0.1 and max 0.5 it stays within 0.4 to 0.8.
                    leftProgress = p.coerceIn(
                        (rightProgress - maxProgressDiff).coerceAtLeast(0f),
                        (rightProgress - minProgressDiff).coerceAtLeast(0f)
                    )
                    delegate?.onLeftProgressChanged(leftProgress)
                } else {
                    rightProgress = p.coerceIn(
                        (leftProgress + minProgressDiff).coerceAtMost(1f),
                        (leftProgress + maxProgressDiff).coerceAtMost(1f)
                    )
                    delegate?.onRightProgressChanged(rightProgress)
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging != 0) {
                dragging = 0
                delegate?.didStopDragging()
                return true
            }
        }
        // A down away from both handles goes to View's default handling, which returns false for a
        // non-clickable view, so the rest of that gesture is not delivered here.
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val hw = handleWidth
        val usable = width - hw * 2
        if (frames.isNotEmpty()) {
            val fw = usable / frames.size
            frames.forEachIndexed { i, bmp ->
                val l = (hw + i * fw).toInt()
                canvas.drawBitmap(bmp, null, Rect(l, 0, (l + fw).toInt(), height), null)
            }
        }
        val leftX = hw + usable * leftProgress
        val rightX = hw + usable * rightProgress
        canvas.drawRect(hw, 0f, leftX, height.toFloat(), shadePaint)
        canvas.drawRect(rightX, 0f, width - hw, height.toFloat(), shadePaint)
        canvas.drawRect(leftX - hw, 0f, leftX, height.toFloat(), handlePaint)
        canvas.drawRect(rightX, 0f, rightX + hw, height.toFloat(), handlePaint)
        // playProgress is relative to the selection: 0.5 with handles at 0.2 and 0.6 draws the 4
        // px line at 0.4 of the track.
        val playX = leftX + (rightX - leftX) * playProgress
        canvas.drawRect(playX - 2, 0f, playX + 2, height.toFloat(), playPaint)
    }
}
