/*
 * Fixed log line noting that updated metadata has arrived.
 */
package com.ixletor.vstb7.cast.internal

internal object MetadataUpdatedMessage: () -> String {
    override fun invoke(): String {
        return "Updated metadata is received"
    }
}
