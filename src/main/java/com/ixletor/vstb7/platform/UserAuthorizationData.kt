/*
 * The user's authorization token, as the host app fetched it for the platform.
 */
package com.ixletor.vstb7.platform

data class UserAuthorizationData(val accessToken: String?)
