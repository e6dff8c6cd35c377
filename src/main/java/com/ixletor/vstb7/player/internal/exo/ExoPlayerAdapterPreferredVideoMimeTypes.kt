/*
 * Function object that builds a message listing the preferred video MIME types; contentToString
 * prints the elements, for example [video/avc], and an empty array as [].
 */
package com.ixletor.vstb7.player.internal.exo

internal class ExoPlayerAdapterPreferredVideoMimeTypes(private val preferredMimeTypes: Array<String>) : () -> String {
    override fun invoke(): String {
        return "Preferred Video MIME types set to ${preferredMimeTypes.contentToString()}"
    }
}
