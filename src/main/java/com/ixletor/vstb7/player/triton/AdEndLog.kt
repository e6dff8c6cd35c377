/*
 * Supplies the fixed ad-end log text as a string-returning function.
 */
package com.ixletor.vstb7.player.triton

internal object AdEndLog : () -> String {
    override fun invoke(): String {
        return "AD EVENT: AdEnd"
    }
}
