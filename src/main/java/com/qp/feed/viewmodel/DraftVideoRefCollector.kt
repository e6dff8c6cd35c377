package com.qp.feed.viewmodel

import com.qp.domain.entities.database.DraftVideo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class DraftVideoRefCollector<T>(
    val ref: Ref.ObjectRef<DraftVideo?>
) : FlowCollector<DraftVideo?> {

    override suspend fun emit(value: DraftVideo?) {
        ref.element = value
    }
}
