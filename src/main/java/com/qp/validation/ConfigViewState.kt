/*
 * Tracks fetching a ConfigResponse as idle, pending, succeeded with the response, or failed with
 * its throwable.
 */
package com.qp.validation

import com.qp.domain.entities.feed.config.ConfigResponse

sealed class ConfigViewState {
    object Initial : ConfigViewState()
    object Loading : ConfigViewState()
    data class Success(val response: ConfigResponse) : ConfigViewState()
    data class Failure(val throwable: Throwable) : ConfigViewState()
}
