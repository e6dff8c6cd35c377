/*
 * The platform services' response envelopes: one data item, a list of them, or none. An error
 * reply carries its error code and message in the same envelope.
 */
package com.ixletor.vstb7.platform.model

data class SingleDataResponse<T>(
    val data: T? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null
)

data class MultiDataResponse<T>(
    val data: List<T>? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null
)

data class NoDataResponse(
    val errorCode: Int? = null,
    val errorMessage: String? = null
)
