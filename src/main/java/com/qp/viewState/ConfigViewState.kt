/*
 * Models four view states: initial, loading, success holding a ConfigResponse, or failure holding
 * a Throwable.
 */
package com.qp.viewState

import com.qp.domain.entities.feed.config.ConfigResponse

sealed class ConfigViewState {
    object Initial: ConfigViewState()
    data class Success(val response: ConfigResponse ) : ConfigViewState()
    data class Failure(val throwable: Throwable) : ConfigViewState()
    object Loading: ConfigViewState()
}
