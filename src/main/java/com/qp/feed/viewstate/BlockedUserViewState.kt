/*
 * Lists the states a blocked-user screen can show; because the class is sealed, a when over them
 * is exhaustive without an else.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.profile.BlockedUserInfo

sealed class BlockedUserViewState {
    object Initial : BlockedUserViewState()

    object Loading : BlockedUserViewState()

    data class Success(val blockedUserInfo: BlockedUserInfo) : BlockedUserViewState()

    data class Failure(val throwable: Throwable) : BlockedUserViewState()
}
