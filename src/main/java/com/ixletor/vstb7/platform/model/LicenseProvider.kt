/*
 * The party that issues the content's DRM licences.
 */
package com.ixletor.vstb7.platform.model

data class LicenseProvider(val name: String?, val licenseUrl: String?)
