/*
 * Models a call outcome: Success with its status, headers and decoded value; Http with its status,
 * headers and raw error body; or Fatal with the thrown error.
 */
package com.qp.data.network.response

import okhttp3.ResponseBody

sealed class NetworkResponse<out T> {

    data class Success<out T>(
        val statusCode: Int,
        val headers: Map<String, List<String>>,
        val value: T,
    ) : NetworkResponse<T>()

    /**
     * Extending NetworkResponse<Nothing> lets either failure stand for any NetworkResponse<T>.
     */
    sealed class Failure : NetworkResponse<Nothing>() {
        data class Fatal(val throwable: Throwable) : Failure()
        data class Http(val statusCode: Int, val headers: Map<String, List<String>>,
            val rawBody: ResponseBody?,
            ) : Failure()


    }
}
