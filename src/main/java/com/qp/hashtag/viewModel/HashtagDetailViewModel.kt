/*
 * Turns three use-case requests (hashtag detail, hashtag videos and an analytics event) into
 * observable view states. Each public method builds a fresh MutableStateFlow, sets it to Loading,
 * and launches a coroutine in viewModelScope. That coroutine collects the use case's result stream
 * through the matching collector class, which overwrites the same flow with Success or Failure.
 * Nothing is cached between calls: every call gets its own flow and coroutine.
 */
package com.qp.hashtag.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.hashtagDetail.HashtagDetailUseCase
import com.app.usecase.hashtagDetail.HashtagDetailsVideosUseCase
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.hashtagDetail.HashtagParams
import com.qp.hashtag.viewState.HashtagDetailViewState
import com.qp.hashtag.viewState.HashtagVideoViewState
import com.qp.presentation.viewstate.AnalyticEventViewState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HashtagDetailViewModel(
    private val hashtagDetailUseCase: HashtagDetailUseCase,
    private val hashtagDetailVideosUseCase: HashtagDetailsVideosUseCase,
    private val analyticsEventUseCase: AnalyticsEventUseCase
) : ViewModel() {

    fun getHashtagDetail(params: HashtagParams): MutableStateFlow<HashtagDetailViewState> {
        val flow = MutableStateFlow<HashtagDetailViewState>(HashtagDetailViewState.Initial)
        // Set before the coroutine starts, so the returned flow already reads Loading; StateFlow
        // keeps only its newest value, so collectors attached after return never see Initial.
        flow.value = HashtagDetailViewState.Loading
        viewModelScope.launch {
            hashtagDetailUseCase.execute(params).collect(HashtagDetailCollector(flow))
        }
        return flow
    }

    fun getHashtagVideos(params: HashtagParams): MutableStateFlow<HashtagVideoViewState> {
        val flow = MutableStateFlow<HashtagVideoViewState>(HashtagVideoViewState.Initial)
        flow.value = HashtagVideoViewState.Loading
        viewModelScope.launch {
            hashtagDetailVideosUseCase.execute(params).collect(HashtagVideosCollector(flow))
        }
        return flow
    }

    fun analyticEvent(request: AnalyticsEventsRequest): MutableStateFlow<AnalyticEventViewState> {
        val flow = MutableStateFlow<AnalyticEventViewState>(AnalyticEventViewState.Initial)
        flow.value = AnalyticEventViewState.Loading
        viewModelScope.launch {
            analyticsEventUseCase.execute(request).collect(AnalyticEventCollector(flow))
        }
        return flow
    }
}
