/*
 * Counts down recording time and pushes the elapsed seconds to the fragment on each tick. On
 * finish it resets the interval and clicks the record button.
 */
package com.qp.creator.ui.vertical

import android.os.CountDownTimer

class CountDownForView(
    private val fragment: VerticalCreatorFragment,
    timeMillisInFuture: Long,
    countDownInt: Long
) : CountDownTimer(timeMillisInFuture, countDownInt) {
    override fun onTick(millisUntilFinished: Long) {
        // Uses integer division: with videoRecordedTime 15000, countDownInterval 1000 and 9000 ms
        // left, this shows 15 - 10 = 5.
        fragment.setRecordingTimeText(((fragment.videoRecordedTime / fragment.countDownInterval) - ((millisUntilFinished + 1000) / fragment.countDownInterval)))
    }

    override fun onFinish() {
        if (fragment.isAdded) {
            fragment.setRecordingTimeText((fragment.videoRecordedTime / fragment.countDownInterval))
            fragment.countDownInterval = 1000
            fragment.binding?.qpCreatorRecordImageButton?.performClick()
        }
    }
}
