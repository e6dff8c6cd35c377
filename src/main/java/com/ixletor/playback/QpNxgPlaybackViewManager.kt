/*
 * Provides a React Native view, QpNxgPlaybackView, that hosts a player's video. Setting the playerID prop
 * attaches the renderer view of the player QpNxgPlayerModule created under that id into the PlaybackView;
 * QpNxgPlayerModule.stop detaches it again.
 */
package com.ixletor.playback

import android.util.Log
import android.view.ViewGroup
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.ixletor.playback.view.PlaybackView
import com.ixletor.vstb7.player.attachRendererView

class QpNxgPlaybackViewManager : SimpleViewManager<PlaybackView>() {

    companion object {
        private const val COMPONENT_NAME = "QpNxgPlaybackView"
    }

    override fun getName(): String = COMPONENT_NAME

    override fun createViewInstance(reactContext: ThemedReactContext): PlaybackView {
        Log.i(COMPONENT_NAME, "created view")
        return PlaybackView(reactContext)
    }

    @ReactProp(name = "playerID", defaultInt = -1)
    fun setPlayerId(playbackView: PlaybackView, playerID: Int) {
        Log.i(COMPONENT_NAME, "setPlayerID: $playerID")
        if (playerID < 0) return
        QpNxgPlayerModule.playerFor(playerID)?.attachRendererView(
            playbackView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
}
