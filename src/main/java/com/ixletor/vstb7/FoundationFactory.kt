/*
 * Creates the foundation's shared pieces: loggers configured by a builder block, key-value stores
 * and the default HTTP client of the platform services (one OkHttp client for the process,
 * instrumented like the SDK's other clients).
 */
package com.ixletor.vstb7

import android.content.Context
import com.conviva.instrumentation.tracker.OkHttp3Instrumentation
import com.ixletor.vstb7.http.HttpClient
import com.ixletor.vstb7.http.internal.OkHttpClientAdapter
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.store.KeyValueStore
import okhttp3.OkHttpClient

class FoundationFactory private constructor() {

    fun loggerWith(configure: Logger.Builder.() -> Unit): Logger =
        Logger.Builder().apply(configure).build()

    fun keyValueStoreFor(name: String, context: Any?): KeyValueStore = KeyValueStore(context as Context, name)

    companion object {
        private val platformFactory = FoundationFactory()

        private val platformHttpClient: HttpClient by lazy {
            OkHttpClientAdapter(OkHttp3Instrumentation.instrumentOkHttpClient(OkHttpClient.Builder().build()))
        }

        @JvmStatic
        fun defaultPlatformFactory(): FoundationFactory = platformFactory

        @JvmStatic
        fun defaultPlatformHttpClient(): HttpClient = platformHttpClient
    }
}
