/*
 * Defers rendering the custom JSON attached to a cast asset until invoked, and a null object
 * prints as "null".
 */
package com.ixletor.vstb7.cast.internal

import org.json.JSONObject

internal class CustomDataLogMessage(private val customData: JSONObject?): () -> String {
    override fun invoke(): String {
        return "Custom Data attached to cast asset: $customData"
    }
}
