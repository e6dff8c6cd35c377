/*
 * What a heartbeat manager works with: its configuration and authorizer, the content and device
 * it reports, the extra request headers, the catalog type and primary content id, and its logger.
 */
package com.ixletor.vstb7.heartbeat.internal

import com.ixletor.vstb7.heartbeat.model.HeartbeatConfiguration
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.platform.PlatformAuthorizer

internal data class HeartbeatManagerContext(
    val heartbeatConfiguration: HeartbeatConfiguration,
    val platformAuthorizer: PlatformAuthorizer,
    val contentId: String,
    val deviceId: String,
    val headers: Map<String, String>?,
    val catalogType: String?,
    val primaryContentId: String?,
    val logger: Logger
)
