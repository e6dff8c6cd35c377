/*
 * Reports play/pause taps by list position, and adding or removing a track.
 */
package com.qp.creator.listeners

import com.qp.domain.entities.creator.music.MusicInfo

interface MusicClickListener {
    fun onMusicPlayPause(position: Int, item: MusicInfo?)

    fun onMusicAddRemove(item: MusicInfo?)
}
