/*
 * The licence URL to fetch DRM keys from after a licence refresh.
 */
package com.ixletor.vstb7.platform.model

data class LicenseRefreshResponse(val licenseUrl: String)
