/*
 * Reacts to ExoPlayer events for one feed video inside the player fragment. Playback state changes
 * drive the progress bar and thumbnail, keep the screen awake once ready, and loop the video when
 * it ends. Ready, end, watched and restart events go to the feed callback on IO coroutines. Errors
 * are passed to the callback, then either shown as a toast for network failures or retried.
 */
package com.qp.feed.vertical

import android.view.View

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.qp.feed.R
import com.qp.presentation.player.exceptions.PlayerException
import com.qp.presentation.utils.DialogUtil

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

internal class PlayerCallbackListener(private val fragment: PlayerFragment): Player.Listener {
    private var retriedSinceReady = false

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)

        when (playbackState) {
            Player.STATE_READY -> {
                retriedSinceReady = false
                fragment.binding?.progressBar?.visibility = View.GONE
                fragment.binding?.thumbnail?.visibility = View.GONE
                fragment.player?.playWhenReady = true
                fragment.binding?.root?.keepScreenOn = true
                // Position and duration are read before launching, so the background coroutine
                // works only on copies and never touches the player; for example, 65,900 ms
                // becomes 65 seconds.
                val videoDuration = fragment.player?.duration ?: 0L
                val currentPosition = fragment.player?.currentPosition ?: 0L
                CoroutineScope(Dispatchers.IO).launch {
                    val info = fragment.videoInfo?.copy()?.apply {
                        playDuration = TimeUnit.MILLISECONDS.toSeconds(currentPosition)
                        duration = TimeUnit.MILLISECONDS.toSeconds(videoDuration).toInt()
                    }
                    fragment.verticalFeedCallback?.mediaReady(info)
                }
            }
            Player.STATE_BUFFERING -> {
                // Below 1 ms the video has not advanced, which includes the rewind after an end,
                // so the thumbnail covers the surface; buffering partway through a video hides it
                // instead.
                if ((fragment.player?.currentPosition ?: 0L) < 1) {
                    fragment.setThumbnailImage()
                    fragment.binding?.thumbnail?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.thumbnail?.visibility = View.GONE
                }
                fragment.binding?.progressBar?.visibility = View.VISIBLE
            }
            Player.STATE_ENDED -> {
                val videoDuration = fragment.player?.duration ?: 0L
                val currentPosition = fragment.player?.currentPosition ?: 0L
                CoroutineScope(Dispatchers.IO).launch {
                    val info = fragment.videoInfo?.copy()?.apply {
                        playDuration = TimeUnit.MILLISECONDS.toSeconds(currentPosition)
                        duration = TimeUnit.MILLISECONDS.toSeconds(videoDuration).toInt()
                    }
                    fragment.verticalFeedCallback?.onVideoEnd(info)
                    fragment.verticalFeedCallback?.videoWatched(info)
                }
                // This is reported while the player still sits at the end, before the seek back to
                // zero restarts the same video.
                fragment.reportWatchTime()
                fragment.player?.seekTo(0)
                fragment.player?.playWhenReady = true
                // The restart event carries the position captured at the end, not zero.
                CoroutineScope(Dispatchers.IO).launch {
                    val info = fragment.videoInfo?.copy()?.apply {
                        playDuration = TimeUnit.MILLISECONDS.toSeconds(currentPosition)
                        duration = TimeUnit.MILLISECONDS.toSeconds(videoDuration).toInt()
                    }
                    fragment.verticalFeedCallback?.onVideoRestarted(info)
                }
            }
        }

    }
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // Keeps the original stack trace so the callback sees where the playback error arose.
        val playerException = PlayerException(error.message).also {
            it.stackTrace = error.stackTrace
        }
        fragment.verticalFeedCallback?.onPlayerErrorReceived(playerException, fragment.videoInfo)
        Timber.d("Error: %s", playerException.toString())
        when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> {
                // The toast shows only while the fragment is visible, and the player is not
                // prepared again for these errors.
                if (fragment.isVisible) {
                    DialogUtil.showToast(
                        fragment.activity,
                        fragment.activity?.resources?.getString(R.string.qp_feed_player_network_error)
                    )
                }
            }
            else -> {
                // Any other error is retried once, until playback is ready again, by preparing the
                // player again, which moves it out of the error state.
                if (!retriedSinceReady) {
                    retriedSinceReady = true
                    fragment.player?.prepare()
                }
            }
        }
    }
}
