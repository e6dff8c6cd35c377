/*
 * Supplies the fixed ad-break-end log text as a string-returning function.
 */
package com.ixletor.vstb7.player.triton

internal object AdBreakEndLog : () -> String {
    override fun invoke(): String {
        return "AD EVENT: AdBreakEnd"
    }
}
