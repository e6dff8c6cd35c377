/*
 * Supplies a fixed log line reporting that the live monitor does not apply.
 */
package com.ixletor.vstb7.player.internal.exo

internal object LiveMonitorNotApplicableMessage : () -> String {
    override fun invoke(): String {
        return "Live monitor not applicable"
    }
}
