/*
 * Retrofit call adapter that wraps each Call in a NetworkResponseCall and hands it a mapper chosen
 * once from the body type. The mapper turns a successful Response into NetworkResponse.Success. A
 * Void type gives a null value and a Unit type gives Unit, while any other type requires a
 * non-null body.
 */
package com.qp.data.network.response

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response

class NetworkResponseAdapter(
    private val type: Type,
) : CallAdapter<Any, Call<NetworkResponse<Any>>> {
    /**
     * Every call adapted for this type shares this mapper, and the cast only widens the Success
     * type parameter.
     */
    private val responseMapper: (Response<Any>) -> NetworkResponse<Any> = when (type) {
        // Void and Unit responses carry no body, so they skip the null-body check.
        Void::class.java -> { response -> nullSuccess(response) as NetworkResponse<Any> }
        Unit::class.java -> { response -> unitSuccess(response) }
        else -> Companion::fromResponse
    }

    override fun responseType(): Type = type
    override fun adapt(call: Call<Any>): NetworkResponseCall<Any> {
        return NetworkResponseCall(delegate = call, successMapper = responseMapper)
    }

     companion object {
        /**
         * Maps any Response with a non-null body to a NetworkResponse, otherwise returns an error.
         */
         fun <T> fromResponse(response: Response<T>): NetworkResponse<T> {
            val body = response.body()
            return if (body == null) {
                // A 2xx reply with no body, such as a 204 for a DataDto endpoint, ends up here as
                // Fatal rather than Success.
                val error = IllegalStateException(
                    "Unexpected null response. Parametrize NetworkResponse with Void or Unit instead."
                )
                NetworkResponse.Failure.Fatal(error)
            } else {
                NetworkResponse.Success(response.code(), response.headers().toMultimap(), body)
            }
        }

         fun unitSuccess(response: Response<*>): NetworkResponse<Unit> {
            return NetworkResponse.Success(response.code(), response.headers().toMultimap(), Unit)
        }

         fun nullSuccess(response: Response<*>): NetworkResponse<Nothing?> {
            return NetworkResponse.Success(response.code(), response.headers().toMultimap(), null)
        }
    }

}
