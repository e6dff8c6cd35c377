/*
 * Copies the current ExoPlayer speed into a shared FloatRef from inside a coroutine, so a thread
 * blocked on the latch can read the value once it is released.
 */
package com.ixletor.vstb7.player.internal.exo

import com.google.android.exoplayer2.ExoPlayer

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

// Reads the player's speed inside a coroutine and releases the caller waiting on the latch.
internal class PlaybackRateReader(
    private val playbackRate: Ref.FloatRef,
    private val player: ExoPlayer,
    private val countDownLatch: CountDownLatch,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        playbackRate.element = player.playbackParameters.speed
        // The count-down comes after the write, so the thread returning from await is guaranteed
        // to see the stored speed.
        countDownLatch.countDown()
    }
}
