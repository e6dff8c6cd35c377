/*
 * Pairs a message, status code and success flag with one Data record as its result.
 */
package com.qp.domain.entities.feed.event

data class VideoUserEvent(
    var message: String,
    var statusCode: Int,
    var success: Boolean,
    var result: Data,
)
