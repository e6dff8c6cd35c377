package com.qp.creator.utils

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Countdown text of the square camera's timer: shows the seconds left, scaled in on each tick,
 * and tells its watcher every second, at the last second and when the count is over.
 */
class TimeDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface DownTimeWatcher {
        fun onTime(num: Int)
        fun onLastTimeFinish(num: Int)
        fun onLastTime(num: Int)
    }

    private var watcher: DownTimeWatcher? = null
    private var timer: CountDownTimer? = null

    fun setOnTimeDownListener(watcher: DownTimeWatcher?) {
        this.watcher = watcher
    }

    /** Counts down from [seconds] to zero, one step a second. */
    fun downSecond(seconds: Int) {
        timer?.cancel()
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val left = ((millisUntilFinished + 999) / 1000).toInt()
                text = left.toString()
                animate().cancel()
                scaleX = 1.6f
                scaleY = 1.6f
                animate().scaleX(1f).scaleY(1f).setDuration(300).start()
                watcher?.onTime(left)
                if (left == 1) watcher?.onLastTime(left)
            }

            override fun onFinish() {
                watcher?.onLastTimeFinish(0)
            }
        }.start()
    }

    fun closeDefaultAnimate() {
        animate().cancel()
        scaleX = 1f
        scaleY = 1f
    }

    fun destroy() {
        timer?.cancel()
        timer = null
        watcher = null
        closeDefaultAnimate()
    }
}
