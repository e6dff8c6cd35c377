/*
 * Models four view states: initial, loading, success holding a FirebaseTokenInfo, or failure
 * holding a Throwable.
 */
package com.qp.viewState

import com.qp.domain.entities.fcm.FirebaseTokenInfo

sealed class FirebaseViewState {
    object Initial: FirebaseViewState()
    data class Success(val response: FirebaseTokenInfo ) : FirebaseViewState()
    data class Failure(val throwable: Throwable) : FirebaseViewState()
    object Loading: FirebaseViewState()
}
