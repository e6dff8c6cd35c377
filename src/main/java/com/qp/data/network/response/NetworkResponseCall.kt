/*
 * Wraps a Retrofit Call so that every outcome reaches the caller as a successful Response holding
 * a NetworkResponse. 2xx replies go through the supplied mapper, other status codes become
 * Failure.Http with the raw error body, and thrown errors become Failure.Fatal. Cancel, request,
 * timeout and the state checks pass straight to the wrapped call.
 */
package com.qp.data.network.response

import okhttp3.Request

import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkResponseCall<T : Any>(
    private val delegate: Call<T>,
    private val successMapper: (Response<T>) -> NetworkResponse<T>,
) : Call<NetworkResponse<T>> {

    override fun enqueue(callback: Callback<NetworkResponse<T>>) {
        return delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {

                val networkResponse = if (response.isSuccessful) {
                    successMapper(response)
                } else {
                    // The error body is passed on unread, so whoever consumes the Http failure
                    // must read it and close it.
                    NetworkResponse.Failure.Http(response.code(),response.headers().toMultimap(), response.errorBody())
                }
                // Reporting this wrapper as the call means callers never get onFailure.
                callback.onResponse(this@NetworkResponseCall, Response.success(networkResponse))
            }

            override fun onFailure(call: Call<T>, throwable: Throwable) {
                callback.onResponse(
                    this@NetworkResponseCall,
                    Response.success(NetworkResponse.Failure.Fatal(throwable))
                )
            }
        })
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun execute(): Response<NetworkResponse<T>> {
        val result = try {
            delegate.execute().run {
                if (isSuccessful) {
                    successMapper(this)
                } else {
                    NetworkResponse.Failure.Http(code(), headers().toMultimap(),errorBody())
                }
            }
        } catch (throwable: Throwable) {
            // Catching Throwable turns both network errors and mapper exceptions into Fatal
            // results.
            NetworkResponse.Failure.Fatal(throwable)
        }
        return Response.success(result)
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
    /**
     * Cloning the delegate gives a fresh call that has not run yet and keeps the same mapper.
     */
    override fun clone(): NetworkResponseCall<T> {
        return NetworkResponseCall(
            delegate = delegate.clone(),
            successMapper = successMapper
        )
    }
}
