/*
 * In preload, inserts a stream record and traces it only when a concurrency service exists;
 * otherwise does nothing.
 */
package com.ixletor.vstb7.heartbeat.internal

internal suspend fun HeartbeatManagerImpl.insertStreamRecordInPreLoad() {
    streamConcurrencyService?.also {
        insertStreamRecord(it)
        context.logger.trace(InsertingStreamRecordMessage)
    }
}
