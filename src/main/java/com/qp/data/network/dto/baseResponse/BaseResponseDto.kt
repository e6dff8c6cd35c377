package com.qp.data.network.dto.baseResponse

import com.google.gson.annotations.SerializedName

/**
 * The envelope every JSON answer of the API carries: the application status code (see HttpStatus),
 * its message and a short status word. Response DTOs extend it and add their payload.
 */
open class BaseResponseDto {
    @SerializedName("status")
    var status: String = ""

    @SerializedName("statusCode")
    var statusCode: Int = 0

    @SerializedName("statusMessage")
    var statusMessage: String = ""
}
