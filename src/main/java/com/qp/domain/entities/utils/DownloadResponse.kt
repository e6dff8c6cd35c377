/*
 * Reports a download's outcome; success stays false unless set explicitly.
 */
package com.qp.domain.entities.utils

data class DownloadResponse(
    val success: Boolean = false
)
