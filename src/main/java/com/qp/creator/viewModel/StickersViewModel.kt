/*
 * Holds the sticker list request state and a sticker-selection flag as StateFlows. getStickersList
 * maps each ResultFromApi emission from StickersListUseCase to Success or Failure.
 */
package com.qp.creator.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.creator.StickersListUseCase
import com.qp.creator.viewState.StickersListState
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.clipart.StickerParams
import com.qp.domain.entities.creator.clipart.StickersList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class StickersViewModel(private val stickersListUseCase: StickersListUseCase ):ViewModel(){

    private val _stickersListResult:MutableStateFlow<StickersListState> = MutableStateFlow(StickersListState.Initial)
    val stickersListResult:StateFlow<StickersListState> get() = _stickersListResult

    /**
     * Starts true and changes only through isStickerEnable. StateFlow ignores a value equal to the
     * one it already holds, so repeated calls do not re-emit.
     */
    private val _stickerClicked = MutableStateFlow(true)
    val isStickerClicked:StateFlow<Boolean> get() = _stickerClicked

    fun getStickersList(params: StickerParams) {
        // Reset to Initial, not a loading state, so any earlier Success or Failure is cleared
        // while the new request runs.
        _stickersListResult.value = StickersListState.Initial
        viewModelScope.launch {
            stickersListUseCase.execute(params).collect { response ->
                when (response) {
                    is ResultFromApi.Success<*> -> {
                        // The use case must emit a StickersList here, since any other value makes
                        // the cast throw.
                        val stickersList = response.value as StickersList
                        _stickersListResult.value = StickersListState.Success(stickersList)
                    }
                    is ResultFromApi.Failure -> {
                        _stickersListResult.value = StickersListState.Failure(response.exception)
                    }
                }
            }
        }
    }

    fun isStickerEnable(isSticker:Boolean){
        _stickerClicked.value = isSticker
    }

}
