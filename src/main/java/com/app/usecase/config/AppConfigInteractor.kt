/*
 * Exposes callback-style entry points for fetching config and meta IDs. Each first runs the SDK
 * validation guard, then blocks the calling thread with runBlocking while it collects the use
 * case's flow through a collector that forwards success or failure to the callback.
 */
package com.app.usecase.config

import com.app.usecase.base.BaseApiInteractor
import com.app.usecase.feed.MetaIdsUseCase
import com.app.usecase.feed.config.ConfigUseCase
import com.qp.domain.entities.feed.MetaIds
import com.qp.domain.entities.feed.MetaIdsReqDto
import com.qp.domain.entities.feed.config.ConfigResponse
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent

open class AppConfigInteractor : BaseApiInteractor() {

    private val configUseCase = KoinJavaComponent.inject<ConfigUseCase>(ConfigUseCase::class.java)

    private val metaIdsUseCase = KoinJavaComponent.inject<MetaIdsUseCase>(MetaIdsUseCase::class.java)

    @Throws(InterruptedException::class)
    fun getConfig(result: (Throwable?, ConfigResponse?) -> Unit) {
        // If the check fails, the guard's three-argument callback is adapted to the two-argument
        // one, so the caller receives the validation Throwable and a null response, and no request
        // is made.
        if (isSDKValidated { throwable, _, _ -> result(throwable, null) }
        ) {
            runBlocking {
                val flow = configUseCase.value.execute("")
                flow.collect(ConfigResultCollector(result))
            }
        }
    }

    @Throws(InterruptedException::class)
    fun getMetaIds(request: MetaIdsReqDto, result: (Throwable?, MetaIds?) -> Unit) {
        if (isSDKValidated { throwable, _, _ -> result(throwable, null) }
        ) {
            runBlocking {
                val flow = metaIdsUseCase.value.execute(request)
                flow.collect(MetaIdsResultCollector(result))
            }
        }
    }
}
