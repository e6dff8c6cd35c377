/*
 * Reports a playing stream to the platform's heartbeat service with the current heartbeat token
 * and playhead. The answer may rotate the token, move the live event or program window, order a
 * blackout or an abort; an answer without a body is a success without a response.
 */
package com.ixletor.vstb7.heartbeat

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.heartbeat.model.HeartbeatResponse

interface HeartbeatService {
    suspend fun heartbeat(heartbeatToken: String, offsetMs: Long?): Result<HeartbeatResponse?, Error>
}
