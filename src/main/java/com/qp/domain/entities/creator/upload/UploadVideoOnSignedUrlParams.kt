/*
 * Bundles an OkHttp RequestBody with the target URL string and its integer position.
 */
package com.qp.domain.entities.creator.upload

import okhttp3.RequestBody

data class UploadVideoOnSignedUrlParams(
    val url: String,
    val requestBody: RequestBody,
    val position: Int
)
