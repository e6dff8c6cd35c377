/*
 * Maps each video-feed API result into the given state flow, turning a HomeFeed into Success and
 * an exception into Failure.
 */
package com.qp.sound.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.sound.viewstate.SoundVideoViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SoundVideoCollector(private val flow: MutableStateFlow<SoundVideoViewState>) :
    FlowCollector<ResultFromApi<HomeFeed>> {

    override suspend fun emit(value: ResultFromApi<HomeFeed>) {
        // The state is replaced on each emission rather than accumulated, so a later result hides
        // an earlier one.
        when (value) {
            is ResultFromApi.Success -> {
                flow.value = SoundVideoViewState.Success(value.value)
            }
            is ResultFromApi.Failure -> {
                flow.value = SoundVideoViewState.Failure(value.exception)
            }
        }
    }
}
