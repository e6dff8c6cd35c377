/*
 * Models a call outcome: Success with its status, headers and decoded value; Http with its status,
 * headers and raw error body; or Fatal with the thrown error.
 */
package com.qp.data.network.response

import com.qp.domain.ResultFromApi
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

/*
 * Extension helpers for NetworkResponse. map and flatMap change only a Success and pass any
 * Failure through unchanged, while recover changes only a Failure. getOrNull and getOrThrow unwrap
 * the value, and the result converters turn a failure into a failure result by catching the
 * exceptions that getOrThrow raises.
 */
inline fun <T, R> NetworkResponse<out T>.flatMap(
    mapper: (T) -> NetworkResponse<out R>,
): NetworkResponse<R> {
    return when (this) {
        is NetworkResponse.Success -> mapper(value)
        is NetworkResponse.Failure -> this
    }
}

fun <T : Any> NetworkResponse<T>.getOrNull(): T? {
    return when (this) {
        is NetworkResponse.Success -> value
        is NetworkResponse.Failure -> null
    }
}

/**
 * An Http failure is thrown as an HttpException that carries its status code, raw body and
 * headers; a Fatal failure rethrows its stored throwable unchanged.
 */
fun <T : Any> NetworkResponse<T>.getOrThrow(): T {
    return when (this) {
        is NetworkResponse.Success -> value
        is NetworkResponse.Failure.Http -> throw HttpException(
            statusCode, rawBody, headers
        )
        is NetworkResponse.Failure.Fatal -> throw throwable
    }
}

/**
 * The new Success keeps the original status code and headers; only the value goes through mapper.
 */
inline fun <T, R> NetworkResponse<out T>.map(mapper: (T) -> R): NetworkResponse<R> {
    return when (this) {
        is NetworkResponse.Success -> NetworkResponse.Success(
            statusCode = statusCode,
            headers = headers,
            value = mapper(value),
        )
        is NetworkResponse.Failure -> this
    }
}

inline fun <T> NetworkResponse<out T>.recover(
    mapper: (NetworkResponse.Failure) -> NetworkResponse<out T>,
): NetworkResponse<T> {
    return when (this) {
        is NetworkResponse.Success -> this
        is NetworkResponse.Failure -> mapper(this)
    }
}

/**
 * Extension method to easily create a [ResultFromApi]. A failed [NetworkResponse] becomes a failure result.
 */
fun <T:Any> NetworkResponse<T>.toResult(): ResultFromApi<T> {
    return try {
        val result = this@toResult.getOrThrow()
        ResultFromApi.success(result)
    } catch (exception: Throwable) {
        ResultFromApi.failure(exception)
    }
}

/**
 * Works the same way as toResult: any throwable from getOrThrow, whether an HttpException or a
 * Fatal failure's throwable, becomes a failure result.
 */
fun <T:Any> NetworkResponse<T>.toKotlinResult(): ResultFromApi <T> {
    return try {
        val result = this@toKotlinResult.getOrThrow()
        ResultFromApi.success(result)
    } catch (exception: Throwable) {
        ResultFromApi.failure(exception)
    }
}
