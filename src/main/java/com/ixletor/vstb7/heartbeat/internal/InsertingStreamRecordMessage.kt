/*
 * Fixed log text supplied as a function, produced only when invoked.
 */
package com.ixletor.vstb7.heartbeat.internal

internal object InsertingStreamRecordMessage: (() -> String) {

    override fun invoke(): String {
        return "Inserting stream record in preload step"
    }
}
