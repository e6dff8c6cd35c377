/*
 * Holds one VFPO value and formats it into a log message only when invoked.
 */
package com.ixletor.vstb7.player.internal

internal class VfpoLogLabel(private val vfpo: Long) : () -> String {
    override fun invoke(): String {
        return "VFPO Monitor: VFPO value $vfpo"
    }
}
