/*
 * Whether a cast channel message informs or reports an error.
 */
package com.ixletor.vstb7.cast.model

enum class MessageType {
    INFO,
    ERROR
}
