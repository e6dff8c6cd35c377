/*
 * Holds the same fixed text as SeekBackLogMessage and is logged by SeekBackAction2 before it seeks
 * back.
 */
package com.ixletor.vstb7.player.internal

@Suppress("FunctionName")
internal object SeekBackLogMessage2 : () -> String {
    override fun invoke(): String {
        return "Seeking Back"
    }
}
