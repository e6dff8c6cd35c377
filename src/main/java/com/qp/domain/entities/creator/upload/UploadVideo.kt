/*
 * Mutable response: message and success default to empty strings, statusCode to zero; result must
 * be supplied.
 */
package com.qp.domain.entities.creator.upload

data class UploadVideo(
    var message: String = "",
    var statusCode: Int = 0,
    var success: String = "",
    var result: UploadVideoParams
)
