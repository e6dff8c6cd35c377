/*
 * Which end of the cast channel sent a message.
 */
package com.ixletor.vstb7.cast.model

enum class MessageOrigin {
    SENDER,
    RECEIVER
}
