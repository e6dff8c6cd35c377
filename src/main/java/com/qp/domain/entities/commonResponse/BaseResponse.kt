/*
 * Open base class with status code, message and status text.
 */
package com.qp.domain.entities.commonResponse

open class BaseResponse {
    var statusCode: Int = 0
    var statusMessage = ""
    var status = ""
}
