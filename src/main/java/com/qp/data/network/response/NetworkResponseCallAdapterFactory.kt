/*
 * Retrofit factory that handles only service methods returning Call<NetworkResponse<X>> and builds
 * a NetworkResponseAdapter for X. For any other return type it returns null, so Retrofit tries its
 * next factory.
 */
package com.qp.data.network.response

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

object NetworkResponseCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {

        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType) ?: return null
        if (getRawType(responseType) != NetworkResponse::class.java) {
            return null
        }

        // For Call<NetworkResponse<DataDto>> this gives DataDto, the type Retrofit's converter
        // decodes.
        val innerType = getParameterUpperBound(0, responseType as ParameterizedType) ?: return null
        return NetworkResponseAdapter(innerType)
    }
}
