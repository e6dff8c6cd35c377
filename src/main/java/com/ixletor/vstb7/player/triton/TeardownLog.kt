/*
 * Supplies the fixed IMA media session teardown log text as a string-returning function.
 */
package com.ixletor.vstb7.player.triton

internal object TeardownLog : () -> String {
    override fun invoke(): String {
        return "IMA TEST teardownIMAAdsMediaSession"
    }
}
