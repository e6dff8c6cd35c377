/*
 * Tracks client token verification as idle, pending, succeeded with the returned ClientUserInfo,
 * or failed with the error.
 */
package com.qp.validation

import com.qp.domain.entities.feed.ClientUserInfo

sealed class ClientTokenVerifyViewState {
    /**
     * Initial and Loading are singleton objects, so they carry no data and compare by identity.
     */
    object Initial : ClientTokenVerifyViewState()
    object Loading : ClientTokenVerifyViewState()
    data class Success(val clientUserInfo: ClientUserInfo) : ClientTokenVerifyViewState()
    data class Failure(val throwable: Throwable) : ClientTokenVerifyViewState()
}
