/*
 * Lets a listener react when a video is paused or played.
 */
package com.qp.presentation.player.callback

interface PlayPauseVideoListener {
    fun onPauseVideo()
    fun onPlayVideo()
}
