/*
 * Callback through which a host receives a tapped sound video and its list position.
 */
package com.qp.sound.listeners

import com.qp.domain.entities.feed.VideoInfo

interface SoundVideoListener {
    fun onSoundVideoClick(position : Int, videoInfo: VideoInfo)
}
