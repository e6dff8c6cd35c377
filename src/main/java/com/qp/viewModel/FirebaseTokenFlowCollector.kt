/*
 * Turns each ResultFromApi emitted by the Firebase token use case into a FirebaseViewState on the
 * flow it was given.
 */
package com.qp.viewModel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.fcm.FirebaseTokenInfo
import com.qp.viewState.FirebaseViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FirebaseTokenFlowCollector( private val flow: MutableStateFlow<FirebaseViewState>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(val response = (value as ResultFromApi<*>)){
            is ResultFromApi.Success<*> -> {

                // The payload must be a FirebaseTokenInfo, or the cast throws inside emit and the
                // exception propagates to the collecting coroutine.
                flow.value = FirebaseViewState.Success(response.value as FirebaseTokenInfo)

            }
            is ResultFromApi.Failure -> {
                flow.value = FirebaseViewState.Failure(response.exception)
            }
        }

    }
}
