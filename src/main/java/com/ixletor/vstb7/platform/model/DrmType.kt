/*
 * The DRM system protecting the content.
 */
package com.ixletor.vstb7.platform.model

enum class DrmType {
    NONE, WIDEVINE
}
