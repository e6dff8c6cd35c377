/*
 * Receives the outcome of an enqueued Call: the response body or the exception that ended it.
 */
package com.ixletor.vstb7.http

interface Callback<ReqBody, ResBody> {
    fun onResponse(call: Call<ReqBody, ResBody>, response: ResBody)

    fun onFailure(call: Call<ReqBody, ResBody>, exception: HttpClientException)
}
