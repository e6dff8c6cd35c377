/*
 * Supplies the fixed ad error log text as a string-returning function.
 */
package com.ixletor.vstb7.player.triton

internal object AdErrorLog : () -> String {
    override fun invoke(): String {
        return "IMA TEST AD EVENT: AdError"
    }
}
