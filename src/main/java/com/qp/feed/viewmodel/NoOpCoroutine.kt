package com.qp.feed.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class NoOpCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
