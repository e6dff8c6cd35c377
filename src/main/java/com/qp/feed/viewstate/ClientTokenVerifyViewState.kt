/*
 * Models client token verification as four states; only Success carries the user info and only
 * Failure carries the thrown error.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.feed.ClientUserInfo

sealed class ClientTokenVerifyViewState {
    object Initial : ClientTokenVerifyViewState()
    object Loading : ClientTokenVerifyViewState()
    data class Success(val clientUserInfo: ClientUserInfo) : ClientTokenVerifyViewState()
    data class Failure(val throwable: Throwable) : ClientTokenVerifyViewState()
}
