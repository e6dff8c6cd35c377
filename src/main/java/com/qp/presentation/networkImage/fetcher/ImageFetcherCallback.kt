/*
 * Adapts a plain callback into a Continuation, so the result of a suspend call can reach code that
 * is not a coroutine. The callback runs once with the value the suspend call resumed with.
 */
package com.qp.presentation.networkImage.fetcher

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class ImageFetcherCallback<T>(private val action: (T) -> Unit, scope: CoroutineScope) :
        Continuation<T> {
    /**
     * Resumption uses the scope's context, so that scope's dispatcher and job apply.
     */
    override val context: CoroutineContext = scope.coroutineContext

    override fun resumeWith(result: Result<T>) {
        // A failed result is rethrown rather than passed on
        action(result.getOrThrow())
    }
}
