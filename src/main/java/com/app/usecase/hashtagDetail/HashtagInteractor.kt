/*
 * Offers a callback entry point for recent hashtags. It checks the SDK first, then blocks while it
 * collects one of two Koin-injected use cases. The flag decides whether the callback gets parsed
 * info or a raw string; a failure passes only the exception.
 */
package com.app.usecase.hashtagDetail

import com.app.usecase.base.BaseApiInteractor
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.hashtag.RecentHashtagRequest
import com.qp.domain.entities.hashtagDetail.HashtagRecentInfo
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent

open class HashtagInteractor : BaseApiInteractor() {

    fun getRecentHashtag(
        request: RecentHashtagRequest,
        isJsonResponse: Boolean = false,
        result: (Throwable?, HashtagRecentInfo?, String?) -> Unit
    ) {
        // The callback is handed to isSDKValidated, and nothing below runs unless that check
        // returns true.
        if (isSDKValidated(result)) {
            // runBlocking holds the caller's thread until collection ends, so the callback fires
            // before this method returns.
            runBlocking {
                if (isJsonResponse == false)
                    recentUseCase.value.execute(request).collect {
                        when (it) {
                            is ResultFromApi.Success -> result(null, it.value, null)
                            is ResultFromApi.Failure -> result(it.exception, null, null)
                        }
                    }
                else
                    recentToStringUseCase.value.execute(request).collect {
                        when (it) {
                            is ResultFromApi.Success -> result(null, null, it.value)
                            is ResultFromApi.Failure -> result(it.exception, null, null)
                        }
                    }
            }
        }
    }

    /**
     * Resolved lazily from Koin on first access to value, not when the interactor is built.
     */
    private val recentUseCase = KoinJavaComponent.inject<HashtagRecentUseCase>(HashtagRecentUseCase::class.java)
    private val recentToStringUseCase = KoinJavaComponent.inject<HashtagRecentToStringUseCase>(HashtagRecentToStringUseCase::class.java)

}
