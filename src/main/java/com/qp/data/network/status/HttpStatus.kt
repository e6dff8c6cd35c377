package com.qp.data.network.status

/**
 * Application status codes carried in the `statusCode` field of a JSON answer (not the HTTP status line).
 */
enum class HttpStatus(val value: Int) {
    DATA_FOUND(200),
    SIGNUP_SUCCESS(201),
    REPORT_CREATED(202),
    USER_ALREADY_FOLLOW(208),
    UNAUTHORIZED_USER(401),
    INCORRECT_PASSWORD(403),
    USER_NOT_FOUND(404),
    EMAIL_CONFLICT(409),
    ACCOUNT_DEACTIVATE(423),
    BUSINESS_NOT_FOUND(424),
    INTERNAL_SERVER_ERROR(500)
}
