/*
 * The HTTP client every heartbeat and stream record request goes through.
 */
package com.ixletor.vstb7.heartbeat.internal

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.http.HttpClient

internal val defaultHeartbeatHttpClient: HttpClient = FoundationFactory.defaultPlatformHttpClient()
