/*
 * Maps each sound-detail API result into the view-state flow it was given, writing Success with
 * the data or Failure with the exception.
 */
package com.qp.sound.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.soundDetail.SoundDetailData
import com.qp.sound.viewstate.SoundDetailViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SoundDetailCollector(private val flow: MutableStateFlow<SoundDetailViewState>) :
    FlowCollector<ResultFromApi<SoundDetailData>> {

    override suspend fun emit(value: ResultFromApi<SoundDetailData>) {
        // Each emission overwrites the state, so only the latest result stays visible; a Success
        // followed by a Failure leaves Failure.
        when (value) {
            is ResultFromApi.Success -> {
                flow.value = SoundDetailViewState.Success(value.value)
            }
            is ResultFromApi.Failure -> {
                flow.value = SoundDetailViewState.Failure(value.exception)
            }
        }
    }
}
