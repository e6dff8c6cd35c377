/*
 * Button kinds a notification can show, each optionally carrying icon resource Ints; most also
 * carry an isCompact flag, while SEEK_TO is a single shared instance with no data.
 */
package com.ixletor.vstb7.player.audio.model

sealed class NotificationButton {
    /**
     * PLAY_PAUSE holds two separate icons, one per playback state, and has no isCompact flag.
     */
    class PLAY_PAUSE(val playIcon: Int? = null, val pauseIcon: Int? = null) : NotificationButton()
    class STOP(val icon: Int? = null) : NotificationButton()
    class FORWARD(val icon: Int? = null, val isCompact : Boolean = false) : NotificationButton()
    class BACKWARD(val icon: Int? = null,val isCompact : Boolean = false) : NotificationButton()
    class NEXT(val icon: Int? = null,val isCompact : Boolean = false) : NotificationButton()
    class PREVIOUS(val icon: Int? = null,val isCompact : Boolean = false) : NotificationButton()
    object SEEK_TO : NotificationButton()
}
