/*
 * Upload outcome: a boolean code, a message and the integer position it refers to.
 */
package com.qp.domain.entities.creator.upload

data class UploadVideoOnSignedUrlInfo(
    val code: Boolean,
    val message: String,
    val position: Int
)
