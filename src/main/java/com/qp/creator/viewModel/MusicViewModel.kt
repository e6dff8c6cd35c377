/*
 * Loads the music list through MusicListUseCase into a shared StateFlow, and sends analytics
 * events through AnalyticsEventUseCase into a flow created for each call. Both collect
 * ResultFromApi emissions and map Success and Failure to view states. The last loaded list is also
 * kept in musicList for direct reads.
 */
package com.qp.creator.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.creator.MusicListUseCase
import com.qp.creator.viewState.MusicListViewState
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.creator.music.MusicList
import com.qp.domain.entities.creator.music.MusicParams
import com.qp.presentation.viewstate.AnalyticEventViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MusicViewModel(private val musicListUseCase: MusicListUseCase ,
                     private val analyticsEventUseCase: AnalyticsEventUseCase
) :ViewModel() {
    /**
     * Null until the first successful load, and a later failure leaves the previous list in place.
     */
    var musicList:MusicList ?= null

    private val _musicListResult:MutableStateFlow<MusicListViewState> = MutableStateFlow(
        MusicListViewState.Initial)
    val musicListResult:StateFlow<MusicListViewState>get() = _musicListResult

    /**
     * Each call returns its own flow, already at Loading, so callers must collect the returned
     * instance; results of earlier calls never reach it.
     */
    fun analyticEvent(request: AnalyticsEventsRequest): MutableStateFlow<AnalyticEventViewState> {
        val analyticEventState:MutableStateFlow<AnalyticEventViewState> = MutableStateFlow(AnalyticEventViewState.Initial)
        analyticEventState.value = AnalyticEventViewState.Loading
        viewModelScope.launch {
            analyticsEventUseCase.execute(request).collect{ result ->
                when(result){
                    is ResultFromApi.Success<*> ->{
                        // The use case must emit a BaseResponse here, since any other value makes
                        // the cast throw inside the coroutine.
                        val response = result.value as BaseResponse
                        analyticEventState.value = AnalyticEventViewState.Success(response)
                    }
                    is ResultFromApi.Failure -> {
                        analyticEventState.value = AnalyticEventViewState.Failure(result.exception)
                    }
                }
            }
        }
        return analyticEventState
    }

    fun getMusicList(params: MusicParams) {
        // Loading is set before the coroutine starts, so collectors see it at once; each emission
        // from the use case then overwrites the state in order.
        _musicListResult.value = MusicListViewState.Loading
        viewModelScope.launch {
            musicListUseCase.execute(params).collect { musicListApi ->
                when (musicListApi) {
                    is ResultFromApi.Success<*> -> {
                        val musicList = (musicListApi.value) as MusicList
                        _musicListResult.value = MusicListViewState.Success(musicList)
                        this@MusicViewModel.musicList = musicList
                    }
                    is ResultFromApi.Failure -> {
                        _musicListResult.value = MusicListViewState.Failure(musicListApi.exception)
                    }
                }
            }
        }
    }
}
