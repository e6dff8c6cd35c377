package com.qp.creator.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Countdown text of the square camera's timer; its watcher hears each second, the last second
 * and the end of the count.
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

    fun setOnTimeDownListener(watcher: DownTimeWatcher?) {
        this.watcher = watcher
    }

    fun closeDefaultAnimate() {
        animate().cancel()
        scaleX = 1f
        scaleY = 1f
    }

    fun destroy() {
        watcher = null
        closeDefaultAnimate()
    }
}
