/*
 * Waits one second, then stops recording and opens the trimmer on the recorded file unless close
 * was clicked.
 */
package com.qp.creator.ui.vertical

import com.qp.creator.CreatorsCallback
import kotlinx.coroutines.delay

class StopRecordingAction(private val fragment: VerticalCreatorFragment) {
    suspend fun run() {
        delay(1000)

        fragment.stopRecording()

        if (!fragment.isCloseClick) {
            fragment.filepath?.let {
                fragment.openTrimmer(it, false)
            }
        }

        // The host activity is told recording ended even when close was clicked or no file path
        // exists.
        val activity = fragment.activity
        if (activity is CreatorsCallback) {
            activity.endRecording()
        }
    }
}
