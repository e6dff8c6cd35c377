/*
 * Turns the two use cases' result flows into view-state flows: each request returns its own
 * MutableStateFlow and fills it from a coroutine through a collector.
 */
package com.qp.sound.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.soundDetail.SoundDetailUseCase
import com.app.usecase.soundDetail.SoundVideoUseCase
import com.qp.domain.entities.soundDetail.SoundDetailParams
import com.qp.domain.entities.soundDetail.SoundVideoParams
import com.qp.sound.viewstate.SoundDetailViewState
import com.qp.sound.viewstate.SoundVideoViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Fetching of sound details and the videos of a sound
 */
class SoundDetailViewModel(
    private val detailUseCase: SoundDetailUseCase,
    private val videoUseCase: SoundVideoUseCase
) : ViewModel() {

    /**
     * Every call starts an independent request and returns a new flow, so earlier calls are not
     * cancelled or reused.
     */
    fun getSoundDetail(params: SoundDetailParams): MutableStateFlow<SoundDetailViewState> {
        val flow = MutableStateFlow<SoundDetailViewState>(SoundDetailViewState.Initial)
        // Initial is replaced before the flow is returned, so observers first see Loading, then
        // whatever the collector writes.
        flow.value=SoundDetailViewState.Loading
        // viewModelScope cancels the collection when the view model is cleared.
        viewModelScope.launch {
            detailUseCase.execute(params).collect(SoundDetailCollector(flow))
        }
        return flow
    }

    /**
     * Same as getSoundDetail, but for a sound's video feed as a HomeFeed.
     */
    fun getSoundVideos(params: SoundVideoParams):MutableStateFlow<SoundVideoViewState> {
        val flow = MutableStateFlow<SoundVideoViewState>(SoundVideoViewState.Initial)
        flow.value = SoundVideoViewState.Loading
        viewModelScope.launch {
            videoUseCase.execute(params).collect(SoundVideoCollector(flow))
        }
        return flow
    }
}
