/*
 * One HTTP exchange of a request body type for a response body type. It can be run once, blocking
 * (execute), with a callback (enqueue) or suspending (await), and cancelled.
 */
package com.ixletor.vstb7.http

interface Call<ReqBody, ResBody> : Cloneable {
    val request: Request<ReqBody>
    val response: Response<out ResBody>?

    suspend fun await(): ResBody

    fun execute(): ResBody

    fun enqueue(responseCallback: Callback<ReqBody, ResBody>)

    fun cancel()
}
