/*
 * Sealed set of states for a music list load, exactly one held at a time.
 */
package com.qp.creator.viewState

import com.qp.domain.entities.creator.music.MusicList

sealed class MusicListViewState {

    object Initial : MusicListViewState()

    object Loading : MusicListViewState()

    data class Success(
        val musicList: MusicList
    ) : MusicListViewState()

    /**
     * Failure carries the Throwable rather than a message.
     */
    data class Failure(val throwable: Throwable) : MusicListViewState()
}
