/*
 * Supplies the fixed ad-start log text as a string-returning function.
 */
package com.ixletor.vstb7.player.triton

internal object AdStartLog : () -> String {
    override fun invoke(): String {
        return  "AD EVENT: AdStart"
    }
}
