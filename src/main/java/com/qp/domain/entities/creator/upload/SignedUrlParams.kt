/*
 * Request fields, a type string and an integer position, that S3UrlInfo also carries.
 */
package com.qp.domain.entities.creator.upload

data class SignedUrlParams(
    val type: String,
    val position: Int
)
