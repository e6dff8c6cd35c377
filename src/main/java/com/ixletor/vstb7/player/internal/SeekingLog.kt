/*
 * Constant message supplier that SeekAction logs before it seeks.
 */
package com.ixletor.vstb7.player.internal

internal object SeekingLog : () -> String {
    override fun invoke(): String {
        return "Seeking"
    }
}
