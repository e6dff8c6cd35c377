/*
 * Function object that builds a message listing the preferred audio MIME types; contentToString
 * prints the elements, for example [audio/mp4a-latm], and an empty array as [].
 */
package com.ixletor.vstb7.player.internal.exo

internal class ExoPlayerAdapterPreferredAudioMimeTypes(private val preferredMimeTypes: Array<String>) : () -> String {
    override fun invoke(): String {
        return "Preferred Audio MIME types set to ${preferredMimeTypes.contentToString()}"
    }
}
