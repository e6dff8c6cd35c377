/*
 * Groups the client registration and content auth URLs with a PlatformClient; only the license
 * refresh URL may be null.
 */
package com.ixletor

import com.ixletor.vstb7.platform.PlatformClient

class ContentAuthConfig(val clientRegistrationEndpointURL: String,
                        val contentAuthEndpointURL: String,
                        val platformClient: PlatformClient,
                        val licenseRefreshEndpointURL: String?)
