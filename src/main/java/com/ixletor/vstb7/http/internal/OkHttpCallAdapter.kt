/*
 * Adapts an OkHttp call to the Call interface and offers blocking, callback and suspending ways to
 * run the same request. execute and enqueue both wrap the raw OkHttp response in an
 * OkHttpResponseAdapter typed by responseType and store it in privateResponse. They then check the
 * body type and return or deliver the body, and await is built on top of enqueue. A single OkHttp
 * call backs all three paths, and OkHttp lets a call run only once, so only the first of them used
 * on an instance can proceed.
 */
package com.ixletor.vstb7.http.internal

import com.ixletor.vstb7.http.Call
import com.ixletor.vstb7.http.CallInterruptedException
import com.ixletor.vstb7.http.Callback
import com.ixletor.vstb7.http.HttpClientException
import com.ixletor.vstb7.http.Response
import com.ixletor.vstb7.http.ResponseDeserializationException
import com.ixletor.vstb7.internal.FoundationInternals
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.reflect.KClass

/**
 * Interface implementation of [Call] to execute HTTP requests using OkHttp3 library.
 *
 */
class OkHttpCallAdapter<ReqBody, ResBody>(
    okHttpCall: okhttp3.Call,
    override val request: OkHttpRequestAdapter<ReqBody>,
    private val responseType: Type
) : Call<ReqBody, ResBody> {

    /**
     * Creates an `OkHttpCallAdapter` with given parameters. This is a Java compatible constructor which makes the
     * need of responseClass::java unnecessary.
     *
     * @param[okHttpCall] OkHttp Call object to execute
     * @param[request] [OkHttpRequestAdapter] object to pass to [okHttpCall]
     * @param[responseClass] [KClass] object to indicate `ResBody` type
     */
    constructor(
        okHttpCall: okhttp3.Call,
        request: OkHttpRequestAdapter<ReqBody>,
        responseClass: KClass<ResBody & Any>
    ) : this(okHttpCall, request, responseClass.java)

    /**
     * Stays null until a response arrives. After a body that cannot be read, it holds a no-body
     * adapter, so response still reports the raw reply.
     */
    private var privateResponse: Response<out ResBody>? = null
    override val response: Response<out ResBody>?
        get() = privateResponse
    private val call = okHttpCall

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    /**
     * Suspends until the enqueued callback resumes the continuation with either the body or the
     * HttpClientException. Cancelling the coroutine cancels the OkHttp call.
     */
    override suspend fun await(): ResBody = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            cancel()
        }

        enqueue(object : Callback<ReqBody, ResBody> {
            override fun onResponse(call: Call<ReqBody, ResBody>, response: ResBody) {
                continuation.resume(response)
            }

            override fun onFailure(call: Call<ReqBody, ResBody>, exception: HttpClientException) {
                continuation.resumeWithException(exception)
            }
        })
    }

    @Throws(CallInterruptedException::class, ResponseDeserializationException::class)
    override fun execute(): ResBody {
        val okHttpResponse: okhttp3.Response

        // Transport errors become CallInterruptedException, so callers see one exception type for
        // a failed network exchange.
        try {
            okHttpResponse = call.execute()
        } catch (e: IOException) {
            throw CallInterruptedException(message = "Call failed with an exception", cause = e)
        }

        try {
            logResponseOrigin(okHttpResponse)
            val quickplayResponse = OkHttpResponseAdapter<ResBody & Any>(okHttpResponse, responseType)
            privateResponse = quickplayResponse
            validateResponse()
            return quickplayResponse.body
        } finally {
            // Reached when OkHttpResponseAdapter throws while reading the body. Storing a no-body
            // adapter keeps response non-null, and the exception still propagates to the caller.
            if (privateResponse == null) {
                privateResponse = OkHttpNoBodyResponseAdapter(okHttpResponse)
            }
        }
    }

    /**
     * Initiates an asynchronous HTTP request to obtain a response from the URL belonging to this
     * call. The [responseCallback] will be notified when either the response is ready or any error has
     * occurred.
     *
     * All instances of [HttpClientException] will be sent to [onFailure][Callback.onFailure], in which any
     * information of the exception can be accessed inside.
     *
     * @param[responseCallback] The block of code that would be executed once the response is received.
     */
    override fun enqueue(responseCallback: Callback<ReqBody, ResBody>) {
        call.enqueue(
            object : okhttp3.Callback {

                override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                    // Runs on OkHttp's callback thread. Only ResponseDeserializationException is
                    // turned into onFailure here, with the same no-body fallback that execute
                    // uses.
                    try {
                        logResponseOrigin(response)
                        val quickplayResponse = OkHttpResponseAdapter<ResBody & Any>(response, responseType)
                        privateResponse = quickplayResponse
                        validateResponse()
                        responseCallback.onResponse(this@OkHttpCallAdapter, quickplayResponse.body)
                    } catch (e: ResponseDeserializationException) {
                        if (privateResponse == null) {
                            privateResponse = OkHttpNoBodyResponseAdapter(response)
                        }
                        responseCallback.onFailure(this@OkHttpCallAdapter, e)
                    }
                }

                // Both I/O failures and cancellation of the call arrive here, and they are wrapped
                // the same way as in execute.
                override fun onFailure(call: okhttp3.Call, e: IOException) {
                    responseCallback.onFailure(
                        this@OkHttpCallAdapter,
                        CallInterruptedException(message = "Call failed with an exception", cause = e)
                    )
                }
            }
        )
    }

    override fun cancel() {
        call.cancel()
    }

    /**
     * Only logs a warning when the body's runtime class differs from responseType, and the body is
     * still returned or delivered. A null response or a null body skips the check.
     */
    private fun validateResponse() {
        response?.let { currentResponse ->
            currentResponse.body?.let { body ->
                if (body.javaClass != responseType) {
                    FoundationInternals.logger.warn {
                        "Response body type does not match the expected response type!"
                    }
                }
            }
        }
    }

    private fun logResponseOrigin(okHttpResponse: okhttp3.Response): Unit {
        // cacheResponse is non-null whenever OkHttp's cache supplied or revalidated the reply, so
        // a conditional cache hit is also logged as coming from cache.
        if (okHttpResponse.cacheResponse != null) {
            FoundationInternals.logger.info { "Response is retrieved from cache!" }
        } else {
            FoundationInternals.logger.info { "Response is retrieved from network!" }
        }
    }
}
