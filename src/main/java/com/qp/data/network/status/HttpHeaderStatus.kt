package com.qp.data.network.status

/**
 * HTTP status-line codes the client reacts to.
 */
enum class HttpHeaderStatus(val value: Int) {
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    NOT_FOUND(404),
    REQUEST_FAILED(500)
}
