/*
 * Loads a timeline profile's user details and its video list through two separate use cases. Each
 * method returns its own state flow, already at Loading, and a matching collector writes Success
 * or Failure once the use case emits. The two requests share no state and can be called in any
 * order.
 */
package com.qp.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.profile.TimelineUserDetailsUseCase
import com.app.usecase.profile.TimelineVideoListUseCase
import com.qp.domain.entities.profile.TimelineProfileParams
import com.qp.profile.viewstate.TimelineUserDetailsViewState
import com.qp.profile.viewstate.TimelineVideolistViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TimelineProfileInteractionViewModel(
    private val timelineUserDetailsUseCase: TimelineUserDetailsUseCase,
    private val timelineVideoListUseCase: TimelineVideoListUseCase
): ViewModel() {

    fun getUserDetails() = MutableStateFlow<TimelineUserDetailsViewState>(TimelineUserDetailsViewState.Initial).apply {
        value = TimelineUserDetailsViewState.Loading
        viewModelScope.launch {
           timelineUserDetailsUseCase.execute("").collect(
               TimelineUserDetailsCollector(this@apply)
           )
        }
    }

    /**
     * Each call creates a new flow and coroutine, so repeated calls with different params run side
     * by side and neither updates the other's flow.
     */
    fun getUserVideo(profileParams: TimelineProfileParams) = MutableStateFlow<TimelineVideolistViewState>(TimelineVideolistViewState.Initial).apply {
        value = TimelineVideolistViewState.Loading
        viewModelScope.launch {
           timelineVideoListUseCase.execute(profileParams).collect(
               TimelineVideoListCollector(this@apply)
           )
        }
    }
}
