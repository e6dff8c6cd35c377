/*
 * Builds a log line listing the preferred video MIME types; contentToString prints the elements
 * rather than the array reference.
 */
package com.ixletor.vstb7.player.internal.exo

internal class PreferredVideoMimeTypesMessage(
    private val preferredVideoMimeTypes: Array<String>,
) : () -> String {
    override fun invoke(): String {
        return "Preferred video MIME types: ${preferredVideoMimeTypes.contentToString()}"
    }
}
