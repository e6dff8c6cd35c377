/*
 * Writes each TimelineUserDetails result from the use case into the details flow of
 * TimelineProfileInteractionViewModel, as Success with the data or Failure with the exception.
 */
package com.qp.profile.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.TimelineUserDetails
import com.qp.profile.viewstate.TimelineUserDetailsViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class TimelineUserDetailsCollector(private val flow: MutableStateFlow<TimelineUserDetailsViewState>) :FlowCollector<ResultFromApi<TimelineUserDetails>>{
    override suspend fun emit(value: ResultFromApi<TimelineUserDetails>) {
        // Later emissions overwrite earlier ones, and StateFlow conflates a state equal to the
        // current one.
        when(value){
            is ResultFromApi.Success -> flow.value = TimelineUserDetailsViewState.Success(value.value)
            is ResultFromApi.Failure -> flow.value = TimelineUserDetailsViewState.Failure(value.exception)
        }
    }
}
