/*
 * A DRM licence token of a content authorization, for one DRM system.
 */
package com.ixletor.vstb7.platform.model

data class LicenseToken(val drm: DrmType?, val token: String?)
