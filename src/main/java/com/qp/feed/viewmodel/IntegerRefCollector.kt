package com.qp.feed.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class IntegerRefCollector<T>(
    val ref: Ref.ObjectRef<Int?>
) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        ref.element = value
    }
}
