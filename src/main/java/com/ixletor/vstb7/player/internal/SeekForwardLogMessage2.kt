/*
 * Holds the same fixed text as SeekForwardLogMessage and is logged by SeekForwardAction2 before it
 * seeks forward.
 */
package com.ixletor.vstb7.player.internal

@Suppress("FunctionName")
internal object SeekForwardLogMessage2 : () -> String {
    override fun invoke(): String {
        return "Seeking Forward"
    }
}
