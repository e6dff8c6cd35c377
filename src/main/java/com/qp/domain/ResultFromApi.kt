package com.qp.domain

/**
 * The outcome of one call to the API or to local storage: the value on success, the exception on failure.
 */
sealed class ResultFromApi<out T> {

    data class Success<out T>(val value: T) : ResultFromApi<T>()

    data class Failure<out T>(val exception: Throwable) : ResultFromApi<T>()

    companion object {
        fun <T> success(data: T): ResultFromApi<T> = Success(data)

        fun <T> failure(throwable: Throwable): ResultFromApi<T> = Failure(throwable)
    }
}

/** Unwraps a result that holds another result: the inner one, or the outer failure. */
fun <T> ResultFromApi<ResultFromApi<T>>.flatten(): ResultFromApi<T> = when (this) {
    is ResultFromApi.Success -> value
    is ResultFromApi.Failure -> ResultFromApi.failure(exception)
}
