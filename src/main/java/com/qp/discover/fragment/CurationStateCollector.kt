/*
 * Forwards each CurationViewState a flow emits straight to the fragment's onCurationViewState, in
 * emission order, on the collecting coroutine.
 */
package com.qp.discover.fragment

import com.qp.discover.viewState.CurationViewState

import kotlinx.coroutines.flow.FlowCollector

internal class CurationStateCollector(private val fragment: DiscoverFragment) :
        FlowCollector<CurationViewState> {

    override suspend fun emit(value: CurationViewState) {
        fragment.onCurationViewState(value)
    }
}
