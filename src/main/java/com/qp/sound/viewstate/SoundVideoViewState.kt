/*
 * Four states for loading a HomeFeed item; because the class is sealed, a when over them needs no
 * else branch.
 */
package com.qp.sound.viewstate

import com.qp.domain.entities.feed.HomeFeed

sealed class SoundVideoViewState {
    object Initial : SoundVideoViewState()
    object Loading : SoundVideoViewState()
    data class Success(val videoInfo: HomeFeed) : SoundVideoViewState()
    data class Failure(val throwable: Throwable) : SoundVideoViewState()
}
