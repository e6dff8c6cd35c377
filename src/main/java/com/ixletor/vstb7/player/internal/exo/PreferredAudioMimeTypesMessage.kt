/*
 * Builds a log line listing the preferred audio MIME types; contentToString prints the elements
 * rather than the array reference.
 */
package com.ixletor.vstb7.player.internal.exo

internal class PreferredAudioMimeTypesMessage(
    private val preferredAudioMimeTypes: Array<String>,
) : () -> String {
    override fun invoke(): String {
        return "Preferred audio MIME types: ${preferredAudioMimeTypes.contentToString()}"
    }
}
