/*
 * Pairs an upload URL and a plain URL with the type and position from SignedUrlParams.
 */
package com.qp.domain.entities.creator.upload

data class S3UrlInfo(
    val uploadUrl: String,
    val url: String,
    val type: String,
    val position: Int
)
