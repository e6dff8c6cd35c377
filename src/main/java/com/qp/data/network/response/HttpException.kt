/*
 * An IOException carrying the status code, undecoded body and header multimap of an HTTP reply.
 */
package com.qp.data.network.response

import java.io.IOException

import okhttp3.ResponseBody

class HttpException(
    val statusCode: Int,
    val rawBody: ResponseBody?,
    val headers: Map<String, List<String>>,
) : IOException()
