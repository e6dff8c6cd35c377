/*
 * Fixed trace message text, shared as one singleton, logged when the first frame is rendered.
 */
package com.ixletor.vstb7.player.audio.browser.internal

/**
 * Message logged when the player is rendering the first frame
 */
internal object RenderingFirstFrameMessage : () -> String {
    override fun invoke(): String {
        return "Rendering first frame"
    }

}
