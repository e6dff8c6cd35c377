/*
 * Provides a React Native view, QpNxgMediaRouteButton: a MediaRouteButton set up through CastButtonFactory,
 * so the user can pick a Cast device for QPNxgCastAuthorizer.
 */
package com.ixletor.cast

import androidx.mediarouter.app.MediaRouteButton
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.google.android.gms.cast.framework.CastButtonFactory

class QpNxgMediaRouteButtonViewManager : SimpleViewManager<MediaRouteButton>() {

    companion object {
        private const val COMPONENT_NAME = "QpNxgMediaRouteButton"
    }

    override fun getName(): String = COMPONENT_NAME

    override fun createViewInstance(reactContext: ThemedReactContext): MediaRouteButton {
        val button = MediaRouteButton(reactContext.currentActivity ?: reactContext)
        CastButtonFactory.setUpMediaRouteButton(reactContext.applicationContext, button)
        return button
    }
}
