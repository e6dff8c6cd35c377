/*
 * Creates Calls. The build block configures the request on a Request.Builder; the request and
 * response body types are given as reflective Types (generic envelopes), as KClasses, or as the
 * reified type arguments.
 */
package com.ixletor.vstb7.http

import java.lang.reflect.Type
import kotlin.reflect.KClass

abstract class HttpClient {

    abstract fun <ReqBody, ResBody> callWith(
        requestType: Type,
        responseType: Type,
        build: Request.Builder<ReqBody>.() -> Unit
    ): Call<ReqBody, ResBody>

    fun <ReqBody, ResBody> callWith(
        requestClass: Class<ReqBody>,
        responseClass: Class<ResBody>,
        build: Request.Builder<ReqBody>.() -> Unit
    ): Call<ReqBody, ResBody> = callWith(requestClass as Type, responseClass as Type, build)

    fun <ReqBody : Any, ResBody : Any> callWith(
        requestClass: KClass<ReqBody>,
        responseClass: KClass<ResBody>,
        build: Request.Builder<ReqBody>.() -> Unit
    ): Call<ReqBody, ResBody> = callWith(requestClass.java, responseClass.java, build)

    inline fun <reified ReqBody, reified ResBody> callWith(
        noinline build: Request.Builder<ReqBody>.() -> Unit
    ): Call<ReqBody, ResBody> = callWith(ReqBody::class.java, ResBody::class.java, build)
}
